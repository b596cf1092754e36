package com.app.desktop.gui.common.widgets;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

/**
 * Defaults of the cell renderers.
 */
public class RendererDefaults {

    /**
     * A focused table cell is drawn without a frame.
     */
    public static void init() {
        UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }
}
