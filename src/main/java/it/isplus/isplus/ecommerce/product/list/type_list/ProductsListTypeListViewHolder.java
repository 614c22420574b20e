/*
 * Shows one product as a row of the list-style layout: it keeps that layout's binding, and each
 * bind gives the binding a new ProductItemViewModel built from the item view's context.
 */
package it.isplus.isplus.ecommerce.product.list.type_list;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.EcommerceProductItemTypeListBinding;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;
import it.isplus.isplus.ecommerce.product.list.ProductItemViewModel;

public class ProductsListTypeListViewHolder extends RecyclerView.ViewHolder {

    private EcommerceProductItemTypeListBinding mBinding;

    public ProductsListTypeListViewHolder(EcommerceProductItemTypeListBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bind(Product product) {
        mBinding.setViewModel(new ProductItemViewModel(itemView.getContext(), product));
        // Runs the binding now instead of on the next frame, so a recycled row shows this product
        // before it is measured.
        mBinding.executePendingBindings();
    }
}
