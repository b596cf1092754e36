package com.crawler.app.gui.main.toolbar.controls;

import com.crawler.app.gui.main.toolbar.ToolbarButton;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Holds the Start, Pause and Stop buttons side by side.
 */
public class JobControlsPanel extends JPanel {

    public JobControlsPanel(ToolbarButton start, ToolbarButton pause, ToolbarButton stop) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        setOpaque(false);
        add(start);
        add(pause);
        add(stop);
    }
}
