package com.app.startup;

import com.app.client.gui.windows.message.MessageDialog;
import com.app.client.gui.windows.message.MessageType;
import com.app.startup.steps.InitException;
import com.app.startup.steps.InitSequence;

import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The program's start: runs the init sequence on the event thread, shows the main window and runs
 * the startup actions.
 */
public class Main {

    final static Log log = LogFactory.getLog(Main.class);

    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(new MainRunner());
    }

    /**
     * Runs every init task in order; a non-fatal failure is shown as a warning and the next task
     * runs.
     *
     * @throws InitException the first fatal failure
     */
    static void initialize() throws InitException {
        InitSequence sequence = new InitSequence();
        while (sequence.hasNext()) {
            log.info("Initializing " + sequence.getNextTaskName() + "...");
            try {
                sequence.runNext();
            } catch (InitException ex) {
                if (ex.isFatal()) {
                    throw ex;
                }
                log.warn(ex.getMessage(), ex);
                MessageDialog.show(MessageType.WARNING, ex.getMessage(), null);
            }
        }
    }
}
