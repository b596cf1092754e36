/*
 * Names each user action together with the text it shows. getActionListener asks ActionBindings on
 * every call instead of storing a listener in the constant, so which listener an action gets is
 * decided there.
 */
package com.crawler.app.gui.main;

import com.app.desktop.gui.components.actions.ActionBindings;

import java.awt.event.ActionListener;

/**
 * The program's user actions; ActionBindings gives each its listener.
 */
public enum ActionId {

    NEW("New"),
    NEW_BATCH_PROCESS("New..."),
    OPEN("Open"),
    EDIT("Edit"),
    SAVE("Save"),
    SAVE_ALL("Save All"),
    JOBS_START("Start"),
    JOBS_PAUSE("Pause"),
    JOBS_STOP("Stop"),
    LAST_STATISTICS("Statistics"),
    CHECK_FOR_UPDATES("Check for Updates"),
    SAVE_SESSION("Save Session"),
    LOAD_SESSION("Load Session"),
    JP_HISTORY("Job Packages History"),
    ABOUT("About");

    private final String text;

    private ActionId(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Null for an action that has no listener.
     */
    public ActionListener getActionListener() {
        // The listener is looked up again on each call and is not cached here, so whatever
        // ActionBindings returns at that moment is what the caller receives.
        return ActionBindings.getListener(this);
    }
}
