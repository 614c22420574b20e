/*
 * Sets up one cart-movement row of a RecyclerView. Each bind builds a new MovimentoItemViewModel
 * from the section data, callback and listener, and hands it to the row's data-binding layout.
 */
package it.isplus.isplus.displayobjs.elements.movimentoitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutMovimentiItemListaBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class MovimentoItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutMovimentiItemListaBinding mBinding;

    public MovimentoItemViewHolder(DsoLayoutMovimentiItemListaBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData, MovimentoItemViewModel.OnCartMovementListener listener) {

        // The model is built again on every bind, so a recycled holder never keeps the previous
        // row's values. Calling executePendingBindings applies them at once, before the row is
        // drawn.
        MovimentoItemViewModel mVM = new MovimentoItemViewModel(itemView.getContext(), callback, sectionData, listener);
        mBinding.setViewModel(mVM);
        mBinding.executePendingBindings();

    }


}
