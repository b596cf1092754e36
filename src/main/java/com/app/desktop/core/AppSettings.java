/*
 * Holds the user settings read from settings.properties in the user directory, and answers each
 * lookup with a fallback default. load fills a new Properties object and assigns it only after the
 * read ends. A missing file therefore leaves an empty set, and every key takes its default. A read
 * error is logged, and whatever was read before it is still kept. The work directory defaults to a
 * work folder under the user directory.
 */
package com.app.desktop.core;

import com.narrowteq.util.FileUtils;
import com.narrowteq.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * User settings, read from settings.properties in the user directory. Missing keys take their
 * defaults.
 */
public class AppSettings {

    private final static Log log = LogFactory.getLog(AppSettings.class);

    public static final String FILE_NAME = "settings.properties";

    private static Properties properties = new Properties();

    public static void load() {
        Properties loaded = new Properties();
        File file = new File(AppDirectories.getUserDirectory(), FILE_NAME);
        if (file.isFile()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                loaded.load(in);
            } catch (IOException ex) {
                log.error("Cannot read " + file + ": " + ex.getMessage());
            } finally {
                // Runs after success and failure alike; in is still null when the file could not
                // be opened.
                IoUtils.closeSilently(in);
            }
        }
        // The whole set is replaced here, so keys missing from the new file also drop out of the
        // settings.
        properties = loaded;
    }

    public static String get(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    /**
     * Where job packages, sessions, downloads and the database live (work.directory).
     */
    public static File getGlobalWorkDirectory() {
        String defaultPath = new File(AppDirectories.getUserDirectory(), "work").getPath();
        // A work.directory setting overrides the default path built on the line above.
        return FileUtils.directoryExists(get("work.directory", defaultPath), true);
    }

    /**
     * The check-for-updates service (update.url).
     */
    public static String getUpdateServiceUrl() {
        return get("update.url", "https://updates.example.com/crawler/check");
    }
}
