// Stand-in for the unserved library MPAndroidChart (v3.1.0): writes a slice value, with " %" when the chart
// shows percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    public String getFormattedValue(float value) {
        return format.format(value) + (chart != null && chart.isUsePercentValuesEnabled() ? " %" : "");
    }
}
