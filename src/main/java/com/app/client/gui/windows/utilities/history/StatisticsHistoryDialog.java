/*
 * Shows a fixed-size, non-resizable dialog holding a paged history panel plus OK and help buttons.
 * The static show method builds the dialog, gives the panel the current statistics count and loads
 * the first page before making the dialog visible.
 */
package com.app.client.gui.windows.utilities.history;

import com.app.desktop.ui.components.dialogs.BaseDialog;
import com.app.client.gui.components.factory.ButtonFactory;
import com.app.desktop.ui.main.MainWindow;
import com.app.client.gui.windows.help.HelpTopic;
import com.narrowteq.darcy.desktop.gui.GuiContext;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JButton;

public class StatisticsHistoryDialog extends BaseDialog
{
    private final PagedHistoryPanel historyPanel;

    public static void show(final Frame parent)
    {
        StatisticsHistoryDialog historyDialog = new StatisticsHistoryDialog();
        long statisticsNo = GuiContext.getStatisticsManager().getStatisticsNo();
        historyDialog.historyPanel.setStatisticsNo( statisticsNo );
        // Loads the first page, since start is still zero; reload also re-reads the count.
        historyDialog.historyPanel.reload();

        // This later call replaces the constructor's placement, so the dialog is centred on the
        // screen.
        historyDialog.setLocationRelativeTo(null);

        historyDialog.setVisible( true );
    }


    private StatisticsHistoryDialog()
    {
        super( "Job Packages History", "View here your activity history.", HelpTopic.UTILITIES_JP_HISTORY );
        historyPanel = new PagedHistoryPanel();
        setContent( historyPanel );
        initButtons();

        setDialogSize( new Dimension( 830, 533 ) );

        setResizable( false );
        setLocationRelativeTo( MainWindow.getInstance() );
    }


    private void initButtons()
    {
        JButton okButton = ButtonFactory.createCloseButton( this, "OK" );
        addButton( okButton );
        addButton( ButtonFactory.createHelpButton( HelpTopic.UTILITIES_JP_HISTORY ) );
    }
}
