/*
 * Holds the figures of one run as a plain bean. StatisticsMonitor fills in the package fields,
 * session id and start time when a run begins, and the end time and totals when it ends.
 * StatisticsManager writes these objects to the statistics table and rebuilds them from it.
 */
package com.narrowteq.darcy.core.job.statistics;

import java.util.Date;

/**
 * The figures of one run of a job package.
 */
public class JobPackageStatistics {

    /**
     * Row id from the database; it stays zero on an object that was never read back, since
     * addStatistics does not set it.
     */
    private long id;
    private String jobPackageId;
    private String jobPackageName;
    private String jpSessionId;
    private Date startTime;
    private Date endTime;
    /**
     * Starts at zero; runEnded adds one for each successful finished job and counts every other
     * one in filesFailed.
     */
    private int filesDone;
    private int filesFailed;
    /**
     * Sum of the bytes downloaded by every finished job of the run, successful or not.
     */
    private long bytes;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getJobPackageId() {
        return jobPackageId;
    }

    public void setJobPackageId(String jobPackageId) {
        this.jobPackageId = jobPackageId;
    }

    public String getJobPackageName() {
        return jobPackageName;
    }

    public void setJobPackageName(String jobPackageName) {
        this.jobPackageName = jobPackageName;
    }

    /**
     * Id of the session file saved when the run started; null when there is none.
     */
    public String getJpSessionId() {
        return jpSessionId;
    }

    public void setJpSessionId(String jpSessionId) {
        this.jpSessionId = jpSessionId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getFilesDone() {
        return filesDone;
    }

    public void setFilesDone(int filesDone) {
        this.filesDone = filesDone;
    }

    public int getFilesFailed() {
        return filesFailed;
    }

    public void setFilesFailed(int filesFailed) {
        this.filesFailed = filesFailed;
    }

    public long getBytes() {
        return bytes;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }
}
