/*
 * Shows the statistics history fifteen rows at a time, with a navigation strip of previous and
 * next buttons and a page label above a table, and a transparent button panel laid over each table
 * row. Paging is driven by the start offset: the next and previous listeners shift it by one page
 * and call reload. Reload fetches that page from the statistics manager, pushes it into the table,
 * rebuilds the row overlays and updates the label and buttons. The total count in statisticsNo
 * decides both the page count and whether next is shown.
 */
package com.app.client.gui.windows.utilities.history;

import com.crawler.app.resources.FileSet;
import com.app.client.gui.components.factory.ButtonFactory;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.desktop.gui.GuiContext;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class PagedHistoryPanel extends JPanel
{
    /**
     * Rows per page, used for fetching, for page numbers and for the next-button test.
     */
    private final int pageSize = 15;
    /**
     * Zero-based offset of the first row on the current page; the navigation buttons change it in
     * steps of pageSize.
     */
    private int start = 0;
    /**
     * Total number of stored statistics; -1 until a count is set or read in reload.
     */
    private long statisticsNo = -1;
    private int pageNumber = 1;
    private long pageCount = 1;

    private StatisticsTable table;

    private JLabel pageLabel;
    private JScrollPane tableScrollPane;
    private JPanel navigationPanel;
    private JButton nextButton;
    private JButton previousButton;


    public PagedHistoryPanel()
    {

        initComponents();
        table.setOpaque( false );

        table.setStart( 0 );

        table.getSelectionModel().addListSelectionListener( new SelectionRepaintListener( this ) );
    }


    /**
     * Only stores the offset; it takes effect at the next reload.
     */
    public void setStart( int start )
    {
        this.start = start;
    }


    public long getStatisticsNo()
    {
        return statisticsNo;
    }


    /**
     * Refreshes the label and buttons at once but fetches no rows; reload does that.
     */
    public void setStatisticsNo( long statisticsNo )
    {
        this.statisticsNo = statisticsNo;
        updateControls();
    }


    private void updateControls()
    {
        updatePageLabel();
        updateNavigationButtons();
    }


    private void updatePageLabel()
    {
        pageNumber = 1;
        if ( this.start > 0 )
        {
            // Integer division maps the offset to a one-based page: start 30 gives 30 / 15 + 1 =
            // 3.
            pageNumber = this.start / pageSize + 1;
        }
        // Ceiling division with a floor of one page: 31 rows give (31 + 14) / 15 = 3 pages, while
        // 0 or the initial -1 give 1.
        pageCount = Math.max( 1, ( this.statisticsNo + pageSize - 1 ) / pageSize );
        pageLabel.setText( "Page " + pageNumber + " / " + pageCount );
    }


    /**
     * Next is shown only when rows lie beyond the current page; previous is hidden on the first
     * page.
     */
    protected void updateNavigationButtons()
    {
        // With 31 rows and start 15, 15 + 15 = 30 is below 31 so next stays visible; at start 30
        // it hides.
        if ( start + pageSize >= statisticsNo )
        {
            nextButton.setVisible( false );
        }
        else
        {
            nextButton.setVisible( true );
        }

        if ( start <= 0 )
        {
            previousButton.setVisible( false );
        }
        else
        {
            previousButton.setVisible( true );
        }
    }


    public StatisticsTable getTable()
    {
        return table;
    }


    private void initComponents()
    {

        navigationPanel = new JPanel();
        previousButton = ButtonFactory.createIconButton( FileSet.NAVIGATION_PREV );
        pageLabel = new JLabel();
        nextButton = ButtonFactory.createIconButton( FileSet.NAVIGATION_NEXT );
        tableScrollPane = new JScrollPane();
        table = new StatisticsTable();

        setLayout( new GridBagLayout() );

        navigationPanel.setMaximumSize( new Dimension( Integer.MAX_VALUE, 20 ) );
        navigationPanel.setPreferredSize( new Dimension( 140, 20 ) );
        navigationPanel.setLayout( new GridBagLayout() );

        previousButton.setMargin( new Insets( 2, 2, 1, 4 ) );
        previousButton.setMaximumSize( new Dimension( 25, 30 ) );
        previousButton.setMinimumSize( new Dimension( 20, 20 ) );
        previousButton.setPreferredSize( new Dimension( 25, 30 ) );
        previousButton.addActionListener( new PreviousPageListener( this ) );
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        navigationPanel.add( previousButton, gridBagConstraints );

        pageLabel.setHorizontalAlignment( SwingConstants.CENTER );
        // Shows the raw count, -1 at this point, until updateControls writes the page text.
        pageLabel.setText( "" + statisticsNo );
        pageLabel.setMaximumSize( new Dimension( 80, 15 ) );
        pageLabel.setMinimumSize( new Dimension( 80, 15 ) );
        pageLabel.setPreferredSize( new Dimension( 80, 15 ) );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets( 0, 5, 0, 5 );
        navigationPanel.add( pageLabel, gridBagConstraints );

        nextButton.setMargin( new Insets( 2, 6, 1, 4 ) );
        nextButton.setMaximumSize( new Dimension( 12, 9 ) );
        nextButton.setMinimumSize( new Dimension( 20, 20 ) );
        nextButton.setPreferredSize( new Dimension( 25, 30 ) );
        nextButton.addActionListener( new NextPageListener( this ) );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        navigationPanel.add( nextButton, gridBagConstraints );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add( navigationPanel, gridBagConstraints );

        // Both scroll bars are disabled, so rows beyond the viewport cannot be reached by
        // scrolling; paging takes its place.
        tableScrollPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        tableScrollPane.setToolTipText( "" );
        tableScrollPane.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );
        tableScrollPane.setPreferredSize( new Dimension( 452, 374 ) );

        table.setMaximumSize( new Dimension( Integer.MAX_VALUE, 410 ) );
        table.setMinimumSize( new Dimension( 735, 20 ) );
        table.setPreferredScrollableViewportSize( new Dimension( 450, 280 ) );
        table.setPreferredSize( new Dimension( 315, 375 ) );
        table.setRowHeight( 25 );
        table.setShowVerticalLines( false );
        table.getTableHeader().setReorderingAllowed( false );
        tableScrollPane.setViewportView( table );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Spanning 21 grid rows gives the row button panels, placed at gridy i + 1 in column 1,
        // rows to occupy beside the table.
        gridBagConstraints.gridheight = 21;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add( tableScrollPane, gridBagConstraints );

    }


    final void onPreviousClicked( ActionEvent e )
    {
        // Relies on previous being hidden while start is 0, which keeps the offset from going
        // below zero through the buttons.
        start = start - pageSize;
        reload();
    }


    final void onNextClicked( ActionEvent e )
    {
        // Next is visible only when start + pageSize is below the count, so through the button the
        // new offset stays under the last known total.
        start = start + pageSize;
        reload();
    }


    /**
     * Order matters: the total is read again and the model gets the new page and start before
     * rebuildRows reads its row count, and the controls are updated last.
     */
    protected void reload()
    {
        statisticsNo = GuiContext.getStatisticsManager().getStatisticsNo();
        final List statistics = GuiContext.getStatisticsManager().getStatistics( start, pageSize );
        table.setStatistics( statistics );
        table.setStart( start );
        rebuildRows();
        updateControls();
        table.repaint();
        table.revalidate();
        this.repaint();
        this.revalidate();
    }


    // Overlays a row of action buttons next to each table row
    private void rebuildRows()
    {
        // getComponents returns an array, so removing children while looping over it does not
        // disturb the iteration.
        for ( Component component : getComponents() )
        {
            if ( component instanceof SessionRowPanel )
            {
                remove( component );
            }
        }

        // Matches the new list's size, as setStatistics has just run.
        final int rowCount = table.getRowCount();
        final List statistics = table.getStatistics();
        for ( int i = 0; i < rowCount; i++ )
        {
            final SessionRowPanel panel = new SessionRowPanel( this, ( JobPackageStatistics ) statistics.get(i) );
            final GridBagConstraints nextConstraints = new GridBagConstraints();
            nextConstraints.gridx = 1;
            nextConstraints.gridy = i + 1;
            nextConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
            if ( i == 0 )
            {
                // The -54 left inset pulls each panel back over the table; the first panel also
                // gets a 22-pixel top offset, and later ones -1 so neighbours overlap by a pixel.
                nextConstraints.insets = new Insets( 22, -54, 0, 0 );
            }
            else
            {
                nextConstraints.insets = new Insets( -1, -54, 0, 0 );
            }
            add( panel, nextConstraints );
            // Z-order 0 puts the panel in front of the scroll pane so it is painted over the
            // table.
            setComponentZOrder( panel, 0 );
        }
    }
}
