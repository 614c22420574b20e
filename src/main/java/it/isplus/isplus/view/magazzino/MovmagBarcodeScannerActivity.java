/*
 * Collects barcodes for a warehouse movement, builds a movement from them through a chain of
 * remote calls, and reports the outcome to the user. Setup reads a params block from the launch
 * intent or the saved state, fetches the default lookup tables when they are not already in it,
 * and then config fills the barcode-type and contact spinners and wires the text field. Barcodes
 * arrive either as ENTER-terminated lines typed into the field or from the ZXing camera scanner.
 * Both paths feed barcodeFound and call popolaMovmag, which runs recalculation, then an insert or
 * a hand-off to another activity, then the trace association check. Each task shows the shared
 * progress dialog and queues warnings and errors in mErrorMessages, and showError displays those
 * messages and clears the queue.
 */
package it.isplus.isplus.view.magazzino;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.ActionMode;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.ErrorAssociaListAdapter;
import it.isplus.isplus.data.CGMovimentoMagazzino;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Screen state lives mostly in instance fields, with a few static ones shared with the nested
 * dialog fragment. The four task fields hold the running AsyncTask of each kind, and each is set
 * back to null in its onPostExecute and onCancelled.
 */
public class MovmagBarcodeScannerActivity extends MyAppCompatActivity {

