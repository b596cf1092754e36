/*
 * Maps each ActionId to a BindingListener and holds the job package and statistics work those
 * listeners call. New and Edit use FormRegistry's form, Open and Save use DialogManager's file
 * chooser and JaxbEngine, and opened packages go to ComponentManager, which tracks the current
 * one. init() must run before getListener is used, or every lookup returns null. The helpers are
 * package-private, so they are reached through BindingListener.
 */
package com.app.desktop.gui.components.actions;

import com.app.client.gui.windows.message.MessageDialog;
import com.app.client.gui.windows.message.MessageType;
import com.app.client.gui.windows.utilities.statistics.StatisticsDetails;
import com.app.desktop.gui.components.ComponentManager;
import com.app.desktop.gui.components.dialogs.DialogManager;
import com.app.desktop.gui.view.panel.form.FormRegistry;
import com.crawler.app.gui.main.ActionId;
import com.crawler.app.gui.main.panels.ViewContext;
import com.crawler.app.job.JobPackage;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.defaults.DefaultValuesManager;
import com.narrowteq.darcy.desktop.gui.AppInjector;
import com.narrowteq.darcy.desktop.gui.GuiContext;
import com.narrowteq.util.jaxb.JaxbEngine;

import java.awt.event.ActionListener;
import java.io.File;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * Binds each action to the listener that does its work.
 */
public class ActionBindings {

    /**
     * Raw EnumMap keyed by ActionId, so getListener has to cast what it finds.
     */
    private static final Map listeners = new EnumMap(ActionId.class);

    /**
     * Binds twelve actions; an ActionId that is not put here gets null from getListener.
     */
    public static void init() {
        listeners.put(ActionId.NEW, new BindingListener(ActionId.NEW));
        listeners.put(ActionId.EDIT, new BindingListener(ActionId.EDIT));
        listeners.put(ActionId.OPEN, new BindingListener(ActionId.OPEN));
        listeners.put(ActionId.SAVE, new BindingListener(ActionId.SAVE));
        listeners.put(ActionId.SAVE_ALL, new BindingListener(ActionId.SAVE_ALL));
        listeners.put(ActionId.JOBS_START, new BindingListener(ActionId.JOBS_START));
        listeners.put(ActionId.JOBS_PAUSE, new BindingListener(ActionId.JOBS_PAUSE));
        listeners.put(ActionId.JOBS_STOP, new BindingListener(ActionId.JOBS_STOP));
        listeners.put(ActionId.LAST_STATISTICS, new BindingListener(ActionId.LAST_STATISTICS));
        listeners.put(ActionId.CHECK_FOR_UPDATES, new BindingListener(ActionId.CHECK_FOR_UPDATES));
        listeners.put(ActionId.JP_HISTORY, new BindingListener(ActionId.JP_HISTORY));
        listeners.put(ActionId.ABOUT, new BindingListener(ActionId.ABOUT));
    }

    public static ActionListener getListener(ActionId actionId) {
        return (ActionListener) listeners.get(actionId);
    }

    // **************************************************************************
    // Job packages
    // **************************************************************************

    static void newJobPackage() {
        // Starts from the defaults and opens the package only if the form is accepted with a valid
        // URL, so Cancel discards it.
        JobPackage jp = AppInjector.getInstance(DefaultValuesManager.class).createJobPackage();
        if (FormRegistry.edit(jp, "New Job Package")) {
            ComponentManager.open(jp);
        }
    }

    static void editJobPackage() {
        ViewContext context = ComponentManager.getCurrent();
        // Short-circuits, so with no current package the form is not shown. The view is refreshed
        // only after the form has changed the package.
        if (context != null && FormRegistry.edit(context.getJobPackage(), "Edit Job Package")) {
            context.refresh();
        }
    }

    static void openJobPackage() {
        // false asks for an Open dialog; null means the user cancelled.
        File file = DialogManager.chooseFile(false);
        if (file == null) {
            return;
        }
        try {
            JobPackage jp = (JobPackage) JaxbEngine.read(file);
            // The package keeps the file it came from, so a later Save writes back to it without
            // asking.
            jp.setFile(file);
            // A package whose id matches an open one gets a new id inside open.
            ComponentManager.open(jp);
        } catch (JAXBException ex) {
            // An unreadable or invalid file is reported, and nothing is opened.
            MessageDialog.show(MessageType.WARNING, "Cannot read " + file + ".", "Open");
        }
    }

    /**
     * Writes the package to its file, asking for one the first time.
     */
    static void save(ViewContext context) {
        // null when no tab is current, for example Save with nothing open.
        if (context == null) {
            return;
        }
        JobPackage jp = context.getJobPackage();
        if (jp.getFile() == null) {
            // Only a package without a file asks. The chosen file stays on the package even if the
            // write below fails, so later saves go to it without asking.
            jp.setFile(DialogManager.chooseFile(true));
            if (jp.getFile() == null) {
                // Cancel leaves the file null, so the next save asks again.
                return;
            }
        }
        try {
            JaxbEngine.write(jp, jp.getFile());
        } catch (JAXBException ex) {
            MessageDialog.show(MessageType.WARNING, "Cannot write " + jp.getFile() + ".", "Save");
        }
    }

    /**
     * Saves the open packages in the order they were opened. Each one without a file shows its own
     * Save dialog, and cancelling it skips only that package.
     */
    static void saveAll() {
        for (Iterator iter = ComponentManager.getContexts().iterator(); iter.hasNext(); ) {
            save((ViewContext) iter.next());
        }
    }

    // **************************************************************************
    // Statistics
    // **************************************************************************

    static void showLastStatistics() {
        ViewContext context = ComponentManager.getCurrent();
        if (context == null) {
            return;
        }
        // Looked up by package id, so a copy that got a new id on open has no statistics of its
        // own.
        JobPackageStatistics statistics = GuiContext.getStatisticsManager()
                .getLastStatistics(context.getJobPackage().getId());
        // A null result is taken to mean the package has never run.
        if (statistics == null) {
            MessageDialog.show(MessageType.INFO, "This Job Package has not run yet.", "Statistics");
        } else {
            StatisticsDetails.show(statistics);
        }
    }
}
