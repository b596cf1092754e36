package com.darcyripper.core.plugin;

/**
 * Base of the plug-ins, naming the places where one may add a component.
 */
public abstract class AbstractPlugin implements Plugin {

    public enum UiComponent {
        DETAILS_PANEL
    }
}
