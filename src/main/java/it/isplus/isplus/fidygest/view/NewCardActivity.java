/*
 * Lets the user register a new card of one of the types listed in CardDefault. onCreate reads the
 * extras. updateSelectionSpinner then chooses the current type and updateViews shows its texts,
 * plus the invitation-code field for multi-level types. A barcode scan can fill the invitation
 * code through onActivityResult. The menu button calls attemptCardCreation, which validates the
 * form and calls createCard off the main thread. On success it either returns the updated
 * CardDefault to the caller or opens CardListActivity; on failure it rebuilds the type selection
 * from the values the server sent back.
 */
package it.isplus.isplus.fidygest.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.fidygest.FidygestRequestManager;
import it.isplus.isplus.fidygest.adapters.SpinnerAdapter;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.utility.ImageToast;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewCardActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * EXTRA_CARD_DEFAULT is also the key under which the updated CardDefault is returned in the
     * result intent.
     */
    public static final String EXTRA_CARD_DEFAULT = "it.isplus.fidygest.CARD_DEFAULT";
    public static final String EXTRA_FROM_LIST = "it.isplus.fidygest.FROM_LIST";

    private Spinner cardSelectionSpinner;
    private TextView cardType;
    private TextView cardDescription;
    private TextView cardRegulation;
    private RelativeLayout layoutInvitationCode;
    private EditText cardInvitationCode;

    private SwitchCompat acceptConditionSwitch;

    private CardDefault cardDefault;
    private CardDefault.CardRegisteredType selectedCardRegisteredType;

    private boolean fromList;

    /**
     * fromList decides what follows a successful creation: true sets a result for the caller,
     * false starts CardListActivity.
     */
    public static Intent getStartIntent(Context context, CardDefault cardDefault, boolean fromList) {

        Intent intent = new Intent(context, NewCardActivity.class);
        intent.putExtra(EXTRA_CARD_DEFAULT, cardDefault);
        intent.putExtra(EXTRA_FROM_LIST, fromList);
        return intent;
    }

    protected int getLayoutToInclude() {

        return R.layout.activity_fidygest_new_card;
    }

    protected int getIdToolbar() {

        return R.id.toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        cardDefault = getIntent().getParcelableExtra(EXTRA_CARD_DEFAULT);
        fromList = getIntent().getBooleanExtra(EXTRA_FROM_LIST, false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_fidygest_new_card_title);
        }

        cardSelectionSpinner = findViewById(R.id.spinner_card_type_selection);
        cardType = findViewById(R.id.card_type);
        cardDescription = findViewById(R.id.card_description);
        cardRegulation = findViewById(R.id.card_regulation_text);
        layoutInvitationCode = findViewById(R.id.layout_invitation_code);
        cardInvitationCode = findViewById(R.id.textview_invitation_code);

        Button cameraButton = findViewById(R.id.btn_camera_new_card);
        acceptConditionSwitch = findViewById(R.id.accept_switch);

        cameraButton.setOnClickListener(view -> {
            startCamera();
        });

        // updateSelectionSpinner must run first, because updateViews reads
        // selectedCardRegisteredType, which only it sets.
        updateSelectionSpinner();
        updateViews();
    }

    private void updateSelectionSpinner() {

        List<CardDefault.CardRegisteredType> availableList = cardDefault.getCardRegisteredList();

        // With exactly one type, the spinner is hidden and the cardType label shows the name
        // instead. For example, with three types the spinner is visible and the label is gone.
        cardSelectionSpinner.setVisibility(availableList.size() == 1 ? View.GONE : View.VISIBLE);
        cardType.setVisibility(availableList.size() == 1 ? View.VISIBLE : View.GONE);

        if (availableList.size() > 1) {

            cardSelectionSpinner.setAdapter(new SpinnerAdapter(availableList));
            // Each pick stores the chosen type and refreshes the texts and the invitation field.
            cardSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedCardRegisteredType = (CardDefault.CardRegisteredType) cardSelectionSpinner.getSelectedItem();
                    updateViews();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }
        // Every path defaults to the first entry, which matches the spinner's starting position.
        // The list must hold at least one type for get(0).
        selectedCardRegisteredType = availableList.get(0);
    }

    private void updateViews() {

        cardType.setText(selectedCardRegisteredType.getName());
        cardDescription.setText(selectedCardRegisteredType.getDescr());
        cardRegulation.setText(selectedCardRegisteredType.getRegistrationText());

        // The invitation-code row shows only for multi-level types; the other checks in
        // attemptCardCreation also read the code only in that case.
        if (selectedCardRegisteredType.getFlMultiLevel()) {
            layoutInvitationCode.setVisibility(View.VISIBLE);
        } else {
            layoutInvitationCode.setVisibility(View.GONE);
        }

    }

    private void startCamera() {

        // Starts a ZXing scan with an empty prompt and free rotation. The scanned text arrives in
        // onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setPrompt("");
        integrator.setOrientationLocked(false);
        integrator.initiateScan();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult yields null for request codes that are not the scanner's. Only
        // non-empty content overwrites the field, so a cancelled scan keeps any code already
        // typed.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && !TextUtils.isEmpty(result.getContents())) {
            cardInvitationCode.setText(result.getContents());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void attemptCardCreation() {

        // The checks run in order: conditions accepted, then a presenter code that is required
        // only for multi-level types with getMlevPresenterRequired true. Each failure shows an
        // error toast and returns before the progress dialog opens.
        if (!acceptConditionSwitch.isChecked()) {
            ImageToast.makeErrorText(this, R.string.alert_fidygest_new_card_accept_condition, Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedCardRegisteredType.getFlMultiLevel() && selectedCardRegisteredType.getMlevPresenterRequired() && TextUtils.isEmpty(cardInvitationCode.getText())) {
            ImageToast.makeErrorText(this, R.string.alert_fidygest_empty_presenter_code, Toast.LENGTH_SHORT).show();
            return;
        }

        // A non-cancelable indeterminate dialog blocks input while the request runs. The success
        // callback dismisses it before anything else.
        ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(R.string.waiting_title);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.show();

        // The code is sent only for multi-level types. For example, a single-level type with
        // leftover text in the hidden field sends "".
        final String invitationCode;
        if (selectedCardRegisteredType.getFlMultiLevel() && cardInvitationCode.getText() != null) {
            invitationCode = cardInvitationCode.getText().toString();
        } else {
            invitationCode = "";
        }

        // createCard runs on the io scheduler. The acceptance flag passed here is the switch
        // state, which the check above has already required to be on.
        Observable.fromCallable(() ->
                FidygestRequestManager.newInstance(NewCardActivity.this)
                        .createCard(
                                selectedCardRegisteredType.getId(),
                                acceptConditionSwitch.isChecked(),
                                selectedCardRegisteredType.getName(),
                                invitationCode
                        )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cxrResponse -> {

                    dismissProgressDialog(mProgressDialog);

                    // A null response only dismisses the dialog and leaves the form as it is.
                    if (cxrResponse == null) {
                        return;
                    }

                    // cardDefault is updated from the response whether or not the card was
                    // created, so the failure branch rebuilds the spinner and views from the
                    // refreshed type list.
                    boolean isCreated = cxrResponse.getBoolean("fl_card_created");
                    cardDefault.updateCardRegisterValues(cxrResponse);
                    if (isCreated) {
                        ImageToast.makeSuccessText(this, R.string.alert_fidygest_new_card_created, Toast.LENGTH_SHORT).show();
                        if (fromList) {
                            // The caller receives the updated CardDefault under the same key used
                            // to start this activity.
                            setResult(RESULT_OK, (new Intent().putExtra(EXTRA_CARD_DEFAULT, cardDefault)));
                        } else {
                            startActivity(CardListActivity.getStartIntent(this, cardDefault));
                        }
                        finish();
                    } else {
                        ImageToast.makeErrorText(this, R.string.alert_fidygest_new_card_creation_error, Toast.LENGTH_SHORT).show();
                        updateSelectionSpinner();
                        updateViews();
                    }

                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_new_card, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The menu button is the only trigger for card creation.
            case R.id.btn_new_card:
                attemptCardCreation();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
