/*
 * Guice singleton holding an ordered list of background startup steps: plugin start, directory
 * check and database migration, then any added through addStep. run publishes a STARTED status and
 * hands itself to a StepRunner on a new thread, which reads the package-visible list and logger
 * and reports through publishStatus.
 */
package com.app.startup;

import com.app.desktop.gui.common.status.StatusBus;
import com.app.desktop.gui.common.status.StatusEvent;
import com.app.desktop.gui.common.status.StatusState;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Singleton
public class StartupManager {

    final static Log log = LogFactory.getLog(StartupManager.class);

    final List steps = new ArrayList();

    @Inject
    private StartupManager() {
        steps.add(new PluginStartStep());
        steps.add(new DirectoryCheckStep());
        steps.add(new DbMigrationStep());
    }

    public void addStep(StartupStep step) {
        steps.add(step);
    }

    public void run() {
        publishStatus(new StatusEvent(StatusState.STARTED, "Running startup actions..."));
        StepRunner runner = new StepRunner(this);
        // run returns at once; the end is signalled only by the STOPED status the runner
        // publishes.
        new Thread(runner).start();
    }

    void publishStatus(StatusEvent e) {
        StatusBus.getInstance().publish(e);
    }

}
