package it.isplus.isplus.ecommerce.home.filters;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.BR;
import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Products;
import it.isplus.isplus.ecommerce.home.filters.model.Filter;
import it.isplus.isplus.ecommerce.product.list.ProductsListFragment;

/**
 * One home card: the filter title, the first page of its products and the "more" button.
 */
public class FiltersViewModel extends BaseObservable {

    private Context mContext;
    private Filter mFilter;
    private boolean mProductsVisible;
    private RecyclerView.Adapter mProductsAdapter;
    private Products mProducts;

    FiltersViewModel(Context context, Filter filter) {
        mContext = context;
        mFilter = filter;
        // Starts loading page 0 of the filter; setProductsVisible(true) is called when it arrives.
        mProducts = new Products(context, filter.getFilterDataBlock(), null, this);
    }

    public Products getProducts() {
        return mProducts;
    }

    /**
     * The adapter showing getProducts(); it is refreshed when the products arrive.
     */
    void setProductsAdapter(RecyclerView.Adapter productsAdapter) {
        mProductsAdapter = productsAdapter;
    }

    @Bindable
    public String getTitle() {
        return mFilter.getTitle();
    }

    @Bindable
    public boolean isProductsVisible() {
        return mProductsVisible;
    }

    public void setProductsVisible(boolean productsVisible) {
        mProductsVisible = productsVisible;
        if (productsVisible && mProductsAdapter != null) {
            mProductsAdapter.notifyDataSetChanged();
        }
        notifyPropertyChanged(BR.productsVisible);
    }

    /**
     * Opens the whole product list of this filter.
     */
    public void onClickMore() {
        Bundle args = new Bundle();
        args.putSerializable("filter", mFilter.getFilterDataBlock());
        Utility.runNewFragment(mContext, R.id.layout_ecommerce, ProductsListFragment.newInstance(), args);
    }
}
