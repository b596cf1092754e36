package com.darcyripper.core.ui;

/**
 * Receives a changed status; what the status object is depends on the source.
 */
public interface StatusChangeListener {

    void fireStatusChanged(Object status);
}
