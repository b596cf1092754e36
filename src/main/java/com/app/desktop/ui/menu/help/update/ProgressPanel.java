/*
 * Holds one TextProgressBar that the install flow drives: setValue for the download percentage and
 * setText for messages such as a failure.
 */
package com.app.desktop.ui.menu.help.update;

import com.app.desktop.ui.components.TextProgressBar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class ProgressPanel extends JPanel {
    private TextProgressBar progressBar;

    public ProgressPanel() {
        initComponents();
    }

    public void setText(String text) {
        this.progressBar.setText(text);
    }

    public void setValue(int value) {
        this.progressBar.setValue(value);
    }

    private void initComponents() {
        this.progressBar = new TextProgressBar();

        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Horizontal fill with both weights at 1 makes the bar span the full width, while
        // PAGE_START and the 20-pixel top inset keep it at the top rather than centered
        // vertically.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        add(this.progressBar, gridBagConstraints);
    }
}
