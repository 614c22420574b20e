/*
 * Wraps the add-to-cart button layout. Each bind creates a ButtonAddToCartItemViewModel from the
 * callback and section data and applies it to the binding at once.
 */
package it.isplus.isplus.displayobjs.elements.buttonitem.addtocart;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutButtonAddToCartBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ButtonAddToCartItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutButtonAddToCartBinding mBinding;

    public ButtonAddToCartItemViewHolder(DsoLayoutButtonAddToCartBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData data) {
        // A fresh model per bind keeps canBuy and the article from a previously bound item out of
        // a recycled row.
        mBinding.setViewModel(new ButtonAddToCartItemViewModel(itemView.getContext(), callback, data));
        mBinding.executePendingBindings();
    }

}
