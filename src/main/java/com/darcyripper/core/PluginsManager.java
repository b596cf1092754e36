/*
 * Collects the jars in the plug-ins folder and puts them all on one URLClassLoader whose parent is
 * this class's loader. ServiceLoader then creates every Plugin those jars declare. The plug-ins
 * are kept in a LinkedHashMap by class name, so iteration follows the order ServiceLoader found
 * them in, and a later plug-in with the same class name replaces the earlier one. getPlugins stays
 * empty until initPlugins has run.
 */
package com.darcyripper.core;

import com.app.desktop.core.AppDirectories;
import com.darcyripper.core.plugin.Plugin;

import java.io.File;
import java.io.FilenameFilter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the Plugin implementations found in the jars of the plug-ins folder, keyed by class name.
 */
public class PluginsManager {

    private final static Log log = LogFactory.getLog(PluginsManager.class);

    private static final PluginsManager instance = new PluginsManager();

    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

    public static PluginsManager getInstance() {
        return instance;
    }

    /**
     * The plug-ins folder: "plugins" in the user directory.
     */
    private static File getPluginsDirectory() {
        return new File(AppDirectories.getUserDirectory(), "plugins");
    }

    public void initPlugins() {
        File[] jars = getPluginsDirectory().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".jar");
            }
        });
        // listFiles gives null when the folder is missing or cannot be listed, and in that case,
        // as with no jars, the map stays empty.
        if (jars == null || jars.length == 0) {
            return;
        }
        URL[] urls = new URL[jars.length];
        try {
            for (int i = 0; i < jars.length; i++) {
                urls[i] = jars[i].toURI().toURL();
            }
        } catch (MalformedURLException ex) {
            throw new IllegalStateException(ex);
        }
        // With this class's loader as parent, plug-in classes resolve the Plugin interface to the
        // program's own copy, so the cast below works.
        ClassLoader loader = new URLClassLoader(urls, PluginsManager.class.getClassLoader());
        for (Iterator iter = ServiceLoader.load(Plugin.class, loader).iterator(); iter.hasNext(); ) {
            Plugin plugin = (Plugin) iter.next();
            plugins.put(plugin.getClass().getName(), plugin);
            log.info("Loaded plugin " + plugin.getClass().getName());
        }
    }

    public Map<String, Plugin> getPlugins() {
        return plugins;
    }
}
