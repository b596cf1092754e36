/*
 * Relays selection changes in a FinishedFilesView table to its details panel. On every
 * ListSelectionEvent it reads the job now selected in the view's jobTable and passes it to
 * JobDetailsTabs.updateJob.
 */
package com.crawler.app.gui.main.panels.files.views;

import com.app.client.gui.main.job.table.details.JobDetailsTabs;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class JobSelectionListener implements ListSelectionListener {
  final FinishedFilesView view;
  private final JobDetailsTabs detailPanel;

	public JobSelectionListener(FinishedFilesView view, JobDetailsTabs detailPanel) {
    super();
    this.view = view;
	  this.detailPanel = detailPanel;
  }

	public void valueChanged(ListSelectionEvent event) {
	  UrlDownloadJob job = view.jobTable.getSelectedJob();
    detailPanel.updateJob(job);
	}
  
}
