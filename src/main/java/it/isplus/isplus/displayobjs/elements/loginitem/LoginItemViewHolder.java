/*
 * Wraps a login-item layout binding for a RecyclerView row, and every bind builds a new
 * LoginItemViewModel, so that model's constructor work runs again on each bind.
 */
package it.isplus.isplus.displayobjs.elements.loginitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutLoginItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class LoginItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutLoginItemBinding mBinding;

    public LoginItemViewHolder(DsoLayoutLoginItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind (DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new LoginItemViewModel(itemView.getContext(), callback, sectionData));
        // Applies the bindings now rather than on the next frame, so a recycled row shows no stale
        // values.
        mBinding.executePendingBindings();
    }

}
