package com.darcyripper.core.plugin;

/**
 * A plug-in, found by PluginsManager in the jars of the plug-ins folder
 * (META-INF/services/com.darcyripper.core.plugin.Plugin).
 */
public interface Plugin {

    /**
     * Called once the program has started.
     */
    void applicationStart();

    /**
     * The plug-in's component for the given place, or null when it has none.
     */
    Object getUiComponent(AbstractPlugin.UiComponent component);
}
