/*
 * Shows the user's loyalty cards in a paged list and uses the card defaults (a CardDefault passed
 * in the start intent) to decide whether a new card may be created. onCreate wires the drawer, the
 * recycler with an endless-scroll listener and the swipe refresh, then calls loadData. loadData
 * fetches the first page on the io scheduler and installs a fresh CardsAdapter on the main thread.
 * Later pages come from loadMoreData, which appends to that same adapter, so it depends on
 * loadData having set the adapter first. The create button opens NewCardActivity, and its result
 * replaces cardDefault and reloads the list.
 */
package it.isplus.isplus.fidygest.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.fidygest.FidygestRequestManager;
import it.isplus.isplus.fidygest.adapters.CardsAdapter;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardListActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * Application cast from getApplication. It holds the refresh wait timer that gates swipe
     * refreshes, and it is passed to each card list request.
     */
    MyApplication app;

    /**
     * Card settings that drive the create button's visibility and are handed to each CardsAdapter
     * and to NewCardActivity. They are replaced after a card is created.
     */
    private CardDefault cardDefault;

    /**
     * Request code matched in onActivityResult to recognise the return from NewCardActivity.
     */
    private final static int REQUEST_CREATE_CARD = 0;

    /**
     * Extra key used both by the start intent and by the result intent from NewCardActivity.
     * CardScreenActivity uses the same string.
     */
    private static final String EXTRA_CARD_DEFAULT = "it.isplus.fidygest.CARD_DEFAULT";

    private SwipeRefreshLayout swipeRefreshLayout;

    private FloatingActionButton fab;

    private IsplusRecyclerView cardRecycler;

    private View emptyView;

    /**
     * Calls loadMoreData as the list nears its end. Its page count is reset each time loadData
     * installs a new adapter.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    public static Intent getStartIntent(Context context, CardDefault cardDefault){
        Intent i = new Intent(context, CardListActivity.class);
        i.putExtra(EXTRA_CARD_DEFAULT,cardDefault);
        return i;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_fidygest_card_list;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication)getApplication();

        // This is null if the intent lacks the extra, and the list branch of loadData reads it
        // without a check.
        cardDefault = getIntent().getParcelableExtra(EXTRA_CARD_DEFAULT);

        getSupportActionBar().setTitle(R.string.label_fidygest_card_list);

        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        cardRecycler = findViewById(R.id.cardsRecycler);
        emptyView = findViewById(R.id.emptyView);
        fab = findViewById(R.id.fab);
        // The button stays hidden until loadData has checked whether card creation is allowed. The
        // empty view stays hidden until setEmptyView attaches it to the recycler.
        fab.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cardRecycler.setLayoutManager(layoutManager);

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                loadMoreData(current_page);
            }
        };
        cardRecycler.addOnScrollListener(endlessRecyclerOnScrollListener);

        // The first load uses the cardDefault from the intent rather than fetching it, and it does
        // not restart the refresh timer.
        loadData(false, false);

        // A pull only reloads once the application's refresh wait has expired. Otherwise the
        // spinner is stopped at once, so the gesture does nothing. A reload started here passes
        // true, so the timer restarts.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if(app.isWaiterRefreshWaitingExpired())
                loadData(false, true);
            else
                swipeRefreshLayout.setRefreshing(false);
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(NewCardActivity.getStartIntent(CardListActivity.this, cardDefault, true), REQUEST_CREATE_CARD);
            }
        });
    }

    /**
     * When getDefault is true, this first fetches fresh card defaults, stores them, and then calls
     * itself with getDefault false to load the list. restartExpireTimeout is forwarded to the list
     * request. It also restarts the app's refresh timer after a successful defaults fetch.
     */
    private void loadData(final boolean getDefault, final boolean restartExpireTimeout){
        swipeRefreshLayout.setRefreshing(true);
        if(getDefault){

            Observable
                    .fromCallable(() -> FidygestRequestManager.newInstance(CardListActivity.this).getCardDefault())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(newDef -> {

                        // No defaults came back, so the list is not reloaded and the spinner is
                        // just stopped.
                        if(newDef==null){
                            swipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        if(app!=null && restartExpireTimeout)
                            app.restartWaiterRefresh();

                        cardDefault = newDef;

                        loadData(false, restartExpireTimeout);
                    })
            ;

        } else {

            // The button shows only when all three conditions hold. For example, an available
            // function with registration enabled but an empty registered map still gives GONE.
            boolean fabVisibility = IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.fg.mycards.create")
                    && cardDefault.isCardRegistrationEnabled()
                    && cardDefault.getCardRegisteredMap().size()>0;

            fab.setVisibility(fabVisibility ? View.VISIBLE : View.GONE);

            // Page 0 is requested, and its result replaces the whole adapter rather than adding to
            // it.
            Observable
                    .fromCallable(() -> FidygestRequestManager.newInstance(CardListActivity.this).getMyCardsList(app,null, restartExpireTimeout,0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cardsList -> {
                        // Resets the endless listener so that later scrolls count pages from the
                        // start of this new list.
                        endlessRecyclerOnScrollListener.resetPageAndTotal();
                        swipeRefreshLayout.setRefreshing(false);
                        cardRecycler.setEmptyView(emptyView);
                        cardRecycler.setAdapter(new CardsAdapter(CardListActivity.this, cardsList, cardDefault));
                    })
            ;

        }

    }

    /**
     * Appends a later page to the current adapter. The cast assumes loadData has already installed
     * a CardsAdapter.
     */
    private void loadMoreData(int current_page){
        Observable
                .fromCallable(() -> FidygestRequestManager.newInstance(CardListActivity.this).getMyCardsList(app,null, false,current_page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardsList -> {
                    swipeRefreshLayout.setRefreshing(false);
                    cardRecycler.setEmptyView(emptyView);
                    ((CardsAdapter)cardRecycler.getAdapter()).addItems(cardsList);
                })
        ;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode){
            case REQUEST_CREATE_CARD:
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK without the defaults extra leaves the list as it is.
                    if ((data != null)&&(data.hasExtra(EXTRA_CARD_DEFAULT))){
                        CardDefault cardDefaultNew = data.getParcelableExtra(EXTRA_CARD_DEFAULT);
                        cardDefault = cardDefaultNew;
                        // The new defaults are written back into the activity's own intent, so
                        // anything that later reads the start intent, such as onCreate on
                        // recreation, sees the updated value.
                        getIntent().putExtra(EXTRA_CARD_DEFAULT, cardDefault);
                        loadData(false, true);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
