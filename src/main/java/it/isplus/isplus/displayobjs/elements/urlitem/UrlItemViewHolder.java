/*
 * Holds the data binding for one url row of a RecyclerView. Each bind creates a fresh
 * UrlItemViewModel from the callback and the section data. It then runs pending bindings
 * immediately, so a recycled row stops showing the old item's content before the next frame.
 */
package it.isplus.isplus.displayobjs.elements.urlitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutUrlItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

// ViewHolder
public class UrlItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutUrlItemBinding mBinding;

    public UrlItemViewHolder(DsoLayoutUrlItemBinding mBinding) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
    }

    // Bind view and viewmodel
    public void bind(DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        mBinding.setViewModel(new UrlItemViewModel(itemView.getContext(), displayObjsVMCallback, sectionData));
        mBinding.executePendingBindings();
    }
}
