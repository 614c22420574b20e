/*
 * Lists cards returned by FidygestRequestManager.searchCards, reloading from page 0 on start, on
 * swipe-refresh and on a debounced query, and appending later pages as the user scrolls. Each
 * request runs on the io scheduler and delivers its result on the main thread. There, searchData
 * replaces the adapter and loadMoreData appends to the current one, so loadMoreData relies on
 * searchData having set an adapter first. A scanned card code is resolved to a CardDetail and
 * opens OperationsActivity with the CardDefault from the launch intent. searchView stays null
 * until onCreateOptionsMenu runs, so the code that reads the query falls back to a null query.
 */
package it.isplus.isplus.fidygest.view;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.fidygest.FidygestRequestManager;
import it.isplus.isplus.fidygest.adapters.CardSearchAdapter;
import it.isplus.isplus.fidygest.models.Card;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyApplication;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardSearchActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * Key shared by getStartIntent and onCreate; both must use it for cardDefault to be found.
     */
    private final static String EXTRA_CARD_DEFAULT = "it.isplus.fidygest.CARD_DEFAULT";

    /**
     * Created with the activity, so delayed searches run on the thread that built it;
     * queryRunnable keeps the one pending search so a newer query can cancel it.
     */
    private Handler queryHandler = new Handler();
    private Runnable queryRunnable = null;

    private CardDefault cardDefault;

    private IsplusRecyclerView cardRecycler;
    private View emptyView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SearchView searchView;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private MyApplication app;

    /**
     * Builds the intent that launches this activity, carrying the CardDefault as a Parcelable
     * extra.
     */
    public static Intent getStartIntent(Context context, CardDefault cardDefault) {
        Intent intent = new Intent(context, CardSearchActivity.class);
        intent.putExtra(EXTRA_CARD_DEFAULT, cardDefault);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (MyApplication) getApplication();

        getSupportActionBar().setTitle(R.string.label_fidygest_search_card_title);

        // toggle, drawer and toolbar are inherited fields; syncState makes the drawer icon match
        // the drawer's current state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        cardRecycler = findViewById(R.id.cardsRecycler);
        cardRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        emptyView = findViewById(R.id.emptyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cardRecycler.setLayoutManager(linearLayoutManager);
        cardRecycler.setEmptyView(emptyView);

        // Each page the listener requests reuses the query in the search box at that moment, or
        // null before the menu exists.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadMoreData(searchView != null ? searchView.getQuery().toString() : null, page);
            }
        };
        cardRecycler.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Null if the launch intent has no such extra; it is handed unchanged to every adapter and
        // to OperationsActivity.
        cardDefault = getIntent().getParcelableExtra(EXTRA_CARD_DEFAULT);


        // A refresh reloads with clearCache true only when the application allows it; otherwise
        // the spinner started by the gesture is switched off at once so it does not keep spinning.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if( app.isWaiterRefreshWaitingExpired() ) {
                searchData(searchView != null ? searchView.getQuery().toString() : null, true);
            }
            else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // The first load uses no query and keeps any cached data.
        searchData(null, false);
    }

    /**
     * Shows the spinner, fetches page 0 and installs a new adapter, which drops every page
     * appended before.
     */
    private void searchData(String query, boolean clearCache) {
        swipeRefreshLayout.setRefreshing(true);

        // fromCallable defers the request until subscription, so it runs on the io thread and not
        // on the caller's thread.
        Observable<List<Card>> searchCardObservable = Observable.fromCallable(() -> {
            FidygestRequestManager fidygestRequestManager = FidygestRequestManager.newInstance(this);
            return fidygestRequestManager.searchCards(app, query, clearCache, 0);
        });

        searchCardObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    swipeRefreshLayout.setRefreshing(false);

                    // A new adapter is built on each search rather than updating the old one.
                    cardRecycler.setAdapter(new CardSearchAdapter(this, result, cardDefault));
                });
    }

    /**
     * Fetches the given page with the cache kept and appends it; the cast assumes the adapter
     * installed by searchData.
     */
    private void loadMoreData(String query, int page) {
        Observable<List<Card>> searchCardObservable = Observable.fromCallable(() -> {
            FidygestRequestManager fidygestRequestManager = FidygestRequestManager.newInstance(this);
            return fidygestRequestManager.searchCards(app, query, false, page);
        });

        searchCardObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    swipeRefreshLayout.setRefreshing(false);

                    CardSearchAdapter adapter = (CardSearchAdapter) cardRecycler.getAdapter();
                    adapter.addItems(result);
                });
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_fidygest_card_search;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open left drawer before leaving the activity.
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_search, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_search_item);
        // Both callbacks return true so the search item expands and collapses normally.
        MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        // From here on searchView is non-null, and refresh and paging pass its text as the query.
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint(getString(R.string.label_fidygest_search_card_hint));

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // Links the view to this activity's searchable configuration from SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Searches are debounced: a pending search is replaced by the newest query
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Cancels any search still waiting, so only the latest one runs.
                if( queryRunnable != null ) {
                    queryHandler.removeCallbacks(queryRunnable);
                    queryRunnable = null;
                }

                // After 300 ms the submitted query is searched and focus leaves the box;
                // submitting "ab" within 300 ms of typing it yields one search, not two.
                queryRunnable = () -> {
                    searchData(query, false);
                    searchView.clearFocus();
                };

                queryHandler.postDelayed(queryRunnable, 300);

                // true tells SearchView the submit is handled, so it does not perform its default
                // search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if( queryRunnable != null ) {
                    queryHandler.removeCallbacks(queryRunnable);
                    queryRunnable = null;
                }

                // Every change reschedules the search: typing "a", "ab", "abc" 100 ms apart
                // searches only "abc", 300 ms after the last key; clearing the box searches with
                // an empty string.
                queryRunnable = () -> searchData(newText, false);

                queryHandler.postDelayed(queryRunnable, 300);

                // false leaves the default behaviour for text changes to SearchView.
                return false;
            }
        });

        return true;
    }

    /**
     * Blocks the screen with a non-cancellable dialog while the card detail is fetched, then opens
     * OperationsActivity or, on a null result, shows a not-found alert.
     */
    public void openOperationActivity(String cardCode) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.waiting_title);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        Observable<CardDetail> cardDetailObservable = Observable.fromCallable(() -> {
            FidygestRequestManager fidygestRequestManager = FidygestRequestManager.newInstance(this);
            return fidygestRequestManager.getCardDetail(cardCode);
        });

        cardDetailObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    progressDialog.dismiss();

                    if( item != null ) {
                        startActivity(OperationsActivity.getStartIntent(this, cardDefault, item));
                    }
                    else {
                        ImageToast.makeAllertText(this, R.string.alert_fidygest_search_card_not_found, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Starts a ZXing barcode scan; the code arrives later in onActivityResult.
            case R.id.btn_camera: {
                IntentIntegrator intentIntegrator = new IntentIntegrator(this);
                intentIntegrator.setPrompt("");
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.initiateScan();

                return true;
            }
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that do not belong to the scanner, and a
        // cancelled scan has empty contents; either way no card is opened.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if( result != null ) {
            if( !TextUtils.isEmpty(result.getContents()) ) {
                openOperationActivity(result.getContents());
            }
        }
        
        // super still runs for every result, scanner or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
