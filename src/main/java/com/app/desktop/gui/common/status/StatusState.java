package com.app.desktop.gui.common.status;

/**
 * Phase of a reported activity.
 */
public enum StatusState {
    STARTED, RUNNING, STOPED
}
