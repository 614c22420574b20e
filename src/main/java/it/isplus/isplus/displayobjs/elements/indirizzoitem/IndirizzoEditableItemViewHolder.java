/*
 * Holds one RecyclerView row from a data-binding layout and, on each bind, gives it a new view
 * model built from the row's context, a callback and section data.
 */
package it.isplus.isplus.displayobjs.elements.indirizzoitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutIndirizzoEditableItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

/**
 * IndirizzoEditableItemViewHolder holder riga per RecyclerView
 */

public class IndirizzoEditableItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutIndirizzoEditableItemBinding mBinding;

    public IndirizzoEditableItemViewHolder(DsoLayoutIndirizzoEditableItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, final CGSectionData data) {
        // A new view model per bind means a recycled row shows its current data, not the previous
        // item's.
        mBinding.setViewModel(new IndirizzoEditableItemViewModel(itemView.getContext(), callback, data));
        // Applies the bindings now rather than on the next frame, so the row is filled before it
        // is measured.
        mBinding.executePendingBindings();
    }
}
