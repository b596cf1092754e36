/*
 * Runnable queued on the event thread that creates and starts a DownloadWorker for the given
 * install dialog.
 */
package com.app.desktop.ui.menu.help.update;

class InstallStarter implements Runnable {
    final InstallUpdateDialog dialog;

    InstallStarter(InstallUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        new DownloadWorker(this.dialog).execute();
    }
}
