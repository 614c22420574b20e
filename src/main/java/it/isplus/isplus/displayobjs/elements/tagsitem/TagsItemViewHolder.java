/*
 * Binds one tags row in a RecyclerView by giving its generated layout binding a new
 * TagsItemViewModel, built from the callback and section data, on every bind.
 */
package it.isplus.isplus.displayobjs.elements.tagsitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutTagsItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class TagsItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutTagsItemBinding mBinding;

    public TagsItemViewHolder(DsoLayoutTagsItemBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback diObjsVMCallback, CGSectionData sectionData) {
        mBinding.setViewModel(new TagsItemViewModel(itemView.getContext(), diObjsVMCallback, sectionData));
        // Applies the new values at once instead of on the next frame, so a recycled row does not
        // briefly show the previous item's title or chips.
        mBinding.executePendingBindings();
    }
}
