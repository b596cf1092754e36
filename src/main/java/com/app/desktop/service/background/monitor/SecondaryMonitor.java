package com.app.desktop.service.background.monitor;

import com.app.desktop.gui.components.ComponentManager;
import com.crawler.app.gui.main.panels.JobPackageController;
import com.crawler.app.gui.main.panels.ViewContext;

import java.util.Iterator;

import javax.swing.Timer;

/**
 * Ends each running job package whose jobs are all done.
 */
public class SecondaryMonitor {

    public static void start() {
        new Timer(500, e -> {
            for (Iterator iter = ComponentManager.getContexts().iterator(); iter.hasNext(); ) {
                JobPackageController controller = ((ViewContext) iter.next()).getController();
                if (controller.isDone()) {
                    controller.stop();
                }
            }
        }).start();
    }
}
