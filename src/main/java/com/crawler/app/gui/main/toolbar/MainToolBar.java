/*
 * Builds the application's single main toolbar from ToolbarAction entries. init() must run before
 * getInstance(), which returns null until then; later init() calls keep the existing toolbar. The
 * constructor lays out groups split by separators: new, open and edit; save and save all; the
 * start, pause and stop buttons inside a JobControlsPanel; statistics; and a check-for-updates
 * button at the trailing end.
 */
package com.crawler.app.gui.main.toolbar;

import com.crawler.app.gui.main.toolbar.controls.JobControlsPanel;
import com.alee.laf.toolbar.WebToolBar;

import javax.swing.JButton;
import javax.swing.SwingConstants;

public class MainToolBar extends WebToolBar {

    private static MainToolBar instance = null;


    public static void init() {
        // A second init() call returns here, so the toolbar and its buttons are created only once.
        if (instance != null) {
            return;
        }
        instance = new MainToolBar();
    }

    public static MainToolBar getInstance() {
        return instance;
    }

    private MainToolBar() {
        super(SwingConstants.HORIZONTAL);
        initialize();
    }

    private void initialize() {

        // add buttons....
        addButton(ToolbarAction.CREATE_NEW, true);
        // CREATE_NEW_BATCH and EDIT start disabled, and nothing in this class enables them later.
        addButton(ToolbarAction.CREATE_NEW_BATCH, false);
        addButton(ToolbarAction.OPEN, true);
        addButton(ToolbarAction.EDIT, false);
        this.addSeparator();
        addButton(ToolbarAction.SAVE, true);
        addButton(ToolbarAction.SAVE_ALL, true);
        this.addSeparator();
        // These three buttons skip addButton. They keep their default enabled state and go into
        // JobControlsPanel rather than straight onto the toolbar.
        ToolbarButton startButton = new ToolbarButton(ToolbarAction.START);
        ToolbarButton pauseButton = new ToolbarButton(ToolbarAction.PAUSE);
        ToolbarButton stopButton = new ToolbarButton(ToolbarAction.STOP);
        this.add(new JobControlsPanel(startButton, pauseButton, stopButton));
        this.addSeparator();
        addButton(ToolbarAction.STATISTICS, true);
        addEndButton(ToolbarAction.CFU, true);
    }

    private void addButton(ToolbarAction action, boolean enabled) {
        JButton button = createButton(action, enabled);
        this.add(button);
    }

    private void addEndButton(ToolbarAction action, boolean enabled) {
        JButton button = createButton(action, enabled);
        // addToEnd places the button in the toolbar's trailing area, after everything added with
        // add.
        this.addToEnd(button);
    }

    private JButton createButton(ToolbarAction action, boolean enabled) {
        ToolbarButton button = new ToolbarButton(action);
        button.setEnabled(enabled);
        return button;
    }
}
