/*
 * Reads the bundled /app.properties into one static Properties table when load() is called, and
 * gives its values by key to classes of the same package. get returns null for a key the file
 * lacks, or for any key before load() has run.
 */
package com.app.desktop.core;

import com.narrowteq.util.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the bundled application properties (/app.properties) that AppInfo reads.
 */
public class ResourceManager {

    private static final Properties properties = new Properties();

    public static void load() {
        InputStream in = ResourceManager.class.getResourceAsStream("/app.properties");
        try {
            properties.load(in);
        } catch (IOException ex) {
            // A read failure is turned into an unchecked exception, so callers of load() do not
            // have to handle IOException.
            throw new IllegalStateException("Cannot read the application properties.", ex);
        } finally {
            // Runs on success and on failure, so the stream is closed either way.
            IoUtils.closeSilently(in);
        }
    }

    static String get(String key) {
        return properties.getProperty(key);
    }
}
