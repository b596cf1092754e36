/*
 * Asks the user to confirm, deletes the row's statistics through the shared statistics manager on
 * a yes answer, and then reloads the history panel so its page and counts match the store.
 */
package com.app.client.gui.windows.utilities.history;

import com.app.client.gui.windows.message.DialogResult;
import com.app.client.gui.windows.message.MessageDialog;
import com.app.client.gui.windows.message.MessageType;
import com.narrowteq.darcy.desktop.gui.GuiContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteStatisticsListener implements ActionListener
{
    final SessionRowPanel row;
    final PagedHistoryPanel historyPanel;


    DeleteStatisticsListener( SessionRowPanel row, PagedHistoryPanel historyPanel )
    {
        this.row = row;
        this.historyPanel = historyPanel;
    }


    @Override
    public void actionPerformed( final ActionEvent e )
    {
        final int confirmation =
            MessageDialog.show( MessageType.CONFIRM, "Are you sure you want to delete this?", null );

        if ( DialogResult.YES_OPTION == confirmation )
        {
            GuiContext.getStatisticsManager().removeStatistics( row.statistics );
        }
        // Runs whether or not the user confirmed, so the page is re-read from the manager either
        // way.
        historyPanel.reload();
    }
}
