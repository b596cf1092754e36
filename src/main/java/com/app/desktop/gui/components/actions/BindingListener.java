/*
 * One listener per ActionId, created by ActionBindings.init(). On each event it switches on its
 * action and calls the matching work in ActionBindings, the current package's controller, or a
 * dialog. It does not check whether the action is enabled; ComponentManager.updateActions only
 * sets the enabled state of the registered controls.
 */
package com.app.desktop.gui.components.actions;

import com.app.client.gui.windows.utilities.history.StatisticsHistoryDialog;
import com.app.desktop.gui.components.ComponentManager;
import com.app.desktop.ui.main.MainWindow;
import com.app.desktop.ui.menu.help.about.AboutDialog;
import com.app.desktop.ui.menu.help.update.CheckUpdatesDialog;
import com.crawler.app.gui.main.ActionId;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Does the work of the action it is bound to.
 */
class BindingListener implements ActionListener {

    /**
     * Fixed at construction, and chooses the branch taken on every event.
     */
    final ActionId actionId;

    BindingListener(ActionId actionId) {
        this.actionId = actionId;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // An ActionId without a case here does nothing.
        switch (actionId) {
            case NEW:
                ActionBindings.newJobPackage();
                break;
            case EDIT:
                ActionBindings.editJobPackage();
                break;
            case OPEN:
                ActionBindings.openJobPackage();
                break;
            case SAVE:
                // Uses the current tab; save itself returns when that is null.
                ActionBindings.save(ComponentManager.getCurrent());
                break;
            case SAVE_ALL:
                ActionBindings.saveAll();
                break;
            case JOBS_START:
                // Each job action works only on the current package; with none selected it does
                // nothing.
                if (ComponentManager.getCurrent() != null) {
                    ComponentManager.getCurrent().getController().start();
                }
                break;
            case JOBS_PAUSE:
                if (ComponentManager.getCurrent() != null) {
                    ComponentManager.getCurrent().getController().pause();
                }
                break;
            case JOBS_STOP:
                if (ComponentManager.getCurrent() != null) {
                    ComponentManager.getCurrent().getController().stop();
                }
                break;
            case LAST_STATISTICS:
                ActionBindings.showLastStatistics();
                break;
            case CHECK_FOR_UPDATES:
                CheckUpdatesDialog.showDialog();
                break;
            case JP_HISTORY:
                // The history dialog is owned by the main frame.
                StatisticsHistoryDialog.show(MainWindow.getFrame());
                break;
            case ABOUT:
                AboutDialog.showDialog();
                break;
        }
    }
}
