/*
 * Fixed, ordered list of twelve init tasks that a caller steps through one at a time: hasNext,
 * then getNextTaskName for display, then runNext. The names given to the tasks are stage labels,
 * several shared by neighbouring tasks. An InitException from a task passes through runNext,
 * leaving its fatal flag for the caller to read.
 */
package com.app.startup.steps;

import com.app.startup.steps.tasks.ColorsInitTask;
import com.app.startup.steps.tasks.ComponentFactoryTask;
import com.app.startup.steps.tasks.ConfigurationTask;
import com.app.startup.steps.tasks.CoreLoadTask;
import com.app.startup.steps.tasks.DatabaseConnectTask;
import com.app.startup.steps.tasks.HelpInitTask;
import com.app.startup.steps.tasks.InjectorInitTask;
import com.app.startup.steps.tasks.LookAndFeelTask;
import com.app.startup.steps.tasks.PluginsInitTask;
import com.app.startup.steps.tasks.ResourcesInitTask;
import com.app.startup.steps.tasks.ServicesStartTask;
import com.app.startup.steps.tasks.UiComponentsTask;

import java.util.ArrayList;
import java.util.List;

public class InitSequence {
    
    private List tasks = null;
    /**
     * Taken once after the list is built; the list is private and never grows later.
     */
    private int taskCount = 0;
    /**
     * Index of the last task run; -1 means none yet, so the next task is always at currentIndex +
     * 1.
     */
    private int currentIndex = -1;
    
    public InitSequence() {
        tasks = new ArrayList(12);
        tasks.add(new CoreLoadTask("core"));
        tasks.add(new InjectorInitTask("core"));
        tasks.add(new ResourcesInitTask("resources"));
        tasks.add(new ColorsInitTask("resources"));
        tasks.add(new PluginsInitTask("plugins"));
        tasks.add(new ServicesStartTask("modules"));
        tasks.add(new DatabaseConnectTask("modules"));
        tasks.add(new HelpInitTask("docs"));
        tasks.add(new LookAndFeelTask("UI"));
        tasks.add(new UiComponentsTask("UI"));
        tasks.add(new ConfigurationTask("configuration"));
        tasks.add(new ComponentFactoryTask("UI components"));
        taskCount = tasks.size();
        currentIndex = -1;
    }

    public boolean hasNext() {
        // After eleven tasks currentIndex is 10 and 10 < 11 gives true; after all twelve it is 11
        // and gives false.
        return currentIndex < taskCount - 1;
    }

    public int getTaskCount() {
        return tasks.size();
    }

    public String getNextTaskName() {
        // Calling this or runNext once hasNext is false makes the list lookup throw
        // IndexOutOfBoundsException.
        return ((InitTask)tasks.get(currentIndex + 1)).getName();
    }

    public void runNext() throws InitException {
        // The index advances also when the task throws, so the next call runs the task after it.
        InitTask t = (InitTask)tasks.get(currentIndex + 1);
        try {
            t.run();
        } finally {
            currentIndex++;
        }
    }
    
}
