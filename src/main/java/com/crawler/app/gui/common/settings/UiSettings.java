package com.crawler.app.gui.common.settings;

import java.awt.Dimension;

/**
 * Sizes of the user interface.
 */
public class UiSettings {

    private static UiSettings instance;

    /**
     * Size of a toolbar button.
     */
    public Dimension buttonSize = new Dimension(80, 52);

    public static void init() {
        instance = new UiSettings();
    }

    public static UiSettings getInstance() {
        return instance;
    }
}
