package com.app.desktop.ui.components;

import javax.swing.JProgressBar;

/**
 * Progress bar that shows a text, by default its percentage.
 */
public class TextProgressBar extends JProgressBar {

    public TextProgressBar() {
        setStringPainted(true);
    }

    public void setText(String text) {
        setString(text);
    }
}
