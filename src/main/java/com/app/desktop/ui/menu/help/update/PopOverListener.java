/*
 * Shows a fixed message in a pop-over beside the clicked button: automatic download is unavailable
 * and the Download button should be used instead. The pop-over and its label are built once in the
 * constructor and reused on every click, and the pop-over closes when it loses focus.
 */
package com.app.desktop.ui.menu.help.update;

import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;
import com.alee.extended.layout.VerticalFlowLayout;
import com.alee.extended.window.PopOverDirection;
import com.alee.extended.window.WebPopOver;
import com.alee.laf.label.WebLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

class PopOverListener implements ActionListener {
    /**
     * Used as both the minimum and the preferred width, so the HTML message wraps at 300 pixels
     * instead of stretching to a single line.
     */
    private static final int WIDTH = 300;
    private final WebPopOver popOver;
    private final WebLabel messageLabel;
    final UpdateInfoPanel infoPanel;

    public PopOverListener(UpdateInfoPanel parentPanel, JDialog parentDialog) {
        infoPanel = parentPanel;
        popOver = new WebPopOver(parentDialog);
        popOver.setIconImage(IconLoader.getImage(FileSet.APP_ICON));
        popOver.setCloseOnFocusLoss(true);
        popOver.setMargin(10);
        popOver.setLayout(new VerticalFlowLayout());
        messageLabel = new WebLabel("<html>The automatic updates download is currently not available.<br/><br/>Click 'Download' to manually  download the latest version from the website.</html>");
        messageLabel.setMinimumWidth(WIDTH);
        messageLabel.setPreferredWidth(WIDTH);
        messageLabel.setMargin(0, 0, 10, 0);
        popOver.add(messageLabel);
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        messageLabel.repaint();
        messageLabel.revalidate();
        popOver.repaint();
        popOver.revalidate();
        // The event source must be a JButton for the cast to succeed; the pop-over opens to its
        // right.
        popOver.show((JButton) evt.getSource(), PopOverDirection.right);
    }
}
