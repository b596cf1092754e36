/*
 * A JTable showing one page of job package statistics through its own table model, with bold HTML
 * headers, fixed column widths taken from the column enum, alternating row colours and a
 * double-click listener that opens details for a row. Statistics and start offset pass through to
 * the model, and widths are reapplied after each new list.
 */
package com.app.client.gui.windows.utilities.history;

import com.app.client.common.ColorKey;
import com.crawler.app.resources.IconLoader;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class StatisticsTable extends JTable
{

    /**
     * Kept as a typed reference so callers such as the click listener can reach model-specific
     * methods.
     */
    StatisticsTableModel model = null;


    public StatisticsTable()
    {
        init();
    }


    private void init()
    {
        this.model = new StatisticsTableModel();
        setModel( model );
        final TableCellRenderer headerRenderer =
            getTableHeader().getDefaultRenderer();
        this.getTableHeader().setDefaultRenderer(
            new HeaderRenderer( this, headerRenderer ) );
        updateColumnWidths();
        this.addMouseListener( new TableClickListener( this ) );
        this.getTableHeader().setResizingAllowed( false );
    }


    // Fixes the width of every column except the last one that declares a size
    private void updateColumnWidths()
    {
        final TableColumnModel columnModel = getColumnModel();
        final StatisticsColumn[] values = StatisticsColumn.values();
        // The loop stops before the final enum constant, so that column never gets a fixed width
        // here; any other constant with size -1 is also left alone.
        for ( int i = 0; i < values.length - 1; i++ )
        {
            final StatisticsColumn column = values[i];
            if ( column.getPreferredSize() != -1 )
            {
                columnModel.getColumn( column.getIndex() ).setPreferredWidth(
                    column.getPreferredSize() );
                columnModel.getColumn( column.getIndex() ).setMinWidth(
                    column.getPreferredSize() );
                columnModel.getColumn( column.getIndex() ).setMaxWidth(
                    column.getPreferredSize() );
            }
        }
    }


    @Override
    public Component prepareRenderer( TableCellRenderer renderer, int row, int col )
    {
        final Component component = super.prepareRenderer( renderer, row, col );
        final Color rowColor =
            IconLoader.getColor( ColorKey.TABLE_ROW );
        final Color altColor =
            IconLoader.getColor( ColorKey.TABLE_ROW_ALT );
        // Selected cells keep the selection background; the rest alternate, with row 0 taking the
        // alternate colour, row 1 the normal one, and so on.
        if ( !component.getBackground().equals( getSelectionBackground() ) )
        {
            final Color color = ( row % 2 == 0 ) ? altColor : rowColor;
            component.setBackground( color );
        }
        return component;
    }


    public void setStatistics( List statistics )
    {
        model.setStatistics( statistics );
        updateColumnWidths();
    }


    public List getStatistics()
    {
        return model.getStatistics();
    }


    public void setStart( int start )
    {
        model.setStart( start );
    }
}
