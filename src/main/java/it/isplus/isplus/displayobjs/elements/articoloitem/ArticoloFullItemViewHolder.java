/*
 * Row holder for an article detail row; it uses the same ArticoloItemViewModel as the list row,
 * but bound to the detail layout, creating a fresh one on each bind.
 */
package it.isplus.isplus.displayobjs.elements.articoloitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutArticoloDetailBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ArticoloFullItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutArticoloDetailBinding mBinding;

    public ArticoloFullItemViewHolder(final DsoLayoutArticoloDetailBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new ArticoloItemViewModel(
                itemView.getContext(), callback, sectionData
        ));
        // Flushes the binding immediately so a recycled row shows the new article at once.
        mBinding.executePendingBindings();
    }
}
