/*
 * Lazily builds one Guice injector with no modules and hands out instances from it. The
 * synchronized getter makes concurrent first calls share a single injector.
 */
package com.narrowteq.darcy.desktop.gui;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.narrowteq.darcy.core.persistence.db.DbService;

/**
 * The program's Guice injector, created on first use.
 */
public class AppInjector {

    private static Injector injector;

    public static synchronized Injector getInjector() {
        if (injector == null) {
            injector = Guice.createInjector();
        }
        return injector;
    }

    public static <T> T getInstance(Class<T> type) {
        return getInjector().getInstance(type);
    }

    /**
     * DbService is a Guice singleton, so every call returns the same instance.
     */
    public static DbService getDbService() {
        return getInstance(DbService.class);
    }
}
