/*
 * Wraps a button row's data-binding layout and, on each bind, gives it a new ButtonItemViewModel
 * built from the row's section data. The layout then reads the label and colours from that model.
 */
package it.isplus.isplus.displayobjs.elements.buttonitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutButtonItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ButtonItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutButtonItemBinding mBinding;

    public ButtonItemViewHolder(DsoLayoutButtonItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData data) {
        // A new model is created on every bind, so a recycled holder never keeps the previous
        // item's model. executePendingBindings applies it at once, not on the next frame.
        mBinding.setViewModel(new ButtonItemViewModel(itemView.getContext(), callback, data));
        mBinding.executePendingBindings();
    }
}
