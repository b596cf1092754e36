/*
 * Defines the in-progress tab. The constructor passes ViewState.INPROGRESS to the FilesView base
 * and sets the tab name and the FILES_PROGRESS icon. Only six columns are shown: the state,
 * kilobytes and results columns of the full set are left out. columnLayout() pairs each column
 * with the width at the same position.
 */
package com.crawler.app.gui.main.panels.files.views;

import com.crawler.app.job.JobPackage;
import com.crawler.app.gui.main.panels.ViewContext;
import com.app.client.gui.main.job.table.ColumnLayout;
import com.app.client.gui.main.job.table.ColumnType;
import com.app.client.gui.main.job.table.FilesView;
import com.app.client.gui.main.job.table.ViewState;
import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;

import java.util.Arrays;
import java.util.List;

public class InProgressView extends FilesView {

    private static final String NAME = "In Progress";
    private static final FileSet fileType = FileSet.FILES_PROGRESS;

    private static final List columns;
    private static final List columnWidths;
    
    static {
        // Six entries here must line up one to one with the six widths below.
        columns = Arrays.asList(
                ColumnType.COLUMN_INDEX,
                ColumnType.COLUMN_URL,
                ColumnType.COLUMN_PROGRESS,
                ColumnType.COLUMN_PRIORITY,
                ColumnType.COLUMN_DEPTH,
                ColumnType.COLUMN_STATUS_CODE);

        // width of each column, in column order
        columnWidths = Arrays.asList(
                2f,  // COLUMN_INDEX
                44f, // COLUMN_URL
                9f,  // COLUMN_PROGRESS
                9f,  // COLUMN_PRIORITY
                9f,  // COLUMN_DEPTH
                9f); // COLUMN_STATUS_CODE
    }
    
    
    public InProgressView(ViewContext vc, JobPackage jp) {
        super(ViewState.INPROGRESS, vc, jp);

        this.displayName = NAME;
        this.icon = IconLoader.loadIcon(fileType);
    }

    @Override
    public ColumnLayout columnLayout() {
        // A fresh ColumnLayout is built on each call over the shared fixed-size lists.
        return new ColumnLayout(columns, columnWidths);
    }
    
    
}
