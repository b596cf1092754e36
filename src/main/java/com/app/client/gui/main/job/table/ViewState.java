package com.app.client.gui.main.job.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

/**
 * Which jobs a view lists: those in the queue, in progress, finished, or all of them.
 */
public enum ViewState {

    QUEUE, INPROGRESS, FINISHED, ALL;

    /**
     * The state a job is in; a failed job counts as finished.
     */
    public static ViewState forJob(UrlDownloadJob job) {
        switch (job.getState()) {
            case UrlDownloadJob.STATE_OPEN:
                return QUEUE;
            case UrlDownloadJob.STATE_IN_PROGRESS:
                return INPROGRESS;
            default:
                return FINISHED;
        }
    }
}
