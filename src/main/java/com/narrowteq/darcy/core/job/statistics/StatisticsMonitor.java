package com.narrowteq.darcy.core.job.statistics;

import com.app.client.gui.main.session.SessionController;
import com.crawler.app.AppRegistry;
import com.crawler.app.job.JobPackage;
import com.narrowteq.darcy.desktop.gui.GuiContext;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Records each run of a job package: a session at its start, its figures at its end.
 */
public class StatisticsMonitor {

    private static StatisticsManager manager;

    /**
     * Runs are recorded from now on, into the statistics manager of the GUI context.
     */
    public static void init() {
        manager = GuiContext.getStatisticsManager();
    }

    /**
     * Saves the package as a session and returns the run's statistics, or null when not recording.
     */
    public static JobPackageStatistics runStarted(JobPackage jp) {
        if (manager == null) {
            return null;
        }
        JobPackageStatistics s = new JobPackageStatistics();
        s.setJobPackageId(jp.getId());
        s.setJobPackageName(jp.getName());
        s.setJpSessionId(SessionController.getInstance().saveSession(jp));
        s.setStartTime(new Date());
        return s;
    }

    /**
     * Totals the finished jobs that the package's finished view holds and stores the run.
     */
    public static void runEnded(JobPackageStatistics s) {
        if (s == null) {
            return;
        }
        s.setEndTime(new Date());
        List jobs = (List) AppRegistry.jobDataById.get(s.getJobPackageId());
        synchronized (jobs) {
            for (Iterator iter = jobs.iterator(); iter.hasNext(); ) {
                UrlDownloadJob job = (UrlDownloadJob) iter.next();
                if (job.isSuccessful()) {
                    s.setFilesDone(s.getFilesDone() + 1);
                } else {
                    s.setFilesFailed(s.getFilesFailed() + 1);
                }
                s.setBytes(s.getBytes() + job.getBytesDownloaded());
            }
        }
        manager.addStatistics(s);
    }
}