    /**
     * Single progress dialog shared by every task. Each onPreExecute shows it only when it is not
     * already visible, so chained tasks keep one dialog on screen.
     */
    private ProgressDialog pd;
    /**
     * Private preferences file that remembers the last chosen barcode type code and contact id, so
     * config can preselect them in later sessions.
     */
    private SharedPreferences sp;
    /**
     * Default app preferences, read for the GS1-128 barcode count, the auto-insert switch and the
     * behaviour after an insert.
     */
    private SharedPreferences gen_sp;
    private CallMovmagDefaultTask mCallMovmagDefaultTask;
    private CallInsertMovmagTask mCallInsertMovmagTask;
    private CallRecalculateTask mCallRecalculateTask;
    private CallAssociaMovmagTraceTask mCallAssociaMovmagTraceTask;
    /**
     * Params block taken from the intent or the restored state. The code also writes into it
     * (resp_movmag_default, movmag), so onSaveInstanceState keeps those values too.
     */
    private CXRDataBlock blockInitialParams;
    /**
     * Response of the defaults call. Its table_barcode and barcode_contact_list_dt tables back the
     * two spinners by row position, so a spinner index is always used directly as a row index in
     * these tables.
     */
    private CXRDataBlock respDefault;
    /**
     * Spinner labels built in config, one per table row and in the same order as the rows.
     */
    private String[] barcodeTypes;
    private String[] barcodeContacts;
    private Spinner spinnerTipoBarcode;
    private Spinner spinnerContattoBarcode;
    private EditText editTextBarcodes;
    /**
     * Warehouse code copied into every movement built by popolaMovmag. It is removed again before
     * recalculation when fromMuovi is set.
     */
    private String code_internal_mag_trace;
    private String tipo_movimento;
    /**
     * When true, the recalculated movement is handed back to MagBarcodeScannerActivity instead of
     * being inserted here.
     */
    private boolean fromMuovi = false;
    /**
     * SSCC codes already handled. The list is seeded from the ssccScannedTable param and extended
     * after each insert, and onSuccessRecalculate rejects any recalculated movement whose SSCC is
     * in it.
     */
    private ArrayList<String> ssccScanned = new ArrayList<>();
    /**
     * Barcodes collected for the current movement, kept without duplicates. It is replaced by an
     * empty list after each recalculation, on task cancel, and on the DEL key.
     */
    private ArrayList<String> barcodeFound = new ArrayList<>();
    private TextView textViewAssocia;
    /**
     * Static so that ErrorDialogFragment can read it. Every setLabelError call overwrites it, and
     * it is non-null only when the quantity check returned an error table.
     */
    private static CXRDataTable tableError;
    /**
     * Static display handle, read by ErrorDialogFragment to size its frame.
     */
    private static Display display;
    private IsplusRecyclerView reciclerViewError;
    /**
     * Static movement under construction. It outlives a single activity instance and popolaMovmag
     * reuses it when it is present. It is reset to null only on the fromMuovi return path.
     */
    private static CGMovimentoMagazzino movmag;
    /**
     * Trace data taken from the params. Its id_doc, fl_checked, fl_chiuso, type, obj_tab_movmag
     * and lista_movimenti_doc entries drive associaMovmagTrace, setLabelError and the document
     * checks done after an insert.
     */
    private CXRDataBlock mMovmagTraceData;
    /**
     * Queue of texts for showError. Every add first checks contains, so a given text is queued at
     * most once until showError clears the list.
     */
    private ArrayList<String> mErrorMessages;
    /**
     * Flipped by the field's key listener on ENTER events. Only an ENTER event that finds it true
     * reads the text.
     */
    private boolean keyCodeReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movmag_barcode_scanner);

        // Created once here and reused by every task. Because it is not cancelable, the back key
        // cannot dismiss it while a call is running.
        pd = new ProgressDialog(this);
        pd.setTitle(R.string.waiting_title);
        pd.setMessage(getString(R.string.loading));
        pd.setCancelable(false);
        pd.setIndeterminate(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        sp = getSharedPreferences("movmag", Context.MODE_PRIVATE);
        gen_sp = PreferenceManager.getDefaultSharedPreferences(this);

        spinnerTipoBarcode = findViewById(R.id.spinnerTipoBarcode);
        spinnerContattoBarcode = findViewById(R.id.spinnerContattoBarcode);
        editTextBarcodes = findViewById(R.id.editTextBarcodes);
        // Focus is placed in the barcode field so that key input lands there without a tap.
        if (editTextBarcodes != null)
            editTextBarcodes.requestFocus();

        textViewAssocia = findViewById(R.id.textViewAssocia);
        // Opens the error popup only when the last setLabelError call stored an error table. A
        // null table makes the tap do nothing.
        textViewAssocia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tableError != null) {
                    ErrorDialogFragment newFragment = ErrorDialogFragment.newInstance(getApplicationContext());
                    newFragment.show(getSupportFragmentManager(), null);
                }
            }
        });
        // Stored in the static field that ErrorDialogFragment.onCreateView reads to size its
        // frame.
        display = getWindowManager().getDefaultDisplay();
        reciclerViewError = findViewById(R.id.reciclerViewErrorAssocia);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        reciclerViewError.setLayoutManager(recyclerLayoutManager);


        // On a new instance blockInitialParams starts null. It is filled either from the launch
        // intent's params extra or, after recreation, from the block saved by onSaveInstanceState.
        if (blockInitialParams == null) {
            if (savedInstanceState == null) {
                Bundle extras = getIntent().getExtras();
                Log.d("1 - bundle", "" + extras);
                if (extras != null) {
                    blockInitialParams = (CXRDataBlock) extras.get("params");
                }
            } else {
                blockInitialParams = (CXRDataBlock) savedInstanceState.getSerializable("params");
            }
        } else {
            Log.d("blockInitialParams", "" + blockInitialParams);
        }

        // Each key is optional and overwrites its field only when present. Because movmag is
        // static, it keeps its previous value when the block has no movmag key.
        if (blockInitialParams != null) {

            if (blockInitialParams.get("resp_movmag_default") != null) {
                respDefault = blockInitialParams.getCXRDataBlock("resp_movmag_default");
            }
            if (blockInitialParams.get("movmag") != null) {
                movmag = new CGMovimentoMagazzino();
                movmag.setDati(blockInitialParams.getArray("movmag"));
            }
            if (blockInitialParams.get("movmagTraceData") != null) {
                mMovmagTraceData = blockInitialParams.getCXRDataBlock("movmagTraceData");
            }
            if (blockInitialParams.get("tipo_movimento") != null) {
                tipo_movimento = blockInitialParams.getString("tipo_movimento");
            }
            if (blockInitialParams.get("mag_trace_default") != null) {
                code_internal_mag_trace = blockInitialParams.getString("mag_trace_default");
            }
            if (blockInitialParams.get("fromMuovi") != null) {
                fromMuovi = blockInitialParams.getBoolean("fromMuovi");
            }
            // Seeds ssccScanned from the codice_sscc column, so units already handled by the
            // caller are reported as duplicates by onSuccessRecalculate.
            if (blockInitialParams.get("ssccScannedTable") != null) {
                CXRDataTable ssccScannedTable = blockInitialParams.getTable("ssccScannedTable");
                for (int i = 0; i < ssccScannedTable.getNumRows(); i++) {
                    CXRDataBlock row = ssccScannedTable.getRow(i);
                    ssccScanned.add(row.getString("codice_sscc"));
                }
            }
        }

        Log.d("movmag passato", "" + movmag);

        // Defaults are loaded only when the server exposes the method. A cached
        // resp_movmag_default, from the params or the saved state, skips the network call and goes
        // straight to config. When the method is unavailable, neither the call nor config runs.
        if (cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault")) {
            Log.d("respDefault", "" + respDefault);
            if (respDefault == null) {
                callMovmagGetDefault();
            } else {
                config(this);
            }
        }
        // Safe to create after starting the async call. AsyncTask delivers onPostExecute on the
        // main thread, which cannot run until onCreate returns, so the list exists before any task
        // adds to it.
        mErrorMessages = new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the whole params block keeps the defaults response once it has been fetched, so a
        // recreated activity does not call the server again.
        outState.putSerializable("params", blockInitialParams);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("savedInstanceState", "" + savedInstanceState);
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

        // BACK is routed to onBackPressed. The home button also calls this method with a null
        // event, which works because the BACK case never reads the event.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        if (id == android.R.id.home) {
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
            return true;
        }

        // Manual submit builds the movement from whatever barcodes have been collected, even when
        // fewer than the GS1-128 count. With no barcodes collected it does nothing but still
        // consumes the click.
        if (id == R.id.mBtnScan) {

            if (barcodeFound.size() > 0) {
                popolaMovmag();
            }

            return true;
        }

        // Aggiunta codice per la scansione del codice a barre
        if (id == R.id.mBtnPhotoScan) {
            // Inizia scansione codice a barre
            IntentIntegrator integrator = new IntentIntegrator(this);

            // Se si desidera un beep audio dopo la scansione
            integrator.setBeepEnabled(true);

            // Consente la rotazione dello schermo durante la scansione
            integrator.setOrientationLocked(false);

            // Apre fotocamere con lo scanner barcode
            integrator.initiateScan();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for request codes that are not the scanner's, and
        // getContents is null when the scan was cancelled. Both cases end here without any change.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);


        if ((scanResult == null) || (null == scanResult.getContents())) {
            return;
        }

        Log.d("scanResult", scanResult.toString());
        Log.d("code", scanResult.getContents());
        Log.d("type", scanResult.getFormatName());

        String barcodeValue = scanResult.getContents();

        // A barcode that has already been collected is ignored, and the scanner is not restarted.
        if (barcodeFound.contains(barcodeValue)) {
            return;
        }

        //Recupero della tipologia di codice a barre selezionato
        int selPos = spinnerTipoBarcode.getSelectedItemPosition();
        // The selected spinner position indexes table_barcode directly. This relies on config
        // having built the spinner adapter from that same table.
        String selCode = respDefault.getTable("table_barcode").getRow(selPos).getString("code");

        if (!SM.isEmpty(selCode) && !SM.isEmpty(barcodeValue)) {

            barcodeFound.add(barcodeValue);
            // Preference string parsed as the number of barcodes that make up one GS1-128
            // movement, with a default of 3. A non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            final int NUMBER_OF_BARCODES = Integer.valueOf(gen_sp.getString("pref_numberOfBarcodes", "3"));

            // GS1-128 collects several barcodes, and each camera scan below the count relaunches
            // the scanner. With the default of 3: the first scan gives size 1 and a relaunch, the
            // second gives size 2 and a relaunch, and the third gives size 3 and calls
            // popolaMovmag. Any other type submits after one barcode.
            if (selCode.equals("gs1-128")) {

                if (selCode.equals("gs1-128") && barcodeFound.size() == NUMBER_OF_BARCODES) {
                    popolaMovmag();
                } else {
                    IntentIntegrator integrator = new IntentIntegrator(this);

                    // Consente la rotazione dello schermo durante la scansione
                    integrator.setOrientationLocked(false);

                    // Se si desidera un beep audio dopo la scansione
                    integrator.setBeepEnabled(true);

                    // Apre fotocamere con lo scanner barcode
                    integrator.initiateScan();
                }

            } else {
                popolaMovmag();
            }
        } else if (SM.isEmpty(selCode)) {
            ImageToast.makeErrorText(this, R.string.select_barcode_type, Toast.LENGTH_LONG).show();
        } else if (SM.isEmpty(barcodeValue)) {
            ImageToast.makeErrorText(this, R.string.empty_barcode, Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Starts the defaults request. On success the task stores the response and calls config.
     */
    public void callMovmagGetDefault() {
        mCallMovmagDefaultTask = new CallMovmagDefaultTask(this, "com.britevo.clacgest.movmag.getdefault");
        mCallMovmagDefaultTask.execute();
    }

    /**
     * TASK per la chiamata getDefault
     */
    private class CallMovmagDefaultTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;
        private String method_name;
        private String result_message = "";

        /**
         * The context is kept only so onPostExecute can pass it to config for building the
         * adapters.
         */
        CallMovmagDefaultTask(Context context, String method) {
            mContext = context;
            method_name = method;
        }

        @Override
        protected void onPreExecute() {
            if (!pd.isShowing()) {
                pd.show();
            }
        }

        /**
         * Runs off the main thread. cxr is fetched from the application when it is missing and
         * availability is checked again. Any exception turns into false, with result_message still
         * empty.
         */
        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                if (cxr == null)
                    cxr = IsApplication.getInstance().getCXR();

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", method_name);
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }
                CXRRequest request = new CXRRequest();
                // Requests defaults for the movmag context, restricted by the fl_only_barcode_app
                // flag.
                request.set("context_fe", "movmag");
                request.set("fl_only_barcode_app", true);

                CXRResponse response = cxr.execute(method_name, request);

                // An expired session and a server error are handled the same way: the server's
                // message is kept for the toast.
                if (response.isSessionNotFoundOrExpired() || response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                // Writes the outer field from the background thread. It is read only after
                // onPostExecute, which runs on the main thread once this method has returned.
                respDefault = response;
                return true;

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallMovmagDefaultTask = null;
            MyAppCompatActivity.dismissProgressDialog(pd);

            // On success the response is also stored in blockInitialParams, which is created if
            // the activity started without params, so it survives onSaveInstanceState. The
            // spinners are then configured.
            if (success) {
                Log.d("getDefault success", "OK");
                if (blockInitialParams == null) {
                    blockInitialParams = new CXRDataBlock();
                }
                blockInitialParams.set("resp_movmag_default", respDefault);
                config(mContext);
            } else {
                Log.e("getDefault success", "KO");
                // Failure shows only a toast. config is not run and the spinners keep no adapter.
                ImageToast.makeErrorText(MyApplication.getContext(), result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallMovmagDefaultTask = null;
        }
    }


    /**
     * Builds both spinners from respDefault, restores the saved choices, limits the text field to
     * key-event input, wires ENTER and DEL handling, and refreshes the trace label. respDefault
     * must be set before this method runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void config(final Context mContext) {

        // Labels come from the descrizione column in table order, which keeps spinner position i
        // equal to table row i.
        if (respDefault.getTable("table_barcode") != null) {
            barcodeTypes = new String[respDefault.getTable("table_barcode").getNumRows()];
            for (int i = 0; i < respDefault.getTable("table_barcode").getNumRows(); i++) {
                barcodeTypes[i] = respDefault.getTable("table_barcode").getRow(i).getString("descrizione");
            }
        }

        // Contact labels come from denominazione, and the matching id_contatto is looked up again
        // by position when the contact is saved or used.
        if (respDefault.getTable("barcode_contact_list_dt") != null) {
            barcodeContacts = new String[respDefault.getTable("barcode_contact_list_dt").getNumRows()];
            for (int i = 0; i < respDefault.getTable("barcode_contact_list_dt").getNumRows(); i++) {
                barcodeContacts[i] = respDefault.getTable("barcode_contact_list_dt").getRow(i).getString("denominazione");
            }
        }


        ArrayAdapter<String> barList = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, barcodeTypes);
        barList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoBarcode.setAdapter(barList);

        spinnerTipoBarcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
                Log.d("position", "" + position);

                // Persists the chosen type code for the next session. The contact spinner is shown
                // only while gs1-128 is selected.
                sp.edit()
                        .putString("barcode_type", respDefault.getTable("table_barcode").getRow(position).getString("code"))
                        .apply();

                if (respDefault.getTable("table_barcode").getRow(position).getString("code").equals("gs1-128")) {
                    spinnerContattoBarcode.setVisibility(View.VISIBLE);
                } else {
                    spinnerContattoBarcode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.d("onNothingSelected", "onNothingSelected");
            }

        });

        // Reselects the saved type by comparing codes, not positions. When several rows share the
        // code the last match wins, and when none matches the spinner keeps its default selection.
        // The listener is already attached, so the resulting selection callback sets the contact
        // spinner's visibility.
        if (!SM.isEmpty(sp.getString("barcode_type", null))) {
            for (int i = 0; i < respDefault.getTable("table_barcode").getNumRows(); i++) {
                if (respDefault.getTable("table_barcode").getRow(i).getString("code").equals(sp.getString("barcode_type", null))) {
                    spinnerTipoBarcode.setSelection(i);
                }
            }
        }


        ArrayAdapter<String> dtList = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, barcodeContacts);
        dtList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerContattoBarcode.setAdapter(dtList);

        spinnerContattoBarcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
                Log.d("position", "" + position);

                // Stores the id_contatto of the chosen row, not its label, so the restore loop
                // below can compare ids.
                sp.edit()
                        .putString("barcode_contact", respDefault.getTable("barcode_contact_list_dt").getRow(position).getString("id_contatto"))
                        .apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.d("onNothingSelected", "onNothingSelected");
            }

        });

        // Restores the saved contact by id in the same way as the type: the last matching row
        // wins, and no match leaves the default.
        if (!SM.isEmpty(sp.getString("barcode_contact", null))) {
            for (int i = 0; i < respDefault.getTable("barcode_contact_list_dt").getNumRows(); i++) {
                if (respDefault.getTable("barcode_contact_list_dt").getRow(i).getString("id_contatto").equals(sp.getString("barcode_contact", null))) {
                    spinnerContattoBarcode.setSelection(i);
                }
            }
        }

        // Returning false from onCreateActionMode stops the text selection menu from opening, so
        // cut, copy and paste are not offered in the field.
        editTextBarcodes.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        // A tap on the field hides the soft keyboard. Input is expected as key events, one line
        // per barcode.
        editTextBarcodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //REMOVE SOFT KEYBOARD
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextBarcodes.getWindowToken(), 0);
            }
        });

        editTextBarcodes.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("onKey keyCode", "" + keyCode);
                Log.i("onKey keyCodeReady", "" + keyCodeReady);

                // The listener does not check the event action. For a key that sends both a down
                // and an up event, the first ENTER only arms the flag and the second reads the
                // text, so each press is handled once.
                if (keyCode == KeyEvent.KEYCODE_ENTER ) {
                    if (keyCodeReady) {
                        String code = editTextBarcodes.getText().toString();
                        // The field holds one barcode per line. Splitting on LF or CRLF gives the
                        // lines, and String.split drops trailing empty strings, so the last
                        // element is normally the barcode just entered.
                        ArrayList<String> barcodeExploded = new ArrayList<>(Arrays.asList(code.split("\\r?\\n")));
                        if (barcodeExploded.size() > 0) {
                            String barcodeValue = barcodeExploded.get(barcodeExploded.size() - 1);
                            Log.d("last barcode", barcodeValue);

                            if (SM.isEmpty(barcodeValue)) {
                                barcodeValue = barcodeExploded.get(barcodeExploded.size() - 2);
                            }

                            if (!SM.isEmpty(barcodeValue)) {
                                // For a repeated barcode, the first occurrence of the value
                                // followed by its line break is removed from the text, and the
                                // caret moves to the end. The flag is flipped here because this
                                // early return skips the flip below.
                                if (barcodeFound.contains(barcodeValue)) {
                                    Log.d("barcodeFound", "" + barcodeFound);
                                    code = editTextBarcodes.getText().toString();
                                    code = code.replaceFirst(Pattern.quote(barcodeValue) + "\\r?\\n", "");
                                    editTextBarcodes.setText(code);
                                    editTextBarcodes.setSelection(code.length());
                                    keyCodeReady = !keyCodeReady;
                                    return false;
                                }

                                //Recupero della tipologia di codice a barre selezionato
                                int selPos = spinnerTipoBarcode.getSelectedItemPosition();
                                // Same position-to-row lookup as in the camera path, so the type
                                // selected at the moment of ENTER applies.
                                String selCode = respDefault.getTable("table_barcode").getRow(selPos).getString("code");

                                if (!SM.isEmpty(selCode) && !SM.isEmpty(barcodeValue)) {

                                    barcodeFound.add(barcodeValue);

                                    final int NUMBER_OF_BARCODES = Integer.valueOf(gen_sp.getString("pref_numberOfBarcodes", "3"));

                                    // Non-GS1 types submit on every barcode, and GS1-128 submits
                                    // once the collected count equals the preference value. Unlike
                                    // the camera path, nothing relaunches; the next barcode comes
                                    // as another typed line.
                                    if (!selCode.equals("gs1-128") || (selCode.equals("gs1-128") && barcodeFound.size() == NUMBER_OF_BARCODES)) {
                                        popolaMovmag();
                                    }

                                } else if (SM.isEmpty(selCode)) {
                                    ImageToast.makeErrorText(mContext, R.string.select_barcode_type, Toast.LENGTH_LONG).show();
                                } else if (SM.isEmpty(barcodeValue)) {
                                    ImageToast.makeErrorText(mContext, R.string.empty_barcode, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    // Runs for every ENTER event that did not return early. This includes an event
                    // that found the flag false, which only arms it for the next one.
                    keyCodeReady = !keyCodeReady;
                } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                    editTextBarcodes.setText("");
                    barcodeFound = new ArrayList<>();
                }


                return false;


            }
        });

        // Refreshes the trace association label once the screen is configured.
        associaMovmagTrace(false);
    }

    /**
     * Reuses the static movmag when it exists, replaces its barcode list with the collected
     * barcodes and sets the warehouse code. It then starts recalculation, which serializes that
     * same object.
     */
    private void popolaMovmag() {

        if (movmag == null) {
            movmag = new CGMovimentoMagazzino();
        }
        movmag.setArrBarcode(getBarcodeDataTable());
        movmag.setCodeInternalMagazzino(code_internal_mag_trace);

        recalculate();
    }

    //Impostazione dei barcode nella table_barcode
    private CXRDataTable getBarcodeDataTable() {

        // Every row takes the currently selected type code, so all collected barcodes share one
        // type. id_contatto comes from the selected contact row whenever that row exists, even
        // when the contact spinner is hidden.
        CXRDataTable tableBarcode = new CXRDataTable();

        for (int i = 0; i < barcodeFound.size(); i++) {
            CXRDataBlock barcode = new CXRDataBlock();
            int sPos = spinnerTipoBarcode.getSelectedItemPosition();
            barcode.set("tipo_code", respDefault.getTable("table_barcode").getRow(sPos).get("code"));
            barcode.set("valore", barcodeFound.get(i));
            int sPosDt = spinnerContattoBarcode.getSelectedItemPosition();
            if (respDefault.getTable("barcode_contact_list_dt").getRow(sPosDt) != null)
                barcode.set("id_contatto", respDefault.getTable("barcode_contact_list_dt").getRow(sPosDt).get("id_contatto"));
            tableBarcode.addRow(barcode);
        }

        return tableBarcode;
    }

    /**
     * Starts recalculation of the static movmag. The result arrives in onSuccessRecalculate or in
     * the queued error.
     */
    private void recalculate() {

        Log.d("HERE", "refresh");
        mCallRecalculateTask = new CallRecalculateTask("com.britevo.clacgest.movmag.recalculate");
        mCallRecalculateTask.execute();
    }

    private class CallRecalculateTask extends AsyncTask<Void, Void, Boolean> {
        private String method_name;
        private String errorMessage = "";
        private String messageWarning;
        /**
         * Movement built from the response. It is set only on success and passed to
         * onSuccessRecalculate.
         */
        private CGMovimentoMagazzino recalculateMovmag;

        CallRecalculateTask(String method) {
            method_name = method;
        }

        @Override
        protected void onPreExecute() {
            if (!pd.isShowing()) {
                pd.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                if (cxr == null)
                    cxr = IsApplication.getInstance().getCXR();

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    errorMessage = getString(R.string.method_not_allowed);
                    return false;
                }
                CXRRequest request = new CXRRequest();
                // For the return flow, the warehouse code is cleared on movmag itself before
                // serializing, so the shared object keeps the cleared value.
                if (fromMuovi) {
                    movmag.setCodeInternalMagazzino(null);
                }
                request.set("obj_movmag", movmag.getDati().getCXRDataBlock());
                CXRResponse response = cxr.execute(method_name, request);

                if (response.isSessionNotFoundOrExpired() || response.isError()) {
                    errorMessage = response.getResultMessage();
                    return false;
                }

                // A warning still counts as success. Its text is kept and queued in onPostExecute.
                if (response.isWarning()) {
                    messageWarning = response.getResultMessage();
                }
                recalculateMovmag = new CGMovimentoMagazzino();
                // The response is wrapped as a new movement instead of updating movmag, so the
                // static object keeps the data that was sent.
                recalculateMovmag.setDataBlock(response);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // On success the progress dialog is not dismissed here. showError dismisses it when
            // there is at least one message.
            mCallRecalculateTask = null;

            if (success) {
                if (!SM.isEmpty(messageWarning) && !mErrorMessages.contains(messageWarning)) {
                    mErrorMessages.add(messageWarning);
                }
                // The progress dialog stays up while onSuccessRecalculate picks the next step, and
                // the insert task reuses it.
                onSuccessRecalculate(recalculateMovmag);
            } else {
                if (!SM.isEmpty(errorMessage) && !mErrorMessages.contains(errorMessage)) {
                    mErrorMessages.add(errorMessage);
                }
                // On failure the dialog is dismissed and the queued error, together with any
                // earlier messages, is shown at once.
                MyAppCompatActivity.dismissProgressDialog(pd);
                showError();
            }


        }

        @Override
        protected void onCancelled() {
            // Cancellation also drops the collected barcodes, so the next scan starts a new set.
            mCallRecalculateTask = null;

            recalculateMovmag = null;
            barcodeFound = new ArrayList<>();
        }
    }

    /**
     * The parameter movmag is the recalculated movement and hides the static field of the same
     * name, which is reached below through the class name. An SSCC already in ssccScanned is
     * reported as already loaded when tipo_movimento is carico, and as already unloaded otherwise.
     * In that case nothing is inserted.
     */
    private void onSuccessRecalculate(CGMovimentoMagazzino movmag) {

        String ssccCode = movmag.getCodiceSSCC();
        if (!SM.isEmpty(ssccCode) && ssccScanned.contains(ssccCode)) {
            Log.d("mCallRecalculateTask", "UDM già caricato : " + ssccCode);
            if (tipo_movimento.equals("carico")) {
                if (!mErrorMessages.contains(getString(R.string.UDM_already_load) + " : " + ssccCode)) {
                    mErrorMessages.add(getString(R.string.UDM_already_load) + " : " + ssccCode);
                }
            } else {
                if (!mErrorMessages.contains(getString(R.string.UDM_already_unload) + " : " + ssccCode)) {
                    mErrorMessages.add(getString(R.string.UDM_already_unload) + " : " + ssccCode);
                }
            }
            showError();
        } else {

            Log.d("fromMuovi", "" + fromMuovi);

            // Return flow: the recalculated data goes back into the params block, and the static
            // movement is cleared so the next instance starts without it.
            // MagBarcodeScannerActivity is then started with FLAG_ACTIVITY_NO_HISTORY before this
            // activity finishes.
            if (fromMuovi) {
                blockInitialParams.set("movmag", movmag.getDati());

                MovmagBarcodeScannerActivity.movmag = null;

                Intent returnIntent = new Intent(getApplicationContext(), MagBarcodeScannerActivity.class);
                returnIntent.setFlags(returnIntent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                returnIntent.putExtra("params", blockInitialParams);
                startActivity(returnIntent);
                finish();
            } else {
                // With auto-insert on (the default is true) the movement is inserted at once.
                // Otherwise MovmagCaricoActivity receives the movement, the defaults and the
                // from_doc flag. The dialog is dismissed here because no further task runs in this
                // activity.
                boolean autoInsert = gen_sp.getBoolean("pref_autoInsertMovmagTrace", true);

                Log.d("autoInsert", "" + autoInsert);

                if (autoInsert) {
                    insert(movmag);
                } else {
                    CXRDataBlock params = new CXRDataBlock();
                    params.set("tipo_movimento", tipo_movimento);
                    params.set("movmag", movmag.getDati());
                    params.set("resp_movmag_default", respDefault);
                    params.set("from_doc", true);
                    MyAppCompatActivity.dismissProgressDialog(pd);
                    Intent intent = new Intent(getApplicationContext(), MovmagCaricoActivity.class);
                    intent.putExtra("params", params);
                    finish();
                    startActivity(intent);
                }
            }
        }
        // Runs on every branch, including the duplicate-SSCC one, so each recalculation leaves the
        // field and barcodeFound empty for the next set.
        editTextBarcodes.setText("");
        barcodeFound = new ArrayList<>();
    }


    /**
     * Inserts the movement passed in, which is the recalculated one and not the static field.
     */
    private void insert(CGMovimentoMagazzino movmag) {

        Log.d("HERE", "refresh");
        mCallInsertMovmagTask = new CallInsertMovmagTask("com.britevo.clacgest.movmag.insert", movmag);
        mCallInsertMovmagTask.execute();
    }

    private class CallInsertMovmagTask extends AsyncTask<Void, Void, Boolean> {
        private String method_name;
        private CGMovimentoMagazzino newMovmag;
        private String errorMessage = "";
        private String messageWarning;

        CallInsertMovmagTask(String method, CGMovimentoMagazzino movmag) {
            method_name = method;
            newMovmag = movmag;
        }

        @Override
        protected void onPreExecute() {
            if (!pd.isShowing()) {
                pd.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                if (cxr == null)
                    cxr = IsApplication.getInstance().getCXR();

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    errorMessage = getString(R.string.method_not_allowed);
                    return false;
                }
                CXRRequest request = new CXRRequest();
                // Sends the movement data block under obj_movmag, the same key the recalculate
                // call uses.
                request.set("obj_movmag", newMovmag.getDati().getCXRDataBlock());
                CXRResponse response = cxr.execute(method_name, request);

                if (response.isSessionNotFoundOrExpired() || response.isError()) {
                    errorMessage = response.getResultMessage();
                    return false;
                }

                if (response.isWarning()) {
                    messageWarning = response.getResultMessage();
                }

                Log.d("*********************", "resp: " + response.getString("last_insert_id"));
                // The insert counts as confirmed only with a non-empty last_insert_id. Without
                // one, or on any exception, a fixed failure text is queued instead of the server
                // message.
                if (!SM.isEmpty(response.getString("last_insert_id"))) {
                    return true;
                } else {
                    errorMessage = "Inserimento non riuscito";
                    return false;
                }


            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = "Inserimento non riuscito";
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallInsertMovmagTask = null;
            MyAppCompatActivity.dismissProgressDialog(pd);

            if (success) {
                if (!SM.isEmpty(messageWarning) && !mErrorMessages.contains(messageWarning)) {
                    mErrorMessages.add(messageWarning);
                }
                // The inserted movement is passed on so its article and SSCC can be checked
                // against the document.
                onSuccessMovmagInsert(newMovmag);

            } else {
                if (!SM.isEmpty(errorMessage) && !mErrorMessages.contains(errorMessage)) {
                    mErrorMessages.add(errorMessage);
                }

                // Failure shows the queued failure text at once. No association check follows.
                showError();
            }
        }

        @Override
        protected void onCancelled() {
            mCallInsertMovmagTask = null;
        }
    }

    private void onSuccessMovmagInsert(CGMovimentoMagazzino movmag) {
        // Recording the SSCC first makes a later recalculation that returns the same SSCC take the
        // already-handled branch. A null SSCC is added as well.
        ssccScanned.add(movmag.getCodiceSSCC());

        String optionalMessage = "";
        String codArt;
        String codSSCC;
        // Both flags start as errors and are cleared by a match. When the document list is missing
        // or empty, no note is produced because the messages are set only inside that branch.
        boolean errorArt = true;
        boolean errorSSCC = true;

        Log.d("lista_movimenti_doc", "" + mMovmagTraceData.getCXRDataTable("lista_movimenti_doc"));
        if (mMovmagTraceData.getCXRDataTable("lista_movimenti_doc") != null) {
            CXRDataTable lista_movimenti_doc = mMovmagTraceData.getCXRDataTable("lista_movimenti_doc");
            if (lista_movimenti_doc.getNumRows() > 0) {
                codArt = movmag.getCodiceArticolo();
                codSSCC = movmag.getCodiceSSCC();
                // Every document row is scanned. errorArt clears when any row has the same
                // cod_articolo. errorSSCC clears only when a matching article's table_movmag holds
                // a row with the same codice_sscc. Null rows and empty codes never match.
                for (int i = 0; i < lista_movimenti_doc.getNumRows(); i++) {
                    if (lista_movimenti_doc.getRow(i) != null && !SM.isEmpty(codArt)) {
                        if (codArt.equals(lista_movimenti_doc.getRow(i).getString("cod_articolo"))) {
                            errorArt = false;
                            CXRDataTable table_movmag = lista_movimenti_doc.getRow(i).getCXRDataTable("table_movmag");
                            if (table_movmag != null) {
                                for (int k = 0; k < table_movmag.getNumRows(); k++) {
                                    if (table_movmag.getRow(k) != null && !SM.isEmpty(codSSCC)) {
                                        if (codSSCC.equals(table_movmag.getRow(k).getString("codice_sscc"))) {
                                            errorSSCC = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Log.d("errorArt", "" + errorArt);
                Log.d("errorSSCC", "" + errorSSCC);
                // A missing article takes precedence over a missing SSCC. The SSCC note is skipped
                // when the trace type is ENTRATA or USCITA.
                if (errorArt) {
                    optionalMessage = this.getResources().getString(R.string.article_not_found_in_doc);
                } else if (errorSSCC && !"ENTRATA".equals(mMovmagTraceData.getString("type")) && !"USCITA".equals(mMovmagTraceData.getString("type"))) {
                    optionalMessage = this.getResources().getString(R.string.sscc_code_not_found_in_doc);
                }
            }
        }

        Log.d("optionalMessage", optionalMessage);
        // With no note, the success text is shown as a toast. With a note, the success text plus
        // the note joins the queue and is displayed at the next showError call, for example after
        // the association task started below.
        if (tipo_movimento.equals("carico")) {
            String loadSuccess = this.getResources().getString(R.string.load_insert_ok) + ". \n " + optionalMessage;
            if (SM.isEmpty(optionalMessage)) {
                ImageToast.makeSuccessText(this, loadSuccess, Toast.LENGTH_LONG).show();
            } else {
                if (!SM.isEmpty(loadSuccess) && !mErrorMessages.contains(loadSuccess)) {
                    mErrorMessages.add(loadSuccess);
                }
            }
        } else {
            String unloadSuccess = this.getResources().getString(R.string.unload_insert_ok) + ". \n " + optionalMessage;
            if (SM.isEmpty(optionalMessage)) {
                ImageToast.makeSuccessText(this, unloadSuccess, Toast.LENGTH_LONG).show();
            } else {
                if (!SM.isEmpty(unloadSuccess) && !mErrorMessages.contains(unloadSuccess)) {
                    mErrorMessages.add(unloadSuccess);
                }
            }
        }

        // With the preference set to movmag the screen closes after an insert. The default value,
        // scanner, keeps it open for more scans.
        if (gen_sp.getString("pref_afterInsertMovmagTrace", "scanner").equals("movmag")) {
            finish();
        }

        // Re-checks the document association so the label reflects the new movement.
        associaMovmagTrace(false);
    }

    /**
     * Calls the server only for a trace tied to a document (non-empty id_doc) that is not yet
     * checked and has an obj_tab_movmag table. Otherwise, when that table is missing or has no
     * rows, the label is cleared. A null trace changes nothing. fl_associa is sent to the server
     * and also chooses the success reaction in onSuccessTraceAssocia.
     */
    public void associaMovmagTrace(boolean fl_associa) {
        Log.d("***********************", "mMovmagTraceData: " + mMovmagTraceData);

        if (mMovmagTraceData != null) {
            boolean fl_doc = mMovmagTraceData.getString("id_doc") != null && !mMovmagTraceData.getString("id_doc").equals("");
            boolean fl_checked = mMovmagTraceData.getBoolean("fl_checked") != null && mMovmagTraceData.getBoolean("fl_checked");
            boolean fl_table_empty = mMovmagTraceData.getTable("obj_tab_movmag") == null;

            if (fl_doc && !fl_checked && !fl_table_empty) {
                mCallAssociaMovmagTraceTask = new CallAssociaMovmagTraceTask("com.britevo.clacgest.movmag.trace.associa", fl_associa);
                mCallAssociaMovmagTraceTask.execute();
            } else if (fl_table_empty || mMovmagTraceData.getTable("obj_tab_movmag").getNumRows() <= 0) {
                setLabelError(-1, null);
            }
        }

    }

    /**
     * Sends the whole trace block with the fl_associa flag. Its result sets the label through
     * onSuccessTraceAssocia and then flushes the message queue.
     */
    private class CallAssociaMovmagTraceTask extends AsyncTask<Void, Void, Boolean> {
        private String method_name;
        private String errorMessage = "";
        private String messageWarning;
        private CXRResponse resp;
        private boolean fl_associa;

        CallAssociaMovmagTraceTask(String method, boolean associa) {
            method_name = method;
            fl_associa = associa;
        }

        @Override
        protected void onPreExecute() {
            if (!pd.isShowing()) {
                pd.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                if (cxr == null)
                    cxr = IsApplication.getInstance().getCXR();

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    errorMessage = getApplicationContext().getString(R.string.method_not_allowed);
                    return false;
                }
                CXRRequest request = new CXRRequest();
                request.set("fl_associa", fl_associa);
                request.set("obj_movmag_trace", mMovmagTraceData);
                CXRResponse response = cxr.execute(method_name, request);

                if (response.isSessionNotFoundOrExpired() || response.isError()) {
                    errorMessage = response.getResultMessage();
                    return false;
                }

                if (response.isWarning()) {
                    messageWarning = response.getResultMessage();
                }
                resp = response;
                return true;

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallAssociaMovmagTraceTask = null;
            // The dialog is dismissed before the label update, because this is the last task of
            // the chain.
            MyAppCompatActivity.dismissProgressDialog(pd);

            if (success) {
                if (!SM.isEmpty(messageWarning) && !mErrorMessages.contains(messageWarning)) {
                    mErrorMessages.add(messageWarning);
                }
                onSuccessTraceAssocia(resp, fl_associa);
            } else {
                if (!SM.isEmpty(errorMessage) && !mErrorMessages.contains(errorMessage)) {
                    mErrorMessages.add(errorMessage);
                }
            }
            // showError runs on both success and failure. It flushes messages queued by this task
            // or earlier ones, including the notes added after an insert.
            showError();
        }

        @Override
        protected void onCancelled() {
            mCallAssociaMovmagTraceTask = null;
        }
    }

    /**
     * Picks the label state from the obj_movmag flags: a quantity error first, with its error
     * table, then an association error, then success. A response without obj_movmag leaves the
     * label unchanged.
     */
    private void onSuccessTraceAssocia(CXRResponse resp, boolean fl_associa) {
        Log.d("***********************", "resp trace associa: " + resp);

        if (resp.getCXRDataBlock("obj_movmag") != null) {
            CXRDataBlock obj_movmag = resp.getCXRDataBlock("obj_movmag");

            if (obj_movmag.getBoolean("fl_error_qta") != null && obj_movmag.getBoolean("fl_error_qta")) {
                setLabelError(1, obj_movmag.getTable("obj_tab_errors"));
            } else if (obj_movmag.getBoolean("fl_error_associa") != null && obj_movmag.getBoolean("fl_error_associa")) {
                setLabelError(2, null);
            } else {
                // With fl_associa a success toast is shown. Otherwise the green label is set
                // through code 0.
                if (fl_associa) {
                    ImageToast.makeSuccessText(this, R.string.trace_associated_succesfully, Toast.LENGTH_LONG).show();
                } else {
                    setLabelError(0, null);
                }
            }
        }
    }

    /**
     * code selects the label: 0 is green, 1 is red for a quantity mismatch, 2 is orange, and any
     * other value empties it with a transparent background. The label is enabled only for code 1,
     * and for code 0 on a closed trace that is not checked. The error table is stored statically
     * for the popup.
     */
    private void setLabelError(int code, CXRDataTable error) {
        tableError = error;
        switch (code) {
            case 0:
                // A checked trace shows the associated text; a closed one shows the no-anomalies
                // text and stays tappable; any other case shows the same text disabled.
                if (mMovmagTraceData.getBoolean("fl_checked") != null && mMovmagTraceData.getBoolean("fl_checked")) {
                    textViewAssocia.setText(R.string.trace_associated_succesfully);
                    textViewAssocia.setEnabled(false);
                } else if (mMovmagTraceData.getBoolean("fl_chiuso") != null && mMovmagTraceData.getBoolean("fl_chiuso")) {
                    textViewAssocia.setText(R.string.there_were_no_abnormalities);
                    textViewAssocia.setEnabled(true);
                } else {
                    textViewAssocia.setText(R.string.there_were_no_abnormalities);
                    textViewAssocia.setEnabled(false);
                }
                textViewAssocia.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                textViewAssocia.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGreen));
                break;
            case 1:
                textViewAssocia.setText(R.string.quantities_do_not_coincide);
                textViewAssocia.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                textViewAssocia.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorRed));
                textViewAssocia.setEnabled(true);
                break;
            case 2:
                textViewAssocia.setText(R.string.there_were_no_abnormalities);
                textViewAssocia.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                textViewAssocia.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorOrange));
                textViewAssocia.setEnabled(false);
                break;
            default:
                textViewAssocia.setText("");
                textViewAssocia.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                textViewAssocia.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
                textViewAssocia.setEnabled(false);
                break;
        }

        Log.d("tableError", "" + tableError);
        // A non-empty table is listed inline with an empty third adapter argument. A null or empty
        // table removes the adapter, which clears the list.
        if (tableError != null && tableError.getNumRows() > 0) {
            ErrorAssociaListAdapter adapterError = new ErrorAssociaListAdapter(this, tableError, "");
            reciclerViewError.setAdapter(adapterError);
        } else {
            reciclerViewError.setAdapter(null);
        }
    }

    /**
     * Popup that lists the stored error table. It reads the activity's static tableError and
     * display, and newInstance stores the context statically for the adapter, so the latest
     * newInstance call decides which context is used.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        private static Context mContext;

        public static ErrorDialogFragment newInstance(Context context) {
            mContext = context;
            ErrorDialogFragment f = new ErrorDialogFragment();
            // No frame, and the window background is made transparent below, so the inflated
            // layout draws the whole popup.
            f.setStyle(STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Dialog);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            if (getDialog().getWindow() != null){
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }


            View v = inflater.inflate(R.layout.fragment_popup_error_associa, container, false);

            Point size = new Point();
            display.getSize(size);
            Log.d("size.x", "" + size.x);
            Log.d("size.y", "" + size.y);

            FrameLayout f = v.findViewById(R.id.frameContainerErrorAssocia);

            // The frame is sized from the display in pixels, 50 narrower and 150 shorter. On a
            // 1080 by 1920 display that gives 1030 by 1770.
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(size.x - 50, size.y - 150);
            f.setLayoutParams(p);

            View rootView = v.findViewById(R.id.popup_root);
            // A tap on the root area dismisses the popup.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });


            IsplusRecyclerView reciclerViewError = v.findViewById(R.id.reciclerViewErrorAssocia);
            LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
            reciclerViewError.setLayoutManager(recyclerLayoutManager);


            // Same adapter as the inline list, but with popup as the third argument where the
            // inline list passes an empty string.
            ErrorAssociaListAdapter adapterError = new ErrorAssociaListAdapter(mContext, tableError, "popup");
            reciclerViewError.setAdapter(adapterError);


            return v;
        }
    }

    /**
     * Builds one AlertDialog per queued message, all opened in the same pass so they stack, and
     * renders each text as HTML. It dismisses the progress dialog and then empties the queue so no
     * text is shown twice. With an empty queue it does nothing, so the progress dialog stays as it
     * was.
     */
    private void showError() {

        Log.w("*********************", "error num: " + mErrorMessages.size());

        if (mErrorMessages.size() > 0) {
            for (int i = 0; i < mErrorMessages.size(); i++) {
                new AlertDialog.Builder(MovmagBarcodeScannerActivity.this)
                        .setTitle(R.string.warning)
                        .setMessage(Html.fromHtml(mErrorMessages.get(i)))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                dismissProgressDialog(pd);
            }
            mErrorMessages.clear();
        }
    }
}
