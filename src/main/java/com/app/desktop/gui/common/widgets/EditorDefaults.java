package com.app.desktop.gui.common.widgets;

import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Defaults of the editors.
 */
public class EditorDefaults {

    /**
     * Spinner values, such as a job package's depth, are left-aligned like the text fields.
     */
    public static void init() {
        UIManager.put("Spinner.editorAlignment", JTextField.LEADING);
    }
}
