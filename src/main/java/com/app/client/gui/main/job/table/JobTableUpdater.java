package com.app.client.gui.main.job.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * Collects the jobs added to and removed from a table model, from any thread, and applies them to
 * its rows on the event thread five times a second.
 */
public class JobTableUpdater implements ActionListener {

    private final JobTableModel model;
    private final List pending = new ArrayList();
    private final Timer timer = new Timer(200, this);
    private volatile boolean paused;

    public JobTableUpdater(JobTableModel model) {
        this.model = model;
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
    }

    /**
     * Adds the job, or updates its row when the model has it.
     */
    public void addJob(UrlDownloadJob job) {
        synchronized (pending) {
            pending.add(new Object[]{Boolean.TRUE, job});
        }
    }

    public void removeJob(UrlDownloadJob job) {
        synchronized (pending) {
            pending.add(new Object[]{Boolean.FALSE, job});
        }
    }

    /**
     * Changes are kept, not applied, until resumeUpdates().
     */
    public void pauseUpdates() {
        paused = true;
    }

    public void resumeUpdates() {
        paused = false;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (paused) {
            return;
        }
        Object[] changes;
        synchronized (pending) {
            changes = pending.toArray();
            pending.clear();
        }
        for (Object change : changes) {
            boolean add = ((Boolean) ((Object[]) change)[0]).booleanValue();
            Object job = ((Object[]) change)[1];
            int row = model.rows.indexOf(job);
            if (add && row < 0) {
                model.rows.add(job);
                model.fireTableRowsInserted(model.rows.size() - 1, model.rows.size() - 1);
            } else if (add) {
                model.fireTableRowsUpdated(row, row);
            } else if (row >= 0) {
                model.rows.remove(row);
                model.fireTableRowsDeleted(row, row);
            }
        }
    }
}
