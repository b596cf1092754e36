/*
 * Resolves the page of each HelpTopic to a classpath URL at startup and, on request, shows that
 * page read-only in a help dialog owned by whichever window is active. init() stops at the first
 * topic whose page is missing, leaving the earlier topics mapped and the later ones not; show()
 * does nothing for a topic that is not mapped.
 */
package com.app.desktop.gui.view.help;

import com.app.client.gui.windows.help.HelpTopic;
import com.app.desktop.ui.main.MainWindow;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows the help page of a topic in a window of its own.
 */
public class HelpDispatcher {

    private final static Log log = LogFactory.getLog(HelpDispatcher.class);

    private static final Map pages = new EnumMap(HelpTopic.class);

    /**
     * Finds the page of every topic; without them help is not available.
     */
    public static void init() throws FileNotFoundException {
        // Goes through the topics in enum order.
        for (HelpTopic topic : HelpTopic.values()) {
            URL page = HelpDispatcher.class.getResource(topic.getPage());
            if (page == null) {
                // Thrown before the put, so this topic and every later one stay unmapped.
                throw new FileNotFoundException(topic.getPage());
            }
            pages.put(topic, page);
        }
    }

    /**
     * Over the active window, which may be a modal dialog.
     */
    public static void show(HelpTopic topic) {
        // Null before init() has run, or for a topic that init() did not reach.
        URL page = (URL) pages.get(topic);
        if (page == null) {
            return;
        }
        try {
            // Loads the page. An I/O error is logged, and no dialog appears.
            JEditorPane pane = new JEditorPane(page);
            pane.setEditable(false);
            // The active window is the owner, so help opened from a modal dialog appears over that
            // dialog. If none of the program's windows is active this is null, and the dialog has
            // no owner.
            Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
            // Modeless by default, so the user can keep working beside the help.
            JDialog dialog = new JDialog(owner, "Help");
            dialog.add(new JScrollPane(pane));
            dialog.setSize(520, 420);
            // Centred on the main window, not on its owner.
            dialog.setLocationRelativeTo(MainWindow.getFrame());
            dialog.setVisible(true);
        } catch (IOException ex) {
            log.error("Cannot show " + page + ": " + ex.getMessage());
        }
    }
}
