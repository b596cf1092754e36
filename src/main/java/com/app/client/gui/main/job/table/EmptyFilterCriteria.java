/*
 * A filter criterion with an empty regex pattern on the column-index column, which the filter
 * manager applies to clear filtering.
 */
package com.app.client.gui.main.job.table;

public class EmptyFilterCriteria extends FilterCriteria {

    final TableFilterManager owner;

    // **************************************************************************

    public EmptyFilterCriteria(TableFilterManager owner) {
        super(FilterType.REGEX, "", ColumnType.COLUMN_INDEX);
        this.owner = owner;
    }
}
