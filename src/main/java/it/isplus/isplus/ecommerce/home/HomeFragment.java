/*
 * Builds the e-commerce home page from a single server call. A fetch on an IO thread returns a
 * response, and the main thread splits it into three list items: a header from the first filter,
 * chips from "filters_categorie", and a body from the remaining filters. These go to a new
 * HomeAdapter. A blocking progress dialog covers each fetch. A newer fetch or destroying the view
 * cancels the earlier one.
 */
package it.isplus.isplus.ecommerce.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceHomeContainerBinding;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.ecommerce_global_models.GetDefaultFetcher;
import it.isplus.isplus.ecommerce.home.chip.model.Chips;
import it.isplus.isplus.ecommerce.home.filters.model.Filters;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseEcommerceFragment {

    private String TAG = "HomeFragment";
    private EcommerceHomeContainerBinding mBinding;
    /**
     * Holds the current fetch; it is unsubscribed before a new fetch starts and when the view is
     * destroyed.
     */
    private Subscription mSubscription;

    public HomeFragment() {}

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The customers item shows only when the base fragment's shouldShowContacts allows it.
        menu.findItem(R.id.menu_customers).setVisible(shouldShowContacts());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utility.setTitle(getActivity(), R.string.title_activity_ecommerce);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.ecommerce_home_container, container, false);
        mBinding.ecommerceHomeContainerRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list is fetched again each time the view is created.
        fetchArticoloGetDefaultTaskRx();

        return mBinding.getRoot();
    }

    private void fetchArticoloGetDefaultTaskRx() {
        // The dialog cannot be cancelled by the user; only termination or unsubscription of the
        // fetch dismisses it.
        ProgressDialog loading = new ProgressDialog(getActivity());
        loading.setTitle(R.string.waiting_title);
        loading.setMessage(getString(R.string.loading));
        loading.setCancelable(false);
        loading.setIndeterminate(true);
        loading.show();
        // The server fetch starts only once the getArticoloGetDefault callback runs.
        ArticoloGetDefault.getArticoloGetDefault(getActivity(), (agd) -> {
                    // Cancelling the earlier fetch keeps a stale response from replacing the
                    // adapter, and its doOnUnsubscribe dismisses that fetch's dialog.
                    if (mSubscription != null) {
                        mSubscription.unsubscribe();
                    }
                    // The call runs on the IO scheduler and the result comes back on the main
                    // thread, where the RecyclerView is touched.
                    mSubscription = Observable.fromCallable(() -> {
                        return GetDefaultFetcher.newInstance(getActivity()).articoloGetDefault();
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnTerminate(loading::dismiss)
                            .doOnUnsubscribe(loading::dismiss)
                            .subscribe((response) -> {
                                // On a null response no adapter is set; doOnTerminate still
                                // dismisses the dialog.
                                if (response == null) {
                                    return;
                                }
                                List<Object> mItems = new ArrayList<>();
                                CXRDataBlock filtersBodyHome = response.getCXRDataBlock("filters_body_home");
                                CXRDataTable filterHeaderTable = new CXRDataTable();
                                CXRDataTable filterBodyTable = new CXRDataTable();

                                // For example, a 4-row "filters" table gives row 0 to the header
                                // and rows 1 to 3 to the body. A missing block or an empty table
                                // leaves both tables empty, but both items are still added.
                                if (filtersBodyHome != null) {
                                    CXRDataTable tableFilterHome = new CXRDataTable();
                                    CXRDataTable table = filtersBodyHome.getCXRDataTable("filters");
                                    // The first filter feeds the header, the rest the body
                                    if (table != null && table.getNumRows() > 0) {
                                        filterHeaderTable.addRow(table.getRow(0));
                                        for (int i = 1; i < table.getNumRows(); i++) {
                                            filterBodyTable.addRow(table.getRow(i));
                                        }
                                    }
                                }
                                Log.w("*******", "table_filter_header_home: " + filterHeaderTable);
                                Filters filtersHomeHeader = new Filters(filterHeaderTable);
                                mItems.add(filtersHomeHeader);

                                CXRDataBlock filterLimit = response.getCXRDataBlock("filters_categorie");
                                // Chips are always added, empty when "filters_categorie" is missing,
                                // so the body stays at item 2 since HomeAdapter types by position.
                                if (filterLimit != null) {
                                    Log.w("*******", "filter categories: " + filterLimit.getCXRDataTable("filters"));
                                    Chips filterHomeChip = new Chips(getActivity(), filterLimit.getCXRDataTable("filters"));
                                    mItems.add(filterHomeChip);
                                } else {
                                    mItems.add(new Chips(getActivity(), new CXRDataTable()));
                                }

                                Log.w("*******", "filter body home: " + filterBodyTable);
                                Filters filtersBodyToShowBySection = new Filters(filterBodyTable);
                                mItems.add(filtersBodyToShowBySection);

                                // Every fetch installs a fresh adapter, replacing the previous
                                // list.
                                mBinding.ecommerceHomeContainerRv.setAdapter(new HomeAdapter(getActivity(), mItems));

                            }, (error) -> Log.e(TAG, "articoloGetDefault failed", error));
                });
    }

    @Override
    public void onDestroyView() {
        // Stops a pending response from writing to mBinding after its view is gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void updateCart() {
        Log.d(TAG, "PROVO A FARE updateCart 2");
        fetchArticoloGetDefaultTaskRx();
    }
}
