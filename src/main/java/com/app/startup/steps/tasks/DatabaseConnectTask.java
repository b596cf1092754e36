/*
 * Gets the repository from the injector, initializes it and connects it to the global work
 * directory.
 */
package com.app.startup.steps.tasks;

import com.app.desktop.core.AppSettings;
import com.app.startup.steps.InitTask;
import com.narrowteq.darcy.core.persistence.db.DbRepository;
import com.narrowteq.darcy.desktop.gui.AppInjector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DatabaseConnectTask extends InitTask {

    private final static Log log = LogFactory.getLog(DatabaseConnectTask.class);

    public DatabaseConnectTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        try {
            DbRepository repository = AppInjector.getInstance(DbRepository.class);
            // init precedes connect; if the lookup or either call fails, the exception never
            // leaves run, so runNext reports no failure.
            repository.init();
            repository.connect(AppSettings.getGlobalWorkDirectory());
        } catch (Exception ex) {
            // Logged and ignored
            log.error(ex.getMessage(), ex);
        }
    }
}
