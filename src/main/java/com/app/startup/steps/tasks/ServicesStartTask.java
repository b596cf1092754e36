/*
 * Starts the component manager, UI settings, icon preloading, action, dialog and message setup and
 * both background monitors, then registers the shutdown hook. Because ShutdownHooks.init runs
 * here, ShutdownHooks.getInstance returns null before this task, so shutdown actions can be
 * registered only after it.
 */
package com.app.startup.steps.tasks;

import com.crawler.app.gui.common.settings.UiSettings;
import com.app.desktop.gui.components.ComponentManager;
import com.app.desktop.gui.components.actions.ActionBindings;
import com.app.desktop.gui.components.actions.ActionRegistry;
import com.app.desktop.gui.components.actions.ActionShortcuts;
import com.app.desktop.gui.components.dialogs.DialogManager;
import com.app.client.gui.windows.message.MessageDialog;
import com.app.desktop.gui.components.dialogs.ProgressDialogs;
import com.crawler.app.resources.IconLoader;
import com.app.desktop.service.background.monitor.PrimaryMonitor;
import com.app.desktop.service.background.monitor.SecondaryMonitor;
import com.app.shutdown.ShutdownHooks;
import com.app.startup.steps.InitTask;

public class ServicesStartTask extends InitTask {

    public ServicesStartTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        ComponentManager.start();
        UiSettings.init();
        IconLoader.preloadIcons();
        ActionBindings.init();
        ActionRegistry.init();
        ActionShortcuts.init();
        DialogManager.init();
        MessageDialog.init();
        ProgressDialogs.init();
        SecondaryMonitor.start();
        PrimaryMonitor.start();
        // Runs last, so an unchecked exception from any earlier call leaves run first and the hook
        // is not registered.
        ShutdownHooks.init();
    }

}
