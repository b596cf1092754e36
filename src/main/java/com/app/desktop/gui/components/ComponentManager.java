package com.app.desktop.gui.components;

import com.app.desktop.gui.components.actions.ActionRegistry;
import com.app.desktop.ui.main.MainWindow;
import com.crawler.app.gui.main.ActionId;
import com.crawler.app.gui.main.panels.JobPackageController;
import com.crawler.app.gui.main.panels.ViewContext;
import com.crawler.app.job.JobPackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the open job packages and the current one, and enables the actions that need one.
 */
public class ComponentManager {

    private static List contexts;
    private static ViewContext current;

    public static void start() {
        contexts = new ArrayList();
        current = null;
    }

    /**
     * Opens the package in a new tab of the main window, which becomes current. A copy of a package
     * that is open already becomes a package of its own, with a new id.
     */
    public static ViewContext open(JobPackage jp) {
        for (Iterator iter = contexts.iterator(); iter.hasNext(); ) {
            if (((ViewContext) iter.next()).getJobPackage().getId().equals(jp.getId())) {
                jp.setId(UUID.randomUUID().toString());
            }
        }
        ViewContext context = new ViewContext(jp);
        contexts.add(context);
        MainWindow.getInstance().addJobPackage(context);
        return context;
    }

    public static List getContexts() {
        return contexts;
    }

    public static ViewContext getCurrent() {
        return current;
    }

    public static void setCurrent(ViewContext context) {
        current = context;
        updateActions();
    }

    public static void updateActions() {
        ActionRegistry registry = ActionRegistry.getInstance();
        JobPackageController controller = current == null ? null : current.getController();
        boolean running = controller != null && controller.isRunning();
        boolean paused = running && controller.isPaused();
        registry.setEnabled(ActionId.EDIT, current != null);
        registry.setEnabled(ActionId.JOBS_START, controller != null && (!running || paused));
        registry.setEnabled(ActionId.JOBS_PAUSE, running && !paused);
        registry.setEnabled(ActionId.JOBS_STOP, running);
    }
}
