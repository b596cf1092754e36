/*
 * Runnable unit of startup work with a status text shown while it runs.
 */
package com.app.startup;

public abstract class StartupStep implements Runnable {

    public abstract String getDescription();

}
