/*
 * Listens for the worker's bound progress property and copies the worker's progress value, from 0
 * to 100, into the install dialog's progress panel.
 */
package com.app.desktop.ui.menu.help.update;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ProgressListener implements PropertyChangeListener {
    final DownloadWorker worker;
    final InstallUpdateDialog dialog;

    ProgressListener(DownloadWorker worker, InstallUpdateDialog dialog) {
        this.worker = worker;
        this.dialog = dialog;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Other worker properties, such as state changes, are ignored.
        if ("progress".equalsIgnoreCase(evt.getPropertyName())) {
            this.worker.installDialog.progressPanel.setValue(this.worker.getProgress());
        }
    }
}
