/*
 * Base view model for one chart slide; it keeps the chart it was built with and exposes it to
 * layout binding as chartData.
 */
package it.isplus.isplus.displayobjs.elements.chartsitem;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.isplus.isplus.data.CGChart;

public abstract class ChartSliderViewModel extends BaseObservable {
    protected CGChart mChart;

    public ChartSliderViewModel(CGChart chart) {
        mChart = chart;
    }

    @Bindable
    public CGChart getChartData() {
        return mChart;
    }
}
