/*
 * Shows the point operations screen for one loyalty card, built from the CardDefault and
 * CardDetail that getStartIntent parcels into the starting intent. onCreate adds one
 * OperationFragment tab for each enabled function, assign first and then discharge, and binds the
 * tabs to the pager and tab strip. The confirm menu item runs changePoints, which checks the
 * visible tab and sends an assign or discharge request off the main thread. The result comes back
 * on the main thread while a blocking progress dialog is shown. The latest request's Subscription
 * is kept so onDestroy can drop its callbacks.
 */
package it.isplus.isplus.fidygest.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.fidygest.FidygestRequestManager;
import it.isplus.isplus.fidygest.adapters.OperationsFramgentAdapter;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperationsActivity extends IsplusDrawerLayoutAppCompatActivity {

    private CardDefault cardDefault;
    private CardDetail cardDetail;

    /**
     * Intent extra keys. getStartIntent writes both and onCreate reads both, so an intent built
     * any other way leaves the card fields null.
     */
    private static final String EXTRA_CARD_DEFAULT = "it.isplus.fidygest.CARD_DEFAULT";
    private static final String EXTRA_CARD_DETAIL = "it.isplus.fidygest.CARD_DETAIL";

    private TextView cardNumber;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private OperationsFramgentAdapter operationsFramgentAdapter;

    /**
     * Holds only the most recent request; a second confirm overwrites the reference to the first
     * one.
     */
    private Subscription subscription;

    /**
     * The CardDetail passed here must have its card set, because onCreate reads the card code with
     * no null check.
     */
    public static Intent getStartIntent(Context context, CardDefault cardDefault, CardDetail cardDetail){
        Intent intent = new Intent(context, OperationsActivity.class);
        intent.putExtra(EXTRA_CARD_DEFAULT, cardDefault);
        intent.putExtra(EXTRA_CARD_DETAIL, cardDetail);
        return intent;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_fidygest_operations;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardDefault = getIntent().getParcelableExtra(EXTRA_CARD_DEFAULT);
        cardDetail = getIntent().getParcelableExtra(EXTRA_CARD_DETAIL);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_fidygest_operations_title);
        }
        cardNumber = findViewById(R.id.selected_card);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);

        cardNumber.setText(cardDetail.getCard().getCode());
        // Tapping the card number opens CardScreenActivity for that code, passing 0 and the same
        // CardDefault.
        cardNumber.setOnClickListener(v -> startActivity(CardScreenActivity.getStartIntent(OperationsActivity.this, 0, cardDetail.getCard().getCode(), cardDefault)));

        // type 0 = assign, type 1 = discharge
        List<OperationFragment> operations = new ArrayList<>();
        // Tabs are added assign first, so when only discharge is enabled it sits at position 0.
        // The fragment's type, not its position, later picks the request. With neither function
        // enabled the pager has no pages.
        if(IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.fg.card.assign"))
            operations.add(OperationFragment.newInstance(cardDefault, cardDetail, getString(R.string.tab_fidygest_operations_assign), 0));
        if(IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.fg.card.discharge"))
            operations.add(OperationFragment.newInstance(cardDefault, cardDetail, getString(R.string.tab_fidygest_operations_cancel), 1));
        operationsFramgentAdapter = new OperationsFramgentAdapter(getSupportFragmentManager(), operations);

        viewPager.setAdapter(operationsFramgentAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void changePoints() {
        // Takes the fragment at the pager's current index from the adapter, so confirm acts only
        // on the tab the user is looking at.
        OperationFragment operationFragment = operationsFramgentAdapter.getItem(viewPager.getCurrentItem());
        if(!operationFragment.isAllDataValid()){
            ImageToast.makeAllertText(OperationsActivity.this, R.string.alert_fidygest_operations_data_not_valid_error, Toast.LENGTH_LONG).show();
        }else{
            List pbs = operationFragment.getModifiedValues();
            // A null or empty list means nothing was changed in the tab, so no request is sent and
            // no dialog appears.
            if(pbs == null || pbs.size() == 0){
                ImageToast.makeAllertText(OperationsActivity.this, R.string.alert_fidygest_operations_no_operation_error, Toast.LENGTH_LONG).show();
            }else{
                ProgressDialog pd = new ProgressDialog(this);
                pd.setTitle(R.string.waiting_title);
                pd.setMessage(getString(R.string.loading));
                // The dialog cannot be cancelled and blocks the screen until a result or error
                // callback dismisses it.
                pd.setCancelable(false);
                pd.setIndeterminate (true);
                pd.show();

                if(operationFragment.getType() == 0) {
                    // fromCallable runs the blocking call on an IO thread and delivers the result
                    // on the main thread. A false result means the server refused the operation.
                    // Values are cleared only on success, so after a failure the user can resend
                    // what they entered.
                    subscription = Observable.fromCallable(() -> FidygestRequestManager.newInstance(OperationsActivity.this).assignPoints(cardDetail.getCard().getCode(), pbs))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(res ->{
                                dismissProgressDialog(pd);
                                if (!res) {
                                    ImageToast.makeErrorText(OperationsActivity.this, R.string.alert_fidygest_operations_error, Toast.LENGTH_LONG).show();
                                } else {
                                operationFragment.clearValues();
                                ImageToast.makeSuccessText(OperationsActivity.this, R.string.alert_fidygest_operations_assign_success, Toast.LENGTH_LONG).show();
                                }
                                closeKeyboard();
                            }, err -> {
                                dismissProgressDialog(pd);
                                ImageToast.makeErrorText(OperationsActivity.this, R.string.alert_fidygest_operations_error, Toast.LENGTH_LONG).show();
                                closeKeyboard();
                            });
                }else if(operationFragment.getType() == 1) {
                    // Same flow as the assign branch, but it calls dischargePoints and shows the
                    // discharge success text.
                    subscription = Observable.fromCallable(() -> FidygestRequestManager.newInstance(OperationsActivity.this).dischargePoints(cardDetail.getCard().getCode(), pbs))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(res ->{
                                dismissProgressDialog(pd);
                                if (!res) {
                                    ImageToast.makeErrorText(OperationsActivity.this, R.string.alert_fidygest_operations_error, Toast.LENGTH_LONG).show();
                                } else {
                                operationFragment.clearValues();
                                ImageToast.makeSuccessText(OperationsActivity.this, R.string.alert_fidygest_operations_discharge_success, Toast.LENGTH_LONG).show();
                                }
                                closeKeyboard();
                            }, err -> {
                                dismissProgressDialog(pd);
                                ImageToast.makeErrorText(OperationsActivity.this, R.string.alert_fidygest_operations_error, Toast.LENGTH_LONG).show();
                                closeKeyboard();
                            });
                }
            }
        }
    }

    private void closeKeyboard(){
        // Uses the pager's window token, so it does nothing if onCreate has not yet found the
        // pager.
        if(viewPager != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the subscription stops the result callbacks from touching the dialog and toasts
        // after the activity is gone.
        if(subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_operations, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.btn_confirm:
                changePoints();
                return true;
            // The Up arrow enabled in onCreate behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
