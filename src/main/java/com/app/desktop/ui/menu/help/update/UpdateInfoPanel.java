/*
 * One row describing a component's update: a bold name, the installed version, the available
 * version and a Details button, laid out left to right in a 472 by 35 panel. initComponents builds
 * the labels with placeholder text, and the constructor then fills them in. The constructor also
 * wires Details to a PopOverListener bound to the given dialog.
 */
package com.app.desktop.ui.menu.help.update;

import com.app.client.gui.components.factory.ButtonFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UpdateInfoPanel extends JPanel {
    private JLabel availableLabel;
    private JLabel installedLabel;
    private JButton detailsButton;
    private JLabel nameLabel;

    public UpdateInfoPanel(JDialog dialog, String name, String installed, String available, boolean needsUpdate) {
        initComponents();
        nameLabel.setText("<html><b>" + name + "</b></html>");
        installedLabel.setText("<html><b>Installed Version:</b> " + installed + "</html>");
        // Both branches attach the same pop-over listener; the available version is written into
        // its label only when needsUpdate is true.
        if (!needsUpdate) {
            detailsButton.addActionListener(new PopOverListener(this, dialog));
        } else {
            availableLabel.setText("<html><b>Available Version:</b> " + available + "</html>");
            detailsButton.addActionListener(new PopOverListener(this, dialog));
        }
    }

    private void initComponents() {
        this.nameLabel = new JLabel();
        this.installedLabel = new JLabel();
        this.availableLabel = new JLabel();
        this.detailsButton = ButtonFactory.createTextButton("?", Color.BLACK);

        setMinimumSize(new Dimension(472, 35));
        setPreferredSize(new Dimension(472, 35));
        setLayout(new GridBagLayout());

        // The constructor replaces this placeholder, and the fixed 100 by 35 size gives names of
        // any length the same column width.
        this.nameLabel.setText("jLabel1");
        this.nameLabel.setMaximumSize(new Dimension(100, 35));
        this.nameLabel.setMinimumSize(new Dimension(100, 35));
        this.nameLabel.setPreferredSize(new Dimension(100, 35));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Default constraints place each added component in the next column of row 0, so the order
        // of adding sets the left-to-right order.
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(this.nameLabel, gridBagConstraints);

        this.installedLabel.setText("jLabel1");
        // Fixed at 150 by 15, the same size as the available label, so the two version columns
        // line up.
        this.installedLabel.setMaximumSize(new Dimension(150, 15));
        this.installedLabel.setMinimumSize(new Dimension(150, 15));
        this.installedLabel.setPreferredSize(new Dimension(150, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        add(this.installedLabel, gridBagConstraints);

        this.availableLabel.setText("jLabel1");
        this.availableLabel.setMaximumSize(new Dimension(150, 15));
        this.availableLabel.setMinimumSize(new Dimension(150, 15));
        this.availableLabel.setPreferredSize(new Dimension(150, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        add(this.availableLabel, gridBagConstraints);

        // Replaces the ? text given to the factory, so the button reads Details.
        this.detailsButton.setText("Details");
        add(this.detailsButton, new GridBagConstraints());
    }
}
