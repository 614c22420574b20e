/*
 * Data-binds one row of a multi-choose list. Each bind creates a fresh
 * MultiChooseListItemViewModel from the callback and section data and sets it on the row's
 * binding.
 */
package it.isplus.isplus.displayobjs.elements.multichooselistitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutMultichooseListItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class MultiChooseListItemViewHolder  extends RecyclerView.ViewHolder {

    private DsoLayoutMultichooseListItemBinding mBinding;

    public MultiChooseListItemViewHolder(DsoLayoutMultichooseListItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData){

        // A new model per bind keeps recycled holders from showing the previous row's state.
        // executePendingBindings pushes the values to the views immediately, before the row is
        // drawn.
        MultiChooseListItemViewModel mVM = new MultiChooseListItemViewModel(itemView.getContext(), callback, sectionData);
        mBinding.setViewModel(mVM);
        mBinding.executePendingBindings();

    }

}
