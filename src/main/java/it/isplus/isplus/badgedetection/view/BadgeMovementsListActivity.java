/*
 * Shows the paged list of movements for one badge. onCreate reads the BadgeDefault and the Badge
 * from the intent, then sets up pull-to-refresh and a divided recycler with an endless-scroll
 * listener. It then calls loadData, which loads page 0. loadMovements always requests page 0 and
 * replaces the adapter. loadMoreMovements requests later pages for the same badge code and appends
 * them to that adapter. A forced refresh happens only through pull-to-refresh, and only when the
 * application's waiting check allows it.
 */
package it.isplus.isplus.badgedetection.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.BadgeDetectionRequestManager;
import it.isplus.isplus.badgedetection.adapters.BadgeMovementsAdapter;
import it.isplus.isplus.badgedetection.models.Badge;
import it.isplus.isplus.badgedetection.models.BadgeDefault;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BadgeMovementsListActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * Keys shared with getStartIntent; onCreate dereferences both objects, so both extras have to
     * be present.
     */
    private static final String EXTRA_BADGE_DEFAULT = "it.isplus.badgedetection.BADGE_DEFAULT";
    private static final String EXTRA_BADGE = "it.isplus.badgedetection.BADGE";

    private MyApplication app;
    private SwipeRefreshLayout swipeRefreshLayout;
    private IsplusRecyclerView movementRecycler;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private BadgeDefault badgeDefault;
    /**
     * Its code is sent with every page request, so only this badge's movements are listed.
     */
    private Badge badge;


    public static Intent getStartIntent(Context context, BadgeDefault bd, Badge b) {
        Intent i = new Intent(context, BadgeMovementsListActivity.class);
        i.putExtra(EXTRA_BADGE_DEFAULT, bd);
        i.putExtra(EXTRA_BADGE, b);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) BadgeMovementsListActivity.this.getApplication();
        badgeDefault = getIntent().getParcelableExtra(EXTRA_BADGE_DEFAULT);
        badge = getIntent().getParcelableExtra(EXTRA_BADGE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_badgedetection_detections_title);
        }
        swipeRefreshLayout = findViewById(R.id.movementRefreshLayout);
        movementRecycler = findViewById(R.id.movementRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // A forced reload runs only when app.isWaiterRefreshWaitingExpired() returns true;
        // otherwise the spinner is stopped so it does not stay on with no request running.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (app.isWaiterRefreshWaitingExpired()) {
                loadMovements(true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        movementRecycler.setLayoutManager(layoutManager);
        // Asks for the next page when scrolling reaches the end; the count is reset after each
        // full reload.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadMoreMovements(page);
            }
        };
        movementRecycler.addOnScrollListener(endlessRecyclerOnScrollListener);
        movementRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Initial load without forcing a refresh.
        loadData();
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_badgedetection_detections_list;
    }

    private void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        loadMovements(false);
    }

    /**
     * Page 0 for this badge, fetched off the main thread; the new adapter discards any pages
     * appended before.
     */
    public void loadMovements(boolean forceRefresh) {
        swipeRefreshLayout.setRefreshing(true);
        Observable.fromCallable(() -> BadgeDetectionRequestManager.newInstance(this).getMovementList(app, forceRefresh, badge.getCode(), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Resets the scroll listener so the next onLoadMore counts pages from the
                    // start of the new list.
                    endlessRecyclerOnScrollListener.resetPageAndTotal();
                    movementRecycler.setAdapter(new BadgeMovementsAdapter(this, badgeDefault, badge, list));
                });
    }

    /**
     * Appends the given page to the existing adapter without touching the spinner. The cast relies
     * on loadMovements having set a BadgeMovementsAdapter first.
     */
    public void loadMoreMovements(int page) {
        Observable.fromCallable(() -> BadgeDetectionRequestManager.newInstance(this).getMovementList(app, false, badge.getCode(), page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> ((BadgeMovementsAdapter) movementRecycler.getAdapter()).addItems(list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) arrow acts as back; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
