/*
 * View model and binding adapters for a single pie chart slide. The static adapters configure the
 * chart widget from layout attributes. Most of them write into the chart's PieData through
 * getPieData, which creates an empty data set on first use, so styling can be applied before or
 * after loadData fills in entries. loadData turns the chart's labels and data sets into slices and
 * colors, and decides whether values are shown as percentages.
 */
package it.isplus.isplus.displayobjs.elements.chartsitem;

import android.graphics.Color;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import it.isplus.isplus.data.CGChart;
import it.isplus.isplus.data.CGChartDataSet;

import java.util.ArrayList;

public class PieChartSliderViewModel extends ChartSliderViewModel {
    /**
     * Never changed after construction, so enableDescr always binds false.
     */
    private boolean enableDescr = false;
    public PieChartSliderViewModel(CGChart chart) {
        super(chart);
    }

    @Bindable
    public String getTitle() {
        return mChart.getTitle();
    }

    @Bindable
    public boolean getEnableDescr() {
        return enableDescr;
    }

    @BindingAdapter("enableDescr")
    public static void enableDescription(final PieChart pieChart, final boolean enable) {
        pieChart.getDescription().setEnabled(enable);
    }

    @BindingAdapter("loadTitle")
    public static void loadTitle(final PieChart pieChart, String title) {
        pieChart.setCenterText(title);
    }

    @BindingAdapter("valueTextColor")
    public static void setValueTextColor(final PieChart pieChart, final int valueTextColor) {
        getPieData(pieChart).setValueTextColor(valueTextColor);
    }

    @BindingAdapter("valueTextSize")
    public static void setValueTextSize(final PieChart pieChart, final float valueTextSize) {
        getPieData(pieChart).setValueTextSize(valueTextSize);
    }

    @BindingAdapter("sliceSpace")
    public static void setSliceSpace(final PieChart pieChart, final float sliceSpace) {
        ((PieDataSet) getPieData(pieChart).getDataSet()).setSliceSpace(sliceSpace);
    }

    @BindingAdapter("selectionShift")
    public static void setSelectionShift(final PieChart pieChart, final float selectionShift) {
        ((PieDataSet) getPieData(pieChart).getDataSet()).setSelectionShift(selectionShift);
    }

    @BindingAdapter("animationY")
    public static void setAnimationY(final PieChart pieChart, final int animationY) {
        pieChart.animateY(animationY);
    }

    @BindingAdapter("loadData")
    public static void loadData(final PieChart pieChart, final CGChart chart) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Stays percent when there are no labels; otherwise the last data set read decides the
        // display mode.
        String dataType = "percent";
        if (chart.getDataLabels() != null) {
            CXRDataTable labels = chart.getDataLabels();
            CXRDataTable dataSets = chart.getDataDataSets();
            
            // Each label produces one entry per data set, in label order. With 3 labels and 2 data
            // sets the pie gets 6 slices, and the i-th value and color of each data set go to
            // label i.
            for (int i = 0; i < labels.getNumRows(); i++) {
                String label = labels.getRow(i).getString("label");
                for (int j = 0; j < dataSets.getNumRows(); j++) {
                    CGChartDataSet dataSet = new CGChartDataSet();
                    dataSet.setDataBlock(dataSets.getRow(j));

                    dataType = dataSet.getDataType();

                    float val = dataSet.getDataValueFloatFromIndex(i);
                    entries.add(new PieEntry(val, label));
                    String hexColor = dataSet.getBackgroundColorHexFromIndex(i);
                    // A color that fails to parse is skipped, so the color list can end up shorter
                    // than the entry list.
                    try {
                        colors.add(Color.parseColor(hexColor));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Any dataType other than percent, ignoring case, shows raw values.
        pieChart.setUsePercentValues("percent".equalsIgnoreCase(dataType));

        // The existing PieData and its data set are reused so that settings already applied to
        // them, such as text color and size, carry over. Only the entries and colors are replaced.
        PieData data = getPieData(pieChart);
        PieDataSet dataSet = (PieDataSet) data.getDataSet();
        dataSet.setValues(entries);
        dataSet.setColors(colors);
        // Recomputes the data's cached bounds after the values were replaced in place.
        data.notifyDataChanged();
        data.setValueFormatter(new PercentFormatter(pieChart));

        pieChart.setData(data);
        pieChart.invalidate();
    }

    /**
     * Returns the chart's PieData. When none exists yet, it creates and attaches one with an
     * empty, unlabeled PieDataSet, so the adapters here have a data set to style.
     */
    private static PieData getPieData(PieChart pieChart) {
        PieData data = pieChart.getData();

        if (data == null) {
            PieDataSet dataSet = new PieDataSet(null, "");
            data = new PieData(dataSet);

            pieChart.setData(data);
        }

        return data;
    }
}
