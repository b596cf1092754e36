/*
 * Runs StartupManager's steps in list order on a background thread: for each it publishes a
 * RUNNING status with the description, logs it and runs the step, then ends with STOPED.
 */
package com.app.startup;

import com.app.desktop.gui.common.status.StatusEvent;
import com.app.desktop.gui.common.status.StatusState;

import java.util.Iterator;

class StepRunner implements Runnable {

    final StartupManager manager;

    StepRunner(StartupManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        for (Iterator iter = manager.steps.iterator(); iter.hasNext(); ) {
            StartupStep step = (StartupStep) iter.next();
            manager.publishStatus(new StatusEvent(StatusState.RUNNING, step.getDescription()));
            StartupManager.log.info(step.getDescription());
            try {
                // Every Throwable is caught and only its message logged, so a failing step never
                // stops later steps or the final status.
                step.run();
            } catch (Throwable e) {
                StartupManager.log.error(e.getMessage());
            }
        }
        manager.publishStatus(new StatusEvent(StatusState.STOPED, "Done."));
    }
}
