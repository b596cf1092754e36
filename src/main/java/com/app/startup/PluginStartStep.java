/*
 * Calls applicationStart on each plugin the plugin manager holds, in the map's value order.
 */
package com.app.startup;

import com.darcyripper.core.PluginsManager;
import com.darcyripper.core.plugin.Plugin;

import java.util.Map;

public class PluginStartStep extends StartupStep {

    @Override
    public void run() {
        Map<String, Plugin> plugins = PluginsManager.getInstance().getPlugins();
        // An exception from one plugin ends this loop; StepRunner catches it and moves on.
        for(Plugin plugin : plugins.values()) {
            plugin.applicationStart();
        }
    }

    @Override
    public String getDescription() {
        return "Starting plugins...";
    }
}
