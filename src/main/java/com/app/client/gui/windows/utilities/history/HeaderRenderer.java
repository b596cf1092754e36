/*
 * Decorates the table header's default renderer: each column title is wrapped in HTML so it shows
 * bold after a leading non-breaking space, and the resulting label is centred vertically and drawn
 * in black.
 */
package com.app.client.gui.windows.utilities.history;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class HeaderRenderer implements TableCellRenderer
{

    final TableCellRenderer delegate;
    final StatisticsTable table;


    HeaderRenderer( StatisticsTable table, TableCellRenderer delegate )
    {
        this.table = table;
        this.delegate = delegate;
    }


    @Override
    public Component getTableCellRendererComponent( final JTable table,
                                                    Object value,
                                                    boolean isSelected,
                                                    boolean hasFocus,
                                                    int row,
                                                    int column )
    {
        value = "<html>&nbsp;<b>" + value + "</b></html>";
        // The cast assumes the delegate's component is a JLabel; any other component would throw
        // ClassCastException here.
        final JLabel component = ( JLabel ) delegate.getTableCellRendererComponent(
            table, value, isSelected, hasFocus, row, column );
        component.setVerticalAlignment( SwingConstants.CENTER );
        // Black text is forced whatever colour the delegate chose.
        component.setForeground( Color.BLACK );
        return component;
    }
}
