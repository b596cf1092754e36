/*
 * Defines the tab that lists every file of a job package with all nine table columns. The
 * constructor hands ViewState.ALL, the context and the package to the FilesView base, then sets
 * the tab name and the icon loaded for FileSet.FILES_ALL. columnLayout() pairs the static column
 * list with the static width list by position.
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

public class AllFilesView extends FilesView {

    private static final String NAME = "All";
    private static final FileSet fileType = FileSet.FILES_ALL;

    private static final List columns;
    private static final List columnWidths;
    
    static {
        // Entry i of this list goes with entry i of columnWidths, so adding, removing or
        // reordering a column needs the matching change in the width list.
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
    
    
    public AllFilesView(ViewContext vc, JobPackage jp) {
        super(ViewState.ALL, vc, jp);

        this.displayName = NAME;
        this.icon = IconLoader.loadIcon(fileType);
        
    }

    @Override
    public ColumnLayout columnLayout() {
        // A new ColumnLayout is built on every call but wraps the same shared static lists;
        // Arrays.asList gives fixed-size lists, so they cannot grow or shrink in place.
        return new ColumnLayout(columns, columnWidths);
    }

}
