package com.app.client.gui.windows.message;

import com.app.desktop.ui.main.MainWindow;
import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;

import java.util.EnumMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Modal messages and confirmations over the main window.
 */
public class MessageDialog {

    private static final Map icons = new EnumMap(MessageType.class);

    /**
     * Warnings show the program's warning icon; the other kinds keep the look and feel's.
     */
    public static void init() {
        icons.put(MessageType.WARNING, IconLoader.getIcon(FileSet.WARNING));
    }

    /**
     * A CONFIRM message returns DialogResult.YES_OPTION or another answer; the others return
     * JOptionPane.OK_OPTION once closed.
     */
    public static int show(MessageType type, String message, String title) {
        String dialogTitle = title != null ? title : type.getTitle();
        Icon icon = (Icon) icons.get(type);
        if (type == MessageType.CONFIRM) {
            return JOptionPane.showConfirmDialog(MainWindow.getFrame(), message, dialogTitle,
                    JOptionPane.YES_NO_OPTION, type.getOptionPaneType(), icon);
        }
        JOptionPane.showMessageDialog(MainWindow.getFrame(), message, dialogTitle,
                type.getOptionPaneType(), icon);
        return JOptionPane.OK_OPTION;
    }
}
