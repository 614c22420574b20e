/*
 * Shows the category grid. It reads an optional category and filter from its arguments and
 * inflates the data-bound layout. It then gives that layout a CategoriesListViewModel built with
 * the filter, which starts loading page 0 at once. The cart-update hook swaps in a fresh view
 * model, so the list reloads from the start. In the options menu the customers item is visible
 * only when shouldShowContacts allows it.
 */
package it.isplus.isplus.ecommerce.category.root_list;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceCategoriesListBinding;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;

public class CategoriesListFragment extends BaseEcommerceFragment {

    private EcommerceCategoriesListBinding mBinding;
    private Category mEcomItem;
    /**
     * This is null when there are no arguments or no "filter" entry, which makes the view model
     * load root categories.
     */
    private CXRDataBlock mFilter;

    /**
     * Android recreates fragments through this no-argument constructor, so data must travel in the
     * arguments bundle read in onCreate.
     */
    public CategoriesListFragment() {
        // Required empty public constructor
    }

    public static CategoriesListFragment newInstance() {
        return new CategoriesListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            mEcomItem = args.getParcelable("category");
            mFilter = (CXRDataBlock) args.getSerializable("filter");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utility.setTitle(getActivity(), R.string.categories_toolbar_title);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.ecommerce_categories_list, container, false);
        // Building the view model starts a network load, so every view creation fetches page 0
        // again.
        mBinding.setViewModel(new CategoriesListViewModel(getActivity(), mFilter, this));
        return mBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuItem = menu.findItem(R.id.menu_customers);
        menuItem.setVisible(shouldShowContacts());
    }

    @Override
    protected void updateCart() {
        Log.d("Categories", "PROVO A FARE updateCart 3");
        // The new view model owns a new Categories starting at page 0. When the binding rebinds,
        // the grid gets a new adapter over that list, and the old pages are dropped.
        mBinding.setViewModel(new CategoriesListViewModel(getActivity(), mFilter, this));
    }
}
