/*
 * Tells a filter listener whether a filter was applied or cleared.
 */
package com.app.client.gui.main.job.table;

public enum FilterAction {
    FILTER, CLEAR
}
