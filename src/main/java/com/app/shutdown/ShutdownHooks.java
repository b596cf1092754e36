/*
 * Collects shutdown actions in a static list and runs them in registration order on a thread the
 * runtime starts at JVM exit. init creates the single instance and registers it as that shutdown
 * hook. registerAction builds each action through a factory and appends it. getInstance returns
 * null until init has run, so actions can be registered only after init.
 */
package com.app.shutdown;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ShutdownHooks extends Thread {

    private final static Log log = LogFactory.getLog(ShutdownHooks.class);

    private static ShutdownHooks instance;

    private static List actions;

    /**
     * Should really be called only at the time of application startup
     */
    public static void init() {
        instance = new ShutdownHooks();
        Runtime.getRuntime().addShutdownHook(instance);
    }

    public static ShutdownHooks getInstance() {
        return instance;
    }

    private ShutdownHooks() {
        actions = new ArrayList();
    }

    public void registerAction(ShutdownActionFactory actionFactory, String[] arguments) {
        ShutdownAction action = actionFactory.createAction(arguments);
        actions.add(action);
    }

    @Override
    public void run() {
        process();
    }

    private void process() {
        log.info("Running application close actions.");
        // Actions run one after another on the shutdown thread; an exception from one ends the
        // loop and the later actions are skipped.
        for (Iterator iter = actions.iterator(); iter.hasNext(); ) {
            ((ShutdownAction) iter.next()).run();
        }
    }
}
