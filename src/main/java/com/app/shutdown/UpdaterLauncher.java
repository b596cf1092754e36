/*
 * Starts bin/updater.jar in a separate java process at shutdown, passing the stored arguments
 * after the jar path, and does nothing when that jar is absent.
 */
package com.app.shutdown;

import com.narrowteq.util.FileUtils;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdaterLauncher extends ShutdownAction {

    private final static Log log = LogFactory.getLog(UpdaterLauncher.class);

    public UpdaterLauncher(String[] arguments) {
        super(arguments);
    }

    @Override
    public void run() {
        File directory = FileUtils.directoryExists("bin", true);
        File jar = new File(directory, "updater.jar");
        if (!jar.exists()) {
            return;
        }
        String updaterPath = jar.getAbsolutePath();
        String[] command = {"java", "-jar", updaterPath};
        // For arguments {"-a","b"} the array gets five entries: java, -jar, the absolute jar path,
        // -a, b. arguments must not be null, since its length is read here.
        String[] param = new String[command.length + arguments.length];

        System.arraycopy(command, 0, param, 0, command.length);
        System.arraycopy(arguments, 0, param, command.length, arguments.length);

        try {
            // Failures from exec are only logged with their message and are not rethrown.
            Runtime.getRuntime().exec(param);
        } catch (Exception e){
            log.error("Cannot start " + updaterPath + ": " + e.getMessage());
        }
    }
}
