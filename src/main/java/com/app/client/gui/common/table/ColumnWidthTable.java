package com.app.client.gui.common.table;

import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Read-only table whose columns take given shares of its width; after initTable() it lists the
 * entries of a map as name and value rows.
 */
public class ColumnWidthTable extends JTable {

    public void initTable() {
        setModel(new DefaultTableModel(new Object[]{"Name", "Value"}, 0));
        getTableHeader().setReorderingAllowed(false);
    }

    public void setMap(Map map) {
        DefaultTableModel model = (DefaultTableModel) getModel();
        model.setRowCount(0);
        for (Iterator iter = map.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            model.addRow(new Object[]{entry.getKey(), toCell(entry.getValue())});
        }
    }

    /**
     * Each weight is a column's share of the table's width, such as 0.2 for a fifth; a column of
     * weight 0 keeps its width.
     */
    public void setColumnWidths(float[] weights) {
        TableColumnModel columns = getColumnModel();
        for (int i = 0; i < weights.length && i < columns.getColumnCount(); i++) {
            if (weights[i] > 0) {
                columns.getColumn(i).setPreferredWidth((int) (getWidth() * weights[i]));
            }
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * The value a map entry shows.
     */
    protected Object toCell(Object value) {
        return value;
    }
}
