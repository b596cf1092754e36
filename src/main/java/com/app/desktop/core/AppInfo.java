/*
 * Reads the program's name, version, website, contact and download page from keys looked up
 * through ResourceManager. The download page is parsed into a URL, and a malformed value is
 * rethrown as an unchecked IllegalStateException, so callers handle no checked exception.
 */
package com.app.desktop.core;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The program's name, version and addresses, from the properties ResourceManager loads.
 */
public class AppInfo {

    public static String getName() {
        return ResourceManager.get("app.name");
    }

    public static String getVersion() {
        return ResourceManager.get("app.version");
    }

    public static String getWebsite() {
        return ResourceManager.get("app.website");
    }

    public static String getContactAddress() {
        return ResourceManager.get("app.contact");
    }

    public static URL getDownloadPageUrl() {
        try {
            return new URL(ResourceManager.get("app.download"));
        } catch (MalformedURLException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
