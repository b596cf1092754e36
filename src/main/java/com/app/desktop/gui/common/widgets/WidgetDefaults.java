package com.app.desktop.gui.common.widgets;

import javax.swing.UIManager;

/**
 * Defaults of the other widgets.
 */
public class WidgetDefaults {

    /**
     * Table rows are 20 pixels high.
     */
    public static void init() {
        UIManager.put("Table.rowHeight", 20);
    }
}
