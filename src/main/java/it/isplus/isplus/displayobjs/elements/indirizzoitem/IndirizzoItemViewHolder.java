/*
 * Wraps a data-bound address row for a RecyclerView. The holder keeps the inflated binding, and
 * each bind builds a fresh IndirizzoItemViewModel from the entry and applies it at once, so a
 * recycled row shows the new entry before it is drawn.
 */
package it.isplus.isplus.displayobjs.elements.indirizzoitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutIndirizzoItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class IndirizzoItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutIndirizzoItemBinding mBinding;

    public IndirizzoItemViewHolder(DsoLayoutIndirizzoItemBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData entry) {
        mBinding.setViewModel(new IndirizzoItemViewModel(itemView.getContext(), callback, entry));
        mBinding.executePendingBindings();

    }
}
