package com.app.client.gui.main.job.table;

/**
 * A filter: its type, its value and the column it looks at.
 */
public class FilterCriteria {

    private final FilterType filterType;
    private final String value;
    private final ColumnType column;

    public FilterCriteria(FilterType filterType, String value, ColumnType column) {
        this.filterType = filterType;
        this.value = value;
        this.column = column;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public String getValue() {
        return value;
    }

    public ColumnType getColumn() {
        return column;
    }
}
