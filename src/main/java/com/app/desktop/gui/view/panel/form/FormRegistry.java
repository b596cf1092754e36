/*
 * Holds one shared form with name, start URL and depth fields, which New and Edit both show in an
 * OK/Cancel dialog. edit() fills the fields from the package and copies the values back only when
 * OK is pressed and the URL parses with a host; otherwise the package is left unchanged. init()
 * must run before edit(), because that is where the fields are created.
 */
package com.app.desktop.gui.view.panel.form;

import com.app.client.gui.windows.message.MessageDialog;
import com.app.client.gui.windows.message.MessageType;
import com.app.desktop.ui.main.MainWindow;
import com.crawler.app.job.JobPackage;

import java.awt.GridLayout;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The job package form, used by New and Edit.
 */
public class FormRegistry {

    private static JPanel form;
    private static JTextField nameField;
    private static JTextField urlField;
    private static JSpinner depthField;

    public static void init() {
        nameField = new JTextField(30);
        nameField.setName("name");
        urlField = new JTextField(30);
        urlField.setName("url");
        // Depth starts at 1 and runs from 0 to 99 in steps of 1.
        depthField = new JSpinner(new SpinnerNumberModel(1, 0, 99, 1));
        depthField.setName("depth");
        // Three rows of a label and its field, with 6-pixel gaps.
        form = new JPanel(new GridLayout(3, 2, 6, 6));
        form.add(new JLabel("Name:"));
        form.add(nameField);
        form.add(new JLabel("Start URL:"));
        form.add(urlField);
        form.add(new JLabel("Depth:"));
        form.add(depthField);
    }

    /**
     * Shows the form filled from the package; on OK with a valid start URL the package takes the
     * form's values and true is returned.
     */
    public static boolean edit(JobPackage jp, String title) {
        nameField.setText(jp.getName());
        urlField.setText(jp.getStartUrl());
        // Boxed to the spinner's Integer type, so the cast back when reading the value holds.
        depthField.setValue(Integer.valueOf(jp.getDepth()));
        int result = JOptionPane.showConfirmDialog(MainWindow.getFrame(), form, title,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Cancel, or closing the dialog, returns false with nothing changed.
        if (result != JOptionPane.OK_OPTION) {
            return false;
        }
        // Trimmed before the check, and the trimmed text is what gets stored.
        String url = urlField.getText().trim();
        try {
            if (new URL(url).getHost().isEmpty()) {
                throw new MalformedURLException(url);
            }
        } catch (MalformedURLException ex) {
            MessageDialog.show(MessageType.WARNING,
                    "Please enter a valid start URL, such as http://www.example.com/.", title);
            // The package keeps its old values; the rejected text stays in the shared fields only
            // until the next edit refills them.
            return false;
        }
        // The name is trimmed, and an empty name is accepted.
        jp.setName(nameField.getText().trim());
        jp.setStartUrl(url);
        jp.setDepth(((Integer) depthField.getValue()).intValue());
        return true;
    }
}
