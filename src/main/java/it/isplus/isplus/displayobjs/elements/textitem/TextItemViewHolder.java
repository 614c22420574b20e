/*
 * Holds the data binding for one text row of a RecyclerView. Each bind builds a new
 * TextItemViewModel from the callback and the section data and sets it on the binding. It then
 * runs pending bindings at once, so a recycled row shows the new values right away.
 */
package it.isplus.isplus.displayobjs.elements.textitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutTextItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

// Viewholder
public class TextItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutTextItemBinding mBinding;

    public TextItemViewHolder(DsoLayoutTextItemBinding mBinding) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
    }

    // Bind view and viewmodel
    public void bind(DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        mBinding.setViewModel(new TextItemViewModel(itemView.getContext(), displayObjsVMCallback, sectionData));
        mBinding.executePendingBindings();
    }
}
