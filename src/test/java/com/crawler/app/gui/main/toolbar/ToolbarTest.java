/*
 * Checks toolbar hotkeys: running a ToolbarHotkey for a button fires that button's action
 * listeners exactly once, and no two ToolbarAction values carry the same hotkey, compared by
 * HotkeyData's string form.
 */
package com.crawler.app.gui.main.toolbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alee.managers.hotkey.HotkeyData;
import com.app.startup.TestApp;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class ToolbarTest {

    @Test
    void aHotkeyClicksItsButton() throws Exception {
        TestApp.start();
        AtomicInteger clicks = new AtomicInteger();
        TestApp.onEdt(() -> {
            ToolbarButton button = new ToolbarButton(ToolbarAction.CREATE_NEW_BATCH);
            button.addActionListener(e -> clicks.incrementAndGet());
            new ToolbarHotkey(button, button, 0).run(null);
            return null;
        });
        assertEquals(1, clicks.get());
    }

    @Test
    void noTwoActionsShareAHotkey() {
        Set<String> hotkeys = new HashSet<>();
        for (ToolbarAction action : ToolbarAction.values()) {
            HotkeyData hotkey = action.getHotkey();
            if (hotkey != null) {
                // Set.add returns false for a repeated string, which fails the test and names the
                // action; actions without a hotkey are skipped.
                assertTrue(hotkeys.add(hotkey.toString()), action + " repeats " + hotkey);
            }
        }
    }
}
