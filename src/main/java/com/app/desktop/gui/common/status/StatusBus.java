/*
 * Keeps one shared list of status listeners and passes each published StatusEvent to every one of
 * them in subscription order, on the thread that calls publish. A listener that must touch Swing
 * has to switch threads itself, as MainWindow's does.
 */
package com.app.desktop.gui.common.status;

import com.darcyripper.core.ui.StatusChangeListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each published status event to every subscriber, on the publishing thread.
 */
public class StatusBus {

    private static final StatusBus instance = new StatusBus();

    /**
     * Copy-on-write, so a subscribe during a publish does not disturb that loop, which goes on
     * over the list as it was when it began.
     */
    private final List listeners = new CopyOnWriteArrayList();

    public static StatusBus getInstance() {
        return instance;
    }

    public void subscribe(StatusChangeListener listener) {
        listeners.add(listener);
    }

    public void publish(StatusEvent event) {
        for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
            ((StatusChangeListener) iter.next()).fireStatusChanged(event);
        }
    }
}
