/*
 * Filters a JTable's rows with a regex through a TableRowSorter and reports each change to a
 * FilterListener. Clearing means applying an EmptyFilterCriteria, whose empty pattern is reported
 * as CLEAR.
 */
package com.app.client.gui.main.job.table;

import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

public class TableFilterManager {

    private boolean active;

    private JTable table;

    private TableRowSorter rowSorter;

    private EmptyFilterCriteria emptyFilter = new EmptyFilterCriteria(this);

    private FilterListener listener;

    // **************************************************************************

    public TableFilterManager(JTable table, FilterListener listener) {
        this.table = table;
        this.listener = listener;
    }

    // **************************************************************************

    public void clearFilters() {
        applyFilter(emptyFilter);
    }

    // **************************************************************************

    public void applyFilter(FilterCriteria criteria) {

        // The sorter has to exist before a filter can be set on it.
        ensureRowSorter();

        String filterValue = criteria.getValue();
        // The regex is matched against the model column at this index.
        int filterColumn = criteria.getColumn().getIndex();

        RowFilter filter = null;

        FilterType filterType = criteria.getFilterType();
        if (FilterType.REGEX.equals(filterType)) {
            // Only REGEX creates a filter; any other type leaves it null, and a null row filter
            // shows every row.
            filter = RowFilter.regexFilter(filterValue, filterColumn);
        }

        rowSorter.setRowFilter(filter);
        // Passing null clears any sort order after each filter change.
        rowSorter.setSortKeys(null);

        // The action is chosen only from the pattern. An empty pattern reports CLEAR, and any
        // other pattern, even one that matches all rows, reports FILTER.
        if (!filterValue.equals("")) {
            this.listener.filterChanged(FilterAction.FILTER, criteria);
        } else {
            this.listener.filterChanged(FilterAction.CLEAR, criteria);
        }
    }

    // **************************************************************************

    public void setRegexFilter(String filter, ColumnType column) {
        applyFilter(new FilterCriteria(FilterType.REGEX, filter, column));
    }

    // **************************************************************************

    private void ensureRowSorter() {

        // A sorter is created only when the table has none, so the first apply installs it.
        if (table.getRowSorter() != null) {
            return;
        }

        rowSorter = new TableRowSorter(table.getModel());
        table.setRowSorter(rowSorter);

        // The view is re-sorted when model rows update.
        rowSorter.setSortsOnUpdates(true);
    }

    // **************************************************************************
}
