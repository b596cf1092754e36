package com.app.shutdown;

/**
 * Creates a shutdown action from its arguments.
 */
public interface ShutdownActionFactory {

    ShutdownAction createAction(String[] arguments);
}
