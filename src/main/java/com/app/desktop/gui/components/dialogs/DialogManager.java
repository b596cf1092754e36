/*
 * Opens a Swing file chooser for job package files, filtered to the cjp extension, and remembers
 * the folder of the last chosen file so the next dialog starts there. init() must run first to set
 * the filter and the starting folder, which comes from AppSettings' global work directory.
 */
package com.app.desktop.gui.components.dialogs;

import com.app.desktop.core.AppSettings;
import com.app.desktop.ui.main.MainWindow;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The file chooser for job package files (*.cjp).
 */
public class DialogManager {

    public static final String EXTENSION = "cjp";

    private static FileNameExtensionFilter filter;
    private static File directory;

    public static void init() {
        filter = new FileNameExtensionFilter("Job Package files (*." + EXTENSION + ")", EXTENSION);
        directory = AppSettings.getGlobalWorkDirectory();
    }

    /**
     * The chosen file, with the extension added on save, or null when cancelled.
     */
    public static File chooseFile(boolean save) {
        // Starts in the folder of the last choice; with a null folder JFileChooser uses its own
        // default.
        JFileChooser chooser = new JFileChooser(directory);
        chooser.setFileFilter(filter);
        int result = save ? chooser.showSaveDialog(MainWindow.getFrame())
                : chooser.showOpenDialog(MainWindow.getFrame());
        if (result != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File file = chooser.getSelectedFile();
        // Remembered on Open as well as on Save, before any extension is added.
        directory = file.getParentFile();
        // For example, saving "crawl" in /data gives /data/crawl.cjp, and "crawl.cjp" is kept as
        // typed. An Open returns the file exactly as picked.
        if (save && !file.getName().endsWith("." + EXTENSION)) {
            file = new File(directory, file.getName() + "." + EXTENSION);
        }
        return file;
    }
}
