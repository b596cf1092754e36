package com.app.desktop.gui.components.actions;

import com.alee.managers.hotkey.HotkeyManager;

/**
 * Keyboard shortcuts of the actions.
 */
public class ActionShortcuts {

    /**
     * Starts the hotkey manager that the toolbar buttons register their hotkeys with.
     */
    public static void init() {
        HotkeyManager.initialize();
    }
}
