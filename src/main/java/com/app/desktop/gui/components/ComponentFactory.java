/*
 * Builds the menu bar, creates the main window with it, and then sets the enabled state of the
 * actions. Each menu item is registered in ActionRegistry under its ActionId, so
 * ActionRegistry.init() must have run before create().
 */
package com.app.desktop.gui.components;

import com.app.desktop.gui.components.actions.ActionRegistry;
import com.app.desktop.ui.main.MainWindow;
import com.crawler.app.gui.main.ActionId;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Builds the main window with its menu bar.
 */
public class ComponentFactory {

    public static void create() {
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(createMenu("Utilities", ActionId.JP_HISTORY));
        menuBar.add(createMenu("Help", ActionId.CHECK_FOR_UPDATES, ActionId.ABOUT));
        MainWindow.create(menuBar);
        // Until a tab is selected no package is current, so this disables Edit and the job actions
        // among the controls registered so far.
        ComponentManager.updateActions();
    }

    /**
     * Each item's text and listener come from its ActionId. One action may be registered more than
     * once, giving several controls that ActionRegistry switches together.
     */
    private static JMenu createMenu(String name, ActionId... actions) {
        JMenu menu = new JMenu(name);
        for (ActionId actionId : actions) {
            JMenuItem item = new JMenuItem(actionId.getText());
            item.addActionListener(actionId.getActionListener());
            ActionRegistry.getInstance().register(actionId, item);
            menu.add(item);
        }
        return menu;
    }
}
