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
    }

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
