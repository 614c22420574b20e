/*
 * Wraps a data-bound key-value row for a RecyclerView. The holder keeps the inflated binding, and
 * each bind builds a fresh KeyValueItemViewModel from the entry and applies it at once, so a
 * recycled row shows the new entry before it is drawn.
 */
package it.isplus.isplus.displayobjs.elements.keyvalueitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutKeyValueItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class KeyValueItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutKeyValueItemBinding mBinding;

    public KeyValueItemViewHolder(DsoLayoutKeyValueItemBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData entry) {
        mBinding.setViewModel(new KeyValueItemViewModel(itemView.getContext(), callback, entry));
        mBinding.executePendingBindings();

    }
}
