/*
 * Shows the finished jobs of a package with the same nine columns as the all-files tab, plus a
 * details panel under the table. The constructor puts a JobDetailsTabs panel in the bottom of the
 * inherited split pane and limits the table to single selection. It then attaches a
 * JobSelectionListener that passes each selected job to that panel, and stores the view's jobData
 * in AppRegistry under the package id. Each job update runs the base handler, sets jobSelected and
 * asks the context's controller to refresh. resetState() clears the flag again.
 */
package com.crawler.app.gui.main.panels.files.views;

import com.crawler.app.AppRegistry;
import com.crawler.app.job.JobPackage;
import com.crawler.app.gui.main.panels.ViewContext;
import com.app.client.gui.main.job.table.ColumnLayout;
import com.app.client.gui.main.job.table.ColumnType;
import com.app.client.gui.main.job.table.FilesView;
import com.app.client.gui.main.job.table.ViewState;
import com.app.client.gui.main.job.table.details.JobDetailsTabs;
import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;

public class FinishedFilesView extends FilesView {

    private static final String NAME = "Finished";
    private static final FileSet fileType = FileSet.FILES_ALL;
    private static final List columns;
    private static final List columnWidths;
    /**
     * Set on the first onJobUpdated call. resetState() clears it, also through reset().
     */
    private boolean jobSelected = false;

    static {
        columns = Arrays.asList(
                ColumnType.COLUMN_INDEX,
                ColumnType.COLUMN_URL,
                ColumnType.COLUMN_STATE,
                ColumnType.COLUMN_PROGRESS,
                ColumnType.COLUMN_KILOBYTES,
                ColumnType.COLUMN_PRIORITY,
                ColumnType.COLUMN_DEPTH,
                ColumnType.COLUMN_STATUS_CODE,
                ColumnType.COLUMN_RESULTS);

        // width of each column, in column order
        columnWidths = Arrays.asList(
                2f,  // COLUMN_INDEX
                44f, // COLUMN_URL
                9f,  // COLUMN_STATE
                9f,  // COLUMN_PROGRESS
                9f,  // COLUMN_KILOBYTES
                9f,  // COLUMN_PRIORITY
                9f,  // COLUMN_DEPTH
                9f,  // COLUMN_STATUS_CODE
                0f); // COLUMN_RESULTS
    }

    public FinishedFilesView(ViewContext vc, JobPackage jp) {
        super(ViewState.FINISHED, vc, jp);
        // display the details panel below the job list
        JobDetailsTabs detailPanel = new JobDetailsTabs();
        splitPane.setBottomComponent(detailPanel);
        // With single selection the listener always has at most one job to pass to the details
        // panel.
        jobTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // add listener for newly selected list items to relay them to the details tabbed panel
        jobTable.getSelectionModel().addListSelectionListener(new JobSelectionListener(this, detailPanel));
        // Publishes this view's jobData in the shared registry keyed by the package id, so other
        // code can look it up without a reference to the view.
        AppRegistry.jobDataById.put(jp.getId(), jobData);
        splitPane.setDividerSize(5);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        
        this.displayName = NAME;
        this.icon = IconLoader.loadIcon(fileType);
        
    }

    @Override
    public ColumnLayout columnLayout() {
        return new ColumnLayout(columns, columnWidths);
    }

    @Override
    public void onJobUpdated(UrlDownloadJob job) {
        super.onJobUpdated(job);
        // Records that at least one job update has arrived since the last reset.
        if (!jobSelected) {
            jobSelected = true;
        }
        // The refresh runs after the base handler has processed the job, and it runs on every
        // update, not only the first.
        context.getController().refresh();

    }

    @Override
    public void resetState() {
        super.resetState();
        // The base state is reset first and the flag is cleared after it, so the next onJobUpdated
        // sets the flag again.
        jobSelected = false;
    }

    @Override
    public void reset() {
        // Empties the view through the base reset, which also calls resetState().
        super.reset();
    }

    @Override
    protected int computeDividerLocation(Component component) {
        int height = (int) component.getSize().getHeight();
        // Integer division happens before the multiply. A height of 500 gives 500 / 3 = 166, then
        // 332, so the divider sits at about two thirds of the height and the details panel gets
        // the rest.
        return height / 3 * 2;
    }

}
