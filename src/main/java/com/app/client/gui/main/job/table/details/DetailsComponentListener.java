package com.app.client.gui.main.job.table.details;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Fits the details tables' columns to a new size of their panel.
 */
class DetailsComponentListener extends ComponentAdapter {

    final HttpDetailsPanel panel;

    DetailsComponentListener(HttpDetailsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        panel.refresh();
    }
}
