package com.app.client.gui.main.job.table;

import com.app.client.gui.common.table.ColumnWidthTable;
import com.crawler.app.gui.main.panels.ViewContext;
import com.crawler.app.job.JobPackage;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A tab listing the jobs of a package that are in the view's state, with a filter on their URL.
 * The job table fills the top of a split pane; subclasses may put a component below it.
 */
public abstract class FilesView extends JPanel implements FilterListener {

    protected String displayName;
    protected Icon icon;
    protected JSplitPane splitPane;
    /**
     * Public, for the listeners on its selection.
     */
    public JobTable jobTable;
    /**
     * The jobs the view lists, in row order; lock it to iterate.
     */
    protected List jobData;
    protected ViewContext context;

    private final ViewState viewState;
    private final JobTableModel model;
    private final TableFilterManager filterManager;
    private final JTextField filterField = new JTextField(30);
    private final JLabel filterLabel = new JLabel();

    public FilesView(ViewState viewState, ViewContext context, JobPackage jp) {
        super(new BorderLayout());
        this.viewState = viewState;
        this.context = context;
        ColumnLayout layout = columnLayout();
        model = new JobTableModel(layout.getColumns());
        jobData = model.getJobs();
        jobTable = new JobTable(model);
        filterManager = new TableFilterManager(jobTable, this);
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(jobTable), null);
        splitPane.setDividerSize(0);
        splitPane.setBorder(null);

        JPanel filterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        filterPanel.add(new JLabel("Filter URL:"));
        filterPanel.add(filterField);
        filterPanel.add(filterLabel);
        filterField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                applyFilter();
            }

            public void removeUpdate(DocumentEvent e) {
                applyFilter();
            }

            public void changedUpdate(DocumentEvent e) {
                applyFilter();
            }
        });
        add(filterPanel, BorderLayout.NORTH);
        add(splitPane, BorderLayout.CENTER);

        float[] weights = layout.getWeights();
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                jobTable.setColumnWidths(weights);
                splitPane.setDividerLocation(computeDividerLocation(FilesView.this));
            }
        });
    }

    public abstract ColumnLayout columnLayout();

    // **************************************************************************

    /**
     * Lists the job when it is in the view's state, and takes it out otherwise.
     */
    public void onJobUpdated(UrlDownloadJob job) {
        if (viewState == ViewState.ALL || viewState == ViewState.forJob(job)) {
            model.addJob(job);
        } else {
            model.removeJob(job);
        }
    }

    /**
     * Clears the filter and the selection.
     */
    public void resetState() {
        filterField.setText("");
        jobTable.clearSelection();
    }

    /**
     * Empties the view for a new run.
     */
    public void reset() {
        // Changes still pending are the ended run's: apply them first, so that they go too.
        applyUpdates();
        List jobs;
        synchronized (jobData) {
            jobs = new ArrayList(jobData);
        }
        for (Iterator iter = jobs.iterator(); iter.hasNext(); ) {
            model.removeJob((UrlDownloadJob) iter.next());
        }
        resetState();
    }

    /**
     * Applies the changes still pending to the rows; on the event thread.
     */
    public void applyUpdates() {
        model.updater.actionPerformed(null);
    }

    @Override
    public void filterChanged(FilterAction action, FilterCriteria criteria) {
        filterLabel.setText(action == FilterAction.FILTER ? "Filtered: " + criteria.getValue() : "");
    }

    /**
     * Height of the job table within the component.
     */
    protected int computeDividerLocation(Component component) {
        return component.getHeight();
    }

    // **************************************************************************

    public String getDisplayName() {
        return displayName;
    }

    public Icon getIcon() {
        return icon;
    }

    public List getJobData() {
        return jobData;
    }

    private void applyFilter() {
        try {
            filterManager.setRegexFilter(filterField.getText(), ColumnType.COLUMN_URL);
        } catch (PatternSyntaxException ex) {
            filterLabel.setText("Not a valid pattern.");
        }
    }

    /**
     * The job table; its selection is one of the jobs.
     */
    public static class JobTable extends ColumnWidthTable {

        JobTable(JobTableModel model) {
            setModel(model);
        }

        public UrlDownloadJob getSelectedJob() {
            int row = getSelectedRow();
            if (row < 0) {
                return null;
            }
            return ((JobTableModel) getModel()).getJobAt(convertRowIndexToModel(row));
        }
    }
}
