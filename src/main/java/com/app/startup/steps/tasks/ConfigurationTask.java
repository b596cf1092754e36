/*
 * Repeats the repository lookup, init and connect also done by DatabaseConnectTask, then starts
 * statistics monitoring and initializes default values.
 */
package com.app.startup.steps.tasks;

import com.app.desktop.core.AppSettings;
import com.app.startup.steps.InitTask;
import com.narrowteq.darcy.core.job.statistics.StatisticsMonitor;
import com.narrowteq.darcy.core.persistence.db.DbRepository;
import com.narrowteq.darcy.defaults.DefaultValuesManager;
import com.narrowteq.darcy.desktop.gui.AppInjector;

public class ConfigurationTask extends InitTask {

    public ConfigurationTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        try {
            DbRepository repository = AppInjector.getInstance(DbRepository.class);
            repository.init();
            repository.connect(AppSettings.getGlobalWorkDirectory());
        } catch (Exception ex) {
        }
        // Exceptions from the repository calls above are dropped unlogged, so these two calls
        // still run when connecting fails.
        StatisticsMonitor.init();
        DefaultValuesManager defaultValuesManager = AppInjector.getInstance(DefaultValuesManager.class);
        defaultValuesManager.init();
    }
}
