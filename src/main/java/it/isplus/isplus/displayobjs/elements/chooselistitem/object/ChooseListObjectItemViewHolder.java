/*
 * Binds one generic choose-list row. Each bind call builds a fresh ChooseListObjectItemViewModel
 * from the row's context, the callback and the section data, and applies it to the layout binding
 * at once.
 */
package it.isplus.isplus.displayobjs.elements.chooselistitem.object;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutChooseListObjectItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ChooseListObjectItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutChooseListObjectItemBinding mBinding;

    public ChooseListObjectItemViewHolder(DsoLayoutChooseListObjectItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback dso, CGSectionData sectionData) {
        mBinding.setViewModel(new ChooseListObjectItemViewModel(itemView.getContext(), dso, sectionData));
        mBinding.executePendingBindings();
    }
}
