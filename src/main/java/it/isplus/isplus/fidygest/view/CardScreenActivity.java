/*
 * Shows one card in detail, either for the management flow or for the user's own cards, as chosen
 * by the FROM extra. onCreate reads the card code. When no CardDefault was passed, as with the
 * notification start intent, it first fetches the defaults that match the source on the io
 * scheduler and then calls finalizeOnCreate. finalizeOnCreate binds the views and fetches the card
 * detail from the matching request. updateView stores the card and rebuilds the options menu,
 * which only has items once card is set. The menu actions share the card code, open the card
 * network screen or show the card's regulation text.
 */
package it.isplus.isplus.fidygest.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.fidygest.FidygestRequestManager;
import it.isplus.isplus.fidygest.adapters.CardSummaryAdapter;
import it.isplus.isplus.fidygest.models.Card;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardScreenActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * Source values carried in EXTRA_FROM. They pick which request is used for both the card
     * defaults and the card detail.
     */
    public static final int FROM_MANAGEMENT = 0x0000;
    public static final int FROM_MY_CARDS = 0x0001;

    /**
     * Lets lint check that callers of the start intent builders pass one of the two source
     * constants. Source retention means the annotation is seen only at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FROM_MANAGEMENT,FROM_MY_CARDS})
    public @interface CardFromID{}

    private static final String EXTRA_CARD_DEFAULT = "it.isplus.fidygest.CARD_DEFAULT";

    private static final String EXTRA_FROM = "it.isplus.fidygest.FROM";

    private static final String EXTRA_CARD_CODE = "it.isplus.fidygest.CARD_CODE";

    private static final String EXTRA_NOTIFICATION = "it.isplus.fidygest.FROM_NOTIFICATION"; //If the activity is called from notification

    private CardDefault cardDefault;

    /**
     * Null until the detail has loaded. onCreateOptionsMenu checks it, while the menu actions read
     * it directly.
     */
    private Card card;

    private String cardCodeString;

    /**
     * Makes the Up button open the home screen by code instead of going back.
     */
    private boolean fromNotification;

    private View cardColor;

    private TextView cardHolder;

    private TextView cardName;

    private TextView cardCode;

    private ImageView imageBackground;

    private ImageView logo;

    private ImageView barcode;

    private RecyclerView unitRecycler;

    public static Intent getStartIntent(Context context, @CardFromID int from, String cardCode, CardDefault cardDefault){
        Intent i = new Intent(context, CardScreenActivity.class);
        i.putExtra(EXTRA_FROM, from);
        i.putExtra(EXTRA_CARD_CODE, cardCode);
        i.putExtra(EXTRA_CARD_DEFAULT,cardDefault);
        return i;
    }

    /**
     * Unlike getStartIntent, this carries no CardDefault, so onCreate has to fetch one before the
     * screen can load.
     */
    public static Intent getStartIntentFromNotification(Context context, @CardFromID int from, String cardCode){
        Intent i = new Intent(context, CardScreenActivity.class);
        i.putExtra(EXTRA_FROM, from);
        i.putExtra(EXTRA_CARD_CODE, cardCode);
        i.putExtra(EXTRA_NOTIFICATION, true);
        return i;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_fidygest_card_screen;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_fidygest_my_card_title);
        }

        cardDefault = getIntent().getParcelableExtra(EXTRA_CARD_DEFAULT);
        cardCodeString = getIntent().getStringExtra(EXTRA_CARD_CODE);
        fromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);

        // A missing or unknown FROM extra is read as -1. In that case neither fetch runs and
        // finalizeOnCreate is never called, so the screen stays empty.
        if(cardDefault == null){
            if(getIntent().getIntExtra(EXTRA_FROM ,-1)==FROM_MANAGEMENT)
                Observable
                        .fromCallable(() -> FidygestRequestManager.newInstance(CardScreenActivity.this).getManagementCardDefault())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(cardDef -> {
                            // A null defaults result returns without calling finalizeOnCreate, so
                            // no views are bound and no detail is loaded.
                            if(cardDef==null){
                                return;
                            }
                            cardDefault = cardDef;
                            finalizeOnCreate();

                        });
            else if(getIntent().getIntExtra(EXTRA_FROM ,-1)==FROM_MY_CARDS)
                Observable
                        .fromCallable(() -> FidygestRequestManager.newInstance(CardScreenActivity.this).getCardDefault())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(newDef -> {
                            if(newDef==null){
                                return;
                            }
                            cardDefault = newDef;
                            finalizeOnCreate();
                        });
        } else
            finalizeOnCreate();


    }

    private void finalizeOnCreate(){
        Log.d("CardScreen", "cardDefault = " + cardDefault);
        // This is the only place a missing card code is checked, and it runs after any defaults
        // fetch. If either value is missing, an alert is shown and the screen closes.
        if(cardDefault == null || TextUtils.isEmpty(cardCodeString)){
            ImageToast.makeAllertText(CardScreenActivity.this, R.string.alert_fidygest_search_card_not_found, Toast.LENGTH_LONG).show();
            finish();
        } else {

            cardColor = findViewById(R.id.cardColor);
            cardHolder = findViewById(R.id.card_holder);
            cardName = findViewById(R.id.card_name);
            cardCode = findViewById(R.id.card_code);
            imageBackground = findViewById(R.id.card_background);
            logo = findViewById(R.id.logo);
            barcode = findViewById(R.id.card_barcode);
            unitRecycler = findViewById(R.id.unit_list);
            // The recycler gets its layout manager and divider here, before either detail request
            // starts, so they are in place when updateView sets the adapter.
            unitRecycler.setLayoutManager(new LinearLayoutManager(CardScreenActivity.this));
            unitRecycler.addItemDecoration(new DividerItemDecoration(CardScreenActivity.this, DividerItemDecoration.VERTICAL));

            // The same FROM value picks the detail request: the management card detail by code, or
            // the user's own card detail by code.
            if(getIntent().getIntExtra(EXTRA_FROM ,-1)==FROM_MANAGEMENT)
                Observable
                        .fromCallable(() -> FidygestRequestManager.newInstance(CardScreenActivity.this).getCardDetail(cardCodeString))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(cardDetail -> {
                            updateView(cardDetail);
                        });
            else if(getIntent().getIntExtra(EXTRA_FROM ,-1)==FROM_MY_CARDS)
                Observable
                        .fromCallable(() -> FidygestRequestManager.newInstance(CardScreenActivity.this).getMyCardDetail(cardCodeString))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(cardDetail -> {
                            updateView(cardDetail);
                        });

        }

    }

    private void updateView(CardDetail cardDetail){
        // A failed detail load closes the screen with no message, unlike the not-found case in
        // finalizeOnCreate.
        if(cardDetail==null){
            finish();
        } else {
            card = cardDetail.getCard();
            unitRecycler.setAdapter(new CardSummaryAdapter(CardScreenActivity.this, card, cardDetail.getCardSummaryList(), cardDefault));
            // Forces onCreateOptionsMenu to run again now that card is set, so the menu appears.
            invalidateOptionsMenu();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu is inflated before the detail loads. Share is shown for a multilevel card; my
        // network also needs the report detail function; info needs non-empty regulation text.
        if(card!=null) {
            getMenuInflater().inflate(R.menu.menu_my_card, menu);
            menu.findItem(R.id.btn_share_fg_card).setVisible(card.getFlMultilevel());
            MenuItem btnMyNetwork = menu.findItem(R.id.btn_my_network);
            MenuItem btnInfo = menu.findItem(R.id.btn_info);
            btnMyNetwork.setVisible(IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.fg.mycards.report.detail") && card.getFlMultilevel());
            btnInfo.setVisible(!TextUtils.isEmpty(card.getRegulationText()));
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // When started from a notification, Up opens the screen registered under "home"
                // rather than going back.
                if(fromNotification)
                    Util.startActivityByCode(CardScreenActivity.this,"home", null);
                else onBackPressed();
                return true;
            case R.id.btn_share_fg_card:
                shareText();
                return true;
            case R.id.btn_my_network:
                launchMyNetworkActivity();
                return true;
            case R.id.btn_info:
                showRegulationDialog();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    private void shareText(){
        // The share text is built from the app name, a download link that includes this app's
        // instance code, and the card code.
        String rawText = getString(R.string.text_share_code_card_fg, getString(R.string.app_name), "https://www.appstore-host.example/app_download.html?app_name="+getString(R.string.app_istanza_code), cardCodeString );
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, rawText);
        intent.setType("text/plain");
        // A null title lets the chooser use its default heading.
        startActivity(Intent.createChooser(intent, null));
    }

    private void launchMyNetworkActivity(){
        Intent i = new Intent(CardScreenActivity.this, CardNetworkActivity.class);
        // The network screen receives the card id under the "idObj" key. card is set here because
        // the menu item only exists after the detail has loaded.
        i.putExtra("idObj", card.getId());
        startActivity(i);
    }

    private void showRegulationDialog(){
        String regulation = card.getRegulationText();
        // Shows the same regulation text whose presence made the info item visible. Its OK button
        // only dismisses the dialog.
        AlertDialog alerDialog = new AlertDialog.Builder(CardScreenActivity.this)
                .setMessage(regulation)
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create()
                ;
        alerDialog.show();
    }
}
