package com.app.startup;

import com.app.desktop.ui.main.MainWindow;
import com.app.startup.steps.InitException;
import com.narrowteq.darcy.desktop.gui.AppInjector;

import javax.swing.JOptionPane;

/**
 * Main's work on the event thread: initializes, then shows the main window and runs the startup
 * actions; a fatal init failure ends the program.
 */
class MainRunner implements Runnable {

    @Override
    public void run() {
        try {
            Main.initialize();
        } catch (InitException ex) {
            Main.log.fatal(ex.getMessage(), ex);
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Cannot start",
                    JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }
        MainWindow.getInstance().setVisible(true);
        AppInjector.getInstance(StartupManager.class).run();
    }
}
