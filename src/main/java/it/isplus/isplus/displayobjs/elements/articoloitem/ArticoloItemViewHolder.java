/*
 * Row holder for an article in a list; each bind replaces the binding's view model with a new
 * ArticoloItemViewModel made from the row's context, the callback and the section data.
 */
package it.isplus.isplus.displayobjs.elements.articoloitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutArticoliItemListaArticoliBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ArticoloItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutArticoliItemListaArticoliBinding mBinding;

    public ArticoloItemViewHolder(final DsoLayoutArticoliItemListaArticoliBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new ArticoloItemViewModel(
                itemView.getContext(), callback, sectionData
        ));
        // Applies the new values now instead of on the next frame, avoiding stale content in
        // recycled rows.
        mBinding.executePendingBindings();
    }
}
