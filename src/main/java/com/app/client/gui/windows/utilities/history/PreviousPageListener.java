/*
 * Forwards the previous button's action to the history panel, which moves its start offset back
 * one page and reloads.
 */
package com.app.client.gui.windows.utilities.history;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousPageListener implements ActionListener
{
    final PagedHistoryPanel historyPanel;

    PreviousPageListener( PagedHistoryPanel historyPanel )
    {
        this.historyPanel = historyPanel;
    }


    @Override
    public void actionPerformed( final ActionEvent e )
    {
        historyPanel.onPreviousClicked( e );
    }
}
