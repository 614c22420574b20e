/*
 * Holds one data-bound supplier row in a RecyclerView list and creates a PORSupplierItemViewModel
 * from the row's context, callback and section data each time it is bound.
 */
package it.isplus.isplus.displayobjs.elements.contattoitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutPorsupplierItemListaPorsupplierBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class PORSupplierItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutPorsupplierItemListaPorsupplierBinding mBinding;

    public PORSupplierItemViewHolder(DsoLayoutPorsupplierItemListaPorsupplierBinding b) {
        super(b.getRoot());
        mBinding = b;
    }


    /**
     * The binding takes the new view model and executePendingBindings applies it straight away, so
     * a recycled row shows the new entry rather than the old one.
     */
    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new PORSupplierItemViewModel(itemView.getContext(), callback, sectionData));
        mBinding.executePendingBindings();
    }

}
