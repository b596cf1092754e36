package com.app.desktop.services.update;

import com.app.desktop.core.AppInfo;
import com.app.desktop.core.AppSettings;
import com.darcyripper.core.ui.StatusChangeListener;
import com.narrowteq.services.ctfu.CfuResponse;
import com.narrowteq.util.jaxb.JaxbEngine;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Asks the update service about the installed version, in the background, and hands the
 * CfuResponse to the listener on the event thread.
 */
public class UpdateChecker {

    final StatusChangeListener listener;

    public UpdateChecker(StatusChangeListener listener) {
        this.listener = listener;
    }

    public void check() {
        Thread thread = new Thread(new UpdateCheckRunner(this), "update-check");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * A failed request gives a response with its fault message.
     */
    CfuResponse request() {
        try {
            URL url = new URL(AppSettings.getUpdateServiceUrl()
                    + "?name=" + URLEncoder.encode(AppInfo.getName(), StandardCharsets.UTF_8)
                    + "&version=" + URLEncoder.encode(AppInfo.getVersion(), StandardCharsets.UTF_8));
            try (InputStream in = url.openStream()) {
                return (CfuResponse) JaxbEngine.read(in);
            }
        } catch (Exception ex) {
            CfuResponse response = new CfuResponse();
            response.setFaultMessage(ex.toString());
            return response;
        }
    }
}
