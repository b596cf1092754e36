/*
 * Popup menu whose Copy and Open items act on one target value, which setTarget sets before the
 * menu is shown. Copy puts the target's String.valueOf text on the system clipboard, so a null
 * target copies the word "null". Open is enabled only for a URL or a File. A URL goes to the
 * browser through FileSizeFormatter.openUrl, and a File goes to the desktop's default application;
 * an IOException is logged and not shown to the user.
 */
package com.app.client.gui.common.menu;

import com.app.client.util.FileSizeFormatter;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Menu on a value: copy it; open it when it is a URL or a file.
 */
public class ContextMenu extends JPopupMenu {

    private final static Log log = LogFactory.getLog(ContextMenu.class);

    private final JMenuItem openItem = new JMenuItem("Open");
    private Object target;

    public ContextMenu() {
        JMenuItem copyItem = new JMenuItem("Copy");
        copyItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Toolkit.getDefaultToolkit().getSystemClipboard()
                        .setContents(new StringSelection(String.valueOf(target)), null);
            }
        });
        openItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                open();
            }
        });
        add(copyItem);
        add(openItem);
    }

    public void setTarget(Object target) {
        this.target = target;
        // Worked out again on each call, so one menu can be reused for values of different types
        // and the Open item stays in step with the current target.
        openItem.setEnabled(target instanceof URL || target instanceof File);
    }

    private void open() {
        if (target instanceof URL) {
            FileSizeFormatter.openUrl((URL) target);
            return;
        }
        try {
            // From the menu, only File targets get here, because Open is disabled for every other
            // type.
            Desktop.getDesktop().open((File) target);
        } catch (IOException ex) {
            log.error("Cannot open " + target + ": " + ex.getMessage());
        }
    }
}
