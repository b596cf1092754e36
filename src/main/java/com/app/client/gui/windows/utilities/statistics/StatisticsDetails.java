/*
 * Opens a dialog that lists one run's figures as name and value rows, reusing the history table's
 * column names and cell values. The LinkedHashMap keeps the columns in declaration order. The
 * number and action columns are left out, so six rows show: name, start, end, files, failed and
 * size.
 */
package com.app.client.gui.windows.utilities.statistics;

import com.app.client.gui.common.table.KeyValueTable;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.client.gui.windows.utilities.history.StatisticsColumn;
import com.app.desktop.ui.components.dialogs.BaseDialog;
import com.app.desktop.ui.main.MainWindow;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

import java.awt.Dimension;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JScrollPane;

/**
 * Shows the figures of one run.
 */
public class StatisticsDetails {

    public static void show(JobPackageStatistics statistics) {
        Map values = new LinkedHashMap();
        for (StatisticsColumn column : StatisticsColumn.values()) {
            if (column != StatisticsColumn.NUMBER && column != StatisticsColumn.ACTIONS) {
                values.put(column.getName(), column.getValue(statistics));
            }
        }
        KeyValueTable table = new KeyValueTable();
        // Must run before setMap, because setMap casts the model to the DefaultTableModel that
        // initTable installs.
        table.initTable();
        table.setMap(values);
        BaseDialog dialog = new BaseDialog("Statistics", "The figures of a run of a Job Package.");
        dialog.setContent(new JScrollPane(table));
        dialog.addButton(ButtonFactory.createCloseButton(dialog));
        dialog.setDialogSize(new Dimension(420, 300));
        dialog.setLocationRelativeTo(MainWindow.getFrame());
        dialog.setVisible(true);
    }
}
