package com.narrowteq.util;

import java.io.File;

/**
 * File system helpers.
 */
public class FileUtils {

    public static File directoryExists(String path, boolean create) {
        return directoryExists(new File(path), create);
    }

    /**
     * Returns the directory, creating it (with its parents) when asked to and missing.
     */
    public static File directoryExists(File directory, boolean create) {
        if (create && !directory.isDirectory()) {
            directory.mkdirs();
        }
        return directory;
    }
}
