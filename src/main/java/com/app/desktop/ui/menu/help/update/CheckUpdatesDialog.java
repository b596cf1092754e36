/*
 * Shows the update check. Its UpdateStatusPanel starts the check when it is constructed and
 * switches cards as the result comes in. Download opens the download page through
 * DownloadListener. Install, through InstallListener, opens an install dialog for the URL the
 * panel recorded, and the panel enables Install only while it shows found updates.
 */
package com.app.desktop.ui.menu.help.update;

import com.app.desktop.core.AppInfo;
import com.app.desktop.ui.components.dialogs.BaseDialog;
import com.app.client.gui.components.factory.ButtonFactory;
import com.alee.managers.tooltip.TooltipManager;
import com.app.desktop.ui.main.MainWindow;
import com.crawler.app.gui.main.ActionId;
import com.alee.managers.language.data.TooltipWay;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.JButton;

public class CheckUpdatesDialog extends BaseDialog {
    final URL updateUrl = AppInfo.getDownloadPageUrl();
    private final JButton downloadButton = ButtonFactory.createButton("Download");
    /**
     * Created in a field initializer, so the button already exists when the status panel's
     * constructor calls setInstallEnabled, before initButtons runs.
     */
    private final JButton installButton = ButtonFactory.createButton("Install");
    private final JButton closeButton;
    private final JButton checkButton = ButtonFactory.createActionButton(ActionId.CHECK_FOR_UPDATES);
    final UpdateStatusPanel statusPanel;

    public CheckUpdatesDialog() {
        super("Check for updates", "Verify the availability of newer versions.");
        this.statusPanel = new UpdateStatusPanel(this);
        setContent(this.statusPanel);
        this.closeButton = ButtonFactory.createCloseButton(this);
        initButtons();
        setDialogSize(new Dimension(500, 450));
        setResizable(false);
        setLocationRelativeTo(MainWindow.getFrame());
        TooltipManager.setTooltip(this.downloadButton, "Manually download the latest version from the official website.", TooltipWay.up);
    }

    private void initButtons() {
        addButton(this.downloadButton);
        this.downloadButton.addActionListener(new DownloadListener(this));

        addButton(this.installButton);
        this.installButton.addActionListener(new InstallListener(this));

        addButton(this.closeButton);
        addButton(this.checkButton);
    }

    /**
     * The status panel calls this on every card switch and passes true only for the info card.
     */
    protected void setInstallEnabled(boolean value) {
        this.installButton.setEnabled(value);
    }

    public static void showDialog() {
        new CheckUpdatesDialog().setVisible(true);
    }
}
