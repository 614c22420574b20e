/*
 * A fragment that shows the domain list with a search box in the options menu. The DataManager is
 * restored from saved state or from the fragment arguments; if neither has one, an empty one is
 * created. Every view creation, query change, submit or search collapse calls loadDomaines.
 * loadDomaines builds a request, adding a "contains" filter when there is search text, and runs
 * DomainList on the thread pool. A generation counter drops results from outdated loads. The
 * newest result is stored in the DataManager and either gets a fresh DomainListAdapter or shows
 * the empty-list view.
 */
package it.isplus.isplus.domain;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.domain.model.AsyncTaskResults;
import it.isplus.isplus.domain.model.DomainList;
import it.isplus.isplus.domain.model.data.DataManager;
import it.isplus.isplus.utility.IsplusRecyclerView;

public class DomainListFragment extends Fragment {
    private DataManager mDataManager;
    private String mTextToSearch;

    /**
     * The DataManager travels as a Parcelable under "data_manager", the key onCreate reads back.
     */
    public static DomainListFragment newInstance(DataManager dataManager) {
        DomainListFragment fragment = new DomainListFragment();
        Bundle args = new Bundle();
        args.putParcelable("data_manager", dataManager);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state comes first; if it holds no DataManager, the check below falls back to the
        // arguments.
        if (savedInstanceState != null) {
            mDataManager = savedInstanceState.getParcelable("data_manager");
        } else {
            mDataManager = getArguments().getParcelable("data_manager");
        }
        if (mDataManager == null) mDataManager = getArguments().getParcelable("data_manager");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is loaded again on every view creation.
        if (mDataManager == null) mDataManager = new DataManager();
        // Without this call onCreateOptionsMenu would not run and no search UI would appear.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_search_domain_list, container, false);

        // On first creation mTextToSearch is null, and the filter is added only when SM.isEmpty
        // reports false for it.
        loadDomaines();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_product_list_mov_mag, menu);
        // Get the menu item.
        final MenuItem item = menu.findItem(R.id.menu_search_item);
        // Collapsing the search clears the text and reloads the unfiltered list; returning true
        // lets the collapse and expand go ahead.
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Clear the search and reload the full list.
                mTextToSearch = "";
                loadDomaines();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // Do nothing.
                return true;
            }
        });
        // Get the menu item's SearchView.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        // Get & pass SearchableInfo to SearchView.
        SearchManager searchManager = (SearchManager)
                getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Puts the current query back into a recreated menu without submitting it.
        searchView.setQuery(mTextToSearch, false);
        searchView.setIconifiedByDefault(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mTextToSearch = query;
                loadDomaines();
                // Dropping focus closes the keyboard after a submit; returning true marks the
                // submit as handled.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each text change starts its own load on the thread pool. Only the most
                // recently started load updates the list.
                mTextToSearch = s;
                loadDomaines();
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    /**
     * Incremented by each load. Example: typing "a" then "ab" starts loads 1 and 2; if load 1
     * finishes last, 1 != 2 and its result is dropped.
     */
    private int mLoadGeneration;

    private AsyncTaskResults mAsyncTaskResults = new AsyncTaskResults() {
        @Override
        public void onResultDomainList(CXRDataTable result) {
            // The rows are stored before the adapter is built, because the adapter reads them from
            // this DataManager. This happens even if the view is already gone.
            mDataManager.setDomainList(result);
            // Each result gets a new layout manager and adapter, and the new adapter starts with
            // an empty status cache.
            LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());

            // The reply can arrive after the fragment's view is destroyed, so the UI update is
            // skipped then.
            if (getView() != null) {
                if (result.getNumRows() > 0) {
                    getView().findViewById(R.id.rv_domain_list).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.empty_list_domain).setVisibility(View.GONE);
                    ((IsplusRecyclerView) getView().findViewById(R.id.rv_domain_list)).setLayoutManager(layoutmanager);
                    ((IsplusRecyclerView) getView().findViewById(R.id.rv_domain_list)).setHasFixedSize(true);
                    ((IsplusRecyclerView) getView().findViewById(R.id.rv_domain_list)).setAdapter(new DomainListAdapter(getActivity(), mDataManager));
                } else {
                    getView().findViewById(R.id.rv_domain_list).setVisibility(View.GONE);
                    getView().findViewById(R.id.empty_list_domain).setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onResultDomainAvailability(CXRDataTable result) {
        }

        @Override
        public void onResultDomainConfirm(boolean isAvailable) {

        }

        @Override
        public void onResultDomainLock(boolean isLocked) {

        }

        @Override
        public void onResultDomainUnlock(boolean isUnlocked) {

        }
    };

    private void loadDomaines() {
        // Each load creates its own dialog and hands it to DomainList.
        ProgressDialog deleteDialog = new ProgressDialog(getActivity());
        CXRRequest requestDomain = new CXRRequest();

        if (!SM.isEmpty(mTextToSearch)) {
            CGFiltro filtro = new CGFiltro();
            CXRDataTable tableCondition = new CXRDataTable();
            CXRDataBlock blockCondition = new CXRDataBlock();

            // One MAIN condition with operator "contains", whose "field" value is the search text
            // itself.
            blockCondition.set("type", "MAIN");
            blockCondition.set("operator", "contains");
            blockCondition.set("field", mTextToSearch);
            tableCondition.addRow(blockCondition);
            filtro.setTableConditions(tableCondition);
            requestDomain.set("filter", filtro);
        }

        // The generation is captured before the task starts, so the wrapper below can compare it
        // with the latest one when the result arrives.
        final int generation = ++mLoadGeneration;
        // Only the list result is gated by generation; the other callbacks are forwarded
        // unchanged.
        DomainList domainList = new DomainList(getActivity(), requestDomain, deleteDialog, new AsyncTaskResults() {
            @Override
            public void onResultDomainList(CXRDataTable result) {
                if (generation == mLoadGeneration) mAsyncTaskResults.onResultDomainList(result);
            }

            @Override
            public void onResultDomainAvailability(CXRDataTable result) {
                mAsyncTaskResults.onResultDomainAvailability(result);
            }

            @Override
            public void onResultDomainConfirm(boolean isAvailable) {
                mAsyncTaskResults.onResultDomainConfirm(isAvailable);
            }

            @Override
            public void onResultDomainLock(boolean isLocked) {
                mAsyncTaskResults.onResultDomainLock(isLocked);
            }

            @Override
            public void onResultDomainUnlock(boolean isUnlocked) {
                mAsyncTaskResults.onResultDomainUnlock(isUnlocked);
            }
        });
        // The thread pool lets several loads run at once, which is why results can arrive out of
        // order.
        domainList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
