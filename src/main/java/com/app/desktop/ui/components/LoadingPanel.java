/*
 * Centres a message above an indeterminate progress bar in a GridBagLayout panel, for showing
 * while waiting.
 */
package com.app.desktop.ui.components;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * A message over a running progress bar, shown while waiting.
 */
public class LoadingPanel extends JPanel {

    public LoadingPanel(String message) {
        super(new GridBagLayout());
        JProgressBar progressBar = new JProgressBar();
        // Animates without a known amount of work.
        progressBar.setIndeterminate(true);
        GridBagConstraints constraints = new GridBagConstraints();
        // The same constraints object is reused; GridBagLayout keeps its own copy on each add, so
        // moving gridy to 1 does not move the label.
        constraints.gridy = 0;
        add(new JLabel(message), constraints);
        constraints.gridy = 1;
        add(progressBar, constraints);
    }
}
