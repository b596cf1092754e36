/*
 * Checked exception from an init task, with a flag telling whether the failure is fatal.
 */
package com.app.startup.steps;

public class InitException extends Exception {
    
    private boolean fatal = false;

    public InitException(boolean fatal, String message, Throwable inner) {
        super(message, inner);
        this.fatal = fatal;
    }

    public boolean isFatal() {
        return fatal;
    }
}
