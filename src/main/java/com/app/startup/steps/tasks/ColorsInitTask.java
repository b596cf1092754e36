/*
 * Loads the icons and then sets up the colors through IconLoader, in that order.
 */
package com.app.startup.steps.tasks;

import com.crawler.app.resources.IconLoader;
import com.app.startup.steps.InitTask;

public class ColorsInitTask extends InitTask {

    public ColorsInitTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        IconLoader.loadIcons();
        IconLoader.initColors();
    }

}
