/*
 * Fetches the DbMigrator from the injector when the step runs and runs it; the description is
 * shown meanwhile.
 */
package com.app.startup;

import com.narrowteq.darcy.core.persistence.db.DbMigrator;
import com.narrowteq.darcy.desktop.gui.AppInjector;

public class DbMigrationStep extends StartupStep {
    @Override
    public void run() {
        final DbMigrator migrator = AppInjector.getInstance(DbMigrator.class);
        migrator.run();
    }

    @Override
    public String getDescription() {
        return "Checking & updating db...";
    }
}
