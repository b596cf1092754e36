/*
 * On Cancel, raises the downloader's stop flag so the download loop returns at its next chunk,
 * then disposes the install dialog.
 */
package com.app.desktop.ui.menu.help.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final InstallUpdateDialog dialog;

    CancelListener(InstallUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.dialog.downloader.stop();
        this.dialog.dispose();
    }
}
