/*
 * Table model over a raw list of statistics objects for one page, with columns described by the
 * column enum; the start offset is used only to number rows.
 */
package com.app.client.gui.windows.utilities.history;

import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class StatisticsTableModel extends AbstractTableModel
{
    private List statistics = null;
    private int start = 0;


    public void setStatistics( List statistics )
    {
        this.statistics = statistics;
        fireTableDataChanged();
    }


    public void setStart( int start )
    {
        this.start = start;
    }


    @Override
    public String getColumnName( final int column )
    {
        return StatisticsColumn.forIndex( column ).getName();
    }


    @Override
    public int getRowCount()
    {
        if ( statistics == null )
        {
            // Before any list is set the model reports 20 rows, which getValueAt fills with empty
            // strings.
            return 20;
        }
        return statistics.size();
    }


    @Override
    public int getColumnCount()
    {
        return StatisticsColumn.values().length;
    }


    @Override
    public Object getValueAt( final int rowIndex, final int columnIndex )
    {
        if (statistics == null)
        {
            return "";
        }

        JobPackageStatistics jobPackageStatistics = ( JobPackageStatistics ) statistics.get(rowIndex);
        // A null entry in the list renders as an empty row.
        if (jobPackageStatistics == null)
        {
            return "";
        }

        // The first column shows the absolute row number
        if ( columnIndex == 0 )
        {
            // For example, with start 15 the first row of the page shows 15 and the third shows
            // 17.
            return start + rowIndex;
        }
        else
        {
            final StatisticsColumn column = StatisticsColumn.forIndex( columnIndex );

            return column.getValue( jobPackageStatistics );
        }
    }


    public JobPackageStatistics getStatisticsAt( int row )
    {
        // Casts the raw list entry; the row must lie within the current list.
        return ( JobPackageStatistics ) statistics.get( row );
    }


    public List getStatistics()
    {
        return statistics;
    }
}
