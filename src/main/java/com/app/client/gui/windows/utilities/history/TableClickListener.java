/*
 * Opens the statistics details view for the selected row when the user double-clicks the table,
 * looking the entry up through the table's own model.
 */
package com.app.client.gui.windows.utilities.history;

import com.app.client.common.MouseUtils;
import com.app.client.gui.windows.utilities.statistics.StatisticsDetails;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

class TableClickListener extends MouseAdapter
{
    final StatisticsTable table;

    TableClickListener( StatisticsTable table )
    {
        this.table = table;
    }


    @Override
    public void mouseClicked( final MouseEvent e )
    {
        if ( MouseUtils.isDoubleClick( e ) )
        {
            final JTable jt = ( JTable ) e.getSource();
            // Uses the selection rather than the click point, so the row is whichever one is
            // selected when the double click arrives.
            final int row = jt.getSelectedRow();
            final JobPackageStatistics statistics = table.model.getStatisticsAt( row );
            StatisticsDetails.show( statistics );
        }
    }
}
