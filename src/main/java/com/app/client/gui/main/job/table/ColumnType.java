/*
 * Lists the job table's columns with their header labels, and turns a download job and its row
 * into the value a cell shows. The declaration order is each column's index in the full layout, so
 * reordering the constants moves the columns. getValue chooses by column: row numbers start at
 * one, sizes are whole kilobytes, and a missing metadata or parent gives an empty string.
 */
package com.app.client.gui.main.job.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

/**
 * The columns a job view may show, in the order of the full layout.
 */
public enum ColumnType {

    COLUMN_INDEX("#"),
    COLUMN_URL("URL"),
    COLUMN_STATE("State"),
    COLUMN_PROGRESS("Progress"),
    COLUMN_KILOBYTES("KB"),
    COLUMN_PRIORITY("Priority"),
    COLUMN_DEPTH("Depth"),
    COLUMN_STATUS_CODE("Status"),
    COLUMN_RESULTS("Results"),
    PARENT_URL("Parent URL");

    private final String label;

    private ColumnType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The column's place in the full layout; every view shows index and URL as columns 0 and 1.
     */
    public int getIndex() {
        return ordinal();
    }

    public Object getValue(UrlDownloadJob job, int row) {
        switch (this) {
            case COLUMN_INDEX:
                // Turns the zero-based row into a one-based number, so row 0 shows 1.
                return Integer.valueOf(row + 1);
            case COLUMN_URL:
                return job.getUrl();
            case COLUMN_STATE:
                return job.getStateName();
            case COLUMN_PROGRESS:
                return job.getProgress() + "%";
            case COLUMN_KILOBYTES:
                // Integer division drops the remainder, so 1500 bytes show 1 and anything under
                // 1024 bytes shows 0.
                return Long.valueOf(job.getBytesDownloaded() / 1024);
            case COLUMN_PRIORITY:
                return Integer.valueOf(job.getPriority());
            case COLUMN_DEPTH:
                return Integer.valueOf(job.getDepth());
            case COLUMN_STATUS_CODE:
                return job.getMetadata() == null ? "" : Integer.valueOf(job.getMetadata().getStatusCode());
            case COLUMN_RESULTS:
                return job.getResult();
            default:
                // Only PARENT_URL reaches this branch, since it is the one constant without its
                // own case.
                return job.getParent() == null ? "" : job.getParent().getUrl();
        }
    }
}
