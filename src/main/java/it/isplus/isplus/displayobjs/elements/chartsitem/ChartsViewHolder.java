/*
 * Row holder for a charts section: each bind builds a new ChartsViewModel from the callback and
 * section data, sets it on the binding and runs pending bindings at once, so the views update
 * before the row is drawn.
 */
package it.isplus.isplus.displayobjs.elements.chartsitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutChartsBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ChartsViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutChartsBinding mBinding;

    public ChartsViewHolder(DsoLayoutChartsBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new ChartsViewModel(itemView.getContext(), callback, sectionData));
        mBinding.executePendingBindings();
    }
}
