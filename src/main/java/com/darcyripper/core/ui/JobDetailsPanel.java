package com.darcyripper.core.ui;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.JPanel;

/**
 * A plug-in's tab in the job details: shows the selected job (null when none is selected).
 */
public abstract class JobDetailsPanel extends JPanel {

    public abstract String getTitleName();

    public abstract void update(UrlDownloadJob job);
}
