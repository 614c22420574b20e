/*
 * Lists the documents of one kind in a paged RecyclerView with pull-to-refresh. onCreateView reads
 * the kind, sets the title and empty-state views and loads page 0, and the scroll listener asks
 * for later pages as the user nears the end. loadDocuments resolves the server method and table
 * for the kind, waits for the default-article settings to get the cart series, fetches on an io
 * thread and passes the result to onResponse. onResponse replaces the adapter for page 0 and
 * appends for any other page.
 */
package it.isplus.isplus.ecommerce.documents;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.EcommerceRequestManager;
import it.isplus.isplus.ecommerce.documents.list.DocumentsAdapter;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DocumentListFragment extends BaseEcommerceFragment {
    private static final String BUNDLE_TYPE = "bundle.extra.TYPE";

    private SwipeRefreshLayout swipeRefreshLayout;
    private IsplusRecyclerView recyclerView;

    private View emptyView;
    private ImageView emptyIcon;
    private TextView emptyText;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    // 0 carts, 1 quotations, 2 orders, 3 invoices, 4 purchase orders
    private int docType;
    /**
     * Application object that holds the refresh throttle, which is checked before a pull and
     * restarted after a waited load.
     */
    private MyApplication app;

    public static DocumentListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, type);
        DocumentListFragment fragment = new DocumentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        docType = getArguments().getInt(BUNDLE_TYPE);

        String title = getTitle();
        app = (MyApplication) getActivity().getApplication();

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(title);

        View view = inflater.inflate(R.layout.ecommerce_document_list_fragment, container, false);

        emptyView = view.findViewById(R.id.ecommerce_document_list_empty);
        emptyIcon = (ImageView) view.findViewById(R.id.ecommerce_document_list_empty_icon);
        emptyText = (TextView) view.findViewById(R.id.ecommerce_document_list_empty_text);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ecommerce_document_list_swiperefresh);
        recyclerView = (IsplusRecyclerView) view.findViewById(R.id.ecommerce_document_list_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // Later pages come from the scroll listener with wait false, so they neither depend on nor
        // restart the refresh throttle.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadDocuments(currentPage, false);
            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        emptyIcon.setImageResource(getIcon());
        emptyText.setText(getEmptyText());

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull reloads page 0 only when the application's waiting period has expired.
            // Otherwise the spinner stops at once and the list stays as it is.
            if(app.isWaiterRefreshWaitingExpired()) {
                loadDocuments(0, true);
            } else swipeRefreshLayout.setRefreshing(false);
        });

        this.loadDocuments(0, true);

        return view;
    }


    /**
     * wait is true for the first load and for pulls. It is passed to getMyDocuments and, on a
     * non-null response, restarts the throttle. page 0 rebuilds the list, and any other page
     * appends to it.
     */
    private void loadDocuments(int page, boolean wait) {
        swipeRefreshLayout.setRefreshing(true);
        String listMethod = DocumentUtils.getListMethod(docType);
        String tableName = DocumentUtils.getTableName(docType);

        // A kind with no table or list method is treated as an empty response. Page 0 then shows
        // the empty view, and later pages pass a null table to addItems.
        if(TextUtils.isEmpty(tableName)) {
            onResponse(null, page == 0 ? true : false);
            return;
        }

        if(TextUtils.isEmpty(listMethod)) {
            onResponse(null, page == 0 ? true : false);
            return;
        }

        ArticoloGetDefault.getArticoloGetDefault(getActivity(), agd -> {
            // The cart series from the default-article settings goes to the server with the page
            // and table name, so the fetch starts only after those settings have arrived.
            Observable.fromCallable(() -> EcommerceRequestManager.newInstance(getActivity())
                    .getMyDocuments(app, wait, listMethod, agd.getSerieCarrello(), page, tableName)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {

                // The throttle restarts only after a waited load that returned a response, so
                // paged loads and null responses do not delay the next pull.
                if (app != null && wait && response != null) app.restartWaiterRefresh();

                onResponse(response, page == 0);
            });
        });


    }

    /**
     * Extracts the kind's table from the response, which is null when the response is null. Page 0
     * resets the scroll listener's page count and installs a new adapter. Later pages append to
     * the current adapter, which must already be a DocumentsAdapter from an earlier first page.
     */
    private void onResponse(CXRResponse response, boolean isFirst) {
        String tableName = DocumentUtils.getTableName(docType);
        CXRDataTable documenti = response != null ? response.getCXRDataTable(tableName) : null;

        swipeRefreshLayout.setRefreshing(false);
        // The empty view is attached on every response, so the recycler can switch it on or off
        // from the adapter's content.
        recyclerView.setEmptyView(emptyView);
        if (isFirst) {
            endlessRecyclerOnScrollListener.resetPageAndTotal();
            recyclerView.setAdapter(new DocumentsAdapter(getActivity(), documenti, docType));
        } else {
            ((DocumentsAdapter) recyclerView.getAdapter()).addItems(documenti);
        }
    }


    /**
     * Action bar title for each kind, and an empty string for any value outside 0 to 4.
     */
    private String getTitle() {
        switch (docType) {
            case 0:
                return getString(R.string.ecommerce_my_carts_title);
            case 1:
                return getString(R.string.ecommerce_my_quotations_title);
            case 2:
                return getString(R.string.ecommerce_my_orders_title);
            case 3:
                return getString(R.string.ecommerce_my_invoices_title);
            case 4:
                return getString(R.string.purchase_order_my_orders_title);
            default:
                return "";
        }
    }

    /**
     * All five kinds share the same empty-state icon, and any other value gives 0.
     */
    private int getIcon() {
        switch (docType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return R.drawable.android_ic_ecommerce_shopping_cart_black;
            default:
                return 0;
        }
    }


    /**
     * Empty-state message for each kind, and an empty string for any value outside 0 to 4.
     */
    private String getEmptyText() {
        switch (docType) {
            case 0:
                return getString(R.string.ecommerce_carts_empty);
            case 1:
                return getString(R.string.ecommerce_quotations_empty);
            case 2:
                return getString(R.string.ecommerce_orders_empty);
            case 3:
                return getString(R.string.ecommerce_invoices_empty);
            case 4:
                return getString(R.string.purchase_order_orders_empty);
            default:
                return "";
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The list screen offers neither search nor the cart shortcut.
        menu.findItem(R.id.menu_search_item).setVisible(false);
        menu.findItem(R.id.menu_cart_item).setVisible(false);
    }
}
