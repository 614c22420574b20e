/*
 * Holds the data binding of one payment row and, on each bind, builds a new PaymentItemViewModel
 * for that section and applies it at once.
 */
package it.isplus.isplus.displayobjs.elements.paymentitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutPaymentItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class PaymentItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutPaymentItemBinding mBinding;

    public PaymentItemViewHolder(DsoLayoutPaymentItemBinding b) {
        super(b.getRoot());
        mBinding = b;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new PaymentItemViewModel(itemView.getContext(), callback, sectionData));
        // Runs the bindings immediately so a recycled row shows this payment's values on the first
        // frame.
        mBinding.executePendingBindings();
    }
}
