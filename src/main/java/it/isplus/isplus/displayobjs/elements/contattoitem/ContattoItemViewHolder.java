/*
 * Holds one data-bound contact row in a RecyclerView list and rebuilds its ContattoItemViewModel
 * each time the row is bound.
 */
package it.isplus.isplus.displayobjs.elements.contattoitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutContattiItemListaContattiBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ContattoItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutContattiItemListaContattiBinding mBinding;

    public ContattoItemViewHolder(DsoLayoutContattiItemListaContattiBinding b) {
        super(b.getRoot());
        mBinding = b;
    }


    /**
     * The view model is made from the row's context, callback and section data;
     * executePendingBindings pushes its values into the views at once, so a recycled row does not
     * keep showing the previous contact.
     */
    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new ContattoItemViewModel(itemView.getContext(), callback, sectionData));
        mBinding.executePendingBindings();
    }

}
