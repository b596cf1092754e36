/*
 * Handles right-clicks on the properties table by selecting the clicked cell and showing the
 * table's context menu. The menu's target is set to that row's value.
 */
package com.app.client.gui.main.job.table.details;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class PropertiesContextMenuListener extends MouseAdapter {

    final JobPropertiesTable table;

    PropertiesContextMenuListener(JobPropertiesTable table) {
        this.table = table;
    }

    @Override
    public void mouseClicked(MouseEvent event) {

        // Clicks with any button other than the right one are ignored.
        if (!SwingUtilities.isRightMouseButton(event)) {
            return;
        }

        Object selectedValue = selectCellAt(event);

        table.contextMenu.setTarget(selectedValue);
        table.contextMenu.show(event.getComponent(), event.getX(), event.getY());
    }

    // selects the clicked cell and returns the value of its row
    private Object selectCellAt(MouseEvent event) {

        Point p = event.getPoint();
        int rowIndex = table.rowAtPoint(p);
        int columnIndex = table.columnAtPoint(p);

        table.setRowSelectionInterval(rowIndex, rowIndex);
        table.setColumnSelectionInterval(columnIndex, columnIndex);

        // The value always comes from column 1, whichever column was clicked, so clicking the key
        // cell still targets the row's value.
        return table.getValueAt(rowIndex, 1);
    }
}
