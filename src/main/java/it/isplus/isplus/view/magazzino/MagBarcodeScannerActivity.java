/*
 * Identifies a warehouse from a barcode that is typed into a field, re-sent from the menu or read
 * with the camera. It then either returns that warehouse to the caller or, in move mode, sets it
 * as the movement's destination and sends the move to the server. On creation the screen reads its
 * params from the intent or saved state, fetching the default response first when the params lack
 * it. Each barcode starts a lookup task, followed in move mode by recalculate, muovi, showError
 * and returnBack. One progress dialog, the movmag object and a warning list are shared along that
 * chain.
 */
package it.isplus.isplus.view.magazzino;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTree;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGMovimentoMagazzino;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Lifecycle and input callbacks run on the UI thread and only start tasks. Each server call runs
 * in an AsyncTask whose onPostExecute starts the next step, so the state between steps lives in
 * the fields below.
 */
public class MagBarcodeScannerActivity extends MyAppCompatActivity{

    /**
     * Reference to the running lookup task; it is set to null again in onPostExecute and in
     * onCancelled.
     */
    private CallSchedaMagTask mCallSchedaMagTask;
    /**
     * Private preferences named movmag that keep the last chosen barcode type code and contact id,
     * so the spinners reopen on the same choice.
     */
    private SharedPreferences sp;
    /**
     * Default app preferences; the only key read here is pref_autoInsertMovmagTrace, which
     * defaults to true.
     */
    private SharedPreferences gen_sp;

    private Spinner spinnerTipoBarcode;
    private Spinner spinnerContattoBarcode;

    /**
     * Spinner labels built in config from the default response tables, in row order. The spinner
     * listeners rely on this to map a selected position straight back to a table row.
     */
    private String[] barcodeTypes;
    private String[] barcodeContacts;
    /**
     * Default response holding the table_barcode and barcode_contact_list_dt tables. It either
     * arrives through params or is fetched, and a fetched copy is also stored back into params.
     */
    private CXRDataBlock respDefault;

    /**
     * Computed once in onCreate; when false, barcodes are still accepted but no lookup is ever
     * made.
     */
    private boolean canCallSchedaMag;

    private EditText editTextBarcodes;

    /**
     * Flipped on every Enter event in the barcode field; a barcode is read from the field only
     * while it is true.
     */
    private boolean keyCodeReady = false;

    /**
     * Screen parameters restored from the intent or the saved state and written back in
     * onSaveInstanceState, so a fetched default response survives recreation.
     */
    private CXRDataBlock blockInitialParams;
    /**
     * fromMuovi selects the move flow in onSuccessGetScheda; fromTrace adds the trace id to the
     * move request.
     */
    private boolean fromMuovi = false;
    private boolean fromTrace = false;

    /**
     * Movement built in move mode. When fromMuovi is true the params must also carry movmag,
     * because onSuccessGetScheda writes the destination into this object.
     */
    private CGMovimentoMagazzino movmag;

    private CallMovmagDefaultTask mCallMovmagDefaultTask;
    private CallRecalculateTask mCallRecalculateTask;
    private CallMuoviMovmagTask mCallMuoviMovmagTask;

    /**
     * Warnings from the lookup, recalculation and move responses, each kept once, shown together
     * by showError at the end of a move.
     */
    private ArrayList<String> mErrorMessages;

    /**
     * Progress dialog shared by all tasks. The lookup and default tasks create it, and whichever
     * step ends the chain dismisses it, so it stays visible through recalculate and muovi, which
     * create none.
     */
    private ProgressDialog pd;

