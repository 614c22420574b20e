/*
 * Row holder for a checkbox section: bind creates a fresh CheckboxItemViewModel from the callback
 * and section data, attaches it to the binding and executes pending bindings immediately, so the
 * title, label and checked state show before layout.
 */
package it.isplus.isplus.displayobjs.elements.checkboxitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutCheckboxItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class CheckboxItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutCheckboxItemBinding mBinding;

    public CheckboxItemViewHolder(DsoLayoutCheckboxItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new CheckboxItemViewModel(itemView.getContext(), callback, sectionData));
        mBinding.executePendingBindings();
    }
}
