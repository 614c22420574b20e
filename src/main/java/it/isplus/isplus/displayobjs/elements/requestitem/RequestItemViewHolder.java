/*
 * Holds the binding for one request row in a RecyclerView and, on each bind, sets a new
 * RequestItemViewModel and applies it immediately.
 */
package it.isplus.isplus.displayobjs.elements.requestitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutRequestItemListBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class RequestItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutRequestItemListBinding mBinding;

    public RequestItemViewHolder(DsoLayoutRequestItemListBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * Each bind creates a new view model, so nothing from a recycled row's previous item is
     * carried over.
     */
    public void bind(DisplayObjsVMCallback vmcallback, CGSectionData sectionData) {
        mBinding.setViewModel(new RequestItemViewModel(itemView.getContext(), vmcallback, sectionData));
        mBinding.executePendingBindings();
    }
}
