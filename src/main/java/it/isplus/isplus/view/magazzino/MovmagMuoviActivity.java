/*
 * Lets the user record the move of an article between warehouses and sends it to a remote server
 * through the cxr client. onCreate restores parameters from the intent or saved state, then, if
 * the server offers movmag.getdefault, either reuses a cached default response or fetches one
 * before config fills the form and attaches pickers and listeners. Picker screens return through
 * onActivityResult with request codes 1 to 3. Server round-trips run in AsyncTasks: recalculate
 * replaces movmag with the server's version, and muovi posts selected fields and then resets the
 * form or opens the scanner screen. movmag, respDefault, blockInitialParams and cxr are the state
 * these paths share.
 */
package it.isplus.isplus.view.magazzino;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRDataTree;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;
import com.google.gson.Gson;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGMovimentoMagazzino;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.view.articoli.ListaArticoliActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The fields drawer, toolbar, toggle, is and cxr used below are not declared here, so they come
 * from the drawer base class hierarchy.
 */
public class MovmagMuoviActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * Shows the movement date as dd-MM-yyyy. Input type is cleared in onCreate, so no keyboard
     * opens and only the picker changes it.
     */
    private EditText dateMovamg;
    private EditText timeMovamg;
    /**
     * All picker dialogs are built in configFields, so they stay null until config has run; the
     * click listeners that show them are attached afterwards, in addFieldEvents.
     */
    private DatePickerDialog dateMovmagPickerDialog;
    private TimePickerDialog timeMovmagPickerDialog;
    /**
     * Quantity, serial number, lot code and SSCC stay typeable; the two warehouse fields and the
     * article field act as buttons that open picker screens.
     */
    private EditText textMagazzinoPart, textArticolo, textQuantMovmag, textSN, textCodiceLotto, textCodiceSSCC;
    private EditText dateScadenza;
    private DatePickerDialog dateScadenzaPickerDialog;
    private EditText dateProduzione, timeProduzione;
    private DatePickerDialog dateProduzionePickerDialog;
    private TimePickerDialog timeProduzionePickerDialog;
    private EditText textMagazzinoDest;

    /**
     * The movement being edited. Recalculate replaces the whole object with the server's version,
     * and a successful move in manual mode replaces it with a fresh one.
     */
    private CGMovimentoMagazzino movmag;
    /**
     * Parameters from the caller or the saved state. After getdefault succeeds, it also carries
     * the key resp_movmag_default, so a recreated activity can configure itself without a second
     * server call.
     */
    private CXRDataBlock blockInitialParams;

    /**
     * onActivityResult and the startActivityForResult calls use the literals 1, 2 and 3, which
     * must keep matching these values.
     */
    static final int PICK_STARTING_WAREHOUSE_REQUEST = 1;
    static final int PICK_DESTINATION_WAREHOUSE_REQUEST = 2;
    static final int PICK_ARTICLE_REQUEST = 3;
    /**
     * sp is the private "movmag" preferences file, read for last_mag_partenza; gen_sp is the app
     * default preferences, read for pref_startMovInt after a successful move.
     */
    private SharedPreferences sp, gen_sp;

    // variabili di supporto per la richiesta di getDefault
    private CallMovmagDefaultTask mCallMovmagDefaultTask;
    /**
     * Sons of the albero_magazzini tree from the default response, searched by code_internal to
     * find the default starting warehouse.
     */
    private CXRDataTable lista_magazzino;
    private String code_internal_mag_default;
    /**
     * Set from the cached params in onCreate or by CallMovmagDefaultTask; config reads it and
     * needs it non-null.
     */
    private CXRDataBlock respDefault;

    // variabili di supporto per i metodi alternativi
    private boolean canCallMovmagDefault;
    /**
     * The save menu item triggers muovi only when this is true; otherwise the click is consumed
     * with no action.
     */
    private boolean canCallMovmagMuovi;


    /**
     * Cleared in onPostExecute and onCancelled, so null means no move task is pending.
     */
    private CallMuoviMovmagTask mCallMuoviMovmagTask;

    /**
     * Overwritten on every recalculate call; nothing here stops several recalculations from being
     * in flight at once.
     */
    private CallRecalculateTask mCallRecalculateTask;


    /**
     * Gives the base class the toolbar id it sets up before this onCreate continues.
     */
    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    /**
     * Layout inflated into the drawer base layout.
     */
    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_movmag_muovi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first, because it provides drawer and toolbar for the toggle
        // below.
        super.onCreate(savedInstanceState);

        // Wires the drawer to the toolbar navigation button; syncState aligns the icon with the
        // drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // QUI INIZIA LA RELAZIONE TRA DATI E LAYOUT
        dateMovamg = (EditText) findViewById(R.id.dateMovmag);
        // TYPE_NULL stops the soft keyboard, so tapping the field only fires its click listener
        // and opens the date picker.
        dateMovamg.setInputType(InputType.TYPE_NULL);
        timeMovamg = (EditText) findViewById(R.id.timeMovmag);
        timeMovamg.setInputType(InputType.TYPE_NULL);
        textMagazzinoPart = (EditText) findViewById(R.id.textMagazzinoPart);
        textMagazzinoPart.setInputType(InputType.TYPE_NULL);
        textQuantMovmag = (EditText)findViewById(R.id.textQuantMovmag);
        textArticolo = (EditText) findViewById(R.id.textArticolo);
        textArticolo.setInputType(InputType.TYPE_NULL);
        textSN = (EditText) findViewById(R.id.textSN);
        textCodiceLotto = (EditText) findViewById(R.id.textCodiceLotto);
        textCodiceSSCC = (EditText) findViewById(R.id.textCodiceSSCC);
        dateScadenza = (EditText) findViewById(R.id.dateScadenza);
        dateProduzione = (EditText) findViewById(R.id.dateProduzione);
        dateProduzione.setInputType(InputType.TYPE_NULL);
        timeProduzione = (EditText) findViewById(R.id.timeProduzione);
        timeProduzione.setInputType(InputType.TYPE_NULL);
        textMagazzinoDest = (EditText) findViewById(R.id.textMagazzinoDest);
        textMagazzinoDest.setInputType(InputType.TYPE_NULL);

        is = IsApplication.getInstance();
        cxr = is.getCXR();
        // Ottengo le shared preference
        sp = this.getSharedPreferences("movmag", Context.MODE_PRIVATE);
        gen_sp = PreferenceManager.getDefaultSharedPreferences(this);

        /**
         *  All'interno di un Bundle posso impostare come parametro un oggetto,
         *  purchè sia Serializable o Parcelable
         *  Per passare ad una activity un bundle uso il metodo putExtras su una
         *  intent ottenuta mediante la classe Intent.
         */
        // Se ho aperto la pagina con parametri i parametri si ottengono in questo modo:
        if (blockInitialParams == null) {
            try {
                // On a fresh start the "params" extra comes from the launching intent; after
                // recreation it comes from the block written by onSaveInstanceState. A failed cast
                // is printed and leaves the params null.
                if (savedInstanceState == null) {
                    Bundle bundle = getIntent().getExtras();
                    Log.d("1 - bundle", ""+bundle);
                    if (bundle != null) {
                        blockInitialParams = (CXRDataBlock) bundle.get("params");
                    }
                } else {
                    blockInitialParams = (CXRDataBlock) savedInstanceState.getSerializable("params");
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
            Log.d("blockInitialParams", "" + blockInitialParams);
        // Se la lista dei parametri non è null
        if (blockInitialParams != null) {
            // A default response cached by an earlier getdefault call is reused, which lets the
            // branch below skip the network.
            if (this.blockInitialParams.get("resp_movmag_default") != null) {
                respDefault = this.blockInitialParams.getCXRDataBlock("resp_movmag_default");
            }
            // When the caller supplies a movement array, it is stamped with the current time and
            // sent to the server at once. Because movmag is then non-null, config later keeps it
            // instead of building a default one.
            if (this.blockInitialParams.get("movmag") != null) {
                movmag = new CGMovimentoMagazzino();
                movmag.setDati(this.blockInitialParams.getArray("movmag"));
                movmag.setTimestampMovimento(new Date(), new Date());
                recalculate(this);
            }
        }
        // Availability is checked once here, by full method name; the tasks check again before
        // each call.
        canCallMovmagDefault = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault");
        canCallMovmagMuovi = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.muovi");
        if ( canCallMovmagDefault ) {
            Log.d("respDefault", "" + respDefault);
            // Without a cached response, config runs only after the getdefault task succeeds; with
            // one, it runs immediately.
            if ( respDefault == null ) {
                // richiamo il getDefault per ottenere la configurazione dal server
                callMovmagGetDefault();
            } else {
                // configurazione della view
                config(this);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only the params block is persisted, including any cached default response; movmag itself
        // is not written, so after recreation it is rebuilt from params or from the defaults.
        savedInstanceState.putSerializable("params", blockInitialParams);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restoration work happens in onCreate through the params key; here the bundle is only
        // logged.
        super.onRestoreInstanceState(savedInstanceState);

        Log.d("savedInstanceState", ""+savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mov_mag, menu);
        // The menu carries the recalculate and save items handled in onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        Log.d("onKeyDown", "onKeyDown");
        // Back returns RESULT_CANCELED with an empty intent to the caller and consumes the key.
        // The event itself is never read, so callers may pass null.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Settings is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        if ( id == android.R.id.home ) {
            // The toolbar home button reuses the back handling, passing a null event, which the
            // back branch never reads.
            onKeyDown(KeyEvent.KEYCODE_BACK,null);
            return true;
        }

        // ricalcola movimento magazzino
        if ( id == R.id.btn_mov_mag_recalculate) {
            // Sends the current movement to movmag.recalculate and redraws the fields from the
            // reply.
            recalculate(this);
            return true;
        }
        // salva movimento magazzino
        if ( id == R.id.btn_mov_mag_save) {
            // Save is allowed only when the server offers movmag.muovi.
            if ( canCallMovmagMuovi ) {
                muovi();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Si ricevono le risposte dalle activity precedenti e si assegnano alle variabili
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode", "" + requestCode);
        Log.d("resultCode", "" + resultCode);
        Log.d("data", "" + data);
        // Only RESULT_OK results change the movement. These pickers are reachable only after
        // addFieldEvents, which config calls after making sure movmag exists.
        if (resultCode == RESULT_OK) {
            // Starting warehouse from ListaMagazziniActivity, delivered as a CXRDataTree. The
            // barcode is cleared because the warehouse was chosen from a list, and the fields are
            // redrawn locally without calling the server.
            if (requestCode == 1) {
                CXRDataTree magazzino = (CXRDataTree) data.getSerializableExtra("magazzino");
                Log.d("magazzino", "" + magazzino);
                movmag.setMagazzinoPartenza(magazzino, this);
                movmag.setCodeInternalMagazzinoPartenza(magazzino.getString("code_internal"));
                movmag.setBarcodeMagazzinoPartenza(null);
                setFields(this);
            } else if (requestCode == 2) {
                CXRDataTree magazzino = (CXRDataTree) data.getSerializableExtra("magazzino");
                Log.d("magazzino", "" + magazzino);
                movmag.setMagazzinoDestinazione(magazzino);
                movmag.setCodeInternalMagazzinoDestinazione(magazzino.getString("code_internal"));
                movmag.setBarcodeMagazzinoDestinazione(null);
                setFields(this);
            } else if (requestCode == 3) {
                CXRDataBlock articolo = (CXRDataBlock) data.getSerializableExtra("articolo");
                Log.d("articolo", "" + articolo);
                movmag.setArticolo(articolo);
                movmag.setIdArticolo(articolo.getString("id"));
                movmag.setCodeMetodoScarico(articolo.getString("metodo_scarico_mag"));
                recalculate(this);
            }
        } else {
            Log.d("onActivityResult", "errore");
        }
    }

    // ====================================================
    //
    //  ATTENZIONE alle API richiamate dalla pagina,
    //  bisogna poi lavorare solo con quelle disponibili nel Server
    //
    // ====================================================

    /**
     * Chiamo il metodo com.britevo.clacgest.movmag.getdefault per ottenere le informazioni pre compilare i campi necessari
     */
    public void callMovmagGetDefault() {
        // Starts an asynchronous getdefault call; config runs from the task's onPostExecute.
        String method_name = "com.britevo.clacgest.movmag.getdefault";
        mCallMovmagDefaultTask = new CallMovmagDefaultTask(this, method_name);
        mCallMovmagDefaultTask.execute(new Void[0]);
    }

    /**
     * Classe per la chiamata al metodo com.britevo.clacgest.movmag.getdefault
     */
    public class CallMovmagDefaultTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Context used for the progress dialog and passed on to config.
         */
        private Context mContext;
        /**
         * Shown in a toast on failure; it stays empty when an exception caused the failure.
         */
        private String result_message = "";
        private String method_name;
        private ArrayList<CXRDataBlock>arrayBlock;
        private ProgressDialog pd;

        public CallMovmagDefaultTask(Context mContext, String method_name) {
            this.mContext = mContext;
            this.method_name = method_name;
        }

        @Override
        protected void onPreExecute() {
            // A non-cancelable, indeterminate dialog blocks the screen until onPostExecute
            // dismisses it.
            pd = new ProgressDialog(mContext);
            pd.setTitle(R.string.waiting_title);
            pd.setMessage(getString(R.string.loading));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // to avoid crash for nullPointer exception
            try {
                // inizializzo la connessione con il server
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }
                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                // If the function became unavailable since onCreate, the task fails with the
                // localized not-allowed message.
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", method_name);
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest cxrRequest = new CXRRequest();
                // The request carries only context_fe set to "movmag".
                cxrRequest.set("context_fe","movmag");
                CXRResponse response = cxr.execute(method_name, cxrRequest);
                // An expired session and an error both end the task with the server's message.
                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                // The result is not used, so a warning response still counts as success.
                response.isWarning();

                /**
                 * Ottengo le informazioni dal Server respDefault
                 */
                respDefault = response;

                // respDefault now holds the whole response, from which config reads
                // albero_magazzini and code_internal_magazzino_default.
                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after an exception, with result_message still empty.
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Runs on the UI thread: clears the task reference and dismisses the dialog before
            // either outcome is handled.
            mCallMovmagDefaultTask = null;
            MyAppCompatActivity.dismissProgressDialog(pd);
            if (success) {
                Log.d("getDefault success", "OK");
                // The response is stored inside the params block so that onSaveInstanceState
                // persists it and a recreated activity goes straight to config.
                if (blockInitialParams == null) {
                    blockInitialParams = new CXRDataBlock();
                }
                blockInitialParams.set("resp_movmag_default", respDefault);
                // configurazione della view
                config(mContext);
            } else {
                Log.e("getDefault success", "KO");
                // On failure config does not run, so the form keeps no pickers or listeners.
                Toast.makeText(MyApplication.getContext(), result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            // A cancelled task never reaches onPostExecute, so the progress dialog shown in
            // onPreExecute is not dismissed here.
            mCallMovmagDefaultTask = null;
        }
    }

    /**
     * Operazioni di config successive alle chiamate
     * @param context
     */
    private void config(Context context) {

        // Needs respDefault to be non-null; both values are read on every call, even when movmag
        // already exists.
        lista_magazzino = this.respDefault.getCXRDataTree("albero_magazzini").getSons();
        code_internal_mag_default = this.respDefault.getString("code_internal_magazzino_default");

        // inizializzo questa variaile per far si di non entrare se ho già effettuato il config
        if (movmag == null) {

            // Reached only when no movement came from params. The timestamp is set to the current
            // time.
            movmag = new CGMovimentoMagazzino();
            movmag.setTimestampMovimento(new Date(), new Date());

            // ottengo dalle shared le ultime informazioni selezionate
            String last_mag_partenza = sp.getString("last_mag_partenza", null);
            // se non ho le informazioni selezionate e respDefault contiene le informazioni necessarie,
            // configuro il magazzino di partenza con quello definito sul server
            if (last_mag_partenza != null) {
                // The stored value is a JSON array where index 0 is the code_internal and index 1
                // the description. For example, ["A1","Central"] gives code A1 and the label
                // Central, so at least two entries are required.
                String json_last_mag_partenza = sp.getString("last_mag_partenza", null);
                Gson gson = new Gson();
                // Passing the raw ArrayList class lets Gson build an untyped list; get(0) and
                // get(1) are then used as strings.
                ArrayList<String> listStartingWarehouse = gson.fromJson(json_last_mag_partenza, new ArrayList<String>().getClass());

                // Sets the generic warehouse code, not the starting-warehouse code; setFields
                // later copies the generic warehouse into the starting role only when the starting
                // description is empty.
                movmag.setCodeInternalMagazzino(listStartingWarehouse.get(0));
                // A minimal warehouse block holding just code and description, enough for the
                // starting-warehouse display.
                CXRDataBlock warehouse = new CXRDataBlock();
                warehouse.set("code_internal", listStartingWarehouse.get(0));
                warehouse.set("descrizione", listStartingWarehouse.get(1));
                movmag.setMagazzinoPartenza(warehouse, context);
            } else if ((code_internal_mag_default != null) && (lista_magazzino != null)) {
                // Falls back to the server default: a linear scan that stops at the first row
                // whose code_internal matches. If no row matches, the starting warehouse stays
                // unset.
                movmag.setCodeInternalMagazzino(code_internal_mag_default);
                for (int i = 0; i < lista_magazzino.getNumRows(); i++) {
                    CXRDataBlock xrow = lista_magazzino.getRow(i);
                    // Each row is expected to carry code_internal, because equals is called on
                    // that row's value.
                    if (xrow.getString("code_internal").equals(code_internal_mag_default)) {
                        movmag.setMagazzinoPartenza(xrow, context);
                        break;
                    }
                }
            }

            // riempio i campi editText con le informazioni del movimento
            setFields(context);
        }

        // inizializzazione dei campi editText
        configFields(context);

        // aggiunta dei listeners correlati ai campi editText
        addFieldEvents(context);

    }

    /**
     * Funzione per il settaggio dei campi
     *
     * Si va a settare l'aspetto dei campi editText tipo DatePickerDialog
     */
    private void configFields(Context context) {

        // Read once, so every picker opens at the date and time when config ran, not at the
        // movement's stored values.
        final Calendar calendar = Calendar.getInstance();
        // dd-MM-yyyy for dates and a 24-hour HH:mm for times, used for the text shown in the
        // fields.
        final SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        final SimpleDateFormat tf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        dateMovmagPickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Starting from the movement's existing timestamp keeps its time of day: a
                // movement at 09:15 stays at 09:15 when only the day changes. monthOfYear is
                // zero-based, like Calendar.MONTH.
                Calendar newDate = Calendar.getInstance();
                newDate.setTime(movmag.getDateTsMovimento());
                newDate.set(year, monthOfYear, dayOfMonth);

                movmag.setTimestampMovimento(newDate.getTime(), newDate.getTime());

                dateMovamg.setText(df.format(newDate.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        timeMovmagPickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar newDate = Calendar.getInstance();
                DatePicker datePicker = dateMovmagPickerDialog.getDatePicker();
                // The day comes from the date picker widget, which holds either its initial value
                // or the last date chosen, not from movmag. Seconds and milliseconds keep the
                // current clock values, because this set call leaves them unchanged.
                newDate.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hourOfDay, minute);

                movmag.setTimestampMovimento(newDate.getTime(), newDate.getTime());

                timeMovamg.setText(tf.format(newDate.getTime()));
            }

        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        dateScadenzaPickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Starts from now, so the expiry keeps the current time of day and only its date
                // is shown.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);

                movmag.setScadenza(newDate.getTime(), newDate.getTime());

                dateScadenza.setText(df.format(newDate.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dateProduzionePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Starts from now, not from the production time already chosen, so choosing the
                // date after the time replaces that time with the current clock time.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);

                movmag.setTsProduzione(newDate.getTime(), newDate.getTime());

                dateProduzione.setText(df.format(newDate.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        timeProduzionePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar newDate = Calendar.getInstance();
                // The day is taken from the production date picker, so a production time combines
                // with the last production date picked there.
                DatePicker datePicker = dateProduzionePickerDialog.getDatePicker();
                newDate.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hourOfDay, minute);

                movmag.setTsProduzione(newDate.getTime(), newDate.getTime());

                timeProduzione.setText(tf.format(newDate.getTime()));
            }

        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

    }


    // ====================================================
    //                 FUNZIONI DI UTILITY
    // ====================================================


    /**
     * Impostiamo i campi editText con una stringa predefinita, ossia il valore contenuto nell'oggetto
     * CGMovimentoMagazzino
     */

    private void setFields(Context context) {

        final SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        final SimpleDateFormat tf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // An empty movement timestamp is reset to now, so the date and time fields always have
        // something to format.
        if (SM.isEmpty(movmag.getTsMovimento())) {
            movmag.setTimestampMovimento(new Date(), new Date());
        }
        dateMovamg.setText(df.format(movmag.getDateTsMovimento()));
        timeMovamg.setText(tf.format(movmag.getDateTsMovimento()));

        // When there is no starting-warehouse description, the generic warehouse set by config is
        // promoted to the starting role. This requires getMagazzino to be non-null in that case.
        String magazzino_part = (movmag.getDescrizioneMagazzinoPartenza() != null ? movmag.getDescrizioneMagazzinoPartenza() : "");
        if (SM.isEmpty(magazzino_part)) {
            magazzino_part = movmag.getDescrizioneMagazzino();
            movmag.setMagazzinoPartenza(movmag.getMagazzino(), this);
            movmag.setCodeInternalMagazzinoPartenza(movmag.getMagazzino().getString("code_internal"));
            movmag.setBarcodeMagazzinoPartenza(null);
        }
        textMagazzinoPart.setText(magazzino_part);
        String articolo = (movmag.getNomeArticolo() != null ? movmag.getNomeArticolo() : "");
        textArticolo.setText(articolo);
        // Zero shows as an empty field. Other values use Double.toString, so 2.5 shows "2.5" and 3
        // shows "3.0".
        String quantita = (movmag.getQuantitaDouble() != 0 ? movmag.getQuantitaDouble().toString() : "");
        textQuantMovmag.setText(quantita);
        String number_serial = (movmag.getSerialNumber() != null ? movmag.getSerialNumber() : "");
        textSN.setText(number_serial);
        String codice_lotto = (movmag.getCodiceLotto() != null ? movmag.getCodiceLotto() : "");
        textCodiceLotto.setText(codice_lotto);
        String barcode_lotto = (movmag.getCodiceSSCC() != null ? movmag.getCodiceSSCC() : "");
        textCodiceSSCC.setText(barcode_lotto);
        // When there is no expiry, the field is not touched and keeps whatever text it had before.
        if (movmag.getDateScadenza() != null) {
            dateScadenza.setText(df.format(movmag.getDateScadenza()));
        }
        // Production date and time are written only when a production timestamp exists; otherwise
        // both fields keep their previous text.
        if (movmag.getDateTsProduzione() != null) {
            dateProduzione.setText(df.format(movmag.getDateTsProduzione()));
        }
        if (movmag.getDateTsProduzione() != null) {
            timeProduzione.setText(tf.format(movmag.getDateTsProduzione()));
        }
        // An empty string is used when no destination is set, so the field is cleared.
        String magazzino_dest = ((movmag.getDescrizioneMagazzinoDestinazione()) != null ? movmag.getDescrizioneMagazzinoDestinazione() : "");
        Log.d("descrMagDest", magazzino_dest);
        textMagazzinoDest.setText(magazzino_dest);
    }

    /**
     * Inizializzo le proprietà necessarie per i campi
     *
     */
    private void addFieldEvents(final Context mContext) {

        // QUI INIZIA LA RELAZIONE TRA DATI E LAYOUT
        dateMovamg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog was built in configFields, which config always calls before this
                // method.
                dateMovmagPickerDialog.show();
            }
        });

        timeMovamg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeMovmagPickerDialog.show();
            }
        });
        textMagazzinoPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 routes the result to the starting-warehouse branch of
                // onActivityResult.
                Intent intent = new Intent(getApplicationContext(), ListaMagazziniActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        textArticolo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen receives a req_article_list filter block inside "params" and
                // returns the chosen article under request code 3.
                Intent intent = new Intent(getApplicationContext(), ListaArticoliActivity.class);
                CXRDataBlock params = new CXRDataBlock();
                CXRDataBlock req_article_list = new CXRDataBlock();
                req_article_list.set("disable", 0);
                req_article_list.set("flag_tipo", 0);
                req_article_list.set("fl_visua_ven", 1);
                req_article_list.set("fl_visua_cor", 1);
                req_article_list.set("fl_visua_acq", 1);
                req_article_list.set("fl_fittizio", 0);
                req_article_list.set("fl_movmag", 1);
                // visua_only_sys is added only when the server lacks articolo.getdefault.
                if ( ! cxr.isFunctionAvailable("com.britevo.clacgest.articolo.getdefault") ) {
                    req_article_list.set("visua_only_sys", 1);
                }

                params.set("req_article_list", req_article_list);

                intent.putExtra("params", params);
                startActivityForResult(intent, 3);
            }
        });
        textQuantMovmag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every focus loss stores the raw text and starts a server recalculation, even
                // when the value has not changed.
                if (!hasFocus) {
                    movmag.setQuantity(textQuantMovmag.getText().toString());
                    recalculate(mContext);
                }
            }
        });

        // i valori si salvano quando il campo perde il focus (ossia quando si clicca un altro campo)
        textSN.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Only stored locally; unlike quantity, no recalculation follows.
                    movmag.setSerialNumber(textSN.getText().toString());

                }
            }
        });

        textCodiceLotto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Stored locally when focus leaves, with no server call.
                    movmag.setCodiceLotto(textCodiceLotto.getText().toString());

                }
            }
        });

        textCodiceSSCC.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Stored locally when focus leaves, with no server call.
                    movmag.setCodiceSSCC(textCodiceSSCC.getText().toString());

                }
            }
        });

        dateScadenza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the expiry picker; its listener writes both the movement and the field
                // text.
                dateScadenzaPickerDialog.show();
            }
        });

        dateProduzione.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateProduzionePickerDialog.show();
            }
        });

        timeProduzione.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeProduzionePickerDialog.show();
            }
        });

        textMagazzinoDest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ListaMagazziniActivity.class);
                // Request code 2 routes the result to the destination branch of onActivityResult.
                startActivityForResult(intent, 2);
            }
        });
    }

    private void recalculate(Context context) {
        Log.d("HERE", "refresh");
        String method_name = "com.britevo.clacgest.movmag.recalculate";
        // Runs with no progress dialog; on success onPostExecute replaces movmag and redraws the
        // fields.
        mCallRecalculateTask = new CallRecalculateTask(this, method_name);
        mCallRecalculateTask.execute(new Void[0]);
    }

    private void muovi() {
        Log.d("HERE", "refresh");
        String method_name = "com.britevo.clacgest.movmag.muovi";
        // The task reads movmag on its background thread when the request is built, so it sends
        // the movement as it stands at that moment.
        mCallMuoviMovmagTask = new CallMuoviMovmagTask(this, method_name);
        mCallMuoviMovmagTask.execute(new Void[0]);
    }

    /**
     * Classe per la chiamata al metodo com.britevo.clacgest.movmag.recalculate
     */
    public class CallRecalculateTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String result_message = "";
        private String method_name;
        /**
         * Filled only from a successful reply; onPostExecute swaps it in on the UI thread.
         */
        private CGMovimentoMagazzino newMovmag;

        public CallRecalculateTask(Context mContext, String method_name) {
            this.mContext = mContext;
            this.method_name = method_name;
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // to avoid crash for nullPointer exception
            try {
                // inizializzo la connessione con il server
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }
                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest cxrRequest = new CXRRequest();
                // Sends the whole movement data block as obj_movmag, so the server sees every
                // local field at once.
                cxrRequest.set("obj_movmag", movmag.getDati().getCXRDataBlock());
                CXRResponse response = cxr.execute(method_name, cxrRequest);
                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                response.isWarning();

                // Solo se la risposta di ritorno è ok costruisco il nuovo movimento dalla risposta
                newMovmag = new CGMovimentoMagazzino();
                // The reply is read as a complete movement, not as a set of changes.
                newMovmag.setDataBlock(response);

                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallRecalculateTask = null;
            if (success) {
                // Local edits are replaced by the server's version, including fields typed but not
                // yet saved through a focus change.
                movmag = newMovmag;
                Log.d("movamag", "" + movmag);
                setFields(mContext);
            } else {
                Log.e(method_name, result_message);
                // Failures leave movmag unchanged and only show the message.
                Toast.makeText(mContext, result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallRecalculateTask = null;
            // Dropping the pending result means a cancelled recalculation never changes the form.
            newMovmag = null;
        }
    }

    /**
     * Classe per la chiamata al metodo com.britevo.clacgest.movmag.muovi
     */
    public class CallMuoviMovmagTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Context for the dialogs and toasts, and the target of setFields after a manual-mode
         * reset.
         */
        private Context mContext;
        private String result_message = "";
        private String method_name;
        private ProgressDialog pd;

        public CallMuoviMovmagTask(Context mContext, String method_name) {
            this.mContext = mContext;
            this.method_name = method_name;
        }

        @Override
        protected void onPreExecute() {
            // A non-cancelable dialog prevents further edits while the move is being posted.
            pd = new ProgressDialog(mContext);
            pd.setTitle(R.string.waiting_title);
            pd.setMessage(getString(R.string.loading));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // to avoid crash for nullPointer exception
            try {
                // inizializzo la connessione con il server
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }
                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest cxrRequest = new CXRRequest();
                // The starting warehouse is sent under the scarico keys and the destination under
                // the carico keys, each code paired with its barcode, which is null when the
                // warehouse was picked from a list.
                cxrRequest.set("code_internal_magazzino_scarico", movmag.getCodeInternalMagazzinoPartenza());
                cxrRequest.set("mag_scarico_barcode", movmag.getBarcodeMagazzinoPartenza());
                cxrRequest.set("code_internal_magazzino_carico", movmag.getCodeInternalMagazzinoDestinazione());
                cxrRequest.set("mag_carico_barcode", movmag.getBarcodeMagazzinoDestinazione());
                /**
                 * L'identificativo deriva dal campo code del combinato; se vuoto si usa
                 * il code_combinato dell'articolo.
                 */
                String id_combinato = movmag.getCombinato().getString("code");
                // The combinato's code is used when present; otherwise the article's
                // code_combinato. getCombinato must be non-null here.
                id_combinato = (SM.isEmpty(id_combinato) ? movmag.getArticolo().getString("code_combinato") : id_combinato);
                cxrRequest.set("code_combinato", id_combinato);
                cxrRequest.set("arr_barcode", null);

                // data scadenza articolo (si formatta utilizzando la classe utility DM)
                cxrRequest.set("scadenza", DM.convert(movmag.getDateScadenza(), "yyyy-MM-dd"));
                // data di produzone articolo (si formatta utilizzando la classe utility DM)
                cxrRequest.set("ts_produzione", DM.convert(movmag.getDateTsProduzione(), "yyyy-MM-dd HH:mm:ss"));

                // quantita inserita
                cxrRequest.set("quantita", movmag.getQuantita());

                // numero di serie inserito
                cxrRequest.set("serial_number", movmag.getSerialNumber());

                // codice lotto inserito in manuale
                cxrRequest.set("codice_lotto", movmag.getCodiceLotto());
                // identificativo di bancale (codice sscc)
                cxrRequest.set("codice_sscc", movmag.getCodiceSSCC());

                // id di una riga movmag già effettuata in precedenza
                cxrRequest.set("id_carico",null);
                // id_movmag_trace is sent only when the movement has one; id_carico is always
                // null.
                if (!SM.isEmpty(movmag.getIdMovmagTrace())) {
                    cxrRequest.set("id_movmag_trace", movmag.getIdMovmagTrace());
                }

                // An expired session and an error both fail with the server's message.
                CXRResponse response = cxr.execute(method_name, cxrRequest);
                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                } else if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                } else if (response.isWarning()) {
                    // A warning counts as success; its text is not shown.
                    return true;
                } else {
                    return true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after an exception, with result_message still empty.
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallMuoviMovmagTask = null;
            // Dismisses the dialog before any navigation or form reset.
            MyAppCompatActivity.dismissProgressDialog(pd);
            if (success) {
                ImageToast.makeSuccessText(mContext, R.string.handling_performed_correctly, Toast.LENGTH_LONG).show();
                // pref_startMovInt defaults to "manuale". In that mode the form resets but keeps
                // the starting warehouse, so the next movement starts from the same place.
                String gen_movint = gen_sp.getString("pref_startMovInt", "manuale");
                if (gen_movint.equals("manuale")) {
                    String codeInternalMagzzino = movmag.getCodeInternalMagazzinoPartenza();
                    CXRDataBlock magazzino = movmag.getMagazzinoPartenza();
                    movmag = new CGMovimentoMagazzino();
                    movmag.setCodeInternalMagazzinoPartenza(codeInternalMagzzino);
                    movmag.setMagazzinoPartenza(magazzino, mContext);
                    setFields(mContext);
                } else {

                    // In any other mode the scanner screen opens, and this activity is not
                    // finished.
                    CXRDataBlock extra = null;
                    if (blockInitialParams != null) {
                        // The params block itself is reused, so fromMuovi also stays set in this
                        // activity's params and in its saved state.
                        extra = blockInitialParams;
                    } else {
                        extra = new CXRDataBlock();
                    }
                    extra.set("fromMuovi", true);
                    Intent intent = new Intent(getApplicationContext(), MovmagBarcodeScannerActivity.class);
                    intent.putExtra("params", extra);
                    startActivity(intent);
                }
            } else {
                Log.e(method_name, result_message);
                // On failure movmag is left as it was, so the user can correct it and save again.
                ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            // A cancelled move never reaches onPostExecute, so its progress dialog is not
            // dismissed here.
            mCallMuoviMovmagTask = null;
        }
    }

}
