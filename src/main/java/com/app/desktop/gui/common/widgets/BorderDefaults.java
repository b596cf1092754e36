package com.app.desktop.gui.common.widgets;

import java.awt.Font;

import javax.swing.UIManager;

/**
 * Defaults of the borders.
 */
public class BorderDefaults {

    /**
     * Titled borders, such as those of the job details, have bold titles.
     */
    public static void init() {
        UIManager.put("TitledBorder.font", UIManager.getFont("Label.font").deriveFont(Font.BOLD));
    }
}
