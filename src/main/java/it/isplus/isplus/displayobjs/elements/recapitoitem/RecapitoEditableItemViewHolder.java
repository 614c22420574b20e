/*
 * Holds the binding for one editable contact row in a RecyclerView and gives it a freshly built
 * view model on every bind.
 */
package it.isplus.isplus.displayobjs.elements.recapitoitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutRecapitoEditableItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class RecapitoEditableItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutRecapitoEditableItemBinding mBinding;

    public RecapitoEditableItemViewHolder(DsoLayoutRecapitoEditableItemBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback vmcallback, CGSectionData sectionData) {
        mBinding.setViewModel(new RecapitoEditableItemViewModel(itemView.getContext(), vmcallback, sectionData));
        // Applying the bindings at once, not on the next frame, keeps a recycled row from briefly
        // showing the previous item's values.
        mBinding.executePendingBindings();
    }
}
