/*
 * Runs the download and then the installer launch on a SwingWorker background thread; when it
 * ends, it writes any failure into the install dialog's progress panel.
 */
package com.app.desktop.ui.menu.help.update;

import javax.swing.JDialog;
import javax.swing.SwingWorker;

public class DownloadWorker extends SwingWorker {
    final InstallUpdateDialog installDialog;
    private JDialog dialog;

    public DownloadWorker(InstallUpdateDialog parent) {
        this.installDialog = parent;
        addPropertyChangeListener(new ProgressListener(this, this.installDialog));
    }

    @Override
    protected void done() {
        // get() rethrows a failure from doInBackground wrapped in an ExecutionException, so
        // getCause() is the IllegalStateException from download, whose message carries the
        // original exception's class and text.
        try {
            get();
        } catch (Exception e) {
            // The dialog shows why the download or the installer's start failed; Cancel closes it.
            this.installDialog.progressPanel.setText("Update failed: " + e.getCause().getMessage());
        }
    }

    /**
     * launchInstaller runs only if download returns normally.
     */
    protected Void downloadAndInstall() {
        this.installDialog.downloader.download();

        this.installDialog.downloader.launchInstaller();
        return null;
    }

    @Override
	protected Object doInBackground() {
        return downloadAndInstall();
    }
}
