package com.app.client.gui.main.session;

import com.app.client.gui.windows.message.MessageDialog;
import com.app.client.gui.windows.message.MessageType;
import com.app.desktop.core.AppSettings;
import com.app.desktop.gui.components.ComponentManager;
import com.crawler.app.job.JobPackage;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.util.FileUtils;
import com.narrowteq.util.jaxb.JaxbEngine;

import java.io.File;
import java.util.UUID;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sessions: a job package as it was when a run started, kept in the sessions folder of the work
 * directory under the id its statistics keep.
 */
public class SessionController {

    private final static Log log = LogFactory.getLog(SessionController.class);

    private static final SessionController instance = new SessionController();

    public static SessionController getInstance() {
        return instance;
    }

    /**
     * The new session's id, or null when it cannot be written.
     */
    public String saveSession(JobPackage jp) {
        String id = UUID.randomUUID().toString();
        try {
            JaxbEngine.write(jp, getFile(id));
            return id;
        } catch (JAXBException ex) {
            log.error("Cannot save the session of " + jp.getName() + ": " + ex);
            return null;
        }
    }

    /**
     * Opens the session's job package in a new tab.
     */
    public void loadSession(JobPackageStatistics statistics) {
        File file = getFile(statistics.getJpSessionId());
        try {
            ComponentManager.open((JobPackage) JaxbEngine.read(file));
        } catch (JAXBException ex) {
            MessageDialog.show(MessageType.WARNING, "Cannot read the session " + file + ".", "Load session");
        }
    }

    private File getFile(String id) {
        File directory = new File(AppSettings.getGlobalWorkDirectory(), "sessions");
        return new File(FileUtils.directoryExists(directory, true), id + ".xml");
    }
}
