/*
 * SecondaryMonitor's timer action: on each tick it checks every open package on the event thread
 * and calls stop on any whose controller reports done.
 */
package com.app.desktop.service.background.monitor;

import com.app.desktop.gui.components.ComponentManager;
import com.crawler.app.gui.main.panels.JobPackageController;
import com.crawler.app.gui.main.panels.ViewContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

/**
 * SecondaryMonitor's timer action: stops each job package whose jobs are all done.
 */
class StopDoneListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // A Swing Timer fires on the event thread, so this loop does not overlap with packages
        // being opened from menu actions.
        for (Iterator iter = ComponentManager.getContexts().iterator(); iter.hasNext(); ) {
            JobPackageController controller = ((ViewContext) iter.next()).getController();
            // Only isDone is tested, not isRunning, so every package reporting done gets stop on
            // each tick.
            if (controller.isDone()) {
                controller.stop();
            }
        }
    }
}
