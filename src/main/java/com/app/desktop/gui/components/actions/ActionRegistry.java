/*
 * Groups every button and menu item registered under each ActionId, so one setEnabled call
 * switches all controls of that action at once. The single instance exists only after init();
 * before that getInstance returns null, and a second init() replaces the instance and forgets
 * every registered control.
 */
package com.app.desktop.gui.components.actions;

import com.crawler.app.gui.main.ActionId;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;

/**
 * Keeps the buttons and menu items of each action, to enable them together.
 */
public class ActionRegistry {

    private static ActionRegistry instance;

    private final Map buttons = new EnumMap(ActionId.class);

    public static void init() {
        instance = new ActionRegistry();
    }

    public static ActionRegistry getInstance() {
        return instance;
    }

    /**
     * Creates the list on the first registration of an action. The same button registered twice is
     * kept twice.
     */
    public void register(ActionId actionId, AbstractButton button) {
        List list = (List) buttons.get(actionId);
        if (list == null) {
            list = new ArrayList();
            buttons.put(actionId, list);
        }
        list.add(button);
    }

    public void setEnabled(ActionId actionId, boolean enabled) {
        List list = (List) buttons.get(actionId);
        // An action with no registered control is ignored.
        if (list == null) {
            return;
        }
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            ((AbstractButton) iter.next()).setEnabled(enabled);
        }
    }
}