    /**
     * Barcode type code and barcode value read by CallSchedaMagTask in the background; each input
     * path sets both just before starting the lookup.
     */
    private String type;
    private String barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mag_barcode_scanner);
        // Created before any task can run, since the onPostExecute of several tasks appends
        // warnings to it.
        mErrorMessages = new ArrayList<>();
        // setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        canCallSchedaMag = cxr.isFunctionAvailable("com.britevo.clacgest.magazzino.getscheda");
        sp = getSharedPreferences("movmag", MODE_PRIVATE);
        gen_sp = PreferenceManager.getDefaultSharedPreferences(this);
        spinnerTipoBarcode = findViewById(R.id.spinnerTipoBarcode);
        spinnerContattoBarcode = findViewById(R.id.spinnerContattoBarcode);

        editTextBarcodes = findViewById(R.id.editTextBarcodes);
        // Focus goes to the barcode field at start, so key input reaches its key listener without
        // a tap.
        if (null != editTextBarcodes) {
            editTextBarcodes.requestFocus();
        }

        // blockInitialParams is an instance field, so on a new activity it is null here. A fresh
        // start reads params from the intent, while a recreation reads the copy saved in
        // onSaveInstanceState.
        if (blockInitialParams == null) {
            if (savedInstanceState == null) {
                try {
                    Bundle extras = getIntent().getExtras();
                    Log.d("1 - bundle", "" + extras);
                    if (extras != null) {
                        // A missing or wrongly typed extra is only logged by the catch. The params
                        // then stay null and the screen works in return-to-caller mode.
                        blockInitialParams = (CXRDataBlock) extras.get("params");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    blockInitialParams = (CXRDataBlock) savedInstanceState.getSerializable("params");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.d("blockInitialParams", ""+blockInitialParams);
        }

        // Every key is optional; an absent key keeps the field default. With no params at all,
        // fromMuovi stays false and a found warehouse is returned to the caller.
        if (blockInitialParams != null) {
            if (blockInitialParams.get("resp_movmag_default") != null) {
                respDefault = blockInitialParams.getCXRDataBlock("resp_movmag_default");
            }
            if (blockInitialParams.get("fromMuovi") != null) {
                fromMuovi = blockInitialParams.getBoolean("fromMuovi");
            }
            if (blockInitialParams.get("fromTrace") != null) {
                fromTrace = blockInitialParams.getBoolean("fromTrace");
            }
            if (blockInitialParams.get("movmag") != null) {
                // movmag is rebuilt from the array form stored in params, which is the same form
                // onSuccessGetScheda writes back.
                movmag = new CGMovimentoMagazzino();
                movmag.setDati(blockInitialParams.getArray("movmag"));
            }
        }

        // config is only reached through this branch. Without getdefault, the spinners and the
        // barcode key listener are never set up.
        if (cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault")) {
            Log.d("respDefault", "" + respDefault);
            // A default response that was passed in or saved earlier skips the network call and
            // configures the screen at once.
            if (respDefault == null) {
                callMovmagGetDefault();
            } else {
                config(this);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves the params, including any default response fetched by CallMovmagDefaultTask, so
        // onCreate can restore it instead of fetching it again.
        savedInstanceState.putSerializable("params", blockInitialParams);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("savedInstanceState", ""+savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_movmag_barcode_scanner, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown", "onKeyDown");

        // The toolbar home button calls this method with a null event, so it follows the same back
        // path; the event is not read in this branch.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        // Home is routed through onKeyDown so that it behaves exactly like the back key.
        if (id == android.R.id.home) {
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
            return true;
        }

        if (id == R.id.mBtnScan) {
            // Re-sends the last barcode with the type stored when it was entered. It does nothing
            // before any barcode has been entered.
            if (!SM.isEmpty(barcode)){
                getMagazzinoFromBarcode();
            }

            return true;
        }

        if (id == R.id.mBtnPhotoScan) {
            // Starts the camera scanner with a beep and free orientation; the result comes back
            // through onActivityResult.
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setBeepEnabled(true);
            integrator.setOrientationLocked(false);
            integrator.initiateScan();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry scanned contents go on, so a cancelled scan leaves the screen
        // unchanged.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (scanResult != null && scanResult.getContents() != null) {
            Log.d("scanResult", scanResult.toString());
            Log.d("code", scanResult.getContents());
            Log.d("type", scanResult.getFormatName());
            String code = scanResult.getContents();
            // Without the default response there is no barcode type table, so the scan is dropped.
            if (SM.isEmpty(code) || respDefault == null){
                return;
            }
            int posTipoBArcode = spinnerTipoBarcode.getSelectedItemPosition();
            barcode = code;
            // The spinner was filled from table_barcode in the same order, so the selected
            // position indexes that table directly; for example, position 2 uses the code of row
            // 2.
            type = respDefault.getTable("table_barcode").getRow(posTipoBArcode).getString("code");
            getMagazzinoFromBarcode();
        }
    }

    /**
     * Fetches the default response; on success its onPostExecute stores it and calls config.
     */
    public void callMovmagGetDefault() {
        mCallMovmagDefaultTask = new CallMovmagDefaultTask(this, "com.britevo.clacgest.movmag.getdefault");
        mCallMovmagDefaultTask.execute();
    }

    /**
     * Fills both spinners from respDefault and wires up the barcode field, so respDefault must be
     * set first. The labels shown come from the descrizione and denominazione columns, while the
     * saved preferences hold the code and id_contatto columns of the same rows.
     */
    public void config(final Context context) {

        if (respDefault.getTable("table_barcode") != null) {
            barcodeTypes = new String[respDefault.getTable("table_barcode").getNumRows()];
            for (int i = 0; i < respDefault.getTable("table_barcode").getNumRows(); i++) {
                barcodeTypes[i] = respDefault.getTable("table_barcode").getRow(i).getString("descrizione");
            }
        }

        if (respDefault.getTable("barcode_contact_list_dt") != null) {
            barcodeContacts = new String[respDefault.getTable("barcode_contact_list_dt").getNumRows()];
            for (int i = 0; i < respDefault.getTable("barcode_contact_list_dt").getNumRows(); i++) {
                barcodeContacts[i] = respDefault.getTable("barcode_contact_list_dt").getRow(i).getString("denominazione");
            }
        }

        ArrayAdapter adapterTipoBarcode = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, barcodeTypes);
        adapterTipoBarcode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoBarcode.setAdapter(adapterTipoBarcode);
        spinnerTipoBarcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("position", "" + position);
                // Every selection, including the one made by the restore loop below, stores the
                // chosen code so the next opening reselects it.
                sp.edit().putString("barcode_type_mag", respDefault.getTable("table_barcode")
                        .getRow(position).getString("code")).apply();

                // The contact spinner is shown only for gs1-128 barcodes and hidden for every
                // other type.
                if (respDefault.getTable("table_barcode").getRow(position).getString("code").equals("gs1-128")) {
                    spinnerContattoBarcode.setVisibility(View.VISIBLE);
                } else {
                    spinnerContattoBarcode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("onNothingSelected", "onNothingSelected");
            }
        });

        // Restores the saved type by matching codes. If several rows share the code, the last
        // match wins; with no match, the spinner stays on its first item.
        if (!SM.isEmpty(sp.getString("barcode_type_mag", null))) {
            for (int i = 0; i < respDefault.getTable("table_barcode").getNumRows(); i++) {
                if (respDefault.getTable("table_barcode").getRow(i).getString("code")
                        .equals(sp.getString("barcode_type_mag", null))) {
                    spinnerTipoBarcode.setSelection(i);
                }
            }
        }

        ArrayAdapter adapterContattoBarcode = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, barcodeContacts);
        adapterContattoBarcode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerContattoBarcode.setAdapter(adapterContattoBarcode);
        spinnerContattoBarcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("position", "" + position);
                sp.edit().putString("barcode_contact_mag", respDefault.getTable("barcode_contact_list_dt")
                        .getRow(position).getString("id_contatto")).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("onNothingSelected", "onNothingSelected");
            }
        });

        // Same restore for the contact spinner, matching on id_contatto.
        if (!SM.isEmpty(sp.getString("barcode_contact_mag", null))) {
            for (int i = 0; i < respDefault.getTable("barcode_contact_list_dt").getNumRows(); i++) {
                if (respDefault.getTable("barcode_contact_list_dt").getRow(i).getString("id_contatto")
                        .equals(sp.getString("barcode_contact_mag", null))) {
                    spinnerContattoBarcode.setSelection(i);
                }
            }
        }

        // A tap on the field hides the soft keyboard, leaving input to key events.
        editTextBarcodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextBarcodes.getWindowToken(), 0);
            }
        });

        editTextBarcodes.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.i("onKey keyCode", "" + keyCode);
                Log.i("onKey keyCodeReady", "" + keyCodeReady);

                // Enter: keyCodeReady alterna a ogni evento, il codice viene elaborato un evento sì e uno no
                if (keyCode == KeyEvent.KEYCODE_ENTER) {

                    if (keyCodeReady) {
                        String barcodes = editTextBarcodes.getText().toString();
                        // The field may hold several lines, split on LF or CRLF. For example, text
                        // made of a line break followed by ABC splits into an empty first line and
                        // ABC, so ABC is used.
                        List<String> strList = new ArrayList<>(Arrays.asList(barcodes.split("\\r?\\n")));
                        if (strList.size() > 0) {
                            // per ottenere il primo campo editText
                            String code = strList.get(0);
                            // per ottenere il secondo campo editText
                            // se il primo campo è vuoto
                            if (SM.isEmpty(code) && strList.size() > 1){
                                code = strList.get(1);
                            }
                            // When the chosen line is empty nothing is sent. The flag is flipped
                            // here because this return skips the flip at the end, which keeps one
                            // flip per Enter event.
                            if (SM.isEmpty(code)){
                                keyCodeReady = !keyCodeReady;
                                return false;
                            }

                            // passare il codice al webservice per ottenere i dati del magazzino
                            int posTipoBArcode = spinnerTipoBarcode.getSelectedItemPosition();
                            barcode = code;
                            type = respDefault.getTable("table_barcode").getRow(posTipoBArcode).getString("code");
                            getMagazzinoFromBarcode();
                        }

                        // verifica se vi è un acapo iniziale per rimuoverlo
                        String st = editTextBarcodes.getText().toString().replaceFirst("\\r?\\n","");
                        editTextBarcodes.setText(st);
                    }

                    // Starting from false, the first Enter event only sets the flag. The second
                    // reads a barcode and clears the flag, the third only sets it again, and so
                    // on.
                    keyCodeReady = !keyCodeReady;
                }
                // Returning false leaves the key unconsumed, so the field still receives it.
                return false;
            }
        });
    }

    public void getMagazzinoFromBarcode(){
        // Lookups are skipped without any message when getscheda is unavailable.
        if (canCallSchedaMag){
            loadMagScheda();
        }
    }

    public void loadMagScheda() {
        mCallSchedaMagTask = new CallSchedaMagTask(this, "com.britevo.clacgest.magazzino.getscheda");
        mCallSchedaMagTask.execute();
    }

    /**
     * Looks up the warehouse for the current barcode and type, sending fl_simple true with them,
     * and hands a found warehouse to onSuccessGetScheda.
     */
    public class CallSchedaMagTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String result_message = "";
        private CXRDataTree tree;
        private String messageWarning;

        CallSchedaMagTask(Context context, String method_name) {
            mContext = context;
            this.method_name = method_name;
        }

        @Override
        protected void onPreExecute() {
            // Replaces any earlier dialog reference; this new dialog is the one that later steps
            // of the chain dismiss.
            pd = new ProgressDialog(mContext);
            pd.setTitle(R.string.waiting_title);
            pd.setMessage(getString(R.string.loading));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Falls back to the application's instance when the field is null.
                if (cxr == null) {
                    cxr = IsApplication.getInstance().getCXR();
                }
                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (cxr.isFunctionAvailable(method_name)) {
                    CXRRequest request = new CXRRequest();
                    request.set("code", barcode);
                    request.set("tipo_code", type);
                    request.set("fl_simple", true);
                    CXRResponse response = cxr.execute(method_name, request);
                    // An expired session and a server error are handled the same way: the server
                    // message goes to the error dialog.
                    if (response.isSessionNotFoundOrExpired() || response.isError()) {
                        result_message = response.getResultMessage();
                        return false;
                    } else {
                        if (response.isWarning()) {
                            messageWarning = response.getResultMessage();
                        }
                        // A response without obj_magazzino still counts as success. Its message is
                        // shown as a success toast, and no further step runs.
                        if (response.get("obj_magazzino") != null) {
                            tree = response.getCXRDataTree("obj_magazzino");
                        } else {
                            result_message = response.getResultMessage();
                        }
                        return true;
                    }
                } else {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getApplicationContext().getString(R.string.method_not_allowed);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result_message = e.toString();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean content) {
            mCallSchedaMagTask = null;
            // When a warehouse is found, the progress dialog stays open, because
            // onSuccessGetScheda or the later tasks dismiss it.
            if (content) {
                if (!SM.isEmpty(messageWarning) && !mErrorMessages.contains(messageWarning)){
                    mErrorMessages.add(messageWarning);
                }

                if (tree == null) {
                    dismissProgressDialog(pd);
                    ImageToast.makeSuccessText(mContext, result_message, Toast.LENGTH_LONG).show();
                    return;
                }
                onSuccessGetScheda(tree);
            } else {
                dismissProgressDialog(pd);
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.errore)
                        .setMessage(Html.fromHtml(result_message))
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                        .create().show();
                // Clears the field so the next barcode starts from an empty input.
                editTextBarcodes.setText("");
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            mCallSchedaMagTask = null;
            dismissProgressDialog(pd);
        }
    }

    /**
     * Fetches the default data with context_fe set to movmag; on success the whole response
     * becomes respDefault.
     */
    private class CallMovmagDefaultTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String result_message = "";

        CallMovmagDefaultTask(Context context, String method_name) {
            mContext = context;
            this.method_name = method_name;
        }

        @Override
        protected void onPreExecute() {
            // Creates a dialog only when none exists, so a dialog that is already shown is reused.
            if (pd == null) {
                pd = new ProgressDialog(mContext);
                pd.setTitle(R.string.waiting_title);
                pd.setMessage(getString(R.string.loading));
                pd.setCancelable(false);
                pd.setIndeterminate(true);
                pd.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }
                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (cxr.isFunctionAvailable(method_name)) {
                    CXRRequest request = new CXRRequest();
                    request.set("context_fe", "movmag");
                    CXRResponse response = cxr.execute(method_name, request);
                    if (response.isSessionNotFoundOrExpired() || response.isError()) {
                        result_message = response.getResultMessage();
                        return false;
                    } else {
                        // respDefault is written on the background thread and read on the UI
                        // thread only after onPostExecute.
                        respDefault = response;
                        return true;
                    }
                } else {
                    Log.e("METHOD_NOT_ALLOWED", method_name);
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean content) {
            mCallMovmagDefaultTask = null;
            dismissProgressDialog(pd);

            if (content) {
                Log.d("getDefault success", "OK");
                // Storing the response in params lets onSaveInstanceState keep it, so a recreated
                // screen skips this call.
                if (blockInitialParams == null) {
                    blockInitialParams = new CXRDataBlock();
                }
                blockInitialParams.set("resp_movmag_default", respDefault);
                config(mContext);
            } else {
                Log.e("getDefault success", "KO");
                ImageToast.makeErrorText(MyApplication.getContext(), result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallMovmagDefaultTask = null;
        }
    }

    /**
     * Ends a successful lookup. In move mode the warehouse becomes the movement's destination and
     * is written back into params. Otherwise it is returned as the magazzino extra with RESULT_OK,
     * and the screen closes.
     */
    private void onSuccessGetScheda(CXRDataTree magazzino) {

        Log.d("fromMuovi mag", ""+fromMuovi);
        if (fromMuovi) {
            movmag.setMagazzinoDestinazione(magazzino);
            movmag.setCodeInternalMagazzinoDestinazione(magazzino.getString("code_internal"));
            blockInitialParams.set("movmag", movmag.getDati());

            Log.d("fromMuovi", "MovmagMuoviActivity");

            // With auto insert on, which is the default, the move is recalculated and sent at
            // once. With it off, the move screen opens with the updated params for the user to
            // finish.
            boolean autoInsert = gen_sp.getBoolean("pref_autoInsertMovmagTrace", true);
            Log.d("autoInsert", "" + autoInsert);
            if (autoInsert) {
                recalculate();
            } else {
                Intent intent = new Intent(getApplicationContext(), MovmagMuoviActivity.class);
                intent.putExtra("params", blockInitialParams);
                dismissProgressDialog(pd);
                startActivity(intent);
            }
        } else {

            Intent intentResult = new Intent();
            intentResult.putExtra("magazzino", magazzino);
            setResult(RESULT_OK, intentResult);
            dismissProgressDialog(pd);
            finish();
        }
    }

    /**
     * Sends movmag to the recalculate call; success continues in onSuccessRecalculate.
     */
    private void recalculate() {
        Log.d("HERE", "refresh");
        mCallRecalculateTask = new CallRecalculateTask(this, "com.britevo.clacgest.movmag.recalculate");
        mCallRecalculateTask.execute();
    }

    /**
     * Has no onPreExecute, so it runs under the progress dialog left open by the lookup.
     */
    public class CallRecalculateTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String result_message = "";

        private CGMovimentoMagazzino newMovmag;
        private String messageWarning;

        CallRecalculateTask(Context context, String method_name) {
            mContext = context;
            this.method_name = method_name;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (cxr == null) {
                    cxr = IsApplication.getInstance().getCXR();
                }
                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (cxr.isFunctionAvailable(method_name)) {
                    CXRRequest request = new CXRRequest();
                    // The movement is sent in block form. The reply becomes a new movement object
                    // that replaces the local one on success.
                    request.set("obj_movmag", movmag.getDati().getCXRDataBlock());
                    CXRResponse response = cxr.execute(method_name, request);
                    if (response.isSessionNotFoundOrExpired() || response.isError()) {
                        result_message = response.getResultMessage();
                        return false;
                    } else {
                        if (response.isWarning()) {
                            messageWarning = response.getResultMessage();
                        }
                        newMovmag = new CGMovimentoMagazzino();
                        newMovmag.setDataBlock(response);
                        return true;
                    }
                } else {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean content) {
            mCallRecalculateTask = null;
            if (content) {
                if (!SM.isEmpty(messageWarning) && !mErrorMessages.contains(messageWarning)){
                    mErrorMessages.add(messageWarning);
                }

                onSuccessRecalculate(newMovmag);
            } else {
                dismissProgressDialog(pd);
                Log.e(method_name, result_message);
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.errore)
                        .setMessage(Html.fromHtml(result_message))
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                        .create().show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallRecalculateTask = null;
        }
    }

    /**
     * Completes the recalculated movement and then sends it through muovi. A missing source
     * description makes the movement's own warehouse the source, using its code_internal and no
     * source barcode.
     */
    private void onSuccessRecalculate(CGMovimentoMagazzino movmagRicalc) {
        Log.d("mCallRecalculateTask", "ID TRACCIAMENTO : " + movmagRicalc.getIdMovmagTrace());
        movmag = movmagRicalc;
        Log.d("movamag", "" + movmag);

        // A movement with an empty timestamp gets the current moment, passed as both the date and
        // the time argument.
        if (SM.isEmpty(movmag.getTsMovimento())){
            movmag.setTimestampMovimento(new Date(), new Date());
        }

        // MAGAZZINO SCARICO
        String descrMagScarico = "";
        if (movmag.getDescrizioneMagazzinoPartenza() != null) {
            descrMagScarico = movmag.getDescrizioneMagazzinoPartenza();
        }
        if (SM.isEmpty(descrMagScarico)) {
            movmag.setMagazzinoPartenza(movmag.getMagazzino(), this);
            movmag.setCodeInternalMagazzinoPartenza(movmag.getMagazzino().getString("code_internal"));
            movmag.setBarcodeMagazzinoPartenza(null);
        }

        muovi();
    }

    /**
     * Sends the completed movement; the outcome is handled in CallMuoviMovmagTask.onPostExecute.
     */
    private void muovi() {
        Log.d("HERE", "refresh");
        mCallMuoviMovmagTask = new CallMuoviMovmagTask(this, "com.britevo.clacgest.movmag.muovi");
        mCallMuoviMovmagTask.execute();
    }

    /**
     * Sends the move with source, destination, item and quantity data. It runs under the lookup's
     * progress dialog, since it has no onPreExecute.
     */
    private class CallMuoviMovmagTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String result_code;
        private String result_message = "";
        private String messageWarning;

        CallMuoviMovmagTask(Context context, String method_name) {
            mContext = context;
            this.method_name = method_name;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (cxr == null) {
                    cxr = IsApplication.getInstance().getCXR();
                }
                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (cxr.isFunctionAvailable(method_name)) {
                    CXRRequest request = new CXRRequest();
                    request.set("code_internal_magazzino_scarico", movmag.getCodeInternalMagazzinoPartenza());
                    request.set("mag_scarico_barcode", movmag.getBarcodeMagazzinoPartenza());
                    request.set("code_internal_magazzino_carico", movmag.getCodeInternalMagazzinoDestinazione());
                    request.set("mag_carico_barcode", movmag.getBarcodeMagazzinoDestinazione());
                    // code_combinato comes from the combination and falls back to the article's
                    // own code_combinato when the combination's code is empty.
                    String code_combinato = movmag.getCombinato().getString("code");
                    if (SM.isEmpty(code_combinato)) {
                        code_combinato = movmag.getArticolo().getString("code_combinato");
                    }
                    request.set("code_combinato", code_combinato);
                    request.set("arr_barcode", null);
                    // Dates are sent as text: the expiry as yyyy-MM-dd and the production
                    // timestamp as yyyy-MM-dd HH:mm:ss.
                    request.set("scadenza", DM.convert(movmag.getDateScadenza(), "yyyy-MM-dd"));
                    request.set("ts_produzione", DM.convert(movmag.getDateTsProduzione(), "yyyy-MM-dd HH:mm:ss"));
                    request.set("quantita", movmag.getQuantita());
                    request.set("serial_number", movmag.getSerialNumber());
                    request.set("codice_lotto", movmag.getCodiceLotto());
                    request.set("codice_sscc", movmag.getCodiceSSCC());
                    request.set("id_carico", null);
                    // The trace id is sent only when the screen was opened from a trace.
                    if (fromTrace) {
                        request.set("id_movmag_trace", movmag.getIdMovmagTrace());
                    }
                    CXRResponse response = cxr.execute(method_name, request);
                    if (response.isSessionNotFoundOrExpired() || response.isError()) {
                        // result_code is kept so the error dialog can decide from it whether to
                        // leave the screen.
                        result_code = response.getResultCode();
                        result_message = response.getResultMessage();
                        return false;
                    } else {
                        if (response.isWarning()) {
                            messageWarning = response.getResultMessage();
                        }
                        return true;
                    }
                } else {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean content) {
            mCallMuoviMovmagTask = null;
            if (content) {

                if (!SM.isEmpty(messageWarning) && !mErrorMessages.contains(messageWarning)){
                    mErrorMessages.add(messageWarning);
                }

                // Procedi alla concatenazione dei messaggi eventualmente ricevuti e visualizzali
                // alla fine insieme al messaggio di completamento
                ImageToast.makeSuccessText(mContext, R.string.handling_performed_correctly, Toast.LENGTH_LONG).show();
                // The success toast comes first, then the finished movement is dropped and
                // showError presents the collected warnings before leaving the screen.
                movmag = null;
                showError();
            } else {
                dismissProgressDialog(pd);
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.errore)
                        .setMessage(Html.fromHtml(result_message))
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        editTextBarcodes.setText("");

                                        // For these codes, the OK button of the error dialog
                                        // leaves through returnBack. Any other error keeps the
                                        // user on this screen with an empty field to retry.
                                        if ("ANOMALIA_DISPONIBILITA".equals(result_code) ||
                                                "ANOMALIA_SCADENZA".equals(result_code) ||
                                                "KO_ERROR_INSERT_SCARICO".equals(result_code) ||
                                                "KO_ERROR_INSERT_CARICO".equals(result_code) ||
                                                "ANOMALIA_QUALITY_NOT_CHECKED_CARICO".equals(result_code)) {
                                            returnBack();
                                        }
                                    }
                                })
                        .create().show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallMuoviMovmagTask = null;
            dismissProgressDialog(pd);
        }
    }

    /**
     * Shows each collected warning in its own dialog, or returns at once when there are none.
     * Dialogs are created from the last warning to the first, so the first warning sits on top and
     * the last, created first, lies underneath. Only OK on that bottom dialog calls returnBack;
     * with warnings A and B, closing A and then B leaves the screen.
     */
    private void showError() {
        Log.w("*********************", "error num: " + mErrorMessages.size());
        dismissProgressDialog(pd);
        if (mErrorMessages.size() > 0) {
            // l'elenco viene svuotato prima della chiusura dei dialog
            final int lastIndex = mErrorMessages.size() - 1;
            for (int i = lastIndex; i >= 0; i--) {
                final int errorIndex = i;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.warning)
                        .setMessage(Html.fromHtml(mErrorMessages.get(i)))
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        if (errorIndex == lastIndex) {
                                            returnBack();
                                        }

                                        dialog.dismiss();
                                    }
                                })
                        .create().show();
            }
            // Each dialog already holds its text, so the list is emptied now for the next chain.
            mErrorMessages.clear();
        } else {
            returnBack();
        }
    }

    /**
     * Opens MovmagBarcodeScannerActivity with params holding fromMuovi true, then finishes this
     * screen.
     */
    private void returnBack(){
        dismissProgressDialog(pd);
        CXRDataBlock params = new CXRDataBlock();
        params.set("fromMuovi", true);

        Intent intent = new Intent(getApplicationContext(), MovmagBarcodeScannerActivity.class);
        // FLAG_ACTIVITY_NO_HISTORY keeps the opened screen out of the back stack once the user
        // leaves it.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("params", params);
        startActivity(intent);
        finish();
    }
}
