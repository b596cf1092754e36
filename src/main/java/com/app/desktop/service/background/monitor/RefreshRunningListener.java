/*
 * PrimaryMonitor's timer action: on each tick it walks every open package on the event thread and
 * refreshes only those whose controller reports running, so idle tabs are not redrawn.
 */
package com.app.desktop.service.background.monitor;

import com.app.desktop.gui.components.ComponentManager;
import com.crawler.app.gui.main.panels.ViewContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

/**
 * PrimaryMonitor's timer action: refreshes each running job package.
 */
class RefreshRunningListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        for (Iterator iter = ComponentManager.getContexts().iterator(); iter.hasNext(); ) {
            ViewContext context = (ViewContext) iter.next();
            // In ComponentManager.updateActions a paused package is counted as running, and a
            // package counted as running here keeps being refreshed.
            if (context.getController().isRunning()) {
                context.refresh();
            }
        }
    }
}
