/*
 * Row holder for a product detail row; it shares PORProductItemViewModel with the list row but
 * binds it to the detail layout, building a new view model on every bind.
 */
package it.isplus.isplus.displayobjs.elements.articoloitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutPorproductDetailBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class PORProductFullItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutPorproductDetailBinding mBinding;

    public PORProductFullItemViewHolder(final DsoLayoutPorproductDetailBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new PORProductItemViewModel(
                itemView.getContext(), callback, sectionData
        ));
        // Flushes pending bindings so the recycled row shows the new product immediately.
        mBinding.executePendingBindings();
    }
}
