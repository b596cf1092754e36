/*
 * Backs a Swing job table with a list of download jobs, one per row, and a list of ColumnType
 * objects, one per column. A cell's value comes from asking that column's ColumnType for a value
 * from the row's job and row index. Adding and removing jobs, and pausing, resuming or stopping
 * updates, are all passed to a JobTableUpdater that the constructor creates with this model and
 * starts. getJobs hands out the live row list itself rather than a snapshot.
 */
package com.app.client.gui.main.job.table;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import com.app.client.util.JobList;

import java.util.Collections;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JobTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 7125707024529473869L;

    static final Log LOG = LogFactory.getLog(JobTableModel.class);
    private static final int MAX_ROWS = 150;

    /**
     * Row i of the table is element i of this list, and each element is cast to UrlDownloadJob
     * when read.
     */
    final List rows;
    private final List columns;

    transient JobTableUpdater updater = null;

    public JobTableModel(List columns) {
        this.columns = columns;

        // Wrapped by Collections.synchronizedList, so single calls on the list lock on the
        // wrapper.
        rows = Collections.synchronizedList(new JobList());

        // The updater is built after rows is assigned because it receives this model and may reach
        // the list through it.
        updater = new JobTableUpdater(this);
        updater.start();
    }

    @Override
    public String getColumnName(int columnIndex) {

        ColumnType column = (ColumnType) columns.get(columnIndex);
        // A null entry in the column list yields an empty header instead of a
        // NullPointerException.
        if (column == null) {
            return "";
        } else {
            return column.getLabel();
        }
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public int getRowCount() {

        return rows.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        // There is no bounds check here, so an out-of-range row fails inside the list.
        return getCellValue((UrlDownloadJob) rows.get(rowIndex),
                rowIndex, columnIndex);
    }

    public List getJobs() {
        return rows;
    }

    public UrlDownloadJob getJobAt(int row) {

        // Unlike getValueAt, an index outside 0..size-1 returns null; for example, row -1, or row
        // 5 with 5 rows, gives null.
        if (row < 0 || row >= rows.size()) {
            return null;
        } else {
            return (UrlDownloadJob) rows.get(row);
        }
    }

    // **************************************************************************
    // Model Updater
    // **************************************************************************

    public void addJob(UrlDownloadJob job) {
        // The job is not put into rows here; the updater receives it.
        updater.addJob(job);
    }

    public void removeJob(UrlDownloadJob urlDownloadJob) {
        updater.removeJob(urlDownloadJob);
    }

    public void resumeUpdates() {
        this.updater.resumeUpdates();
    }

    public void pauseUpdates() {
        this.updater.pauseUpdates();
    }

    public void stop() {
        this.updater.stop();
    }

    // **************************************************************************
    // Internal
    // **************************************************************************

    private Object getCellValue(UrlDownloadJob urlDownloadJob,
            int row, int column) {

        // A null ColumnType at this index would throw here, although getColumnName tolerates one.
        return ((ColumnType) columns.get(column)).getValue(urlDownloadJob, row);
    }

    // **************************************************************************
    // Table model events
    // **************************************************************************

    @Override
    public void fireTableDataChanged() {
        fireTableChanged(new TableModelEvent(this));
    }

    @Override
    public void fireTableStructureChanged() {
        fireTableChanged(new TableModelEvent(this,
                TableModelEvent.HEADER_ROW));
    }

    @Override
    public void fireTableRowsInserted(int firstRow, int lastRow) {
        // Each row event covers all columns for the inclusive range firstRow..lastRow.
        fireTableChanged(new TableModelEvent(this, firstRow, lastRow,
                TableModelEvent.ALL_COLUMNS,
                TableModelEvent.INSERT));
    }

    @Override
    public void fireTableRowsUpdated(int firstRow, int lastRow) {
        fireTableChanged(new TableModelEvent(this, firstRow, lastRow,
                TableModelEvent.ALL_COLUMNS,
                TableModelEvent.UPDATE));
    }

    @Override
    public void fireTableRowsDeleted(int firstRow, int lastRow) {
        fireTableChanged(new TableModelEvent(this, firstRow, lastRow,
                TableModelEvent.ALL_COLUMNS,
                TableModelEvent.DELETE));
    }
}
