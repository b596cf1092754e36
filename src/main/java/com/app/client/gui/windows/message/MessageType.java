package com.app.client.gui.windows.message;

import javax.swing.JOptionPane;

/**
 * Kinds of message, with the title a message of the kind takes when it has none.
 */
public enum MessageType {

    CONFIRM("Please confirm", JOptionPane.QUESTION_MESSAGE),
    INFO("Information", JOptionPane.INFORMATION_MESSAGE),
    WARNING("Warning", JOptionPane.WARNING_MESSAGE);

    private final String title;
    private final int optionPaneType;

    private MessageType(String title, int optionPaneType) {
        this.title = title;
        this.optionPaneType = optionPaneType;
    }

    public String getTitle() {
        return title;
    }

    public int getOptionPaneType() {
        return optionPaneType;
    }
}
