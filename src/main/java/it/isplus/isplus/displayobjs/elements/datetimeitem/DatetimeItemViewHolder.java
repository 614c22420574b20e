/*
 * Holds one RecyclerView row bound through DsoLayoutDatetimeItemBinding, giving it a new
 * DatetimeItemViewModel on each bind.
 */
package it.isplus.isplus.displayobjs.elements.datetimeitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutDatetimeItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class DatetimeItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutDatetimeItemBinding mBinding;

    public DatetimeItemViewHolder(DsoLayoutDatetimeItemBinding b) {
        super(b.getRoot());
        mBinding = b;
    }


    /**
     * Each bind replaces the view model using the row's context; executePendingBindings applies it
     * at once, so the recycled row is up to date before it is drawn.
     */
    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new DatetimeItemViewModel(itemView.getContext(), callback, sectionData));
        mBinding.executePendingBindings();
    }

}
