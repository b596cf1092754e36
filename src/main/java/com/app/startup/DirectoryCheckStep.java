/*
 * Hands the relative bin directory and the global work directory to the database service's move
 * operation.
 */
package com.app.startup;

import com.app.desktop.core.AppSettings;
import com.narrowteq.darcy.core.persistence.db.DbService;
import com.narrowteq.darcy.desktop.gui.AppInjector;

import java.io.File;

public class DirectoryCheckStep extends StartupStep {

    /**
     * Looked up when the step is constructed, which StartupManager's constructor does, not when
     * run is called.
     */
    final private DbService dbService = AppInjector.getDbService();

    @Override
    public void run() {
        File check = new File("bin");
        dbService.move(check, AppSettings.getGlobalWorkDirectory());
    }

    @Override
    public String getDescription() {
        return "Checking directory structure...";
    }
}
