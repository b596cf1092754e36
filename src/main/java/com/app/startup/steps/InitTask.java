/*
 * Named init sequence step whose run may report failure through InitException.
 */
package com.app.startup.steps;

public abstract class InitTask {

    private String name = null;

    public InitTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void run() throws InitException;

}
