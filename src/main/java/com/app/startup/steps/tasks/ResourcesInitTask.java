/*
 * Loads resources through ResourceManager and then initializes the JAXB engine, in that order.
 */
package com.app.startup.steps.tasks;

import com.app.desktop.core.ResourceManager;
import com.app.startup.steps.InitTask;
import com.narrowteq.util.jaxb.JaxbEngine;

public class ResourcesInitTask extends InitTask {

    public ResourcesInitTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        ResourceManager.load();
        JaxbEngine.init();
    }

}
