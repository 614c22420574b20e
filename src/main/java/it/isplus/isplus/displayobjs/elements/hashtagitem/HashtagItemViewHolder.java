/*
 * Binds one hashtag row. Each bind builds a fresh HashtagItemViewModel from the callback and
 * section data and sets it on the layout binding. It then runs the binding at once, so the row
 * shows the new values before it is laid out.
 */
package it.isplus.isplus.displayobjs.elements.hashtagitem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutFnwHashtagItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class HashtagItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutFnwHashtagItemBinding mBinding;

    public HashtagItemViewHolder(@NonNull DsoLayoutFnwHashtagItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.mBinding = itemBinding;
    }

    public void bind(DisplayObjsVMCallback displayObjsVMCallback,CGSectionData sectionData) {

        mBinding.setViewModel(new HashtagItemViewModel(this.itemView.getContext(),displayObjsVMCallback, sectionData));

        mBinding.executePendingBindings();
    }


}
