package com.app.client.gui.main.job.table;

/**
 * How a filter value matches a cell.
 */
public enum FilterType {
    REGEX
}
