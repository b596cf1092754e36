/*
 * Tells a left-button double click from other clicks; a third click in the same burst counts as no
 * double click.
 */
package com.app.client.common;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Mouse event helpers.
 */
public class MouseUtils {

    public static boolean isDoubleClick(MouseEvent e) {
        return SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2;
    }
}
