package it.isplus.isplus.ecommerce.home.filters;

import android.content.Context;

import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;
import it.isplus.isplus.ecommerce.product.list.ProductItemViewModel;

/**
 * A product cell of a home card; it behaves like a product of the product list.
 */
public class FilterProductsViewModel extends ProductItemViewModel {

    FilterProductsViewModel(Context context, Product product) {
        super(context, product);
    }
}
