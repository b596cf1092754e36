/*
 * Lists one job's properties as ordered key-value rows for the HTTP details panel, and shows a
 * context menu on right-click.
 */
package com.app.client.gui.main.job.table.details;

import com.app.client.gui.common.menu.ContextMenu;
import com.app.client.gui.common.table.ColumnWidthTable;
import com.app.client.util.FileSizeFormatter;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.io.File;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class JobPropertiesTable extends ColumnWidthTable {

    /**
     * Reused across jobs: each build clears it and refills it, and LinkedHashMap keeps the rows in
     * insertion order. setMap receives this same instance every time.
     */
    private final Map properties = new LinkedHashMap();

    final ContextMenu contextMenu = new ContextMenu();

    public JobPropertiesTable() {

        initTable();

        addMouseListener(new PropertiesContextMenuListener(this));
    }

    protected void setJob(UrlDownloadJob job) {
        setMap(buildProperties(job));
    }

    private Map buildProperties(UrlDownloadJob job) {

        this.properties.clear();

        this.properties.put("URL", job.getUrl());
        // The optional rows appear only when their source exists: Parent URL needs a parent, the
        // saved-file row needs a file location, and the four HTTP rows need metadata. A job with
        // only a URL therefore shows two rows, URL and Depth.
        if (job.getParent() != null) {
            // The parent is cast to UrlDownloadJob to read its URL.
            URL url = ((UrlDownloadJob) job.getParent()).getUrl();
            this.properties.put("Parent URL", url);
        }
        this.properties.put("Depth", job.getDepth());

        String saveFilePath;
        if ((saveFilePath = job.getFileLocation()) != null) {
            this.properties.put("Saved File On Disk", new File(saveFilePath));
        }

        HttpMetadata metadata = (HttpMetadata) job.getMetadata();
        if (metadata != null) {
            this.properties.put("Reply Status", metadata.getStatusLine());

            this.properties.put("Content Type", metadata.getContentType());
            this.properties.put("Encoding", metadata.getEncoding());
            this.properties.put("Size", FileSizeFormatter.formatSize(metadata.getContentLength()));
        }

        return this.properties;
    }
}
