/*
 * Part of the stand-in for the crawler library, which can't be had. Written from its callers.
 */
package de.phleisch.app.itsucks.engine;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Comparator;

/**
 * The order of CrawlEngine's queue entries ({sequence, job}): higher priority first, then the
 * order they were queued in.
 */
class QueueOrder implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        Object[] x = (Object[]) a;
        Object[] y = (Object[]) b;
        int byPriority = ((UrlDownloadJob) y[1]).getPriority() - ((UrlDownloadJob) x[1]).getPriority();
        return byPriority != 0 ? byPriority : (Integer) x[0] - (Integer) y[0];
    }
}
