package com.app.desktop.gui.common.widgets;

import javax.swing.UIManager;

/**
 * Defaults of the editors.
 */
public class EditorDefaults {

    /**
     * The caret of the text fields, such as those of the job package form, does not blink.
     */
    public static void init() {
        UIManager.put("TextField.caretBlinkRate", 0);
    }
}
