package com.crawler.app.gui.main.panels;

import com.app.client.gui.main.job.table.FilesView;
import com.crawler.app.gui.main.panels.files.views.AllFilesView;
import com.crawler.app.gui.main.panels.files.views.FinishedFilesView;
import com.crawler.app.gui.main.panels.files.views.InProgressView;
import com.crawler.app.gui.main.panels.files.views.QueueView;
import com.crawler.app.job.JobPackage;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The tab of an open job package: its four job views, its counters and its controller.
 */
public class ViewContext extends JPanel {

    private final JobPackage jobPackage;
    private final JobPackageController controller;
    private final List views;
    private final JLabel counters = new JLabel();

    public ViewContext(JobPackage jp) {
        super(new BorderLayout());
        this.jobPackage = jp;
        this.controller = new JobPackageController(this);
        views = Arrays.asList(new AllFilesView(this, jp), new InProgressView(this, jp),
                new QueueView(this, jp), new FinishedFilesView(this, jp));
        JTabbedPane tabs = new JTabbedPane();
        for (Iterator iter = views.iterator(); iter.hasNext(); ) {
            FilesView view = (FilesView) iter.next();
            tabs.addTab(view.getDisplayName(), view.getIcon(), view);
        }
        counters.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        add(tabs, BorderLayout.CENTER);
        add(counters, BorderLayout.SOUTH);
        refresh();
    }

    public JobPackageController getController() {
        return controller;
    }

    public JobPackage getJobPackage() {
        return jobPackage;
    }

    /**
     * All, In Progress, Queue and Finished, in this order.
     */
    public List getViews() {
        return views;
    }

    /**
     * Shows the package's name on its tab, how many jobs each view holds, and the jobs' progress.
     */
    public void refresh() {
        if (getParent() instanceof JTabbedPane) {
            JTabbedPane tabs = (JTabbedPane) getParent();
            tabs.setTitleAt(tabs.indexOfComponent(this), jobPackage.getName());
        }
        StringBuilder text = new StringBuilder();
        for (Iterator iter = views.iterator(); iter.hasNext(); ) {
            FilesView view = (FilesView) iter.next();
            if (!controller.isRunning()) {
                // No refresh follows the run's last one: the view's pending changes are counted too.
                view.applyUpdates();
            }
            text.append(view.getDisplayName()).append(": ").append(view.getJobData().size()).append("   ");
            view.repaint();
        }
        counters.setText(text.toString());
    }
}
