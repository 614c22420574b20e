/*
 * Shows the home cards, one per Filter, each bound to a new FiltersViewModel that starts loading
 * that filter's products. Inside each card a horizontal RecyclerView uses a ProductsAdapter over
 * the product list the view model fills. The view model keeps that adapter so it can refresh it
 * when the products arrive. The nested ProductsAdapter binds each product to a
 * FilterProductsViewModel.
 */
package it.isplus.isplus.ecommerce.home.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceHomeFiltersListItemBinding;
import it.isplus.isplus.databinding.EcommerceHomeFiltersProductItemGridBinding;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;
import it.isplus.isplus.ecommerce.home.filters.model.Filters;

/**
 * One card per home filter, each with a horizontal list of its products.
 */
public class FiltersListAdapter extends RecyclerView.Adapter<FiltersListAdapter.FilterViewHolder> {

    private Context mContext;
    private Filters mFilters;

    public FiltersListAdapter(Context context, Filters filters) {
        mContext = context;
        mFilters = filters;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EcommerceHomeFiltersListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.ecommerce_home_filters_list_item, parent, false);
        // The layout manager is set once, when the holder is created; binding only swaps the
        // adapter, so recycled cards keep their horizontal orientation.
        binding.ecommerceHomeFiltersListProductItem.setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        return new FilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // Each bind builds a new view model, and its constructor starts a new product load, so a
        // card scrolled back into view loads its products again.
        FiltersViewModel viewModel = new FiltersViewModel(mContext, mFilters.getFilters().get(position));
        ProductsAdapter productsAdapter = new ProductsAdapter(mContext, viewModel.getProducts().getProducts());
        // Registering the adapter lets setProductsVisible(true) call notifyDataSetChanged on it
        // once the products arrive; with no adapter set, that call is skipped.
        viewModel.setProductsAdapter(productsAdapter);
        holder.mBinding.ecommerceHomeFiltersListProductItem.setAdapter(productsAdapter);
        holder.mBinding.setFiltersViewModel(viewModel);
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mFilters.getFilters().size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        private final EcommerceHomeFiltersListItemBinding mBinding;

        FilterViewHolder(EcommerceHomeFiltersListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * The products of one card; it reads the list it is given, which fills asynchronously.
     */
    static class ProductsAdapter extends RecyclerView.Adapter<ProductViewHolder> {
        private Context mContext;
        private List<Product> mProducts;

        ProductsAdapter(Context context, List<Product> products) {
            mContext = context;
            // Only the reference is stored, so rows added to this list later appear after a
            // notify.
            mProducts = products;
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            EcommerceHomeFiltersProductItemGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.ecommerce_home_filters_product_item_grid, parent, false);
            return new ProductViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ProductViewHolder holder, int position) {
            // A fresh view model per bind keeps a recycled cell from showing the previous product.
            holder.mBinding.setViewModel(new FilterProductsViewModel(mContext, mProducts.get(position)));
            holder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Counts the list as it stands at this moment; mProducts must not be null.
            return mProducts.size();
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        private final EcommerceHomeFiltersProductItemGridBinding mBinding;

        ProductViewHolder(EcommerceHomeFiltersProductItemGridBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
