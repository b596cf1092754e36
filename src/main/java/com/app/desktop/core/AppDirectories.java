package com.app.desktop.core;

import com.narrowteq.util.FileUtils;

import java.io.File;

/**
 * The program's folders.
 */
public class AppDirectories {

    /**
     * The per-user folder (~/.crawler): settings, plug-ins and downloaded updates.
     */
    public static File getUserDirectory() {
        return FileUtils.directoryExists(new File(System.getProperty("user.home"), ".crawler"), true);
    }
}
