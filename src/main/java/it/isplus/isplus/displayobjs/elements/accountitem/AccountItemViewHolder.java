/*
 * Row holder for account items in a RecyclerView; on each bind it gives its data binding a new
 * AccountItemViewModel built from the row's context, the callback and the section data.
 */
package it.isplus.isplus.displayobjs.elements.accountitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutAccountItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class AccountItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutAccountItemBinding mBinding;

    public AccountItemViewHolder(final DsoLayoutAccountItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new AccountItemViewModel(
                itemView.getContext(), callback, sectionData
        ));
        // Applies the new view model now rather than on the next frame, so a recycled row does not
        // briefly show old values.
        mBinding.executePendingBindings();
    }
}
