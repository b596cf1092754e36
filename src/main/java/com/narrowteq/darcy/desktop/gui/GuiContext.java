/*
 * Looks up the statistics manager through the shared application injector on each call.
 */
package com.narrowteq.darcy.desktop.gui;

import com.narrowteq.darcy.core.job.statistics.StatisticsManager;

/**
 * Services the windows use.
 */
public class GuiContext {

    public static StatisticsManager getStatisticsManager() {
        return AppInjector.getInstance(StatisticsManager.class);
    }
}
