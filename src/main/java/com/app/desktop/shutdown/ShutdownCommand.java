package com.app.desktop.shutdown;

import com.app.shutdown.ShutdownAction;
import com.app.shutdown.ShutdownActionFactory;
import com.app.shutdown.UpdaterLauncher;

/**
 * The actions the program registers to run as it exits.
 */
public enum ShutdownCommand implements ShutdownActionFactory {

    /**
     * Starts the updater with the installer's path and the program's folder.
     */
    UPDATE {
        @Override
        public ShutdownAction createAction(String[] arguments) {
            return new UpdaterLauncher(arguments);
        }
    }
}
