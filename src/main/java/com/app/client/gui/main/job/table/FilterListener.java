package com.app.client.gui.main.job.table;

/**
 * Told each time TableFilterManager applies a filter or clears it.
 */
public interface FilterListener {

    void filterChanged(FilterAction action, FilterCriteria criteria);
}
