/*
 * Binds one contact-choice row. Each bind call builds a fresh ChooseListContattoItemViewModel from
 * the row's context, the callback and the section data, then hands it to the layout binding.
 */
package it.isplus.isplus.displayobjs.elements.chooselistitem.contatto;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutChooseListContattoItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ChooseListContattoItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutChooseListContattoItemBinding mBinding;

    public ChooseListContattoItemViewHolder(DsoLayoutChooseListContattoItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback dso, CGSectionData sectionData) {
        mBinding.setViewModel(new ChooseListContattoItemViewModel(itemView.getContext(), dso, sectionData));
        // Applies the bindings now, so the row shows the new values before RecyclerView lays it
        // out.
        mBinding.executePendingBindings();
    }
}
