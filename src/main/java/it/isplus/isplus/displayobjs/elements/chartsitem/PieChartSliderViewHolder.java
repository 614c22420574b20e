/*
 * Holds one pie chart slide; bind wraps the chart in a new PieChartSliderViewModel, sets it on the
 * slide binding and flushes pending bindings right away.
 */
package it.isplus.isplus.displayobjs.elements.chartsitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGChart;
import it.isplus.isplus.databinding.DsoLayoutPiechartSliderItemBinding;

public class PieChartSliderViewHolder extends RecyclerView.ViewHolder {
    private final DsoLayoutPiechartSliderItemBinding binding;


    PieChartSliderViewHolder(DsoLayoutPiechartSliderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(CGChart chart) {
        binding.setViewModel(new PieChartSliderViewModel(chart));
        binding.executePendingBindings();
    }
}
