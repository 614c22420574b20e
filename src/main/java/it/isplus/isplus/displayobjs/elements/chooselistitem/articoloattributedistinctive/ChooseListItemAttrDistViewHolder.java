/*
 * Recycler row holder for the distinctive-attributes field. Each bind call creates a
 * ChooseListItemAttrDistViewModel from the row's context, the callback, the section data and an
 * attribute-selected listener. It sets that model on the binding and executes pending bindings at
 * once.
 */
package it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutChooseListItemAttrDistBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel;

public class ChooseListItemAttrDistViewHolder extends RecyclerView.ViewHolder
{
    private DsoLayoutChooseListItemAttrDistBinding mBinding;

    public ChooseListItemAttrDistViewHolder(@NonNull DsoLayoutChooseListItemAttrDistBinding itemBinding)
    {
        super(itemBinding.getRoot());
        mBinding = itemBinding;
    }


    /**
     * The listener passes unchanged into the view model, which exposes it as a bindable property
     * for the nested attribute list.
     */
    public void bind(DisplayObjsVMCallback dso, CGSectionData data, AttributiDistintiviViewModel.OnAttributeSelectedListener listener)
    {
        mBinding.setViewModel(new ChooseListItemAttrDistViewModel(itemView.getContext(), dso, data, listener));
        mBinding.executePendingBindings();
    }

}
