/*
 * Download button handler that passes the dialog's download-page URL, taken from AppInfo, to
 * FileSizeFormatter.openUrl.
 */
package com.app.desktop.ui.menu.help.update;

import com.app.client.util.FileSizeFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DownloadListener implements ActionListener {
    final CheckUpdatesDialog dialog;

    DownloadListener(CheckUpdatesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        FileSizeFormatter.openUrl(this.dialog.updateUrl);
    }
}
