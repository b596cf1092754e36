/*
 * Builds the small button strip laid over one history row: a load button when the statistics carry
 * a session id, and always a delete button, both bound to listeners that read this panel's
 * statistics field. The panel is transparent so the table row beneath shows through.
 */
package com.app.client.gui.windows.utilities.history;

import com.crawler.app.resources.FileSet;
import com.app.client.gui.components.factory.ButtonFactory;
import com.alee.managers.tooltip.TooltipManager;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SessionRowPanel extends JPanel
{
    /**
     * Read by the load and delete listeners; it is the entry this row acts on.
     */
    final JobPackageStatistics statistics;

    private JButton loadButton;

    private JButton deleteButton;


    public SessionRowPanel( PagedHistoryPanel historyPanel, JobPackageStatistics statistics )
    {
        this.statistics = statistics;

        loadButton = ButtonFactory.createIconButton( FileSet.SESSION_SMALL );
        TooltipManager.setTooltip( loadButton, "Load this session." );
        deleteButton = ButtonFactory.createIconButton( FileSet.SIMPLE_CROSS );
        TooltipManager.setTooltip( deleteButton, "Delete these statistics." );
        // A default GridLayout puts all children in one row of equal-width cells.
        this.setLayout( new GridLayout() );

        // Only statistics that belong to a session can be loaded
        if ( statistics.getJpSessionId() != null && statistics.getJpSessionId().length() > 0 )
        {
            add( loadButton );
            loadButton.addActionListener( new LoadSessionListener( this ) );
            loadButton.setVisible( true );
        }
        else
        {
            // An empty label fills the first cell so the delete button keeps the second position
            // on every row.
            add( new JLabel( "" ) );
        }

        add( deleteButton );

        deleteButton.addActionListener( new DeleteStatisticsListener( this, historyPanel ) );

        setOpaque( false );

    }

    private void initComponents()
    {

        loadButton = ButtonFactory.createIconButton( FileSet.SMALL_ERROR );
        deleteButton = ButtonFactory.createButton();

        setLayout( new GridLayout() );


        add( loadButton );

        add( deleteButton );

    }
}
