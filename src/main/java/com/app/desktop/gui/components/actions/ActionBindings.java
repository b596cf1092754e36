package com.app.desktop.gui.components.actions;

import com.app.client.gui.windows.message.MessageDialog;
import com.app.client.gui.windows.message.MessageType;
import com.app.client.gui.windows.utilities.history.StatisticsHistoryDialog;
import com.app.client.gui.windows.utilities.statistics.StatisticsDetails;
import com.app.desktop.gui.components.ComponentManager;
import com.app.desktop.gui.components.dialogs.DialogManager;
import com.app.desktop.gui.view.panel.form.FormRegistry;
import com.app.desktop.ui.main.MainWindow;
import com.app.desktop.ui.menu.help.about.AboutDialog;
import com.app.desktop.ui.menu.help.update.CheckUpdatesDialog;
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

    private static final Map listeners = new EnumMap(ActionId.class);

    public static void init() {
        listeners.put(ActionId.NEW, (ActionListener) e -> newJobPackage());
        listeners.put(ActionId.EDIT, (ActionListener) e -> editJobPackage());
        listeners.put(ActionId.OPEN, (ActionListener) e -> openJobPackage());
        listeners.put(ActionId.SAVE, (ActionListener) e -> save(ComponentManager.getCurrent()));
        listeners.put(ActionId.SAVE_ALL, (ActionListener) e -> saveAll());
        listeners.put(ActionId.JOBS_START, (ActionListener) e -> {
            if (ComponentManager.getCurrent() != null) {
                ComponentManager.getCurrent().getController().start();
            }
        });
        listeners.put(ActionId.JOBS_PAUSE, (ActionListener) e -> {
            if (ComponentManager.getCurrent() != null) {
                ComponentManager.getCurrent().getController().pause();
            }
        });
        listeners.put(ActionId.JOBS_STOP, (ActionListener) e -> {
            if (ComponentManager.getCurrent() != null) {
                ComponentManager.getCurrent().getController().stop();
            }
        });
        listeners.put(ActionId.LAST_STATISTICS, (ActionListener) e -> showLastStatistics());
        listeners.put(ActionId.CHECK_FOR_UPDATES, (ActionListener) e -> CheckUpdatesDialog.showDialog());
        listeners.put(ActionId.JP_HISTORY,
                (ActionListener) e -> StatisticsHistoryDialog.show(MainWindow.getFrame()));
        listeners.put(ActionId.ABOUT, (ActionListener) e -> AboutDialog.showDialog());
    }

    public static ActionListener getListener(ActionId actionId) {
        return (ActionListener) listeners.get(actionId);
    }

    // **************************************************************************
    // Job packages
    // **************************************************************************

    private static void newJobPackage() {
        JobPackage jp = AppInjector.getInstance(DefaultValuesManager.class).createJobPackage();
        if (FormRegistry.edit(jp, "New Job Package")) {
            ComponentManager.open(jp);
        }
    }

    private static void editJobPackage() {
        ViewContext context = ComponentManager.getCurrent();
        if (context != null && FormRegistry.edit(context.getJobPackage(), "Edit Job Package")) {
            context.refresh();
        }
    }

    private static void openJobPackage() {
        File file = DialogManager.chooseFile(false);
        if (file == null) {
            return;
        }
        try {
            JobPackage jp = (JobPackage) JaxbEngine.read(file);
            jp.setFile(file);
            ComponentManager.open(jp);
        } catch (JAXBException ex) {
            MessageDialog.show(MessageType.WARNING, "Cannot read " + file + ".", "Open");
        }
    }

    /**
     * Writes the package to its file, asking for one the first time.
     */
    private static void save(ViewContext context) {
        if (context == null) {
            return;
        }
        JobPackage jp = context.getJobPackage();
        if (jp.getFile() == null) {
            jp.setFile(DialogManager.chooseFile(true));
            if (jp.getFile() == null) {
                return;
            }
        }
        try {
            JaxbEngine.write(jp, jp.getFile());
        } catch (JAXBException ex) {
            MessageDialog.show(MessageType.WARNING, "Cannot write " + jp.getFile() + ".", "Save");
        }
    }

    private static void saveAll() {
        for (Iterator iter = ComponentManager.getContexts().iterator(); iter.hasNext(); ) {
            save((ViewContext) iter.next());
        }
    }

    // **************************************************************************
    // Statistics
    // **************************************************************************

    private static void showLastStatistics() {
        ViewContext context = ComponentManager.getCurrent();
        if (context == null) {
            return;
        }
        JobPackageStatistics statistics = GuiContext.getStatisticsManager()
                .getLastStatistics(context.getJobPackage().getId());
        if (statistics == null) {
            MessageDialog.show(MessageType.INFO, "This Job Package has not run yet.", "Statistics");
        } else {
            StatisticsDetails.show(statistics);
        }
    }
}
