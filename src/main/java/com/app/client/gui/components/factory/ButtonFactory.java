/*
 * Builds the dialogs' buttons as WebButton instances and wires each kind to its job: a plain
 * button, an icon button, coloured text, closing a dialog, opening a help topic, or running an
 * action. The text, close, help and action variants all go through createButton(String), and the
 * default close label is "Close". Each call makes a new button with its own listener.
 */
package com.app.client.gui.components.factory;

import com.alee.laf.button.WebButton;
import com.app.client.gui.windows.help.HelpTopic;
import com.app.desktop.gui.view.help.HelpDispatcher;
import com.crawler.app.gui.main.ActionId;
import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Creates the buttons of the dialogs.
 */
public class ButtonFactory {

    public static JButton createButton() {
        return new WebButton();
    }

    public static JButton createButton(String text) {
        return new WebButton(text);
    }

    public static JButton createIconButton(FileSet file) {
        return new WebButton(IconLoader.getIcon(file));
    }

    public static JButton createTextButton(String text, Color color) {
        JButton button = createButton(text);
        button.setForeground(color);
        return button;
    }

    public static JButton createCloseButton(JDialog dialog) {
        return createCloseButton(dialog, "Close");
    }

    public static JButton createCloseButton(JDialog dialog, String text) {
        JButton button = createButton(text);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Disposes the dialog captured when the button was made, not the window the button
                // happens to sit in.
                dialog.dispose();
            }
        });
        return button;
    }

    public static JButton createHelpButton(HelpTopic topic) {
        JButton button = createButton("Help");
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HelpDispatcher.show(topic);
            }
        });
        return button;
    }

    public static JButton createActionButton(ActionId actionId) {
        // Both the label and the behaviour come from the ActionId, so the button's text always
        // matches its action.
        JButton button = createButton(actionId.getText());
        button.addActionListener(actionId.getActionListener());
        return button;
    }
}
