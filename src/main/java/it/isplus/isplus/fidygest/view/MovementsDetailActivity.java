/*
 * Shows one card movement and lets the user delete it. onCreate fills the views from the Movement
 * in the launch intent, then fetches a MovementDetail in the background; on success updateViews
 * runs again, now preferring the detail's values and adding its note. Unit and causality codes are
 * turned into display labels through the CardDefault, and codes it does not know are shown raw.
 * The delete item is offered only when the "cxr.fg.movs.correction" function is available. A
 * confirmed, successful delete returns RESULT_OK and closes the screen.
 */
package it.isplus.isplus.fidygest.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.fidygest.FidygestConversionUtils;
import it.isplus.isplus.fidygest.FidygestRequestManager;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.fidygest.models.Movement;
import it.isplus.isplus.fidygest.models.MovementDetail;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;

import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MovementsDetailActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * Keys read back in onCreate; the card-default key is the same string CardSearchActivity uses.
     */
    public static final String EXTRA_CARD_DEFAULT = "it.isplus.fidygest.CARD_DEFAULT";
    public static final String EXTRA_CARD_SUMMARY = "it.isplus.fidygest.CARD_SUMMARY";
    public static final String EXTRA_MOVEMENT = "it.isplus.fidygest.CARD_MOVEMENT";

    private CardDefault cardDefault;
    private CardDetail.CardSummary cardSummary;
    private Movement movement;
    /**
     * Null until loadData succeeds; updateViews chooses between it and movement on this field.
     */
    private MovementDetail movementDetail;

    private TextView date;
    private TextView campaignName;
    private TextView causality;
    private TextView cost;
    private TextView value;
    private TextView note;

    public static Intent getStartIntent(Context context, CardDefault cardDefault, CardDetail.CardSummary cardSummary, Movement movement) {
        Intent intent = new Intent(context, MovementsDetailActivity.class);
        intent.putExtra(EXTRA_CARD_DEFAULT, cardDefault);
        intent.putExtra(EXTRA_CARD_SUMMARY, cardSummary);
        intent.putExtra(EXTRA_MOVEMENT, movement);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cardDefault = getIntent().getParcelableExtra(EXTRA_CARD_DEFAULT);
        cardSummary = getIntent().getParcelableExtra(EXTRA_CARD_SUMMARY);
        movement = getIntent().getParcelableExtra(EXTRA_MOVEMENT);

        // The action bar may be absent, so the title and up button are set only when it exists.
        if( getSupportActionBar() != null ) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_fidygest_movement_detail_title);
        }

        campaignName = findViewById(R.id.campaignName);
        date = findViewById(R.id.date);
        causality = findViewById(R.id.causality);
        cost = findViewById(R.id.cost);
        value = findViewById(R.id.value);
        note = findViewById(R.id.movement_note);

        // cardSummary is used only here and must be present in the intent, otherwise this call
        // fails.
        campaignName.setText(cardSummary.getCampaignName());

        // Filling the views from movement first shows data at once, before the detail request
        // returns.
        updateViews();
        loadData();
    }

    private void loadData() {
        Observable<MovementDetail> movementObservable = Observable.fromCallable(() -> {
            FidygestRequestManager fidygestRequestManager = FidygestRequestManager.newInstance(this);
            return fidygestRequestManager.getMovementDetail(movement.getId());
        });

        movementObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movementDetail -> {
                    // A null detail leaves the values already shown from movement.
                    if( movementDetail == null ) {
                        return;
                    }

                    this.movementDetail = movementDetail;

                    updateViews();
                });
    }

    // Shows the loaded detail when available, otherwise the values of the movement itself
    private void updateViews() {
        // Each code is looked up in cardDefault; a null result means no label is known and the raw
        // code is shown.
        CardDefault.UnitCode mainUnitCode = cardDefault.getUnitCode(movementDetail != null ? movementDetail.getMainUnitCode() : movement.getMainUnitCode());
        CardDefault.UnitCode unitCode = cardDefault.getUnitCode(movementDetail != null ? movementDetail.getUnitCode() : movement.getUnitCode());
        CardDefault.MovementsStatus movementsStatus = cardDefault.getMovementsStatus(movementDetail != null ? movementDetail.getCausalityCode() : movement.getCausalityCode());
        Double mainValue = movementDetail != null ? movementDetail.getMainValue() : movement.getMainValue();
        Double unitValue = movementDetail != null ? movementDetail.getValue() : movement.getValue();

        // A missing main value leaves the cost blank instead of printing "null".
        if( mainValue == null ) {
            cost.setText("");
        }
        else {
            if( mainUnitCode != null ) {
                // Known unit: label, prefix, value rounded to the unit's output decimals, suffix.
                cost.setText(mainUnitCode.getFormattedLabel() + mainUnitCode.getFormattedPreValue()
                        + FidygestConversionUtils.getValueString((movementDetail != null ? movementDetail.getMainValue() : movement.getMainValue()).doubleValue(), mainUnitCode.getDecimals_out())
                        + mainUnitCode.getFormattedPostValue());
            }
            else if( movementDetail != null ) {
                // Unknown unit: code and value joined as text, so code "PT" with 12.5 shows "PT:
                // 12.5".
                cost.setText(movementDetail.getMainUnitCode() + ": " + movementDetail.getMainValue());
            }
            else {
                cost.setText(movement.getMainUnitCode() + ": " + movement.getMainValue());
            }
        }

        // Same rules as the cost, applied to the unit value.
        if( unitValue == null ) {
            value.setText("");
        }
        else {
            if( unitCode != null ) {
                value.setText(unitCode.getFormattedLabel() + unitCode.getFormattedPreValue()
                        + FidygestConversionUtils.getValueString((movementDetail != null ? movementDetail.getValue() : movement.getValue()).doubleValue(), unitCode.getDecimals_out())
                        + unitCode.getFormattedPostValue());
            }
            else if( movementDetail != null ) {
                value.setText(movementDetail.getUnitCode() + ": " + movementDetail.getValue());
            }
            else {
                value.setText(movement.getUnitCode() + ": " + movement.getValue());
            }
        }

        // Shows the status label when the causality code is known, else the code itself.
        if( movementsStatus != null ) {
            causality.setText(movementsStatus.getLabel());
        }
        else {
            causality.setText(movementDetail != null ? movementDetail.getCausalityCode() : movement.getCausalityCode());
        }

        // A null calendar from the conversion leaves the date empty.
        Calendar calendar = FidygestConversionUtils.fromMovementsTimestamp(movementDetail != null ? movementDetail.getTs() : movement.getTs());

        date.setText(calendar != null ? FidygestConversionUtils.toShortDateTime(this, calendar) : "");
        // The note comes only from the detail, so it stays blank until loadData succeeds.
        note.setText(movementDetail != null ? movementDetail.getNote() : "");
    }

    /**
     * Asks for confirmation; only the positive button goes on to deleteMovement.
     */
    private void attemptDelete() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_fidygest_movement_detail_confirm_delete_title)
                .setMessage(R.string.alert_fidygest_movement_detail_confirm_delete_message)
                .setPositiveButton(R.string.btn_fidygest_movement_detail_delete, (dialogInterface, i) -> deleteMovement())
                .setNegativeButton(R.string.btn_fidygest_movement_detail_cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    /**
     * Blocks the screen with a non-cancellable dialog while the delete request runs on the io
     * thread.
     */
    private void deleteMovement() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.waiting_title);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        Observable<Boolean> deleteOperationsCallback = Observable.fromCallable(() -> {
            FidygestRequestManager fidygestRequestManager = FidygestRequestManager.newInstance(this);
            return fidygestRequestManager.deleteMovement(movement.getId(), null);
        });

        deleteOperationsCallback
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((deleted) -> {
                    dismissProgressDialog(progressDialog);
                    if( deleted ) {
                        ImageToast.makeSuccessText(this, R.string.alert_fidygest_movement_detail_deleted, Toast.LENGTH_LONG).show();

                        // 500 ms after the success toast, sets RESULT_OK for the caller and closes
                        // the activity.
                        new Handler().postDelayed(() -> {
                            setResult(RESULT_OK);
                            finish();
                        }, 500);
                    }
                    else {
                        // A false result keeps the user on this screen with an error dialog.
                        new AlertDialog.Builder(this)
                                .setTitle(R.string.alert_fidygest_movement_detail_error_title)
                                .setMessage(R.string.alert_fidygest_movement_detail_error_message)
                                .setNeutralButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                                .show();
                    }
                });
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_fidygest_movement_detail;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the function is unavailable the menu is left to the superclass and no delete item
        // is added.
        if ( !IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.fg.movs.correction") ){
            return super.onCreateOptionsMenu(menu);
        }

        getMenuInflater().inflate(R.menu.menu_movement_detail, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Reachable only when the delete menu was inflated.
            case R.id.btn_delete:
                attemptDelete();

                return true;
            // The up arrow enabled in onCreate behaves like back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
