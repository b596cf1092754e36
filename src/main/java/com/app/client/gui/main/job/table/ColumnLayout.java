package com.app.client.gui.main.job.table;

import java.util.List;

/**
 * A view's columns with their widths in percent of the table's width.
 */
public class ColumnLayout {

    private final List columns;
    private final List widths;

    public ColumnLayout(List columns, List widths) {
        this.columns = columns;
        this.widths = widths;
    }

    public List getColumns() {
        return columns;
    }

    /**
     * The widths as shares of the table's width.
     */
    public float[] getWeights() {
        float[] weights = new float[widths.size()];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = ((Float) widths.get(i)).floatValue() / 100f;
        }
        return weights;
    }
}
