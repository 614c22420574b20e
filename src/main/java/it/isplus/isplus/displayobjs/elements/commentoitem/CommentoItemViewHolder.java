/*
 * Holds one data-bound comment row in a RecyclerView list, keeping the generated binding so each
 * bind call can give the row a fresh view model.
 */
package it.isplus.isplus.displayobjs.elements.commentoitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutFnwCommentoItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class CommentoItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutFnwCommentoItemBinding mBinding;

    public CommentoItemViewHolder(DsoLayoutFnwCommentoItemBinding b) {
        super(b.getRoot());
        mBinding = b;
    }


    /**
     * A new CommentoItemViewModel is built on every bind; executePendingBindings applies it at
     * once, so a recycled row shows the new values before it is drawn.
     */
    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new CommentoItemViewModel(itemView.getContext(), callback, sectionData));
        mBinding.executePendingBindings();
    }

}
