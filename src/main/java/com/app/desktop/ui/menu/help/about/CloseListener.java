/*
 * Forwards an action event, here from the About dialog's Okay button, to the package-private close
 * method, which disposes the dialog.
 */
package com.app.desktop.ui.menu.help.about;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {
    final AboutDialog aboutDialog;

    CloseListener(AboutDialog aboutDialog) {
        this.aboutDialog = aboutDialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.aboutDialog.close(evt);
    }
}
