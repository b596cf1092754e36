/*
 * Base for work run at JVM exit, keeping the argument array given at construction.
 */
package com.app.shutdown;

public abstract class ShutdownAction implements Runnable {

    protected String[] arguments;

    public ShutdownAction(String[] arguments) {
        this.arguments = arguments;
    }

}
