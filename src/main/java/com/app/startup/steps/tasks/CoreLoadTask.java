/*
 * First init task; it loads AppSettings, from which later tasks read the global work directory.
 */
package com.app.startup.steps.tasks;

import com.app.desktop.core.AppSettings;
import com.app.startup.steps.InitTask;

public class CoreLoadTask extends InitTask {

    public CoreLoadTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        AppSettings.load();
    }

}
