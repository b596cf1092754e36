package com.app.desktop.gui.common.status;

/**
 * A status message with the phase it belongs to.
 */
public class StatusEvent {

    private final StatusState state;
    private final String message;

    public StatusEvent(StatusState state, String message) {
        this.state = state;
        this.message = message;
    }

    public StatusState getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
