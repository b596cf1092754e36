/*
 * Starts the help dispatcher and turns any exception from it into a non-fatal InitException that
 * keeps the cause.
 */
package com.app.startup.steps.tasks;

import com.app.desktop.gui.view.help.HelpDispatcher;
import com.app.startup.steps.InitException;
import com.app.startup.steps.InitTask;

public class HelpInitTask extends InitTask {

    public HelpInitTask(String name) {
        super(name);
    }

    @Override
    public void run() throws InitException {
        try {
            HelpDispatcher.init();
        } catch (Exception ex) {
            throw new InitException(false, "Cannot initalize Help dispatcher. Help Section will not be available!", ex);
        }
    }

}
