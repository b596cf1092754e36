/*
 * Install button handler that opens a new install dialog for the download URL the status panel
 * recorded from the first component that needs an update.
 */
package com.app.desktop.ui.menu.help.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InstallListener implements ActionListener {
    final CheckUpdatesDialog dialog;

    InstallListener(CheckUpdatesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        InstallUpdateDialog.show(this.dialog.statusPanel.getDownloadUrl());
    }
}
