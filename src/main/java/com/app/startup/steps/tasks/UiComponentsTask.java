/*
 * Initializes the main toolbar, the renderer, editor, border and widget defaults, and the form
 * registry, in that order, right after LookAndFeelTask.
 */
package com.app.startup.steps.tasks;

import com.app.desktop.gui.common.widgets.BorderDefaults;
import com.app.desktop.gui.common.widgets.EditorDefaults;
import com.app.desktop.gui.common.widgets.RendererDefaults;
import com.app.desktop.gui.common.widgets.WidgetDefaults;
import com.crawler.app.gui.main.toolbar.MainToolBar;
import com.app.desktop.gui.view.panel.form.FormRegistry;
import com.app.startup.steps.InitTask;

public class UiComponentsTask extends InitTask {

    public UiComponentsTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        // Nothing here is caught, so an exception skips the remaining calls and leaves runNext
        // unchecked.
        MainToolBar.init();
        RendererDefaults.init();
        EditorDefaults.init();
        BorderDefaults.init();
        WidgetDefaults.init();
        FormRegistry.init();
    }
}
