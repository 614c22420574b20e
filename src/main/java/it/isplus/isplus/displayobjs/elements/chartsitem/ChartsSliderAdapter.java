/*
 * Feeds a horizontal list with one page per row of a chart table. Each row is wrapped in a new
 * CGChart, and its type string is mapped to a view type through mItemViewType. That view type
 * picks either the pie slide layout or a plain default layout. Binding repeats the same lookup, so
 * only pie rows get chart data, and other rows show the default layout unbound.
 */
package it.isplus.isplus.displayobjs.elements.chartsitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGChart;
import it.isplus.isplus.databinding.DsoLayoutPiechartSliderItemBinding;

import java.util.HashMap;

public class ChartsSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null table passed to the constructor is replaced by an empty one, which gives zero items.
     */
    private CXRDataTable mCharts;
    private final int PIE = 0;
    /**
     * Filled once by setmItemViewType, and pie is its only entry.
     */
    private HashMap<CGChart.ChartType, Integer> mItemViewType = new HashMap<>();

    public ChartsSliderAdapter(CXRDataTable charts) {
        if (charts == null) {
            mCharts = new CXRDataTable();
        } else {
            mCharts = charts;
        }
        setmItemViewType();
    }

    @Override
    public int getItemViewType(int position) {
        if (mCharts != null) {
            CGChart chart = getChartFromPosition(position);
            String type = chart.getType();
            if (!SM.isEmpty(type)) {
                try {
                    // valueOf is case-sensitive against the constant names, so a type such as
                    // "Pie" throws and falls through to -1.
                    return mItemViewType.get(CGChart.ChartType.valueOf(type));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        // -1 matches no case below, so the row gets the default layout and is left unbound.
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // this is where you inflate the layout (giving a look to our rows)
        switch (viewType) {
            case PIE:
                DsoLayoutPiechartSliderItemBinding b = DataBindingUtil.inflate(inflater,
                        R.layout.dso_layout_piechart_slider_item, parent, false);
                viewHolder = new PieChartSliderViewHolder(b);
                break;
            default:
                break;
        }
        // Any other view type, including -1, falls back to the empty default holder, so null is
        // never returned.
        if (viewHolder == null) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dso_layout_default, parent, false);
            viewHolder = new ViewHolderDefault(v);
        }

        return viewHolder;
    }

    // responsible for binding data to a particular View holder
    // based on the position
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CGChart chart = getChartFromPosition(position);

        // This is the same value that chose the holder at creation, which keeps the
        // PieChartSliderViewHolder cast valid.
        int type = getItemViewType(position);
        switch (type) {
            case PIE:
                ((PieChartSliderViewHolder) holder).bind(chart);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mCharts == null ? 0 : mCharts.getNumRows();
    }

    private void setmItemViewType() {
        mItemViewType.put(CGChart.ChartType.pie, PIE);
    }

    /**
     * A position past the last row yields a chart with no data block set.
     */
    private CGChart getChartFromPosition(int position) {
        CGChart chart = new CGChart();
        if (position < mCharts.getNumRows()) {
            chart.setDataBlock(mCharts.getRow(position));
        }
        return chart;
    }

    private class ViewHolderDefault extends RecyclerView.ViewHolder {
        ViewHolderDefault(View view) {
            super(view);
        }
    }
}
