package com.app.desktop.service.background.monitor;

import javax.swing.Timer;

/**
 * Refreshes the views and counters of the running job packages every half second.
 */
public class PrimaryMonitor {

    public static void start() {
        new Timer(500, new RefreshRunningListener()).start();
    }
}
