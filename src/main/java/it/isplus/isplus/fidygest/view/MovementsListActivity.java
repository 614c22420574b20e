/*
 * Shows the movements of one card within one campaign. getStartIntent packs three parcelable
 * extras, and onCreate reads them back, sets up pull-to-refresh and the endless-scroll listener,
 * then calls loadData. loadData fills the campaign header and fetches page 0. Every request runs
 * on the io scheduler and delivers its result on the main thread. loadMovements replaces the
 * adapter and resets the pager, while loadMoreMovements appends to the adapter already installed,
 * so a first page must have loaded before later pages can.
 */
package it.isplus.isplus.fidygest.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.fidygest.FidygestRequestManager;
import it.isplus.isplus.fidygest.adapters.MovementsAdapter;
import it.isplus.isplus.fidygest.models.Card;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MovementsListActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * These keys are shared by getStartIntent and onCreate, so each pair must use the same
     * constant for the extra to be found.
     */
    private static final String EXTRA_CARD_DEFAULT = "it.isplus.fidygest.CARD_DEFAULT";
    private static final String EXTRA_CARD = "it.isplus.fidygest.CARD";
    private static final String EXTRA_CARD_SUMMARY = "it.isplus.fidygest.CARD_SUMMARY";

    private TextView campaignName, campaignStatus;
    private SwipeRefreshLayout swipeRefreshLayout;
    private IsplusRecyclerView movementRecycler;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private MyApplication app;

    private CardDefault cardDefault;
    private Card card;
    private CardDetail.CardSummary cardSummary;

    public static Intent getStartIntent(Context context, CardDefault cardDefault, Card card, CardDetail.CardSummary cardSummary) {
        Intent intent = new Intent(context, MovementsListActivity.class);
        intent.putExtra(EXTRA_CARD_DEFAULT, cardDefault);
        intent.putExtra(EXTRA_CARD, card);
        intent.putExtra(EXTRA_CARD_SUMMARY, cardSummary);
        return intent;
    }

    protected int getLayoutToInclude() {
        return R.layout.activity_fidygest_movement_list;
    }

    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();

        // All three extras must be present, because loadData and the request lambdas use them with
        // no null checks.
        cardDefault = getIntent().getParcelableExtra(EXTRA_CARD_DEFAULT);
        card = getIntent().getParcelableExtra(EXTRA_CARD);
        cardSummary = getIntent().getParcelableExtra(EXTRA_CARD_SUMMARY);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_fidygest_movements_list_title);
        }

        campaignName = findViewById(R.id.campaignName);
        campaignStatus = findViewById(R.id.campaignStatus);
        swipeRefreshLayout = findViewById(R.id.movementRefreshLayout);
        movementRecycler = findViewById(R.id.movementRecycler);

        LinearLayoutManager lLayout = new LinearLayoutManager(this);

        // Pull-to-refresh reloads only when app.isWaiterRefreshWaitingExpired() is true, and
        // passes true to mark the load as started by the user. Otherwise the spinner is stopped at
        // once so it does not keep turning with no request behind it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (app.isWaiterRefreshWaitingExpired()) {
                loadMovements(true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        movementRecycler.setLayoutManager(lLayout);
        // The listener calls onLoadMore with the page number it tracks as the list nears its end.
        // loadMovements restarts that count through resetPageAndTotal.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(lLayout) {

            @Override
            public void onLoadMore(int current_page) {
                loadMoreMovements(current_page);
            }
        };
        movementRecycler.addOnScrollListener(endlessRecyclerOnScrollListener);

        movementRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Runs after the layout manager and both listeners are set, because loadMovements uses
        // swipeRefreshLayout and endlessRecyclerOnScrollListener.
        loadData();

    }

    private void loadData() {

        // The spinner shows while the header and list load, and loadMovements turns it off on both
        // success and error.
        swipeRefreshLayout.setRefreshing(true);

        campaignName.setText(cardSummary.getCampaignName());
        // The raw status code is mapped through cardDefault. When no mapping matches (null), the
        // code itself is shown as the status text.
        CardDefault.CampaignStatus status = cardDefault.getCampaignStatus(cardSummary.getCampaignStatus());
        campaignStatus.setText(status != null ? status.getLabel() : cardSummary.getCampaignStatus());
        // The campaign detail is requested only when cxr reports this function as available;
        // otherwise the name gets no info icon.
        if (cxr.isFunctionAvailable("cxr.fg.campaign.detail")) {
            loadCampaignDetail();
        }

        loadMovements(false);
    }

    public void loadCampaignDetail() {

        // The detail is fetched off the main thread and handled on it so the views can be touched.
        // On error nothing changes.
        Observable.fromCallable(() -> FidygestRequestManager.newInstance(this).getCampaignDetail(cardSummary.getIdCampaign()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(campaign -> {
                    // Only a non-empty regulation text adds the trailing info icon to the campaign
                    // name and makes a tap open a dialog with that text.
                    if (campaign != null && !SM.isEmpty(campaign.getRegulationText())) {

                        campaignName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.android_ic_info_outline_black, 0);
                        campaignName.setOnClickListener(view -> {
                            AlertDialog.Builder mDialog = new AlertDialog.Builder(MovementsListActivity.this)
                                    .setMessage(campaign.getRegulationText())
                                    .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            mDialog.show();
                        });

                    }

                }, throwable -> {
                });
    }

    public void loadMovements(boolean isFromUser) {

        swipeRefreshLayout.setRefreshing(true);

        // Always fetches page 0, forwarding isFromUser so the request layer can tell a user
        // refresh from the automatic first load.
        Observable.fromCallable(() -> FidygestRequestManager.newInstance(this).getMovementList(app, isFromUser, card.getId(), card.getCode(), null, cardSummary.getUnitCode(), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movements -> {

                    // On success, the pager count is reset and a new adapter replaces the old
                    // list. On error only the spinner stops, so the previous list stays on screen.
                    swipeRefreshLayout.setRefreshing(false);
                    endlessRecyclerOnScrollListener.resetPageAndTotal();

                    MovementsAdapter adapter = new MovementsAdapter(this, cardDefault, cardSummary, movements);
                    movementRecycler.setAdapter(adapter);

                }, throwable -> swipeRefreshLayout.setRefreshing(false));

    }

    /**
     * Fetches the given page with isFromUser false and appends it. This casts the current adapter,
     * so it relies on loadMovements having installed a MovementsAdapter. Errors are ignored and
     * the list stays as it was.
     */
    public void loadMoreMovements(int current_page) {

        Observable.fromCallable(() -> FidygestRequestManager.newInstance(this).getMovementList(app, false, card.getId(), card.getCode(), null, cardSummary.getUnitCode(), current_page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movements -> {
                    MovementsAdapter adapter = (MovementsAdapter) movementRecycler.getAdapter();
                    adapter.addItems(movements);
                }, throwable -> {
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5100 returning RESULT_OK reloads both the header and the list through
        // loadData.
        if (requestCode == 5100 && resultCode == RESULT_OK) {
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
