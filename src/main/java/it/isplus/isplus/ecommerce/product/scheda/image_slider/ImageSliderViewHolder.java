/*
 * Holds one slide's data binding. Each bind replaces the layout's view model with a new
 * ImageSliderViewModel for the product and action.
 */
package it.isplus.isplus.ecommerce.product.scheda.image_slider;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.EcommerceImageSliderItemBinding;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;

class ImageSliderViewHolder extends RecyclerView.ViewHolder {
    final private EcommerceImageSliderItemBinding binding;

    ImageSliderViewHolder(EcommerceImageSliderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Product product, String action) {
        binding.setViewModel(new ImageSliderViewModel(product, action));
        // Applies the bindings at once rather than on the next frame, so a recycled slide does not
        // keep the previous product's values.
        binding.executePendingBindings();
    }
}
