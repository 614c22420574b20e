/*
 * Row holder for a product in a list; each bind sets on the binding a new PORProductItemViewModel
 * made from the row's context, the callback and the section data.
 */
package it.isplus.isplus.displayobjs.elements.articoloitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutPorproductItemListaPorproductBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class PORProductItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutPorproductItemListaPorproductBinding mBinding;

    public PORProductItemViewHolder(final DsoLayoutPorproductItemListaPorproductBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new PORProductItemViewModel(
                itemView.getContext(), callback, sectionData
        ));
        // Applies the view model immediately so a reused row never waits a frame with old product
        // values.
        mBinding.executePendingBindings();
    }
}
