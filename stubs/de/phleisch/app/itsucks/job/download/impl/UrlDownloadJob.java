/*
 * Stand-in for the crawler library, which can't be had: a small working replacement with only the
 * members the program calls. Written from its callers.
 */
package de.phleisch.app.itsucks.job.download.impl;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;

import java.net.URL;

/**
 * The download of one URL, found at a depth below its parent's page.
 */
public class UrlDownloadJob {

    public static final int STATE_OPEN = 0;
    public static final int STATE_IN_PROGRESS = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_FAILED = 3;

    private static final String[] STATE_NAMES = {"Open", "In Progress", "Finished", "Failed"};

    private final URL url;
    private final UrlDownloadJob parent;
    private final int depth;
    private final int priority;
    private volatile int state = STATE_OPEN;
    private volatile int progress;
    private volatile long bytesDownloaded;
    private volatile String fileLocation;
    private volatile HttpMetadata metadata;
    private volatile String result = "";

    public UrlDownloadJob(URL url, UrlDownloadJob parent, int depth, int priority) {
        this.url = url;
        this.parent = parent;
        this.depth = depth;
        this.priority = priority;
    }

    public URL getUrl() {
        return url;
    }

    public UrlDownloadJob getParent() {
        return parent;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * Jobs of higher priority are downloaded first.
     */
    public int getPriority() {
        return priority;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return STATE_NAMES[state];
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Percent of the file downloaded.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public void setBytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }

    /**
     * Path of the saved file, null while none is saved.
     */
    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public HttpMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(HttpMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * How the download ended: the reply's reason or the error.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Finished with a reply below 400.
     */
    public boolean isSuccessful() {
        return state == STATE_FINISHED && metadata != null && metadata.getStatusCode() < 400;
    }
}
