/*
 * Calls AppInjector.getInjector only for its effect, discarding the injector returned.
 */
package com.app.startup.steps.tasks;

import com.app.startup.steps.InitTask;
import com.narrowteq.darcy.desktop.gui.AppInjector;

public class InjectorInitTask extends InitTask {

    public InjectorInitTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        AppInjector.getInjector();
    }

}
