/*
 * Holds the binding for one text row in a RecyclerView and, on each bind, attaches a new
 * StringItemViewModel and applies it at once.
 */
package it.isplus.isplus.displayobjs.elements.stringitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutStringItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class StringItemViewHolder extends RecyclerView.ViewHolder {
    private DsoLayoutStringItemBinding mBinding;

    public StringItemViewHolder(DsoLayoutStringItemBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    /**
     * The callback and section data are passed straight to the view model, which reads everything
     * it shows in its constructor.
     */
    public void bind(DisplayObjsVMCallback vmcallback, CGSectionData sectionData) {
        mBinding.setViewModel(new StringItemViewModel(itemView.getContext(), vmcallback, sectionData));
        mBinding.executePendingBindings();
    }
}
