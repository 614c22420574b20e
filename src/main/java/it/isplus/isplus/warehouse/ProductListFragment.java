/*
 * Shows a paged, searchable product list for a warehouse movement and lets the user pick a product
 * from it. It starts from the product table and MovMagData passed to newInstance, keeps both
 * across recreation, and fills a RecyclerView through ProductListMovMagAdapter. The endless scroll
 * listener's onLoadMore, typing or submitting a query, and closing the search all set mCurrentPage
 * and call loadProduct. That call requests one page of 40 products filtered by the search word
 * stored in MovMagData. The reply either replaces the adapter, for page 0, or is appended to it.
 */
package it.isplus.isplus.warehouse;

import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.warehouse.model.ProductList;
import it.isplus.isplus.warehouse.model.data.MovMagData;

public class ProductListFragment extends Fragment {

    private CXRDataTable mProductList;

    private MovMagData mMovMagData;

    /**
     * Zero-based page index read by loadProduct for both the offset and the append-or-replace
     * choice; every search change resets it to 0.
     */
    private int mCurrentPage;

    /**
     * Takes the list already loaded and the shared MovMagData and puts them in the arguments under
     * the keys onCreate reads.
     */
    public static ProductListFragment newInstance(MovMagData data, CXRDataTable productList) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putSerializable("product_list", productList);
        args.putParcelable("data_manager", data);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is preferred over the arguments, so a recreated fragment keeps what
        // onSaveInstanceState stored.
        if (savedInstanceState != null) {
            mProductList = (CXRDataTable) savedInstanceState.getSerializable("product_list");
            mMovMagData = savedInstanceState.getParcelable("data_manager");
        } else if (getArguments() != null) {
            mProductList = (CXRDataTable) getArguments().getSerializable("product_list");
            mMovMagData = getArguments().getParcelable("data_manager");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("product_list", mProductList);
        outState.putParcelable("data_manager", mMovMagData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_product_list_mov_mag, container, false);

        setHasOptionsMenu(true);

        // The initial table may be null; the adapter then shows no rows until a page arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ((IsplusRecyclerView) v.findViewById(R.id.rv_product_list_mov_mag)).
                setLayoutManager(linearLayoutManager);
        ((IsplusRecyclerView) v.findViewById(R.id.rv_product_list_mov_mag)).setHasFixedSize(true);

        ((IsplusRecyclerView) v.findViewById(R.id.rv_product_list_mov_mag)).setAdapter(
                new ProductListMovMagAdapter(getActivity(), mProductList, mMovMagData));
        ((IsplusRecyclerView) v.findViewById(R.id.rv_product_list_mov_mag)).addOnScrollListener(
                new EndlessRecyclerOnScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int current_page) {
                // The page is stored before loading because loadProduct reads it rather than
                // taking a parameter.
                mCurrentPage = current_page;
                loadProduct();
            }
        });

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_product_list_mov_mag, menu);

        MenuItem menuSearchView = menu.findItem(R.id.menu_search_item);

        MenuItemCompat.setOnActionExpandListener(menuSearchView,
                                                 new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Closing the search clears the word and reloads from the first page, bringing
                // back the unfiltered list.
                mMovMagData.setSearchWord("");
                mCurrentPage = 0;
                loadProduct();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuSearchView);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(
                                                                     Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));

        // Puts the current word in the box so it matches the filter the list was loaded with.
        searchView.setQuery(mMovMagData.getSearchWord(), false);

        searchView.setIconifiedByDefault(false); // Do not iconify the widget;
                                                 // expand it by default

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                mMovMagData.setSearchWord(query);
                mCurrentPage = 0;
                loadProduct();
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke starts a new page-0 request; replies for an older word are
                // dropped in loadProduct's callback. Returning false leaves the default handling
                // in place.
                mMovMagData.setSearchWord(newText);
                mCurrentPage = 0;
                loadProduct();
                return false;
            }
        });
    }

    private void loadProduct() {
        final CXRRequest request = new CXRRequest();
        // Offset is page times page size: page 0 asks for rows 0 to 39, and page 2 for 40 rows
        // starting at 80.
        request.setTablePaging("lista_articoli", mCurrentPage * 40, 40);

        CGFiltro filters = new CGFiltro();

        CXRDataTable dt_filter = new CXRDataTable();
        CXRDataBlock blk_filter = new CXRDataBlock();
        blk_filter.set("type", "MAIN");
        blk_filter.set("operator", "contains");
        // Captured once so the callback can compare it with the word that is current when the
        // reply arrives.
        final String searchWord = mMovMagData.getSearchWord();
        // The search word goes in the field entry with a contains operator; an empty word is sent
        // as well.
        blk_filter.set("field", searchWord);

        dt_filter.addRow(blk_filter);
        filters.setTableConditions(dt_filter);

        request.set("filter", filters);

        request.set("enabled", 1);
        request.set("fl_visua_ven", 1);
        request.set("fl_visua_cor", 1);
        request.set("fl_visua_acq", 1);

        new ProductList(getActivity(), request, null, productRows -> {
            // The fragment may have lost its view, or the search word may have changed, before
            // the async result arrives. The result is then dropped.
            if (getView() != null && TextUtils.equals(searchWord, mMovMagData.getSearchWord())) {
                // Appends only for pages after the first and when an adapter exists; page 0 always
                // gets a fresh adapter, so earlier results are discarded.
                if (((IsplusRecyclerView) getView().findViewById(R.id.rv_product_list_mov_mag))
                        .getAdapter() != null &&
                    mCurrentPage != 0) {
                    ProductListMovMagAdapter adapter =
                            (ProductListMovMagAdapter)((IsplusRecyclerView)
                                    getView().findViewById(
                                    R.id.rv_product_list_mov_mag)).getAdapter();

                    // Example: with 40 rows shown and a 40-row reply, rows 40 to 79 are reported
                    // as inserted.
                    int last = adapter.getItemCount();
                    adapter.addRowsFromTableData(productRows);
                    adapter.notifyItemRangeInserted(last, productRows.getNumRows());
                } else {
                    ((IsplusRecyclerView) getView().findViewById(R.id.rv_product_list_mov_mag))
                            .setAdapter(new ProductListMovMagAdapter(getActivity(), productRows,
                                    mMovMagData));
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
