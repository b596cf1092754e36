package com.narrowteq.util;

import java.net.URL;

/**
 * URL helpers.
 */
public class UrlUtils {

    /**
     * The last segment of the URL's path, e.g. "setup.exe" for http://host/files/setup.exe.
     */
    public static String getFileNameFromURL(URL url) {
        String path = url.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
