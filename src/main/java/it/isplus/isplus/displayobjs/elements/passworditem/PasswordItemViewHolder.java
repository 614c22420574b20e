/*
 * Holds the data binding of one password row and, on each bind, creates a new
 * PasswordItemViewModel from the section data and applies it immediately.
 */
package it.isplus.isplus.displayobjs.elements.passworditem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutPasswordItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class PasswordItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutPasswordItemBinding mBinding;

    public PasswordItemViewHolder(DsoLayoutPasswordItemBinding b) {
        super(b.getRoot());
        mBinding = b;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new PasswordItemViewModel(itemView.getContext(), callback, sectionData));
        // Flushes the bindings now so a recycled row does not briefly show the previous item's
        // password state.
        mBinding.executePendingBindings();
    }
}
