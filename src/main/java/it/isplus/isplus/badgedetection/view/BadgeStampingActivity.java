/*
 * Runs a badge stamping screen that records entry and exit movements. A badge code is typed or
 * scanned with the ZXing scanner, then looked up off the main thread through
 * BadgeDetectionRequestManager, and the result fills the lower panel with the holder and a
 * preselected in or out button. The movement is then posted with the last known location, either
 * by tapping confirm, when a countdown ends or at once, depending on the configured auto-confirm
 * time. The field badgeDetail is the shared state: updateView, the countdown and confirmMovement
 * all read it, and each outcome clears it to return to an empty screen. Location updates run
 * between onResume and onPause and keep mLastLocation current, and each step gives sound or voice
 * feedback according to the StampingDefault mode.
 */
package it.isplus.isplus.badgedetection.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.BadgeDetectionRequestManager;
import it.isplus.isplus.badgedetection.models.Badge;
import it.isplus.isplus.badgedetection.models.StampingDefault;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.ImageToast;

import java.text.SimpleDateFormat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own GoogleApiClient listener, so onConnected can call startLocationUpdates
 * again once the client built by the first call has connected.
 */
public class BadgeStampingActivity extends IsplusDrawerLayoutAppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code that onRequestPermissionsResult matches to find the answer to the location
     * prompt.
     */
    private static final int REQUEST_LOCATION = 1000;
    /**
     * Key of the StampingDefault extra; getStartIntent writes it and onCreate reads it.
     */
    private static final String EXTRA_STAMPING_DEFAULT = "it.isplus.badgedetection.STAMPING_DEFAULT";
    /**
     * The running auto-confirm countdown. startConfirmTimer cancels any old one before replacing
     * it, and confirmMovement and onDestroy cancel it too.
     */
    private CountDownTimer timer;
    private View topContainer;
    private TextView companyName;
    private ImageView logo;
    private TextClock currentTime;
    private ImageButton cameraButton;
    private EditText badgeCode;
    private View bottomContainer;
    private TextView holderName;
    private View inButton;
    private View outButton;
    private AppCompatTextView anomaly;
    private Button confirm;
    private StampingDefault stampingDefault;
    /**
     * True while the badge field holds text. The camera button uses it to choose between sending
     * the code and opening the scanner.
     */
    private boolean textEdited = false;
    /**
     * Badge now on screen. Null means no badge, and updateView then hides the lower panel.
     * badgeRecognized sets it; badgeError, onInsertSuccessfull and onInsertFail clear it.
     */
    private Badge badgeDetail;
    private TextToSpeech tts;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Latest fix from the location callback, passed to insertMovement; it stays null until a first
     * fix arrives.
     */
    private Location mLastLocation;
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private ToneGenerator toneGenerator;
    /**
     * Lets the permission prompt appear only once per activity instance, since each onResume calls
     * startLocationUpdates again after the dialog closes.
     */
    private boolean locationPermissionRequested = false;

    /**
     * Callers must start the activity through this intent: onCreate finishes at once if the
     * StampingDefault extra is absent.
     */
    public static Intent getStartIntent(Context context, StampingDefault stampingDefault) {
        Intent intent = new Intent(context, BadgeStampingActivity.class);
        intent.putExtra(EXTRA_STAMPING_DEFAULT, stampingDefault);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_badgestamping_title);
        }

        // A missing extra gives an error toast and finish() before any view is bound, so every
        // later method can rely on stampingDefault being non-null.
        stampingDefault = getIntent().getParcelableExtra(EXTRA_STAMPING_DEFAULT);

        if (stampingDefault == null) {
            //TODO NON HO PASSATO I DATI NECESSARI
            ImageToast.makeAllertText(this, R.string.errore, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        topContainer = findViewById(R.id.top_container);
        companyName = (TextView) findViewById(R.id.company_name);
        logo = (ImageView) findViewById(R.id.logo);
        currentTime = (TextClock) findViewById(R.id.datetime);
        badgeCode = (EditText) findViewById(R.id.badge_code);
        cameraButton = (ImageButton) findViewById(R.id.btn_camera);
        bottomContainer = findViewById(R.id.bottom_container);
        holderName = (TextView) findViewById(R.id.badge_holder);
        inButton = findViewById(R.id.button_in);
        outButton = findViewById(R.id.button_out);
        anomaly = (AppCompatTextView) findViewById(R.id.anomaly);
        confirm = (Button) findViewById(R.id.btn_confirm);

        // Relative compound drawables need API 17, so on older devices the anomaly label shows
        // without the check icon.
        Drawable checkImage = AppCompatResources.getDrawable(this, R.drawable.android_ic_check_green);
        if (Build.VERSION.SDK_INT >= 17) {
            anomaly.setCompoundDrawablesRelativeWithIntrinsicBounds(checkImage, null, null, null);
        }

        // TextClock applies one of the two patterns depending on the system 12/24-hour setting;
        // toLocalizedPattern turns each into the locale's pattern letters.
        SimpleDateFormat fmt12 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
        SimpleDateFormat fmt24 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        currentTime.setFormat12Hour(fmt12.toLocalizedPattern());
        currentTime.setFormat24Hour(fmt24.toLocalizedPattern());
        // The same button sends a typed code or opens the scanner when the field is empty.
        cameraButton.setOnClickListener(v -> {
            if (textEdited) {
                checkBadge();
            } else {
                startCamera();
            }
        });


        badgeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "A" sets the flag and the send icon; deleting back to empty restores the
                // camera icon. A setText from code also passes through here.
                textEdited = s.length() > 0;
                cameraButton.setImageResource(textEdited ? R.drawable.badgestamping_ic_send : R.drawable.badgestamping_ic_camera);
            }
        });

        // The keyboard's search action starts the lookup. Returning true consumes the action, and
        // the keyboard is hidden after a 200 ms delay.
        badgeCode.setOnEditorActionListener((tv, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                checkBadge();
                badgeCode.postDelayed(() -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(badgeCode.getWindowToken(), 0);
                }, 200);
                return true;
            }
            return false;
        });

        // In and out are mutually exclusive; confirmMovement reads inButton's selection. Each
        // change restarts the auto-confirm flow, so a countdown begins again from full time.
        inButton.setOnClickListener(v -> {
            inButton.setSelected(true);
            outButton.setSelected(false);
            setConfirmButton();
        });

        outButton.setOnClickListener(v -> {
            inButton.setSelected(false);
            outButton.setSelected(true);
            setConfirmButton();
        });

        badgeCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //TODO fare animazione se ha focus
            }
        });

        // The first render has badgeDetail null, so the lower panel is hidden and the field empty.
        updateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates run only while the screen is in the foreground. On the first call this
        // only builds and connects the client.
        startLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdate();
    }

    @Override
    protected void onDestroy() {
        // Releases the timer, speech engine, tone generator and API client so none outlives the
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        if (tts != null) {
            tts.shutdown();
        }
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Renders the whole screen from stampingDefault and badgeDetail, and is called again after
     * every change to badgeDetail.
     */
    private void updateView() {
        companyName.setText(stampingDefault.getCompanyName());
        if (TextUtils.isEmpty(stampingDefault.getLogoUrl())) {
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
            //TODO IMAGE DA CARICARE NELLA PARTE SOTTO normalmente sarebbe sotto il nome dell'azienda
            Picasso.get().load(stampingDefault.getLogoUrl()).into(logo);
        }
        if (badgeDetail != null) {
            bottomContainer.setVisibility(View.VISIBLE);

            badgeCode.setText(badgeDetail.getCode());
            holderName.setText(badgeDetail.getHolderName());
            // Preselects the direction from getNextTypeMovs. Any value other than the two leaves
            // both buttons unselected, and confirmMovement then sends DETECT_OUT.
            inButton.setSelected(badgeDetail.getNextTypeMovs().equals("DETECT_IN"));
            outButton.setSelected(badgeDetail.getNextTypeMovs().equals("DETECT_OUT"));
            anomaly.setVisibility(badgeDetail.isAnomaly() ? View.VISIBLE : View.GONE);
            // Auto-confirm time null means manual confirm only, so the button shows. 0 means the
            // movement is sent at once, so it is hidden. A positive value shows it with the
            // countdown text.
            if (stampingDefault.getTimeAutoConfirm() == null) {
                confirm.setVisibility(View.VISIBLE);
            } else {
                confirm.setVisibility(stampingDefault.getTimeAutoConfirm() == 0 ? View.GONE : View.VISIBLE);
            }
        } else {
            // INVISIBLE keeps the panel's space in the layout. Clearing the field fires the
            // TextWatcher, which puts the camera icon back.
            bottomContainer.setVisibility(View.INVISIBLE);
            badgeCode.setText("");
        }
    }

    /**
     * Opens the ZXing scan screen; the scanned code comes back through onActivityResult.
     */
    private void startCamera() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setPrompt("");
        integrator.setCameraId(1);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    /**
     * Shows a non-cancellable spinner and then fetches the badge for the field's text on an io
     * thread. The result is handled on the main thread, where a null result counts as an unknown
     * badge.
     */
    private void checkBadge() {
        ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle(R.string.waiting_title);
        loadingDialog.setMessage(getString(R.string.loading));
        loadingDialog.setCancelable(false);
        loadingDialog.setIndeterminate(true);
        loadingDialog.show();

        Observable.fromCallable(() ->
                BadgeDetectionRequestManager.newInstance(BadgeStampingActivity.this)
                        .getStampingBadgeDetail(badgeCode.getText().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(badgeDetail -> {
                    dismissProgressDialog(loadingDialog);
                    if (badgeDetail == null) {
                        badgeError();
                    } else {
                        badgeRecognized(badgeDetail);
                    }
                });
    }

    /**
     * Gives the configured feedback for an unknown badge, shows an error toast and resets the
     * screen to empty.
     */
    private void badgeError() {
        //TODO DOVREI FARE QUALCOSA PIU' AMICHEVOLE MA ANCHE PER L'UTENTE FINALE HO IL TOAST?
        //TODO HO BISOGNO DI UNA DIALOG IN CUI CHIEDO SE VUOLE AGGIUNGERE COME NUOVO BADGE?
        String detectionResponse = stampingDefault.getBadgeMessageDetection();
        // The mode must be non-null, because a switch on a null String throws
        // NullPointerException. SOUND plays a tone, VOICE speaks, and any other value gives no
        // audio.
        switch (detectionResponse) {
            case "SOUND": {
                ToneGenerator toneGen1 = getToneGenerator();
                toneGen1.startTone(44, 150);
                break;
            }
            case "VOICE": {
                textToSpeech(getString(R.string.voice_badgestamping_fail));
                break;
            }
            default:
                break;
        }

        ImageToast.makeErrorText(BadgeStampingActivity.this, R.string.alert_badgedetection_badge_not_found, Toast.LENGTH_LONG).show();
        this.badgeDetail = null;
        updateView();
    }

    /**
     * VOICE speaks the expected direction. With an anomaly, that phrase becomes the format
     * argument of the anomaly string, e.g. DETECT_OUT plus anomaly speaks
     * voice_badgestamping_with_anomaly filled with the exit phrase.
     */
    private void badgeRecognized(Badge badgeDetail) {
        String detectionResponse = stampingDefault.getBadgeMessageDetection();
        switch (detectionResponse) {
            case "SOUND": {
                ToneGenerator toneGen1 = getToneGenerator();
                toneGen1.startTone(44, 150);
                break;
            }
            case "VOICE": {
                // Stays empty if the next movement is neither value, and with an anomaly only the
                // wrapper text is spoken.
                String statusResponse = "";
                switch (badgeDetail.getNextTypeMovs()) {
                    case "DETECT_IN" : {
                        statusResponse = getString(R.string.voice_badgestamping_entry_start);
                        break;
                    }
                    case "DETECT_OUT" : {
                        statusResponse = getString(R.string.voice_badgestamping_exit_start);
                        break;
                    }
                    default:
                        break;
                };
                if (badgeDetail.isAnomaly()) {
                    statusResponse = getString(R.string.voice_badgestamping_with_anomaly, statusResponse);
                }
                textToSpeech(statusResponse);
                break;
            }
            default:
                break;
        }
        // The badge is stored before updateView so the panel shows it, and before setConfirmButton
        // so the countdown label can check its anomaly flag.
        this.badgeDetail = badgeDetail;
        updateView();
        setConfirmButton();
    }

    /**
     * Created on first use and reused for every later tone until onDestroy releases it.
     */
    private ToneGenerator getToneGenerator() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        }
        return toneGenerator;
    }

    /**
     * The engine is usable only after its init callback, so the first call speaks from inside that
     * callback; later calls speak directly. QUEUE_ADD plays after any phrase still speaking, and
     * on Lollipop and later the current time in milliseconds serves as the utterance id.
     */
    private void textToSpeech(String text) {
        if (tts == null) {
            tts = new TextToSpeech(this, status -> {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tts.speak(text, TextToSpeech.QUEUE_ADD, null, System.currentTimeMillis() + "");
                } else {
                    tts.speak(text, TextToSpeech.QUEUE_ADD, null);
                }
            });
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null, System.currentTimeMillis() + "");
            } else {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null);
            }
        }
    }

    /**
     * With time 0 the button gets no click listener (updateView hides it). startConfirmTimer then
     * either posts the movement at once or starts the countdown.
     */
    private void setConfirmButton() {
        Integer timer = stampingDefault.getTimeAutoConfirm();
        confirm.setOnClickListener(timer != null && timer == 0 ? null : v -> confirmMovement());
        startConfirmTimer(timer);
    }

    /**
     * Null leaves confirmation to the button, 0 confirms at once, and a positive N counts N
     * seconds with a tick each second. E.g. 5 gives a 5000 ms timer whose label is updated on
     * every tick.
     */
    private void startConfirmTimer(Integer confirmTime) {
        if (timer != null) {
            timer.cancel();
        }
        if (confirmTime == null) {
            return;
        }
        if (confirmTime == 0) {
            confirmMovement();
        } else {

            // The label uses the anomaly variant of the countdown string when the shown badge has
            // an anomaly.
            boolean isNextExit = badgeDetail != null && badgeDetail.isAnomaly();
            confirm.setText(getString(isNextExit ? R.string.button_badgestamping_confirm_timer_with_anomaly
                    : R.string.button_badgestamping_confirm_timer, confirmTime));
            timer = new CountDownTimer(confirmTime * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    if (isFinishing()) {
                        cancel();
                    }
                    boolean isNextExit = badgeDetail != null && badgeDetail.isAnomaly();
                    confirm.setText(getString(isNextExit ? R.string.button_badgestamping_confirm_timer_with_anomaly
                            : R.string.button_badgestamping_confirm_timer, millisUntilFinished / 1000));
                }

                public void onFinish() {
                    // Keeps a countdown that ends while the activity is closing from posting a
                    // movement.
                    if (isFinishing()) {
                        cancel();
                        return;
                    }
                    boolean isNextExit = badgeDetail != null && badgeDetail.isAnomaly();
                    confirm.setText(getString(isNextExit ? R.string.button_badgestamping_confirm_with_anomaly
                                    : R.string.button_badgestamping_confirm));
                    confirmMovement();
                }

            }.start();
        }
    }

    /**
     * Cancelling first keeps a running countdown from firing a second insert when the user
     * confirms by hand.
     */
    private void confirmMovement() {
        if (timer != null) {
            timer.cancel();
        }

        ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle(R.string.waiting_title);
        loadingDialog.setMessage(getString(R.string.loading));
        loadingDialog.setCancelable(false);
        loadingDialog.setIndeterminate(true);
        loadingDialog.show();

        // Anything but a selected in button is sent as DETECT_OUT.
        String typeMovement = inButton.isSelected() ? "DETECT_IN" :
                "DETECT_OUT";

        // Posts the movement with the current badge and mLastLocation, which may still be null.
        // The boolean result picks the success or failure path on the main thread.
        Observable.fromCallable(() ->
                BadgeDetectionRequestManager.newInstance(BadgeStampingActivity.this)
                        .insertMovement(typeMovement, badgeDetail, mLastLocation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    dismissProgressDialog(loadingDialog);
                    if (success) {
                        onInsertSuccessfull(typeMovement);
                    } else {
                        onInsertFail();
                    }
                });
    }

    /**
     * Feedback follows the direction actually sent, not the one the badge suggested. The screen is
     * then cleared for the next badge.
     */
    private void onInsertSuccessfull(String type) {
        //TODO trovare una soluzione migliore per checkare l'output di questa richiesta
        String detectionResponse = stampingDefault.getBadgeMessageDetection();
        switch (detectionResponse) {
            case "SOUND": {
                ToneGenerator toneGen1 = getToneGenerator();
                toneGen1.startTone(44, 150);
                break;
            }
            case "VOICE": {
                String statusResponse = "";
                switch (type) {
                    case "DETECT_IN" : {
                        statusResponse = getString(R.string.voice_badgestamping_entry_success);
                        break;
                    }
                    case "DETECT_OUT" : {
                        statusResponse = getString(R.string.voice_badgestamping_exit_success);
                        break;
                    }
                    default:
                        break;
                };
                textToSpeech(statusResponse);
                break;
            }
            default:
                break;
        }
        ImageToast.makeSuccessText(
                BadgeStampingActivity.this,
                R.string.label_badgestamping_success_alert_message,
                Toast.LENGTH_LONG)
                .show();
        this.badgeDetail = null;
        updateView();
    }

    /**
     * Resets the screen without a message, so the badge has to be entered or scanned again.
     */
    private void onInsertFail() {
        badgeDetail = null;
        updateView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that are not from the scanner, and an empty
        // content, as from a cancelled scan, is ignored.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);


        if (scanResult != null) {
            if (!TextUtils.isEmpty(scanResult.getContents())) {
                badgeCode.setText(scanResult.getContents());
                // setText has already run the TextWatcher and set the flag and the send icon;
                // clearing the flag afterwards makes the next camera tap open the scanner.
                textEdited = false;
                checkBadge();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_badgedetection_stamping;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Once the client is connected, this second call goes on to the permission check and the
        // update request.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            // Only the first result is checked, because only fine location is requested.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        // The first call only builds and connects the client. Location is requested later, when
        // onConnected calls back into this method.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
            mGoogleApiClient.connect();
            return;
        }

        // Either fine or coarse permission is enough to go on; when neither is granted, only fine
        // is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (locationPermissionRequested)
                return;
            locationPermissionRequested = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION);
            return;
        }


        // A live callback means updates are already running; this stops a double registration when
        // onResume and onConnected both call in.
        if (mLocationCallback != null)
            return;

        LocationRequest locationRequest = new LocationRequest();
        // LocationRequest intervals are in milliseconds.
        locationRequest.setInterval(30);
        locationRequest.setFastestInterval(10);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        mLocationCallback = new LocationCallback()
        {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                if (locationResult != null && locationResult.getLastLocation() != null) {
                    mLastLocation = locationResult.getLastLocation();
                }
            }
        };
        if (mFusedLocationProviderClient == null) {
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        }
        // A null Looper delivers results on the calling thread's Looper, the main thread here, so
        // mLastLocation is written on the UI thread.
        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, null);

    }

    /**
     * Does nothing if updates were never started. Clearing the callback lets the next
     * startLocationUpdates register again.
     */
    private void stopLocationUpdate() {
        if (mLocationCallback == null) {
            return;
        }

        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        mLocationCallback = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow behaves like the back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
