/*
 * Stand-in for the separate updater program (bin/updater.jar), which can't be had: it records the
 * installer and the folder it was given instead of installing.
 */
package com.narrowteq.updater;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * java -jar bin/updater.jar INSTALLER FOLDER writes FOLDER/updater.log with both.
 */
public class Updater {

    public static void main(String[] args) throws IOException {
        File record = new File(args[1], "updater.log");
        Files.write(record.toPath(), Arrays.asList("installer=" + args[0], "folder=" + args[1]));
    }
}
