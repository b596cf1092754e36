/*
 * Last task of the init sequence; it creates the UI component factory.
 */
package com.app.startup.steps.tasks;

import com.app.desktop.gui.components.ComponentFactory;
import com.app.startup.steps.InitTask;

public class ComponentFactoryTask extends InitTask {

    public ComponentFactoryTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        ComponentFactory.create();
    }
}
