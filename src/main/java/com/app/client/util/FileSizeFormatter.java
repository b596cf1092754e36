package com.app.client.util;

import java.awt.Desktop;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows sizes and opens addresses.
 */
public class FileSizeFormatter {

    private final static Log log = LogFactory.getLog(FileSizeFormatter.class);

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * For example 512 B, 1.5 KB or 2.0 MB; "unknown" for a negative size.
     */
    public static String formatSize(long size) {
        if (size < 0) {
            return "unknown";
        }
        if (size < 1024) {
            return size + " B";
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format("%.1f %s", value, UNITS[unit]);
    }

    /**
     * Opens the address in the browser.
     */
    public static void openUrl(URL url) {
        try {
            Desktop.getDesktop().browse(url.toURI());
        } catch (Exception ex) {
            log.error("Cannot open " + url + ": " + ex.getMessage());
        }
    }
}
