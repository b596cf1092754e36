/*
 * Drives one job package's crawl. start either resumes a paused CrawlEngine or resets every view
 * of the ViewContext and builds a new engine from the package's start URL, depth and save
 * directory. The engine's listener passes each changed job to all views. stop ends the engine,
 * stores the run's totals through StatisticsMonitor and schedules a tab refresh on the event
 * thread. The engine and paused fields are shared state read and written under the object's lock,
 * and each change to them is followed by ComponentManager.updateActions.
 */
package com.crawler.app.gui.main.panels;

import com.app.client.gui.main.job.table.FilesView;
import com.app.client.gui.windows.message.MessageDialog;
import com.app.client.gui.windows.message.MessageType;
import com.app.desktop.gui.components.ComponentManager;
import com.crawler.app.AppRegistry;
import com.crawler.app.job.JobPackage;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.core.job.statistics.StatisticsMonitor;

import de.phleisch.app.itsucks.engine.CrawlEngine;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Runs a job package: starts, pauses and stops its crawl and hands each job's change to its views.
 */
public class JobPackageController {

    private final ViewContext context;
    /**
     * Non-null exactly while a run exists, paused or not; isRunning and isDone read it.
     */
    private CrawlEngine engine;
    /**
     * Only set while engine is non-null, and cleared again by stop.
     */
    private boolean paused;
    /**
     * Null when StatisticsMonitor is not recording or when no run is active.
     */
    private JobPackageStatistics statistics;

    JobPackageController(ViewContext context) {
        this.context = context;
    }

    /**
     * Resumes a paused run, or begins a new one with empty views.
     */
    public synchronized void start() {
        // A start during an unpaused run falls through to the return and does nothing.
        if (engine != null) {
            if (paused) {
                engine.resume();
                paused = false;
                ComponentManager.updateActions();
            }
            return;
        }
        JobPackage jp = context.getJobPackage();
        URL url;
        try {
            // A malformed URL returns before any view is reset and before a session or statistics
            // object is created, so engine stays null.
            url = new URL(jp.getStartUrl());
        } catch (MalformedURLException ex) {
            MessageDialog.show(MessageType.WARNING, "The start URL is not valid.", jp.getName());
            return;
        }
        // Views are emptied before the engine exists, so no job event from the new run can reach a
        // view ahead of its reset.
        for (Iterator iter = context.getViews().iterator(); iter.hasNext(); ) {
            ((FilesView) iter.next()).reset();
        }
        statistics = StatisticsMonitor.runStarted(jp);
        engine = new CrawlEngine(url, jp.getDepth(), jp.getSaveDirectory(),
                new CrawlEngine.JobListener() {
                    @Override
                    public void jobChanged(UrlDownloadJob job) {
                        JobPackageController.this.jobChanged(job);
                    }
                });
        engine.start();
        ComponentManager.updateActions();
    }

    public synchronized void pause() {
        if (engine != null && !paused) {
            engine.pause();
            paused = true;
            ComponentManager.updateActions();
        }
    }

    /**
     * Ends the run, also when its jobs are all done; jobs not yet begun stay in the queue.
     */
    public synchronized void stop() {
        if (engine == null) {
            return;
        }
        engine.stop();
        // Clearing engine first makes the later ViewContext.refresh see isRunning false, so it
        // applies each view's pending updates.
        engine = null;
        paused = false;
        // runEnded ignores a null statistics object, so a run that was not recorded ends quietly.
        StatisticsMonitor.runEnded(statistics);
        statistics = null;
        ComponentManager.updateActions();
        refresh();
    }

    public synchronized boolean isRunning() {
        return engine != null;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    /**
     * True while running when no job waits or downloads and the finished view holds every job.
     */
    public synchronized boolean isDone() {
        if (engine == null || !engine.isIdle()) {
            return false;
        }
        List finished = (List) AppRegistry.jobDataById.get(context.getJobPackage().getId());
        List jobs = engine.getJobs();
        // Locking the synchronized list keeps size and containsAll consistent with each other. For
        // example, 3 finished jobs that match the engine's 3 jobs give true.
        synchronized (finished) {
            return finished.size() == jobs.size() && finished.containsAll(jobs);
        }
    }

    /**
     * Refreshes the package's tab on the event thread.
     */
    public void refresh() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                context.refresh();
            }
        });
    }

    /**
     * Runs without the controller's lock, on whichever thread calls the listener, and hands the
     * same job to each view in the order getViews returns them.
     */
    private void jobChanged(UrlDownloadJob job) {
        for (Iterator iter = context.getViews().iterator(); iter.hasNext(); ) {
            ((FilesView) iter.next()).onJobUpdated(job);
        }
    }
}
