/*
 * Shows job details in a tabbed pane. The first tab, "Details", holds an HttpDetailsPanel, and
 * each plugin that supplies a details panel adds a tab after it. updateJob passes the selected
 * job, which may be null, to the HTTP panel and then to every plugin panel. The constructor builds
 * the components before loading plugins, because plugin tabs are added to the tabbed pane that
 * initComponents creates.
 */
package com.app.client.gui.main.job.table.details;

import com.darcyripper.core.PluginsManager;
import com.darcyripper.core.plugin.AbstractPlugin;
import com.darcyripper.core.plugin.Plugin;
import com.darcyripper.core.ui.JobDetailsPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class JobDetailsTabs extends javax.swing.JPanel {

    /**
     * Holds the plugin panels in the order their tabs were added, so updateJob reaches each of
     * them.
     */
    private final List detailPanels = new ArrayList();

    public JobDetailsTabs() {
        initComponents();
        loadPlugins();
    }

    // **************************************************************************

    // adds a tab for every plugin that provides a details panel
    private void loadPlugins() {

        // Without a plugin manager instance, only the Details tab exists and updateJob updates
        // only the HTTP panel.
        if (PluginsManager.getInstance() == null) {
            return;
        }

        // Tab order follows the iteration order of the manager's plugin map values.
        Iterator plugins = PluginsManager.getInstance().getPlugins().values().iterator();
        while (plugins.hasNext()) {

            Plugin plugin = (Plugin) plugins.next();
            // Each plugin's details component is cast to JobDetailsPanel, and a null result means
            // the plugin adds no tab.
            JobDetailsPanel panel = (JobDetailsPanel) plugin.getUiComponent(AbstractPlugin.UiComponent.DETAILS_PANEL);

            if (panel == null) {
                continue;
            }

            this.detailPanels.add(panel);
            this.tabs.add(panel.getTitleName(), panel);
        }
    }

    public void updateJob(UrlDownloadJob job) {

        this.detailsPanel.update(job);

        for (Iterator panels = this.detailPanels.iterator(); panels.hasNext();) {
            JobDetailsPanel panel = (JobDetailsPanel) panels.next();
            panel.update(job);
        }
    }

    // **************************************************************************
    // **************************************************************************

    private void initComponents() {

        this.tabs = new JTabbedPane();
        this.detailsContainer = new JPanel();
        this.detailsPanel = new HttpDetailsPanel();

        GroupLayout detailsContainerLayout = new GroupLayout(this.detailsContainer);
        this.detailsContainer.setLayout(detailsContainerLayout);
        // The HTTP panel stretches in both directions to fill its container, up to
        // Short.MAX_VALUE.
        detailsContainerLayout.setHorizontalGroup(
                detailsContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.detailsPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE));
        detailsContainerLayout.setVerticalGroup(
                detailsContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.detailsPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE));

        this.tabs.addTab("Details", this.detailsContainer);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The tabs start at a preferred size of 767 by 305 and can grow to Short.MAX_VALUE.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.tabs, GroupLayout.DEFAULT_SIZE, 767, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.tabs, GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE));

        this.tabs.getAccessibleContext().setAccessibleName("Details");
    }

    private JPanel detailsContainer;
    private HttpDetailsPanel detailsPanel;
    private JTabbedPane tabs;
}
