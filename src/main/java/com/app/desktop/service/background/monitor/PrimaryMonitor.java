package com.app.desktop.service.background.monitor;

import com.app.desktop.gui.components.ComponentManager;
import com.crawler.app.gui.main.panels.ViewContext;

import java.util.Iterator;

import javax.swing.Timer;

/**
 * Refreshes the views and counters of the running job packages every half second.
 */
public class PrimaryMonitor {

    public static void start() {
        new Timer(500, e -> {
            for (Iterator iter = ComponentManager.getContexts().iterator(); iter.hasNext(); ) {
                ViewContext context = (ViewContext) iter.next();
                if (context.getController().isRunning()) {
                    context.refresh();
                }
            }
        }).start();
    }
}
