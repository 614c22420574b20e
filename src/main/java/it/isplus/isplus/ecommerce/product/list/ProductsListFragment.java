/*
 * Shows a paged list of products, either the contents of a category product or the results of a
 * filter passed in the arguments. onCreate reads both from the arguments; onCreateView builds a
 * ProductsListViewModel, then an adapter and layout manager that match the model's display type.
 * An endless scroll listener asks the model's Products to load further pages, using the category
 * when present and the filter otherwise. A cart update rebuilds the view model and the list from
 * scratch.
 */
package it.isplus.isplus.ecommerce.product.list;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceProductsListContainerBinding;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;

public class ProductsListFragment extends BaseEcommerceFragment {
    private EcommerceProductsListContainerBinding mBinding;
    /**
     * Category whose products are listed; null when the list comes from a filter.
     */
    private Product mEcomItem;
    /**
     * Filter used for loading when no category is given.
     */
    private CXRDataBlock mFilter;
    private LinearLayoutManager mLayoutManager;
    private EndlessRecyclerOnScrollListener mScrollListener;


    public ProductsListFragment() {
    }


    public static ProductsListFragment newInstance() {
        return new ProductsListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both the category and the filter stay null.
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            mEcomItem = bundle.getParcelable("category");
            mFilter = (CXRDataBlock) bundle.getSerializable("filter");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Utility.setTitle(getActivity(), R.string.products_toolbar_title);

        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.ecommerce_products_list_container, container, false);
        mBinding.setViewModel(new ProductsListViewModel(getActivity(), mFilter, mEcomItem, this));
        // Must run after the view model is set, because loadAdapterList reads its type and
        // products.
        loadAdapterListInitial();

        return mBinding.getRoot();
    }

    /**
     * loadAdapterList runs first because it assigns mLayoutManager, which the scroll listener is
     * built with.
     */
    private void loadAdapterListInitial() {

        loadAdapterList();

        EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener =
                new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {

                        Log.d(TAG, "onLoadMore CURRENT PAGE = " + current_page);
                        // Category lists page through loadMore; other lists page through
                        // loadMoreFromHome with the filter. The current adapter is passed so new
                        // rows can be shown.
                        if (mEcomItem != null) {
                            mBinding.getViewModel().getProducts().loadMore(getActivity(), mEcomItem, current_page,
                                    mBinding.productsListRecyclerView.getAdapter());
                        } else {
                            mBinding.getViewModel().getProducts().loadMoreFromHome(getActivity(), mFilter, current_page,
                                    mBinding.productsListRecyclerView.getAdapter());
                        }
                    }
                };

        // Removing the previous listener keeps a rebuilt list, after updateCart, from having two
        // listeners each loading the next page.
        if (mScrollListener != null) {
            mBinding.productsListRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = endlessRecyclerOnScrollListener;
        mBinding.productsListRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }


    /**
     * Imposto il layout manager differente a seconda del tipo:
     * - GridLayoutManager se il tipo di vista è in modalità "MODULI"
     * - LinearLayoutManager se il tipo di vista è in modalità "STREAM" o "LISTA"
     * e imposto l'Adapter relativo al tipo di vista
     */
    public void loadAdapterList() {
        // Type 0 gets a two-column grid; types 1 and 2 get a vertical linear list. A new adapter
        // is created each time, so a type change takes effect here.
        if (mBinding.getViewModel().getType() == 0) {
            mLayoutManager = new GridLayoutManager(getActivity(), 2);
        } else {
            mLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
        }

        mBinding.productsListRecyclerView.setLayoutManager(mLayoutManager);
        mBinding.productsListRecyclerView.setHasFixedSize(true);
        mBinding.productsListRecyclerView.setAdapter(new ProductsListAdapter(mBinding.getViewModel()
                .getProducts(), mBinding.getViewModel().getType()));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The customers menu item is shown only when shouldShowContacts allows it.
        menu.findItem(R.id.menu_customers).setVisible(shouldShowContacts());

    }

    @Override
    protected void updateCart() {
        Log.d("ProductsListFragment", "PROVO A FARE updateCart");
        // A new view model creates a new Products, so pages already loaded are dropped and loading
        // starts again.
        mBinding.setViewModel(new ProductsListViewModel(getActivity(), mFilter,
                mEcomItem, this));
        loadAdapterListInitial();
    }
}
