/*
 * Builds a modal dialog owned by the main frame, with an HTML header of the bold title over the
 * description, a padded centre panel for content, and a right-aligned row of buttons; callers fill
 * it through setContent and addButton. The constructor that takes a topic adds an F1 binding that
 * shows that topic through HelpDispatcher. Closing disposes the dialog.
 */
package com.app.desktop.ui.components.dialogs;

import com.app.client.gui.windows.help.HelpTopic;
import com.app.desktop.gui.view.help.HelpDispatcher;
import com.app.desktop.ui.main.MainWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Modal dialog over the main window: a header with its title and description, the content and a
 * row of buttons.
 */
public class BaseDialog extends JDialog {

    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    public BaseDialog(String title, String description) {
        // true makes it modal, so setVisible(true) blocks until the dialog is closed.
        super(MainWindow.getFrame(), title, true);
        // Title and description go into the HTML as given, so markup in them is rendered.
        JLabel header = new JLabel("<html><b>" + title + "</b><br/>" + description + "</html>");
        header.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        add(header, BorderLayout.NORTH);
        add(contentPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        // Closing disposes the dialog rather than just hiding it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * F1 shows the help topic.
     */
    public BaseDialog(String title, String description, HelpTopic topic) {
        this(title, description);
        // WHEN_IN_FOCUSED_WINDOW makes F1 work whichever component of the dialog has focus.
        getRootPane().registerKeyboardAction(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HelpDispatcher.show(topic);
            }
        }, KeyStroke.getKeyStroke("F1"), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void setContent(JComponent content) {
        // Placed at the centre of a BorderLayout, so a later call takes that place and the earlier
        // content is no longer laid out.
        contentPanel.add(content, BorderLayout.CENTER);
    }

    public void setDialogSize(Dimension size) {
        setSize(size);
    }

    public void addButton(JButton button) {
        // Buttons appear right-aligned in the order they were added.
        buttonPanel.add(button);
    }
}
