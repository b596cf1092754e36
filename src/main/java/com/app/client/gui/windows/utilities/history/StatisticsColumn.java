/*
 * Lists the history table's columns with their header names and pixel widths, and turns one run's
 * statistics into the value each cell shows. forIndex and getIndex both go by declaration order,
 * so a constant's position is its column index. Dates use a short date with a medium time in the
 * default locale, sizes go through FileSizeFormatter, and ACTIONS gives an empty string.
 */
package com.app.client.gui.windows.utilities.history;

import com.app.client.util.FileSizeFormatter;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

import java.text.DateFormat;

/**
 * The columns of the statistics table with their widths in pixels; -1 takes the free width. The
 * last column lies under the row's buttons.
 */
public enum StatisticsColumn {

    NUMBER("#", 40),
    NAME("Job Package", -1),
    STARTED("Started", 140),
    ENDED("Ended", 140),
    FILES("Files", 60),
    FAILED("Failed", 60),
    SIZE("Size", 80),
    ACTIONS("", 60);

    private final String name;
    private final int preferredSize;

    private StatisticsColumn(String name, int preferredSize) {
        this.name = name;
        this.preferredSize = preferredSize;
    }

    public static StatisticsColumn forIndex(int index) {
        // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        return values()[index];
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return ordinal();
    }

    public int getPreferredSize() {
        return preferredSize;
    }

    public Object getValue(JobPackageStatistics s) {
        // A new instance on every call, so no DateFormat is shared between calls; it is built even
        // for columns that show no date.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
        switch (this) {
            case NUMBER:
                return Long.valueOf(s.getId());
            case NAME:
                return s.getJobPackageName();
            case STARTED:
                return format.format(s.getStartTime());
            case ENDED:
                return format.format(s.getEndTime());
            case FILES:
                return Integer.valueOf(s.getFilesDone());
            case FAILED:
                return Integer.valueOf(s.getFilesFailed());
            case SIZE:
                return FileSizeFormatter.formatSize(s.getBytes());
            default:
                return "";
        }
    }
}
