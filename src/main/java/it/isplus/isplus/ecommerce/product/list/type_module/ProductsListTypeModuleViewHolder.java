/*
 * Shows one product in the module-style layout: it keeps that layout's binding, and each bind
 * gives the binding a new ProductItemViewModel built from the item view's context.
 */
package it.isplus.isplus.ecommerce.product.list.type_module;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.EcommerceProductItemTypeModuleBinding;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;
import it.isplus.isplus.ecommerce.product.list.ProductItemViewModel;

public class ProductsListTypeModuleViewHolder extends RecyclerView.ViewHolder {

    private EcommerceProductItemTypeModuleBinding mBinding;

    public ProductsListTypeModuleViewHolder(EcommerceProductItemTypeModuleBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bind(Product product) {
        mBinding.setViewModel(new ProductItemViewModel(itemView.getContext(), product));
        // Runs the binding now instead of on the next frame, so a recycled row never shows the
        // product it held before.
        mBinding.executePendingBindings();
    }

}
