/*
 * Defines the queue tab of a job package. The constructor passes ViewState.QUEUE to the FilesView
 * base and sets the tab name and the FILES_QUEUE icon. The table shows only index, URL, parent URL
 * and depth, and columnLayout() pairs them with the widths by position.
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

public class QueueView extends FilesView {

    private static final String NAME = "Queue";
    private static final FileSet fileType = FileSet.FILES_QUEUE;

    private static final List columns;
    private static final List columnWidths;
    
    
    // column configuration
    static {
        columns = Arrays.asList(
                ColumnType.COLUMN_INDEX,
                ColumnType.COLUMN_URL,
                ColumnType.PARENT_URL,
                ColumnType.COLUMN_DEPTH);

        // The widths add up to 100 (5 + 45 + 45 + 5), and the URL and parent URL columns get equal
        // widths.
        columnWidths = Arrays.asList(
                5f,  // COLUMN_INDEX
                45f, // COLUMN_URL
                45f, // PARENT_URL
                5f); // COLUMN_DEPTH
    }
    
    
    
    public QueueView(ViewContext vc, JobPackage jp) {
        super(ViewState.QUEUE, vc, jp);
        
        this.displayName = NAME;
        this.icon = IconLoader.loadIcon(fileType);
    }

    @Override
    public ColumnLayout columnLayout() {
        // Each call builds a new layout object over the same static lists.
        return new ColumnLayout(columns, columnWidths);
    }
}
