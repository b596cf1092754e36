/*
 * Dialog that downloads and installs an update as soon as it is constructed. It owns an
 * UpdateDownloader that reports percentages back through fireStatusChanged to the progress panel.
 * run queues an InstallStarter, so the DownloadWorker starts later on the event thread. Cancel
 * stops the downloader and disposes the dialog.
 */
package com.app.desktop.ui.menu.help.update;

import com.app.desktop.ui.components.dialogs.BaseDialog;
import com.app.client.gui.components.factory.ButtonFactory;
import com.darcyripper.core.ui.StatusChangeListener;

import java.awt.Dimension;
import java.awt.EventQueue;

import javax.swing.JButton;
import javax.swing.JFrame;

public class InstallUpdateDialog extends BaseDialog implements StatusChangeListener {
    final UpdateDownloader downloader;
    final ProgressPanel progressPanel;
	private JButton cancelButton;

    public InstallUpdateDialog(JFrame parent, boolean modal, String downloadUrl) {
        super("Install Update", "Install the latest available version.");
        this.downloader = new UpdateDownloader(this, downloadUrl);
        this.progressPanel = new ProgressPanel();
        setContent(this.progressPanel);
        initButtons();
        setDialogSize(new Dimension(500, 500));
        // Called from the constructor, so the download is queued before show makes the dialog
        // visible.
        run();
    }

    public void run() {
        EventQueue.invokeLater(new InstallStarter(this));
    }

    private void initButtons() {
        this.cancelButton = ButtonFactory.createButton("Cancel");
        this.cancelButton.addActionListener(new CancelListener(this));
        addButton(this.cancelButton);
    }

    public void setProgress(Integer val) {
        this.progressPanel.setValue(val.intValue());
    }

    public static void show(String downloadUrl) {
        new InstallUpdateDialog(null, false, downloadUrl).setVisible(true);
    }

    /**
     * UpdateDownloader reports an Integer percentage, which is what this cast expects.
     */
    @Override
    public void fireStatusChanged(Object status) {
        setProgress((Integer) status);
    }
}
