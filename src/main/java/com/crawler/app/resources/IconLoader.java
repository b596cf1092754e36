/*
 * Caches one ImageIcon per FileSet in an EnumMap that is filled on demand under the class lock.
 * getIcon, getImage, loadIcons and preloadIcons all go through loadIcon. Colours are kept in a
 * second EnumMap, which stays empty until initColors runs.
 */
package com.crawler.app.resources;

import com.app.client.common.ColorKey;

import java.awt.Color;
import java.awt.Image;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Loads each icon once and keeps it, with the program's colours.
 */
public class IconLoader {

    private static final Map icons = new EnumMap(FileSet.class);
    private static final Map colors = new EnumMap(ColorKey.class);

    public static synchronized ImageIcon loadIcon(FileSet file) {
        ImageIcon icon = (ImageIcon) icons.get(file);
        // The first call for a file reads the resource; every later call returns that same
        // instance.
        if (icon == null) {
            icon = new ImageIcon(IconLoader.class.getResource(file.getPath()));
            icons.put(file, icon);
        }
        return icon;
    }

    public static ImageIcon getIcon(FileSet file) {
        return loadIcon(file);
    }

    public static Image getImage(FileSet file) {
        return loadIcon(file).getImage();
    }

    /**
     * Gives null before initColors runs and for any key that initColors does not set.
     */
    public static Color getColor(ColorKey key) {
        return (Color) colors.get(key);
    }

    public static void loadIcons() {
        for (FileSet file : FileSet.values()) {
            loadIcon(file);
        }
    }

    public static void preloadIcons() {
        loadIcons();
    }

    public static void initColors() {
        colors.put(ColorKey.TABLE_ROW, Color.WHITE);
        colors.put(ColorKey.TABLE_ROW_ALT, new Color(242, 245, 250));
    }
}
