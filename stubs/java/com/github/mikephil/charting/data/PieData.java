// Stand-in for the unserved library MPAndroidChart (v3.1.0): a pie's data set and how its values are written.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    private PieDataSet dataSet;
    private PercentFormatter formatter;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 13f;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setDataSet(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * Does nothing in this stub, whereas MPAndroidChart recalculates the data's minimum and
     * maximum values here.
     */
    public void notifyDataChanged() {
    }

    public void setValueFormatter(PercentFormatter formatter) {
        this.formatter = formatter;
    }

    public PercentFormatter getValueFormatter() {
        return formatter;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
