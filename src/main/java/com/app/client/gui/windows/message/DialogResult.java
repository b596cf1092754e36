/*
 * Gives callers JOptionPane's yes value, to compare against what MessageDialog.show returns.
 */
package com.app.client.gui.windows.message;

import javax.swing.JOptionPane;

/**
 * The answers MessageDialog.show returns.
 */
public class DialogResult {

    public static final int YES_OPTION = JOptionPane.YES_OPTION;
}
