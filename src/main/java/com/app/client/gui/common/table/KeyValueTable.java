package com.app.client.gui.common.table;

/**
 * A name and value table whose values may be String arrays, shown comma-separated.
 */
public class KeyValueTable extends ColumnWidthTable {

    @Override
    protected Object toCell(Object value) {
        if (value instanceof String[]) {
            return String.join(", ", (String[]) value);
        }
        return value;
    }
}
