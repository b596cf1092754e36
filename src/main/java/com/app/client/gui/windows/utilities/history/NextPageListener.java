/*
 * Forwards the next button's action to the history panel, which advances its start offset by one
 * page and reloads.
 */
package com.app.client.gui.windows.utilities.history;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextPageListener implements ActionListener
{
    final PagedHistoryPanel historyPanel;

    NextPageListener( PagedHistoryPanel historyPanel )
    {
        this.historyPanel = historyPanel;
    }


    @Override
    public void actionPerformed( final ActionEvent e )
    {
        historyPanel.onNextClicked( e );
    }
}
