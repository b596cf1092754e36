/*
 * Shows a job's HTTP details in two titled panels placed side by side by a one-row GridLayout: a
 * JobPropertiesTable of job properties and a key-value table of reply headers. update fills both
 * tables from the job and shows the panel, or hides it when the job is null. refresh reapplies the
 * same column weights to both tables and repaints. The component listener is given this panel.
 */
package com.app.client.gui.main.job.table.details;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import com.app.client.gui.common.table.ColumnWidthTable;
import com.app.client.gui.common.table.KeyValueTable;

import java.awt.GridLayout;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class HttpDetailsPanel extends javax.swing.JPanel {

    /**
     * Weights for the key and value columns, 0.20 and 0.80, shared by both tables.
     */
    private static final float[] COLUMN_WEIGHTS = new float[]{0.20f, 0.80f};

    /**
     * Tracks the shown state so that setVisible(true) is called only on the hidden-to-shown
     * change.
     */
    private boolean visible = false;

    public HttpDetailsPanel() {
        init();
    }

    private void init() {

        // The tables must exist before initTable and the listener use them. The properties table
        // runs its own initTable in its constructor.
        initComponents();

        this.replyHeadersTable.initTable();

        setVisible(this.visible);

        addComponentListener(new DetailsComponentListener(this));
    }

    // **************************************************************************
    // **************************************************************************

    public void update(UrlDownloadJob job) {

        // A null job only hides the panel, and the tables keep their previous contents.
        if (job == null) {
            this.visible = false;
            setVisible(false);
        } else {
            updateProperties(job);
            updateReplyHeaders(job);

            if (!this.visible) {
                this.visible = true;
                setVisible(true);
            }
        }
    }

    // **************************************************************************
    // **************************************************************************

    final void refresh() {
        this.detailsTable.setColumnWidths(COLUMN_WEIGHTS);
        this.replyHeadersTable.setColumnWidths(COLUMN_WEIGHTS);
        repaint();
    }

    // **************************************************************************
    // **************************************************************************

    private void updateProperties(UrlDownloadJob job) {

        // detailsTable is declared as ColumnWidthTable, but initComponents always creates a
        // JobPropertiesTable, so this cast holds.
        JobPropertiesTable detailTable = (JobPropertiesTable) this.detailsTable;
        detailTable.setJob(job);
    }

    // **************************************************************************
    // **************************************************************************

    private void updateReplyHeaders(UrlDownloadJob job) {

        // Metadata of any other class would throw ClassCastException here.
        HttpMetadata metadata = (HttpMetadata) job.getMetadata();

        Map map;
        // Both a missing metadata object and a null header map become an empty map, so setMap
        // never receives null.
        if (metadata != null) {
            map = metadata.getReplyHeaders();
        } else {
            map = new HashMap();
        }
        if (map == null) {
            map = new HashMap();
        }

        // the status line is shown as the first header entry
        if (metadata != null && metadata.getStatusLine() != null) {
            // LinkedHashMap keeps insertion order, so "Status" is the first row. If the headers
            // also hold a "Status" key, putAll replaces the value but the entry stays first; for
            // example, 3 headers plus the status line give 4 rows.
            Map newMap = new LinkedHashMap(map.size() + 1);
            newMap.put("Status", new String[]{metadata.getStatusLine()});
            newMap.putAll(map);
            this.replyHeadersTable.setMap(newMap);
        } else {
            this.replyHeadersTable.setMap(map);
        }
    }

    // **************************************************************************
    // **************************************************************************

    private void initComponents() {

        this.detailsPanel = new JPanel();
        this.propertiesScroll = new JScrollPane();
        this.detailsTable = new JobPropertiesTable();
        this.replyHeadersPanel = new JPanel();
        this.replyHeadersScroll = new JScrollPane();
        this.replyHeadersTable = new KeyValueTable();

        setLayout(new GridLayout(1, 0));

        this.detailsPanel.setBorder(BorderFactory.createTitledBorder("HTTP Details"));
        this.detailsPanel.setLayout(new BoxLayout(this.detailsPanel, BoxLayout.LINE_AXIS));

        this.propertiesScroll.setViewportView(this.detailsTable);

        this.detailsPanel.add(this.propertiesScroll);

        add(this.detailsPanel);

        this.replyHeadersPanel.setBorder(BorderFactory.createTitledBorder("HTTP Reply Headers"));
        this.replyHeadersPanel.setLayout(new BoxLayout(this.replyHeadersPanel, BoxLayout.LINE_AXIS));

        this.replyHeadersScroll.setViewportView(this.replyHeadersTable);

        this.replyHeadersPanel.add(this.replyHeadersScroll);

        add(this.replyHeadersPanel);
    }

    private JPanel detailsPanel;
    private ColumnWidthTable detailsTable;
    private JScrollPane propertiesScroll;
    private JPanel replyHeadersPanel;
    private JScrollPane replyHeadersScroll;
    private KeyValueTable replyHeadersTable;
}
