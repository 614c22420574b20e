/*
 * Row holder for a company item; on each bind it sets on its data binding a new
 * AziendaItemViewModel made from the row's context, the callback and the section data.
 */
package it.isplus.isplus.displayobjs.elements.aziendaitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutAziendaItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class AziendaItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutAziendaItemBinding mBinding;

    public AziendaItemViewHolder(final DsoLayoutAziendaItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new AziendaItemViewModel(
                itemView.getContext(), callback, sectionData
        ));
        // Applies the binding now so a recycled row does not keep the previous company's values.
        mBinding.executePendingBindings();
    }
}
