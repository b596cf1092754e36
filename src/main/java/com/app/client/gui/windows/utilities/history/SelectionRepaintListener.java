/*
 * Repaints the whole history panel whenever the table selection changes, so the overlaid row
 * button panels are redrawn along with the table.
 */
package com.app.client.gui.windows.utilities.history;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionRepaintListener implements ListSelectionListener
{
    final PagedHistoryPanel historyPanel;

    SelectionRepaintListener( PagedHistoryPanel historyPanel )
    {
        this.historyPanel = historyPanel;
    }


    @Override
    public void valueChanged( final ListSelectionEvent e )
    {
        historyPanel.repaint();
    }
}
