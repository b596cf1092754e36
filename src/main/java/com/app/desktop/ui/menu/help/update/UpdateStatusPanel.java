/*
 * Card panel that runs an update check when it is constructed and shows the outcome. A loading
 * card shows while waiting, then an error, no-updates or info card chosen from the CfuResponse.
 * The response arrives through fireStatusChanged and handleResponse picks the card. When updates
 * are found, the first component that needs one gets an UpdateInfoPanel and supplies the download
 * URL that InstallListener reads. Every card switch goes through showCard, which enables the
 * parent dialog's Install button only for the info card.
 */
package com.app.desktop.ui.menu.help.update;

import com.app.desktop.services.update.UpdateChecker;
import com.app.desktop.ui.components.LoadingPanel;
import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;
import com.darcyripper.core.ui.StatusChangeListener;
import com.narrowteq.services.ctfu.CfuComponent;
import com.narrowteq.services.ctfu.CfuResponse;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class UpdateStatusPanel extends JPanel implements StatusChangeListener {
    private final CheckUpdatesDialog parentDialog;
    private String downloadUrl;
    private JPanel infoPanel;
    private JPanel errorPanel;
    private JLabel headerLabel;
    private JLabel noteLabel;
    private JLabel noUpdatesLabel;
    private JLabel errorLabel;
    private JPanel noUpdatesPanel;

    public UpdateStatusPanel(CheckUpdatesDialog parent) {
        // The parent must be set before the first showCard, because showCard calls back into it.
        parentDialog = parent;
        initComponents();

        // Added after the cards built in initComponents; CardLayout would otherwise show the first
        // card added, noUpdates, so showCard switches to this loading card straight away.
        add(new LoadingPanel("Checking for updates..."), "progress");
        showCard("progress");
        // The checker reports back to this panel through fireStatusChanged.
        UpdateChecker checker = new UpdateChecker(this);
        checker.check();
    }

    /**
     * Names must match those passed to add: noUpdates, info, error or progress; CardLayout ignores
     * an unknown name, but Install is still disabled.
     */
    private void showCard(String cardname) {
        if ("info".equals(cardname)) {
            parentDialog.setInstallEnabled(true);
        } else {
            parentDialog.setInstallEnabled(false);
        }
        ((CardLayout) getLayout()).show(this, cardname);
        repaint();
    }

    private void initComponents() {
        this.noUpdatesPanel = new JPanel();
        this.noUpdatesLabel = new JLabel();
        this.infoPanel = new JPanel();
        this.headerLabel = new JLabel();
        this.noteLabel = new JLabel();
        this.errorPanel = new JPanel();
        this.errorLabel = new JLabel();

        // CardLayout stacks the three panels below under the names passed to add and shows one at
        // a time.
        setLayout(new CardLayout());

        this.noUpdatesPanel.setLayout(new GridBagLayout());

        this.noUpdatesLabel.setText("<html><b>There are no available updates at this moment.</b></html>");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Anchoring to the first line start with both weights at 1 pins the message to the
        // top-left corner, 10 pixels from the left edge.
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        this.noUpdatesPanel.add(this.noUpdatesLabel, gridBagConstraints);

        add(this.noUpdatesPanel, "noUpdates");

        this.infoPanel.setLayout(new GridBagLayout());

        this.headerLabel.setText("<html>Available updates have been found:</html>");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints1.weightx = 1.0D;
        gridBagConstraints1.insets = new Insets(0, 0, 10, 0);
        this.infoPanel.add(this.headerLabel, gridBagConstraints1);

        // A placeholder replaced in handleResponse once updates are found; for now its relative
        // gridy puts it in the row below the header.
        this.noteLabel.setText("jLabel2");
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.anchor = GridBagConstraints.LAST_LINE_START;
        gridBagConstraints2.weighty = 1.0D;
        this.infoPanel.add(this.noteLabel, gridBagConstraints2);

        add(this.infoPanel, "info");

        this.errorPanel.setDoubleBuffered(false);
        this.errorPanel.setLayout(new GridBagLayout());

        this.errorLabel.setIcon(IconLoader.getIcon(FileSet.WARNING));
        this.errorLabel.setText("<html><b>An error occured durring the process. Please check your internet connection.</b></html>");
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints3.weightx = 1.0D;
        gridBagConstraints3.weighty = 1.0D;
        gridBagConstraints3.insets = new Insets(0, 10, 0, 0);
        this.errorPanel.add(this.errorLabel, gridBagConstraints3);

        add(this.errorPanel, "error");
    }

    /**
     * Checks run in order: a fault message wins over any update data, then the absence of updates,
     * and only after both is the info card filled.
     */
    public void handleResponse(CfuResponse response) {
        if (response.getFaultMessage() != null) {
            showCard("error");
            return;
        }
        if (!response.needsAnyUpdate()) {
            showCard("noUpdates");
            return;
        }
        // addFirstUpdate puts the update row at gridy 1, the row the note occupies at this point.
        addFirstUpdate(response);
        this.noteLabel.setText("<html><b>Note:</b> Before downloading an update, please ensure that you have sufficient access rights to install it.<br/>A password, usually the administrator's or root password, may be required.</html>");
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.anchor = GridBagConstraints.LAST_LINE_START;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.weighty = 1.0D;
        // Adding noteLabel again removes it from infoPanel and appends it last, so its relative
        // gridy now places it in the row after the update row, and the new constraints add
        // weightx.
        this.infoPanel.add(this.noteLabel, gridBagConstraints2);
        showCard("info");
    }

    /**
     * Only the first component that needs an update is shown and has its download URL kept; the
     * loop breaks after it, and downloadUrl stays unchanged when no component qualifies.
     */
    private void addFirstUpdate(CfuResponse response) {
        for (CfuComponent c : response.getComponents()) {
            if (c.isNeedsUpdate()) {
                String compName = c.getAvailable().getName();
                String currentVersion = c.getInstalled().getVersion();
                String newVersion = c.getAvailable().getVersion();
                this.downloadUrl = c.getAvailable().getDownloadUrl();

                // Passing true for needsUpdate makes the row show the available version, and the
                // parent dialog owns the Details pop-over.
                UpdateInfoPanel updatePanel = new UpdateInfoPanel(this.parentDialog, compName, currentVersion, newVersion, true);
                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
                gridBagConstraints.weightx = 1.0D;
                gridBagConstraints.weighty = 1.0D;
                gridBagConstraints.insets = new Insets(20, 0, 0, 0);
                this.infoPanel.add(updatePanel, gridBagConstraints);
                break;
            }
        }
    }

    /**
     * Null until addFirstUpdate records a URL; Install is enabled only on the info card, which is
     * shown after that.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The checker's status must be a CfuResponse for this cast to succeed.
     */
    @Override
    public void fireStatusChanged(Object status) {
        handleResponse((CfuResponse) status);
    }
}
