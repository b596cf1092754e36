package com.app.desktop.service.background.monitor;

import javax.swing.Timer;

/**
 * Ends each running job package whose jobs are all done.
 */
public class SecondaryMonitor {

    public static void start() {
        new Timer(500, new StopDoneListener()).start();
    }
}
