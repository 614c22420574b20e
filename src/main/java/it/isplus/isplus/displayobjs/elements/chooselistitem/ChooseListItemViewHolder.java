/*
 * Recycler row holder for a choose-list field: each bind call builds a fresh
 * ChooseListItemViewModel from the row's context, the callback and the section data, then sets it
 * on the binding.
 */
package it.isplus.isplus.displayobjs.elements.chooselistitem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutChooseListItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ChooseListItemViewHolder extends RecyclerView.ViewHolder
{
    private DsoLayoutChooseListItemBinding mBinding;

    public ChooseListItemViewHolder(@NonNull DsoLayoutChooseListItemBinding itemBinding)
    {
        super(itemBinding.getRoot());
        mBinding = itemBinding;
    }


    public void bind(DisplayObjsVMCallback dso, CGSectionData data)
    {
        mBinding.setViewModel(new ChooseListItemViewModel(itemView.getContext(), dso, data));
        // Executing at once applies the new view model during this bind, so a recycled row shows
        // this field's values when it is laid out rather than a frame later.
        mBinding.executePendingBindings();
    }

}
