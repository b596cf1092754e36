/*
 * Has the plugin manager initialize its plugins; PluginStartStep separately calls applicationStart
 * on the same manager's plugins.
 */
package com.app.startup.steps.tasks;

import com.app.startup.steps.InitTask;
import com.darcyripper.core.PluginsManager;

public class PluginsInitTask extends InitTask {

    public PluginsInitTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        PluginsManager.getInstance().initPlugins();
    }

}
