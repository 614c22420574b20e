/*
 * Gives each RecyclerView row of an editable item a new EditableItemViewModel built from that
 * row's section data and callback. The view model is attached to the binding that was created with
 * the holder.
 */
package it.isplus.isplus.displayobjs.elements.editableitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutEditableItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class EditableItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutEditableItemBinding mBinding;

    public EditableItemViewHolder(DsoLayoutEditableItemBinding binding){
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData){
        mBinding.setViewModel(new EditableItemViewModel(itemView.getContext(), callback, sectionData));
        // Applies the new view model at once, so a recycled row does not keep showing the previous
        // item's values until the next frame.
        mBinding.executePendingBindings();
    }
}
