/*
 * Shows the user's badges as a paged list. onCreate reads the BadgeDefault from the intent, sets
 * up the recycler with an endless-scroll listener and calls loadData for page 0. loadData fetches
 * on the io scheduler and builds a new BadgesAdapter on the main thread. Each later scroll past
 * the end calls loadMoreData with the listener's page number, which appends to that same adapter.
 * Pull-to-refresh reruns loadData with forceRefresh set, but only when the application's waiting
 * check allows it.
 */
package it.isplus.isplus.badgedetection.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.BadgeDetectionRequestManager;
import it.isplus.isplus.badgedetection.adapters.BadgesAdapter;
import it.isplus.isplus.badgedetection.models.BadgeDefault;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BadgeListActivity extends IsplusDrawerLayoutAppCompatActivity {

	/**
	 * Key under which getStartIntent stores the BadgeDefault and onCreate reads it back, so both
	 * sides must use this constant.
	 */
	private static final String EXTRA_BADGE_DEFAULT = "it.isplus.badgedetection.BADGE_DEFAULT";

	MyApplication app;
    /**
     * Handed unchanged to each BadgesAdapter that loadData creates.
     */
    private BadgeDefault badgeDefault;


    private SwipeRefreshLayout swipeRefreshLayout;
 	private IsplusRecyclerView badgeRecycler;
 	private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

 	private View emptyView;

	@Override
	protected int getIdToolbar() {
		return R.id.toolbar;
	}

	@Override
	protected int getLayoutToInclude() {
		return R.layout.activity_badgedetection_badge_list;
	}

	/**
	 * Callers open this screen through this intent; onCreate reads bd back with
	 * getParcelableExtra.
	 */
	public static Intent getStartIntent(Context context, BadgeDefault bd) {
        Intent i = new Intent(context, BadgeListActivity.class);
        i.putExtra(EXTRA_BADGE_DEFAULT, bd);
        return i;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_badgedetection_ebadge_title);
        }
        app = (MyApplication) BadgeListActivity.this.getApplication();
        badgeDefault = getIntent().getParcelableExtra(EXTRA_BADGE_DEFAULT);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

 		badgeRecycler = findViewById(R.id.badgesRecycler);
        emptyView = findViewById(R.id.emptyView);
        // Hidden at start and handed to the recycler with setEmptyView only once a page result
        // arrives, so it cannot flash while the first request is in flight.
        emptyView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        badgeRecycler.setLayoutManager(layoutManager);
 		// The listener decides when the end of the list is reached and passes the page number to
 		// load; its counters are reset in loadData after each full reload.
 		endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
 			@Override
 			public void onLoadMore(int page) {
 				loadMoreData(page);
            }
        };
		badgeRecycler.addOnScrollListener(endlessRecyclerOnScrollListener);

		// Initial load of page 0 without forcing a refresh; the spinner starts inside loadData.
		loadData(false, false);

		// A refresh is fetched only when app.isWaiterRefreshWaitingExpired() returns true.
		// Otherwise the spinner is stopped right away so it does not stay on screen with no
		// request running.
		swipeRefreshLayout.setOnRefreshListener(() -> {
            if (app.isWaiterRefreshWaitingExpired()) {
                loadData(false, true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
	}
	
	/**
	 * Always requests page 0, runs the request off the main thread, and swaps in a fresh adapter,
	 * so any pages appended earlier are dropped.
	 */
	private void loadData(boolean firstLogin, boolean forceRefresh) {
        swipeRefreshLayout.setRefreshing(true);
        Observable.fromCallable(() -> BadgeDetectionRequestManager.newInstance(this).getMyBadgesList(app, forceRefresh, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Resets the scroll listener's page count so later onLoadMore calls start over
                    // on the new list instead of continuing from the old one.
                    endlessRecyclerOnScrollListener.resetPageAndTotal();
                    swipeRefreshLayout.setRefreshing(false);
                    badgeRecycler.setEmptyView(emptyView);
                    badgeRecycler.setAdapter(new BadgesAdapter(this, list, badgeDefault));
                });
	}

	/**
	 * Requests the given page without forcing a refresh and appends the result. The cast relies on
	 * loadData having already set a BadgesAdapter.
	 */
	private void loadMoreData(int page) {
        Observable.fromCallable(() -> BadgeDetectionRequestManager.newInstance(this).getMyBadgesList(app, false, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list->{
                    swipeRefreshLayout.setRefreshing(false);
                    badgeRecycler.setEmptyView(emptyView);
                    ((BadgesAdapter) badgeRecycler.getAdapter()).addItems(list);
                });
    }
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) arrow acts as back; any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
