package com.app.desktop.gui.components.dialogs;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Defaults of the progress dialogs.
 */
public class ProgressDialogs {

    /**
     * The text on their progress bars is black, over the bar and beside it.
     */
    public static void init() {
        UIManager.put("ProgressBar.selectionForeground", Color.BLACK);
        UIManager.put("ProgressBar.selectionBackground", Color.BLACK);
    }
}
