/*
 * Builds and submits one warehouse stock movement, either a load or an unload, against a remote
 * XML-RPC server, and lets the user edit it. onCreate reads the launch parameters from the intent
 * extras or the saved state: movement kind, mode, preset warehouse, a cached default response and
 * a reasons table. It then either fetches the server defaults with CallMovmagDefaultTask or goes
 * straight to config. config builds the spinner lists, decides which CGMovimentoMagazzino is
 * edited, and runs configFields, setFields and addFieldEvents in that order. setFields repaints
 * every view from that single shared movmag object and is called again after most edits. Field
 * listeners and picker results write into movmag, and the menu actions send it to recalculate or
 * to a validated insert or update task.
 */
package it.isplus.isplus.view.magazzino;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRDataTree;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.SpinnerWithCodeAdapter;
import it.isplus.isplus.contacts.model.ContactsData;
import it.isplus.isplus.contacts.old_contacts.ListaContattiActivity;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGMovimentoMagazzino;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MultiSpinner;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.view.articoli.ListaArticoliActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Screen for a single load or unload movement. Every listener, picker result and background task
 * reads or writes the same movmag field. setFields is the one place that turns movmag back into
 * view state, so a value shown on screen but not stored in movmag is lost on the next repaint.
 */
public class MovmagCaricoActivity extends IsplusDrawerLayoutAppCompatActivity {
    /**
     * Descriptions of the reasons whose carico_scarico flag matches tipoMovimento, in table order.
     * Spinner position j shows causali_lista[j], and the reason spinner listener maps that
     * description back to a code by searching causali_movmag again.
     */
    private String[] causali_lista;
    /**
     * Insertion-ordered map from inhibition code to description. config always puts the
     * placeholder key "" first, so spinner position 0 means "no reason". Positions follow
     * insertion order, which adapterMotivoInibizione.getKeySelected relies on when turning a
     * position back into a code.
     */
    private LinkedHashMap<String, String> motiviInibizione;
    /**
     * Descriptions from the motivo_inibizione_d table, shown as the items of the multi-select
     * spinner; picked items are prepended to the movement note.
     */
    private String[] motivi_inibizione_lista_d;
    private SpinnerWithCodeAdapter adapterMotivoInibizione;

    /**
     * Request codes that onActivityResult compares to tell whether the warehouse, article or
     * contact picker has returned.
     */
    static final int PICK_WAREHOUSE_REQUEST = 1;  // The request code
    static final int PICK_ARTICLE_REQUEST = 2;
    static final int PICK_CONTACT_REQUEST = 3;

    private ImageView imageViewMovmag;

    private Button buttonAddImage;
    private Button buttonDeleteImage;
    /**
     * Index of the option last tapped in the attach dialog: 0 for the camera path, 1 for the
     * gallery path.
     */
    private int whichChoicePickFile = 0;

    //Data e ora movimento
    private EditText dateMovamg;
    private EditText timeMovamg;
    private DatePickerDialog dateMovmagPickerDialog;
    private TimePickerDialog timeMovmagPickerDialog;
    //Dettaglio Movimento magazzino
    private Spinner spinnerCausali;
    private EditText textContattoReso;
    private EditText textDescrMovmag;
    private EditText textQuantMovmag;
    private EditText textPrezzoMovmag;
    private EditText textPrezzoVMovmag;
    private EditText textTotaleMovmag;
    private EditText textTotaleVMovmag;
    private EditText textQuantResImp;
    private EditText dateTermImp;
    //dati impegno
    private TextView textViewDatiImpegno;
    private DatePickerDialog dateTermImpPickerDialog;
    //Serie e lotto
    private EditText textSN;
    private EditText textCodiceLotto;
    private EditText textCodiceSSCC;
    private EditText dateScadenza;
    private EditText dateProduzione;
    private EditText timeProduzione;
    private DatePickerDialog dateScadenzaPickerDialog;
    private DatePickerDialog dateProduzionePickerDialog;
    private TimePickerDialog timeProduzionePickerDialog;
    private EditText textQuantOrig;
    //Medesimi dati documento
    private EditText textContatto;

    private EditText textNrDDT;
    private DatePickerDialog dateDtDDTPickerDialog;
    private EditText dateDtDDT;
    private EditText textNrDDTReg;
    private DatePickerDialog dateDtDDTRegPickerDialog;
    private EditText dateDtDDTReg;
    /**
     * Document type choices; the empty first entry stands for no document type. The spinner
     * position equals the array index, so the selection listener stores tpdoc_lista[position]
     * directly and setFields finds the position by equality on movmag.getTpDoc().
     */
    private String[] tpdoc_lista = {"", "FT", "NC"};
    private Spinner spinnerTpDoc;
    private EditText textNrDoc;
    private DatePickerDialog dateDtDocPickerDialog;
    private EditText dateDtDoc;
    private EditText textNrDocReg;
    private DatePickerDialog dateDtDocRegPickerDialog;
    private EditText dateDtDocReg;
    //Detaggio magazzino uscita
    private EditText textMagazzino;
    private EditText textArticolo;

    private Switch switchInibizione;
    private Spinner spinnerMotivoInibizione;
    private MultiSpinner multiSpinnerAltriMotivi;
    private EditText textNota;
    private TextInputLayout tilContatto;

    private TextInputLayout tilContattoReso;
    private TextInputLayout tilPrezzoMovmag;
    private TextInputLayout tilTotaleMovmag;

    private ProgressDialog mPd;
    //Common
    private CXRDataBlock respDefault;
    /**
     * Launch parameters. onSaveInstanceState writes them back under "params", and
     * CallMovmagDefaultTask adds resp_movmag_default to them, so a recreated activity finds the
     * defaults and skips the server call.
     */
    private CXRDataBlock blockInitialParams;
    /**
     * Warehouse code passed by the caller. In config it wins over the last used warehouse and over
     * the server default.
     */
    private String code_internal_mag_trace;
    /**
     * Either "carico" or "scarico". It filters the reason list and picks the default reason codes,
     * hints and title. Any value other than "carico" gets the unload title.
     */
    private String tipoMovimento = "carico";
    /**
     * "inserimento" enables the input fields, and every other value disables them in setFields.
     * "modifica" also switches insertModify to the update method and makes insertUpdateSuccess
     * finish when started from a document.
     */
    private String mode = "inserimento";
    /**
     * When true, a successful save leaves or redirects the screen according to a preference
     * instead of resetting the form for the next entry.
     */
    private boolean from_doc = false;
    /**
     * The movement being edited. config creates or loads it, and CallRecalculateTask and
     * insertUpdateSuccess replace it with a new object, so listeners must read the field each time
     * rather than keep a reference.
     */
    private CGMovimentoMagazzino movmag;

    /**
     * Screen-private preferences named "movmag". They hold "last_mag", a JSON list of warehouse
     * code then description, and the last chosen reason code for each movement kind.
     */
    private SharedPreferences sp;
    /**
     * Default app preferences; only "pref_afterInsertMovmagTrace" is read here, to decide what
     * follows a save started from a document.
     */
    private SharedPreferences gen_sp;

    /**
     * Handles of the running tasks. Each task sets its own handle back to null when it finishes or
     * is cancelled.
     */
    private CallMovmagDefaultTask mCallMovmagDefaultTask;
    private CallRecalculateTask mCallRecalculateTask;
    private CallInsertMovmagTask mCallInsertMovmagTask;
    private CXRDataTable causali_movmag;
    private GetScheda mGetScheda;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hooks the navigation drawer into the toolbar; drawer and toolbar are set up by the
        // drawer superclass before this point.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        mActivity = this;

        dateMovamg = findViewById(R.id.dateMovmag);
        // TYPE_NULL keeps the soft keyboard from opening on tap; these fields are filled only by
        // the picker dialogs or picker activities attached in addFieldEvents.
        dateMovamg.setInputType(InputType.TYPE_NULL);

        timeMovamg = findViewById(R.id.timeMovmag);
        timeMovamg.setInputType(InputType.TYPE_NULL);

        spinnerCausali = findViewById(R.id.spinnerCausali);
        textDescrMovmag = findViewById(R.id.textDescrMovmag);
        textQuantMovmag = findViewById(R.id.textQuantMovmag);
        textPrezzoVMovmag = findViewById(R.id.textPrezzoVMovmag);
        textTotaleVMovmag = findViewById(R.id.textTotaleVMovmag);
        textPrezzoMovmag = findViewById(R.id.textPrezzoMovmag);
        textTotaleMovmag = findViewById(R.id.textTotaleMovmag);
        textQuantResImp = findViewById(R.id.textQuantResImp);
        dateTermImp = findViewById(R.id.dateTermImp);
        dateTermImp.setInputType(InputType.TYPE_NULL);
        textViewDatiImpegno = findViewById(R.id.textViewDatiImpegno);
        textSN = findViewById(R.id.textSN);
        textCodiceLotto = findViewById(R.id.textCodiceLotto);
        textCodiceSSCC = findViewById(R.id.textCodiceSSCC);
        dateScadenza = findViewById(R.id.dateScadenza);
        dateProduzione = findViewById(R.id.dateProduzione);
        dateProduzione.setInputType(InputType.TYPE_NULL);
        timeProduzione = findViewById(R.id.timeProduzione);
        timeProduzione.setInputType(InputType.TYPE_NULL);
        textQuantOrig = findViewById(R.id.textQuantOrig);
        textNrDDT = findViewById(R.id.textNrDDT);
        dateDtDDT = findViewById(R.id.dateDtDDT);
        textNrDDTReg = findViewById(R.id.textNrDDTReg);
        dateDtDDTReg = findViewById(R.id.dateDtDDTReg);
        spinnerTpDoc = findViewById(R.id.spinnerTpDoc);
        textNrDoc = findViewById(R.id.textNrDoc);
        dateDtDoc = findViewById(R.id.dateDtDoc);
        textNrDocReg = findViewById(R.id.textNrDocReg);
        dateDtDocReg = findViewById(R.id.dateDtDocReg);
        textMagazzino = findViewById(R.id.textMagazzino);
        // Warehouse, article and both contact fields are read-only text; a tap starts a list
        // activity whose result arrives in onActivityResult.
        textMagazzino.setInputType(InputType.TYPE_NULL);
        textArticolo = findViewById(R.id.textArticolo);
        textArticolo.setInputType(InputType.TYPE_NULL);
        textContattoReso = findViewById(R.id.textContattoReso);
        textContattoReso.setInputType(InputType.TYPE_NULL);
        textContatto = findViewById(R.id.textContatto);
        textContatto.setInputType(InputType.TYPE_NULL);
        buttonAddImage = findViewById(R.id.buttonAddImage);
        buttonDeleteImage = findViewById(R.id.buttonDeleteImage);
        imageViewMovmag = findViewById(R.id.imageViewMovmag);
        switchInibizione = findViewById(R.id.switchInibizione);
        spinnerMotivoInibizione = findViewById(R.id.spinnerMotivoInibizione);
        multiSpinnerAltriMotivi = findViewById(R.id.multiSpinnerAltriMotivi);
        textNota = findViewById(R.id.textNota);
        tilContatto = findViewById(R.id.tilContatto);
        tilContattoReso = findViewById(R.id.tilContattoReso);
        tilPrezzoMovmag = findViewById(R.id.tilPrezzoMovmag);
        tilTotaleMovmag = findViewById(R.id.tilTotaleMovmag);

        is = IsApplication.getInstance();
        cxr = is.getCXR();
        sp = getSharedPreferences("movmag", Context.MODE_PRIVATE);
        gen_sp = PreferenceManager.getDefaultSharedPreferences(this);
        // One progress dialog shared by the three server tasks; each shows it in onPreExecute only
        // if it is not already showing.
        mPd = new ProgressDialog(this);

        // On a fresh start the parameters come from the "params" intent extra; on recreation they
        // come from the bundle written by onSaveInstanceState, which may also hold the cached
        // default response.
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

        // Every key is optional; an absent key leaves the field at its declared default, for
        // example tipoMovimento stays "carico" and mode stays "inserimento".
        if (blockInitialParams != null) {
            if (blockInitialParams.get("tipo_movimento") != null) {
                tipoMovimento = blockInitialParams.getString("tipo_movimento");
            }
            if (blockInitialParams.get("code_internal_mag_trace") != null) {
                code_internal_mag_trace = blockInitialParams.getString("code_internal_mag_trace");
            }
            if (blockInitialParams.get("resp_movmag_default") != null) {
                respDefault = blockInitialParams.getCXRDataBlock("resp_movmag_default");
            }
            if (blockInitialParams.get("from_doc") != null) {
                from_doc = blockInitialParams.getBoolean("from_doc");
            }
            if (blockInitialParams.get("mode") != null) {
                mode = blockInitialParams.getString("mode");
            }
            if (blockInitialParams.get("causali_lista") != null) {
                causali_movmag = blockInitialParams.getTable("causali_lista");

            }


        }

        if (getSupportActionBar() != null) {
            if (tipoMovimento.equals("carico")) {
                getSupportActionBar().setTitle(R.string.load);
            } else {
                getSupportActionBar().setTitle(R.string.unload);
            }
        }

        // The form is configured only when the server exposes getdefault. With a cached response,
        // config runs at once; otherwise the default task fetches one and calls config from
        // onPostExecute.
        if (cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault")) {
            Log.d("respDefault", "" + respDefault);
            if (respDefault == null) {
                callMovmagGetDefault();
            } else {
                config(MovmagCaricoActivity.this);
            }

        }

    }//END ON CREATE

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saving blockInitialParams also saves any resp_movmag_default that the default task
        // stored in it, so after rotation onCreate calls config directly instead of asking the
        // server again.
        savedInstanceState.putSerializable("params", blockInitialParams);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("savedInstanceState", "" + savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mov_mag, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown", "onKeyDown");
        // Back cancels: the caller receives RESULT_CANCELED with an empty intent and the activity
        // is finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        if (id == android.R.id.home) {
            // The toolbar home arrow is routed through onKeyDown with a null event, so it behaves
            // like the back key and returns RESULT_CANCELED.
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
            return true;
        }

        // Recalculate sends the current movmag to the server and shows the server's version,
        // without saving.
        if (id == R.id.btn_mov_mag_recalculate) {
            Log.d("recalculate", "AAAAAAAAAA");
            recalculate();
            return true;
        }

        // Save validates with checkError first and only then starts the insert or update task.
        if (id == R.id.btn_mov_mag_save) {
            insertModify();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Starts the getdefault fetch; config runs from the task's onPostExecute once respDefault is
     * filled.
     */
    public void callMovmagGetDefault() {
        mCallMovmagDefaultTask = new CallMovmagDefaultTask(MovmagCaricoActivity.this, "com.britevo.clacgest.movmag.getdefault");
        mCallMovmagDefaultTask.execute((Void) null);
    }

    /**
     * Creates every picker dialog and spinner adapter. It needs causali_lista, motiviInibizione
     * and motivi_inibizione_lista_d already built by config. The date and time pickers open on the
     * current date and time, not on the values stored in movmag. GetScheda calls it again after
     * loading, which recreates all dialogs and adapters.
     */
    private void configFields(final Context context) {
        //Set date e from_timestamp
        Calendar calendar = Calendar.getInstance();
        // Display formats shared by the picker callbacks: a day-month-year date with dashes, and a
        // 24-hour time as hours and minutes.
        final SimpleDateFormat format_date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        final SimpleDateFormat format_time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        dateMovmagPickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The Calendar starts at the stored movement timestamp and only the date is
                // replaced, so a date-only pick keeps the stored hour and minute. monthOfYear is
                // zero-based like Calendar.MONTH, so it is passed straight through.
                Calendar d = Calendar.getInstance();
                d.setTime(movmag.getDateTsMovimento());
                d.set(year, monthOfYear, dayOfMonth);
                movmag.setTimestampMovimento(d.getTime(), d.getTime());
                dateMovamg.setText(format_date.format(d.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The new timestamp joins the date currently held by the movement date picker with the
        // chosen hour and minute. If the user never opened the date picker, that date is the one
        // the picker was created with, not the stored movement date. Seconds and milliseconds come
        // from the moment the Calendar was created, because set with five fields leaves them
        // untouched.
        timeMovmagPickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                Calendar d = Calendar.getInstance();
                DatePicker picker = dateMovmagPickerDialog.getDatePicker();
                d.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), hour, minute);
                movmag.setTimestampMovimento(d.getTime(), d.getTime());
                timeMovamg.setText(format_time.format(d.getTime()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        // The reason spinner lists causali_lista in the same order, so its positions match the
        // array indexes used by setFields and the selection listener.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, causali_lista);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinnerCausali.setAdapter(adapter);

        // Date-only pickers like this one start from Calendar.getInstance(), so the stored Date
        // carries the current time of day along with the chosen year, month and day.
        dateTermImpPickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar d = Calendar.getInstance();
                d.set(year, monthOfYear, dayOfMonth);
                movmag.setDataTermineImpegno(d.getTime(), d.getTime());
                dateTermImp.setText(format_date.format(d.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dateScadenzaPickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar d = Calendar.getInstance();
                d.set(year, monthOfYear, dayOfMonth);
                movmag.setScadenza(d.getTime(), d.getTime());
                dateScadenza.setText(format_date.format(d.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dateProduzionePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar d = Calendar.getInstance();
                d.set(year, monthOfYear, dayOfMonth);
                movmag.setTsProduzione(d.getTime(), d.getTime());
                dateProduzione.setText(format_date.format(d.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Same joining rule as the movement time picker, but the date is taken from the production
        // date picker, and the result overwrites the production timestamp in movmag.
        timeProduzionePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                Calendar d = Calendar.getInstance();
                DatePicker picker = dateProduzionePickerDialog.getDatePicker();
                d.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), hour, minute);
                movmag.setTsProduzione(d.getTime(), d.getTime());
                timeProduzione.setText(format_time.format(d.getTime()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        dateDtDDTPickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar d = Calendar.getInstance();
                d.set(year, monthOfYear, dayOfMonth);
                movmag.setDtDDT(d.getTime(), d.getTime());
                dateDtDDT.setText(format_date.format(d.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dateDtDDTRegPickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar d = Calendar.getInstance();
                d.set(year, monthOfYear, dayOfMonth);
                movmag.setDtDDTReg(d.getTime(), d.getTime());
                dateDtDDTReg.setText(format_date.format(d.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, tpdoc_lista);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinnerTpDoc.setAdapter(adapter);

        dateDtDocPickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar d = Calendar.getInstance();
                d.set(year, monthOfYear, dayOfMonth);
                movmag.setDtDoc(d.getTime(), d.getTime());
                dateDtDoc.setText(format_date.format(d.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dateDtDocRegPickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar d = Calendar.getInstance();
                d.set(year, monthOfYear, dayOfMonth);
                movmag.setDtDocReg(d.getTime(), d.getTime());
                dateDtDocReg.setText(format_date.format(d.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Spinner positions follow the insertion order of motiviInibizione, so position 0 is the
        // empty-key placeholder.
        adapterMotivoInibizione = new SpinnerWithCodeAdapter(motiviInibizione);
        spinnerMotivoInibizione.setAdapter(adapterMotivoInibizione);


        // The listener splits the multi-spinner text on commas. When the note is empty it stores
        // the whole selection text. When the note is not empty, each piece not already contained
        // in it is prepended with ", ". Example: note "x" and selection "A,B" gives "A, x" and
        // then "B, A, x". With an empty note and the same selection, the note becomes "A,B", and
        // the later pieces are skipped because they are contained in it. contains is a substring
        // test, so a piece that occurs anywhere in the note is not added again.
        multiSpinnerAltriMotivi.setItems(Arrays.asList(motivi_inibizione_lista_d), getString(R.string.for_all), new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                for (String str : multiSpinnerAltriMotivi.getSelectedItem().toString().split(",")) {
                    if (!SM.isEmpty(movmag.getNota()) && !movmag.getNota().contains(str)) {
                        Log.d("********************", "item non esistente INSERISCO");
                        movmag.setNota(str + ", " + movmag.getNota());
                    }

                    if (SM.isEmpty(movmag.getNota())) {
                        movmag.setNota(multiSpinnerAltriMotivi.getSelectedItem().toString());
                    }
                }
                // Repaints so textNota shows the updated note; the note's watcher then writes the
                // same text back into movmag.
                setFields();
            }
        });
    }

    /**
     * Prepares lookup data from respDefault, chooses or loads the movement, fills in the warehouse
     * and reason defaults, then builds and fills the form. It needs respDefault and
     * blockInitialParams to be non-null, because they are dereferenced without checks.
     */
    private void config(Context context) {

        // A reasons table passed in the launch parameters takes precedence; only when none was
        // passed is the one from the default response used.
        if (causali_movmag == null) {
            Log.d("causali_movmag", "NULL");
            Log.d("respDefault", "" + respDefault.getTable("causali_movmag"));
            causali_movmag = respDefault.getTable("causali_movmag");
        }

        Log.d("causali_movmag", "" + causali_movmag);
        List<String> causali_l = new ArrayList<>();
        if (causali_movmag != null) {
            for (int i = 0; i < causali_movmag.getNumRows(); i++) {
                Log.d("tipoMovimento", "" + tipoMovimento);
                Log.d("causali_movmag", "" + causali_movmag.getRow(i).getString("carico_scarico"));
                // Keeps the descriptions of rows flagged "C" for a load or "S" for an unload, in
                // table order. Example: rows flagged C, S, C with tipoMovimento "carico" give a
                // two-item list. Any other tipoMovimento gives an empty list and an empty spinner.
                if (causali_movmag.getRow(i) != null && tipoMovimento.equals("carico") && causali_movmag.getRow(i).getString("carico_scarico").equals("C")) {
                    causali_l.add(causali_movmag.getRow(i).getString("descrizione"));
                } else if (causali_movmag.getRow(i) != null && tipoMovimento.equals("scarico") && causali_movmag.getRow(i).getString("carico_scarico").equals("S")) {
                    causali_l.add(causali_movmag.getRow(i).getString("descrizione"));
                }
            }
        }
        // Replaces the array wholesale, so a second config call cannot leave descriptions from the
        // other movement kind.
        this.causali_lista = causali_l.toArray(new String[causali_l.size()]);
        Log.d("causali_lista", "" + Arrays.toString(causali_lista));

        // A repeated code in the table overwrites the earlier description but keeps its first
        // position, because re-putting a key into a LinkedHashMap does not change its order.
        CXRDataTable motivo_inibizione_m = respDefault.getTable("motivo_inibizione_m");
        motiviInibizione = new LinkedHashMap<>();
        motiviInibizione.put("", "Seleziona un motivo inibizione");
        for (int i = 0; i < motivo_inibizione_m.getNumRows(); i++) {
            motiviInibizione.put(motivo_inibizione_m.getRow(i).getString("code"), motivo_inibizione_m.getRow(i).getString("descrizione"));
        }

        // Rows that are null are skipped; a null table gives an empty array, so the multi spinner
        // shows no items.
        CXRDataTable motivo_inibizione_d = respDefault.getTable("motivo_inibizione_d");
        List<String> motivi_inibizione_leistaD_l = new ArrayList<>();
        if (motivo_inibizione_d != null) {
            for (int i = 0; i < motivo_inibizione_d.getNumRows(); i++) {
                if (motivo_inibizione_d.getRow(i) != null) {
                    motivi_inibizione_leistaD_l.add(motivo_inibizione_d.getRow(i).getString("descrizione"));
                }

            }
        }

        motivi_inibizione_lista_d = motivi_inibizione_leistaD_l.toArray(new String[motivi_inibizione_leistaD_l.size()]);

        // The sons of the warehouse tree are the candidate warehouses searched when matching a
        // preset or default warehouse code.
        CXRDataTree albero_magazzini = respDefault.getCXRDataTree("albero_magazzini");
        CXRDataTable magazzini = albero_magazzini.getSons();
        String code_client_default = respDefault.getString("code_internal_magazzino_default");
        // A movement without an id is taken as passed. One with an id is loaded asynchronously.
        // Until GetScheda returns, the form shows an empty object with defaults, because movmag is
        // already non-null here and the warehouse defaults below are skipped. The task then runs configFields, setFields and
        // addFieldEvents again with the loaded data.
        if (blockInitialParams.get("movmag") != null) {
            Log.d("*****************", "inizial movmag: " + blockInitialParams.get("movmag"));
            movmag = new CGMovimentoMagazzino();
            if (SM.isEmpty(blockInitialParams.getCXRDataBlock("movmag").getString("id"))) {
                movmag.setDati(blockInitialParams.getArray("movmag"));
            } else {
                loadGetScheda(blockInitialParams.getCXRDataBlock("movmag").getString("id"));
            }
        }//END OF IF (blockInitialParams.get("movmag") != null)

        // Reached only when no movmag was passed in. The warehouse is chosen in this order: the
        // caller's trace code, then the last used warehouse from preferences, then the server
        // default. For the trace and server-default codes the description block is set only if a
        // row with an equal code_internal exists; the code itself is set either way, except that
        // the server default is skipped when magazzini is null.
        if (movmag == null) {
            movmag = new CGMovimentoMagazzino();
            if (!SM.isEmpty(code_internal_mag_trace)) {
                movmag.setCodeInternalMagazzino(code_internal_mag_trace);
                if (magazzini != null) {
                    for (int i = 0; i < magazzini.getNumRows(); i++) {
                        CXRDataBlock magazzino = magazzini.getRow(i);
                        if (magazzino.getString("code_internal").equals(code_internal_mag_trace)) {
                            movmag.setMagazzino(magazzino, MovmagCaricoActivity.this);
                            break;
                        }//EMD OF IF COMPARE CODE_INERNAL
                    }//END OF FOR MAG
                }//END OF IF(MAGAZZINI!=NUUL)
            }//END OF IF(!SM.isEmpty(CODE_INTERNAL_TRACE)
            else if (sp.getString("last_mag", null) != null) {
                String tmp = sp.getString("last_mag", null);
                // Gson decodes the stored JSON array into an ArrayList, with the code at index 0
                // and the description at index 1; a synthetic block with these two keys stands in
                // for a full warehouse row.
                ArrayList<String> mag = new Gson().fromJson(tmp, ArrayList.class);
                movmag.setCodeInternalMagazzino(mag.get(0));
                CXRDataBlock dmag = new CXRDataBlock();
                dmag.set("code_internal", mag.get(0));
                dmag.set("descrizione", mag.get(1));
                movmag.setMagazzino(dmag, context);
            } else if (code_client_default != null) {
                if (magazzini != null) {
                    movmag.setCodeInternalMagazzino(code_client_default);
                    for (int i = 0; i < magazzini.getNumRows(); i++) {
                        CXRDataBlock magazzino = magazzini.getRow(i);
                        if (magazzino.getString("code_internal").equals(code_client_default)) {
                            movmag.setMagazzino(magazzino, context);
                            break;
                        }//EMD OF IF COMPARE CODE_INERNAL
                    }//END OF FOR MAG
                }//END OF IF MAGAZZINI!=NULL
            }//END OF ELSE IF code_client_default!=null;
        }//END OF IF(movmag==null)

        // An empty reason is filled with the last one used for this movement kind. If there is
        // none, the fixed code "3" is used for a load and "4" for an unload. setFields applies the
        // same fallback codes when the reason is null.
        if (SM.isEmpty(movmag.getCausale())) {
            if (tipoMovimento.equals("carico")) {
                if (!SM.isEmpty(sp.getString("last_causale_carico", null))) {
                    String lastC = sp.getString("last_causale_carico", null);
                    movmag.setCausale(lastC);
                } else {
                    movmag.setCausale("3");
                }
            } else if (tipoMovimento.equals("scarico")) {
                if (!SM.isEmpty(sp.getString("last_causale_scarico", null))) {
                    String lastS = sp.getString("last_causale_scarico", null);
                    movmag.setCausale(lastS);
                } else {
                    movmag.setCausale("4");
                }
            }
        }

        // The order matters. configFields must build the adapters before setFields selects
        // positions in them, and addFieldEvents runs last, so the text written by the first
        // setFields pass does not reach the text watchers.
        configFields(context);
        setFields();
        addFieldEvents();
    }

    /**
     * Repaints the whole form from movmag. It looks up the reason's tipologia to decide which
     * groups are visible, sets hints, and enables the inputs only in "inserimento" mode. Optional
     * date fields are written only when movmag has a value, so a null date leaves whatever text
     * the view already shows.
     */
    private void setFields() {

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat format_time = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // A movement without a timestamp is stamped with the current time, so the date and time
        // fields are never blank.
        if (SM.isEmpty(movmag.getTsMovimento()))
            movmag.setTimestampMovimento(new Date(), new Date());

        dateMovamg.setText(format.format(movmag.getDateTsMovimento()));
        timeMovamg.setText(format_time.format(movmag.getDateTsMovimento()));
        dateMovamg.setEnabled(mode.equals("inserimento"));
        timeMovamg.setEnabled(mode.equals("inserimento"));

        String ds_car = "";
        String ds_desc = "";
        String tipologia = "";

        String car = movmag.getCausale();
        if (car == null) {
            if (tipoMovimento.equals("carico")) {
                car = "3";
            } else {
                car = "4";
            }
        }

        // Finds the row whose code equals the reason code and lowercases its tipologia and
        // description, then selects the spinner entry whose text matches that description,
        // ignoring case. If no row matches, tipologia stays "" and every visibility test below
        // falls to its default branch, which shows the contact and document fields.
        if (causali_movmag != null) {
            for (int i = 0; i < causali_movmag.getNumRows(); i++) {
                if (causali_movmag.getRow(i).getString("code").equals(car)) {
                    ds_car = causali_movmag.getRow(i).getString("tipologia").toLowerCase();
                    ds_desc = causali_movmag.getRow(i).getString("descrizione").toLowerCase();
                    break;
                }
            }//END OF FOR(int i=0; i<causali_movmag.getNumRows(); i++)
            tipologia = ds_car;
            Log.d("tipologia", ds_car);
            for (int j = 0; j < causali_lista.length; j++) {
                Log.d("causali_lista[i]", this.causali_lista[j]);
                if (this.causali_lista[j].equalsIgnoreCase(ds_desc)) {
                    // Passing false asks the spinner not to animate the jump to the matching
                    // entry.
                    spinnerCausali.setSelection(j, false);
                    break;
                }//END OF IF CAUSALE
            }//END OF FOR(int j=0; j<causali_lista.length; j++)
        } //END OF IF(causali!=NULL)
        spinnerCausali.setEnabled(mode.equals("inserimento"));

        Log.d("*****************", "id art: " + movmag.getIdArticolo());
        Log.d("*****************", "nome: " + movmag.getNomeArticolo());
        String nome_art = "";
        if (movmag.getNomeArticolo() != null) {
            nome_art = movmag.getNomeArticolo();
        }
        textArticolo.setText(nome_art);
        movmag.setIdArticolo(movmag.getIdArticolo());
        textArticolo.setEnabled(mode.equals("inserimento"));

        // The return contact row appears only for the "reso" tipologia. Its hint names a supplier
        // on unload and a client on load, the reverse of the general contact hint further down.
        // The contact pickers read these hints to choose their search flag.
        if (tipologia.equals("reso")) {
            textContattoReso.setVisibility(View.VISIBLE);
        } else {
            textContattoReso.setVisibility(View.GONE);
        }
        String descr_contatto_r = "";
        if (movmag.getDenominazioneContatto() != null) {
            descr_contatto_r = movmag.getDenominazioneContatto();
        }
        if (tipoMovimento.equals("scarico")) {
            tilContattoReso.setHint(getString(R.string.supplier));
        } else {
            tilContattoReso.setHint(getString(R.string.client));
        }
        textContattoReso.setText(descr_contatto_r);
        textContattoReso.setEnabled(mode.equals("inserimento"));

        String descr_m = "";
        if (movmag.getDescrizione() != null) {
            descr_m = movmag.getDescrizione();
        }
        textDescrMovmag.setText(descr_m);
        textDescrMovmag.setEnabled(mode.equals("inserimento"));

        String descr_magazzino = "";
        if (movmag.getDescrizioneMagazzino() != null) {
            descr_magazzino = movmag.getDescrizioneMagazzino();
        }
        textMagazzino.setText(descr_magazzino);
        textMagazzino.setEnabled(mode.equals("inserimento"));

        String quant = "";
        Log.d("***************", "quantità: " + movmag.getQuantitaDouble());
        // A zero quantity is shown as an empty field rather than "0.0". Otherwise the Double's own
        // text is used, so 5 is shown as "5.0".
        if (movmag.getQuantitaDouble() != 0) {
            quant = movmag.getQuantitaDouble().toString();
        }
        textQuantMovmag.setText(quant);
        // Sale price and sale total are filled only for an unload. The total is price times
        // quantity, for example 2.5 and 4 give "10.0". For a load these two views keep their
        // existing text.
        if (tipoMovimento.equals("scarico")) {
            String pv = "";
            if (movmag.getPrezzoVendita() != null) {
                pv = movmag.getPrezzoVendita();
            }
            textPrezzoVMovmag.setText(pv);
            Double tv = movmag.getPrezzoVenditaDouble() * movmag.getQuantitaDouble();
            textTotaleVMovmag.setText(String.valueOf(tv));
        }
        textPrezzoVMovmag.setEnabled(mode.equals("inserimento"));
        textTotaleVMovmag.setEnabled(mode.equals("inserimento"));


        // For "giacenza" and "movimentazione" the price and total fields are labelled as cost and
        // total; every other tipologia labels them as purchase price and purchase total.
        if (tipologia.equals("giacenza")||tipologia.equals("movimentazione")) {
            tilPrezzoMovmag.setHint(getString(R.string.cost));
        } else {
            tilPrezzoMovmag.setHint(getString(R.string.purchase_price));
        }
        String prezzo = "";
        if (movmag.getPrezzo() != null) {
            prezzo = movmag.getPrezzo();
        }
        textPrezzoMovmag.setText(prezzo);
        textPrezzoMovmag.setEnabled(mode.equals("inserimento"));

        if (tipologia.equals("giacenza") || tipologia.equals("movimentazione")) {
            tilTotaleMovmag.setHint(getString(R.string.total));
        } else {
            tilTotaleMovmag.setHint(getString(R.string.purchase_total));
        }
        String tot = "";
        if (movmag.getTotale() != null) {
            tot = movmag.getTotale();
        }
        textTotaleMovmag.setText(tot);
        textTotaleMovmag.setEnabled(mode.equals("inserimento"));

        // The commitment block, with residual quantity and end date, is shown only for the
        // "previsionale" tipologia.
        if (tipologia.equals("previsionale")) {
            textViewDatiImpegno.setVisibility(View.VISIBLE);
            textQuantResImp.setVisibility(View.VISIBLE);
            dateTermImp.setVisibility(View.VISIBLE);

        } else {
            textViewDatiImpegno.setVisibility(View.GONE);
            textQuantResImp.setVisibility(View.GONE);
            dateTermImp.setVisibility(View.GONE);
        }

        // The residual quantity shows "0.00" when movmag holds none.
        String quant_ri = "0.00";
        if (movmag.getQuantResiduaImpegno() != null) {
            quant_ri = movmag.getQuantResiduaImpegno();
        }
        textQuantResImp.setText(quant_ri);
        textQuantResImp.setEnabled(mode.equals("inserimento"));
        if (movmag.getDateDataTermineImpegno() != null) {
            String date_ti = format.format(movmag.getDateDataTermineImpegno());
            dateTermImp.setText(date_ti);
        }
        dateTermImp.setEnabled(mode.equals("inserimento"));

        String serialnumber = "";
        if (movmag.getSerialNumber() != null) {
            serialnumber = movmag.getSerialNumber();
        }
        textSN.setText(serialnumber);
        textSN.setEnabled(mode.equals("inserimento"));

        String codice_lotto = "";
        if (movmag.getCodiceLotto() != null) {
            codice_lotto = movmag.getCodiceLotto();
        }
        textCodiceLotto.setText(codice_lotto);
        textCodiceLotto.setEnabled(mode.equals("inserimento"));

        String sscc = "";
        if (movmag.getCodiceSSCC() != null) {
            sscc = movmag.getCodiceSSCC();
        }
        textCodiceSSCC.setText(sscc);
        textCodiceSSCC.setEnabled(mode.equals("inserimento"));

        if (movmag.getDateScadenza() != null) {
            String datesca = format.format(movmag.getDateScadenza());
            dateScadenza.setText(datesca);
        }
        dateScadenza.setEnabled(mode.equals("inserimento"));

        // Production date and production time are two views of the same timestamp, formatted with
        // the date and the time pattern respectively.
        if (movmag.getDateTsProduzione() != null) {
            String datep = format.format(movmag.getDateTsProduzione());
            dateProduzione.setText(datep);
        }

        if (movmag.getDateTsProduzione() != null) {
            String dtsp = format_time.format(movmag.getDateTsProduzione());
            timeProduzione.setText(dtsp);
        }

        dateProduzione.setEnabled(mode.equals("inserimento"));
        timeProduzione.setEnabled(mode.equals("inserimento"));

        String q_ori = "";
        // As with the main quantity, an original quantity of zero is shown as an empty field.
        if (movmag.getQuantitaOriginariaDouble() != 0)
            q_ori = movmag.getQuantitaOriginariaDouble().toString();
        textQuantOrig.setText(q_ori);
        textQuantOrig.setEnabled(mode.equals("inserimento"));


        // Visibility by tipologia: the general contact is hidden for reso, giacenza and
        // movimentazione. The delivery note number and date are hidden for giacenza and
        // movimentazione, while its registration pair is hidden for reso as well. The document
        // type, number and date follow the delivery note rule, and the document registration pair
        // follows the delivery note registration rule.
        if (tipologia.equals("reso") || tipologia.equals("giacenza") || tipologia.equals("movimentazione")) {
            textContatto.setVisibility(View.GONE);
        } else {
            textContatto.setVisibility(View.VISIBLE);
        }
        String descr_contatto = "";

        if (movmag.getDenominazioneContatto() != null) {
            descr_contatto = movmag.getDenominazioneContatto();
        }

        if (tipoMovimento.equals("scarico")) {
            tilContatto.setHint(getString(R.string.client));
        } else {
            tilContatto.setHint(getString(R.string.supplier));
        }

        textContatto.setText(descr_contatto);
        textContatto.setEnabled(mode.equals("inserimento"));

        if (tipologia.equals("giacenza") || tipologia.equals("movimentazione")) {
            textNrDDT.setVisibility(View.GONE);
            dateDtDDT.setVisibility(View.GONE);
        } else {
            textNrDDT.setVisibility(View.VISIBLE);
            dateDtDDT.setVisibility(View.VISIBLE);
        }
        String nr_ddt = "";
        if (movmag.getNrDDT() != null) {
            nr_ddt = movmag.getNrDDT();
        }
        textNrDDT.setText(nr_ddt);
        textNrDDT.setEnabled(mode.equals("inserimento"));

        if (movmag.getDateDtDDT() != null) {
            String date_ddt = format.format(movmag.getDateDtDDT());
            dateDtDDT.setText(date_ddt);
        }
        dateDtDDT.setEnabled(mode.equals("inserimento"));

        if (tipologia.equals("reso") || tipologia.equals("giacenza") || tipologia.equals("movimentazione")) {
            textNrDDTReg.setVisibility(View.GONE);
            dateDtDDTReg.setVisibility(View.GONE);
        } else {
            textNrDDTReg.setVisibility(View.VISIBLE);
            dateDtDDTReg.setVisibility(View.VISIBLE);
        }
        String nr_ddt_reg = "";
        if (movmag.getNrDDTReg() != null) {
            nr_ddt_reg = movmag.getNrDDTReg();
        }
        textNrDDTReg.setText(nr_ddt_reg);
        textNrDDTReg.setEnabled(mode.equals("inserimento"));

        if (movmag.getDateDtDDTReg() != null) {
            String date_ddt_reg = format.format(movmag.getDateDtDDTReg());
            dateDtDDTReg.setText(date_ddt_reg);
        }
        dateDtDDTReg.setEnabled(mode.equals("inserimento"));

        if (tipologia.equals("giacenza") || tipologia.equals("movimentazione")) {
            spinnerTpDoc.setVisibility(View.GONE);
            textNrDoc.setVisibility(View.GONE);
            dateDtDoc.setVisibility(View.GONE);
        } else {
            spinnerTpDoc.setVisibility(View.VISIBLE);
            textNrDoc.setVisibility(View.VISIBLE);
            dateDtDoc.setVisibility(View.VISIBLE);
        }

        // Selects the document type equal to movmag.getTpDoc(). If nothing matches, such as for a
        // type outside the list, the spinner keeps its current position.
        for (int i = 0; i < tpdoc_lista.length; i++) {
            if (tpdoc_lista[i].equals(movmag.getTpDoc())) {
                spinnerTpDoc.setSelection(i, false);
                break;
            }
        }
        spinnerTpDoc.setEnabled(mode.equals("inserimento"));

        String nr_doc = "";
        if (movmag.getNrDoc() != null) {
            nr_doc = movmag.getNrDoc();
        }
        textNrDoc.setText(nr_doc);
        textNrDoc.setEnabled(mode.equals("inserimento"));

        if (movmag.getDateDtDoc() != null) {
            String date_doc = format.format(movmag.getDateDtDoc());
            dateDtDoc.setText(date_doc);
        }
        dateDtDoc.setEnabled(mode.equals("inserimento"));

        if (tipologia.equals("reso") || tipologia.equals("giacenza") || tipologia.equals("movimentazione")) {
            textNrDocReg.setVisibility(View.GONE);
            dateDtDocReg.setVisibility(View.GONE);
        } else {
            textNrDocReg.setVisibility(View.VISIBLE);
            dateDtDocReg.setVisibility(View.VISIBLE);
        }

        String nr_doc_reg = "";
        if (movmag.getNrDocReg() != null) {
            nr_doc_reg = movmag.getNrDocReg();
        }
        textNrDocReg.setText(nr_doc_reg);

        textNrDocReg.setEnabled(mode.equals("inserimento"));
        if (movmag.getDateDtDocReg() != null) {
            String date_doc_reg = format.format(movmag.getDateDtDocReg());
            dateDtDocReg.setText(date_doc_reg);
        }
        dateDtDocReg.setEnabled(mode.equals("inserimento"));

        // Image priority: the thumbnail inside movmag, then the pending attachBlob, then the
        // placeholder drawable. decodeByteArray yields null for bytes it cannot decode, which
        // leaves the image view empty.
        if (movmag.getImageThumb() != null && movmag.getImageThumb().getContent() != null) {
            byte[] imageAsBytes = movmag.getImageThumb().getContent();
            Bitmap bmp = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            imageViewMovmag.setImageBitmap(bmp);
            imageViewMovmag.setVisibility(View.VISIBLE);
            if (buttonDeleteImage != null) {
                buttonDeleteImage.setVisibility(View.VISIBLE);
            }
        } else if (attachBlob != null) {
            byte[] imageAsBytes = attachBlob.getContent();
            Bitmap bmp = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            imageViewMovmag.setImageBitmap(bmp);
            imageViewMovmag.setVisibility(View.VISIBLE);
            if (buttonDeleteImage != null) {
                buttonDeleteImage.setVisibility(View.VISIBLE);
            }
        } else {
            imageViewMovmag.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.isplus_placeholder_movmag));
            buttonDeleteImage.setVisibility(View.GONE);
        }

        switchInibizione.setChecked(movmag.getInibito());

        // The reason spinner is moved only for an inhibited movement with a reason code. Positions
        // run over motiviInibizione in insertion order, and the first position whose key equals
        // the stored code is selected.
        if (movmag.getInibito() && !SM.isEmpty(movmag.getMotivoInibizione())) {
            for (int i = 0; i < motiviInibizione.size(); i++) {
                if (adapterMotivoInibizione.getKeySelected(i).equals(movmag.getMotivoInibizione())) {
                    spinnerMotivoInibizione.setSelection(i);
                    break;
                }
            }
        }

        String note = "";
        if (movmag.getNota() != null) {
            note = movmag.getNota();
        }
        textNota.setText(note);

    }

    /**
     * Wires each input to movmag. Text fields store on focus loss, the quantity and note fields
     * also store on every keystroke, and read-only fields open pickers or list activities. Every
     * handler writes to the current movmag field, so it still works after movmag is replaced.
     */
    private void addFieldEvents() {
        dateMovamg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateMovmagPickerDialog.show();
            }
        });

        timeMovamg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeMovmagPickerDialog.show();
            }
        });

        // Turns the selected position back into a reason code by comparing descriptions, so with
        // duplicate descriptions the first matching row's code wins. The chosen code is remembered
        // per movement kind for the next session, and setFields reapplies visibility and hints for
        // the new tipologia.
        spinnerCausali.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("position", "" + position);
                String code_causale = null;
                for (int i = 0; i < causali_movmag.getNumRows(); i++) {
                    if (causali_movmag.getRow(i).getString("descrizione").equals(causali_lista[position])) {
                        code_causale = causali_movmag.getRow(i).getString("code");
                        break;
                    }
                }//END OF FOR CAUSALI

                Log.d("code_causale", "" + code_causale);

                if (code_causale != null) {

                    if (tipoMovimento.equals("carico")) {
                        sp.edit().putString("last_causale_carico", code_causale).apply();
                    } else {
                        sp.edit().putString("last_causale_scarico", code_causale).apply();
                    }

                    movmag.setCausale(code_causale);
                    Log.d("recalculate", "CCCCCCCCCCC");
                    setFields();
                }//END OF IF CODE!=NULL
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("onNothingSelected", "onNothingSelected");
            }
        });


        // The article list is asked for enabled articles with stock movement set and the three
        // visibility flags on. visua_only_sys is added when the server lacks the article
        // getdefault function.
        textArticolo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                if (!cxr.isFunctionAvailable("com.britevo.clacgest.articolo.getdefault"))
                    req_article_list.set("visua_only_sys", 1);
                params.set("req_article_list", req_article_list);
                intent.putExtra("params", params);
                startActivityForResult(intent, PICK_ARTICLE_REQUEST);
            }
        });

        // The search flag follows the field's current hint: the client hint asks for clients, the
        // supplier hint for suppliers, and any other hint for all contacts.
        textContattoReso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ListaContattiActivity.class);
                ContactsData cdata = new ContactsData();
                cdata.setRequest(new CXRRequest());
                cdata.getRequest().set("order_by", "id");
                cdata.getRequest().set("order_by", "nome");
                cdata.getRequest().set("estinto", 0);

                if (getString(R.string.client).equals(tilContattoReso.getHint())) {
                    cdata.getRequest().set("search_cli", 1);
                }else if(getString(R.string.supplier).equals(tilContattoReso.getHint())){
                    cdata.getRequest().set("search_for", 1);
                } else {
                    cdata.getRequest().set("search_all", 1);
                }
                cdata.setActivityCalling("movmag_carico");
                intent.putExtra("contact_data", cdata);
                startActivityForResult(intent, PICK_CONTACT_REQUEST);
            }
        });

        // Editing the description by hand also calls setFlNoAggiornaDescrizione(true) on movmag,
        // alongside storing the text.
        textDescrMovmag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setDescrizione(textDescrMovmag.getText().toString());
                    movmag.setFlNoAggiornaDescrizione(true);
                }
            }
        });

        textMagazzino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ListaMagazziniActivity.class);
                startActivityForResult(intent, PICK_WAREHOUSE_REQUEST);
            }
        });

        // On focus loss the quantity is stored and the form is repainted, so values derived from
        // it, such as the sale total, follow the new quantity.
        textQuantMovmag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setQuantity(textQuantMovmag.getText().toString());
                    setFields();
                }
            }
        });

        // Keeps movmag's quantity in step with each keystroke, so a save started from the menu
        // while this field still has focus sends what is on screen.
        textQuantMovmag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                movmag.setQuantity(textQuantMovmag.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                movmag.setQuantity(textQuantMovmag.getText().toString());
            }
        });

        // Recomputes only the sale total as sale price times quantity, without a full repaint; for
        // example 3 and 2 give "6.0".
        textPrezzoVMovmag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setPrezzoVendita(textPrezzoVMovmag.getText().toString());
                    Double tv = movmag.getPrezzoVenditaDouble() * movmag.getQuantitaDouble();
                    textTotaleVMovmag.setText(String.valueOf(tv));
                }
            }
        });

        // Stores the purchase price and repaints; the total field shows whatever
        // movmag.getTotale() returns after setPrezzo.
        textPrezzoMovmag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                       movmag.setPrezzo(textPrezzoMovmag.getText().toString());
                    setFields();
                }
            }
        });

        // Like the other plain text fields below, the residual quantity reaches movmag only when
        // the field loses focus.
        textQuantResImp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setQuantResiduaImpegno(textQuantResImp.getText().toString());
                }
            }
        });

        dateTermImp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTermImpPickerDialog.show();
            }
        });

        textSN.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setSerialNumber(textSN.getText().toString());
                }
            }
        });

        textCodiceLotto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setCodiceLotto(textCodiceLotto.getText().toString());
                }
            }
        });

        textCodiceSSCC.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setCodiceSSCC(textCodiceSSCC.getText().toString());
                }
            }
        });

        dateScadenza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        textQuantOrig.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                   movmag.setQuantitaOriginaria(textQuantOrig.getText().toString());
                }
            }
        });

        // Same contact search rule as the return contact, keyed on this field's own hint; both
        // fields store their result into the single contact of movmag.
        textContatto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ListaContattiActivity.class);
                ContactsData cdata = new ContactsData();
                cdata.setRequest(new CXRRequest());
                cdata.getRequest().set("order_by", "id");
                cdata.getRequest().set("order_by", "nome");
                cdata.getRequest().set("estinto", 0);

                if (getString(R.string.client).equals(tilContatto.getHint())) {
                    cdata.getRequest().set("search_cli", 1);
                }else if(getString(R.string.supplier).equals(tilContatto.getHint())){
                    cdata.getRequest().set("search_for", 1);
                } else {
                    cdata.getRequest().set("search_all", 1);
                }
                cdata.setActivityCalling("movmag_carico");
                intent.putExtra("contact_data", cdata);
                startActivityForResult(intent, PICK_CONTACT_REQUEST);
            }
        });

        textNrDDT.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setNrDDT(textNrDDT.getText().toString());
                }
            }
        });

        dateDtDDT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDtDDTPickerDialog.show();
            }
        });

        textNrDDTReg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                   movmag.setNrDDTReg(textNrDDTReg.getText().toString());
                }
            }
        });

        dateDtDDTReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDtDDTRegPickerDialog.show();
            }
        });

        // Position 0 stores the empty document type.
        spinnerTpDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("position", "" + position);
               movmag.setTpDoc(tpdoc_lista[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("onNothingSelected", "onNothingSelected");
            }
        });

        textNrDoc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setNrDoc(textNrDoc.getText().toString());
                }
            }
        });

        dateDtDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDtDocPickerDialog.show();
            }
        });

        textNrDocReg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                   movmag.setNrDocReg(textNrDocReg.getText().toString());
                }
            }
        });

        dateDtDocReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDtDocRegPickerDialog.show();
            }
        });

        //SCEGLI IMMAGINE


        buttonAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogChooseFile();
            }
        });

        buttonDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogDeleteImage();
            }
        });


        // The placeholder position, with key "", marks the movement as not inhibited; any other
        // position marks it inhibited and stores that code as the reason.
        spinnerMotivoInibizione.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ("".equals(adapterMotivoInibizione.getKeySelected(position))) {
                    movmag.setInibito(false);
                } else {
                    movmag.setInibito(true);
                    movmag.setMotivoInibizione(adapterMotivoInibizione.getKeySelected(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The note is stored both on focus loss and on every keystroke, so text prepended by the
        // multi spinner and typed text end up in the same field.
        textNota.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    movmag.setNota(textNota.getText().toString());
                }
            }
        });

        textNota.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                movmag.setNota(textNota.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                movmag.setNota(textNota.getText().toString());
            }
        });

    }//END ADD FIELD EVENTS

    /**
     * Handles the results of the picker activities. Before looking at the request code, it applies
     * any pending attachBlob content as the movement image: the thumbnail is cleared, so setFields
     * falls back to the attached blob, and the preview is shown. This runs for every result,
     * whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode", "" + requestCode);
        Log.d("resultCode", "" + resultCode);
        Log.d("data", "" + data);
        Log.d("attachBlob", "" + attachBlob);

        if (attachBlob != null && attachBlob.getContent() != null) {
            Log.d("getContent", "" + Arrays.toString(attachBlob.getContent()));
            Log.d("file", "file caricato correttamente");
            byte[] imageAsBytes = attachBlob.getContent();
            if (imageAsBytes != null) {
                movmag.setImageThumb(null);
                movmag.setImage(attachBlob);
                Bitmap bmp = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                imageViewMovmag.setImageBitmap(bmp);
                imageViewMovmag.setVisibility(View.VISIBLE);
                if (buttonDeleteImage != null) {
                    buttonDeleteImage.setVisibility(View.VISIBLE);
                }

            } else {
                imageViewMovmag.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.isplus_placeholder_movmag));
            }
        }

        // Only RESULT_OK is acted on; a cancelled picker leaves movmag unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_WAREHOUSE_REQUEST) {
                CXRDataTree obj_magazzino = (CXRDataTree) data.getSerializableExtra("magazzino");
                Log.d("magazzino", "" + obj_magazzino);
                // A newly picked warehouse replaces both the description block and the code and
                // clears the warehouse barcode.
                movmag.setMagazzino(obj_magazzino, this);
                movmag.setCodeInternalMagazzino(obj_magazzino.getString("code_internal"));
                movmag.setBarcodeMagazzino(null);
                setFields();
            } else if (requestCode == PICK_ARTICLE_REQUEST) {
                CXRDataBlock obj_articolo = (CXRDataBlock) data.getSerializableExtra("articolo");
                Log.d("", "articolo da activity: " + obj_articolo);
                // Stores the article, its id and its stock method. The field is then set from the
                // picker's descriptor after setFields, which itself writes
                // movmag.getNomeArticolo().
                movmag.setArticolo(obj_articolo);
                Log.d("**************", "id articolo: " + obj_articolo.getString("id"));
                movmag.setIdArticolo(obj_articolo.getString("id"));
                Log.d("**************", "id articolo dopo ass: " + movmag.getIdArticolo());
                movmag.setCodeMetodoScarico(obj_articolo.getString("metodo_scarico_mag"));
                setFields();

                textArticolo.setText(obj_articolo.getString("descrizione"));

            } else if (requestCode == PICK_CONTACT_REQUEST) {
                CXRDataBlock obj_contatto = (CXRDataBlock) data.getSerializableExtra("contatto");
                Log.d("", "contatto da activity:" + obj_contatto);
                // The display name is "cognome nome", built from the obj_contatto block nested in
                // the result. It is written to the general contact field after setFields has shown
                // the stored denomination.
                CGContatto contatto = new CGContatto(obj_contatto.getCXRDataBlock("obj_contatto"));
                movmag.setContatto(obj_contatto);
                movmag.setIdContatto(obj_contatto.getString("id"));
                setFields();
                String contatto_desc = contatto.getCognome() + " " + contatto.getNome();
                textContatto.setText(contatto_desc);
            }

        } else {
            Log.d("onActivityResult", "errore");
        }
    }

    /**
     * Sends movmag to the server's recalculate function; on success the form shows the server's
     * version of the movement.
     */
    private void recalculate() {
        Log.d("HERE", "refresh");
        mCallRecalculateTask = new CallRecalculateTask(MovmagCaricoActivity.this, "com.britevo.clacgest.movmag.recalculate");
        mCallRecalculateTask.execute((Void) null);
    }

    /**
     * Returns true after the first failed rule, once it has shown an error toast. As side effects
     * it copies the article id and the article's stock method into movmag when they are present.
     * Beyond article, method and quantity, the rules depend on the method code: FUFO needs lot,
     * SSCC and, for a load, production date; BFIFO and BLIFO need a lot; FEFO needs an expiry
     * date; FPFO needs a production date; SERN needs quantity exactly 1 and a serial number. Any
     * other code needs nothing more.
     */
    private boolean checkError(Context context) {
        if (movmag == null) {
            ImageToast.makeErrorText(context, "Movmag NULL", Toast.LENGTH_LONG).show();
            return true;
        }

        Log.d("***************", "articolo? " + movmag.getArticolo());
        if (movmag.getArticolo() != null && !SM.isEmpty(movmag.getArticolo().getString("id"))) {
            movmag.setIdArticolo(movmag.getArticolo().getString("id"));
        }
        Log.d("***************", "articolo id: " + movmag.getIdArticolo());
        if (movmag.getArticolo() == null || SM.isEmpty(movmag.getIdArticolo())) {
            ImageToast.makeErrorText(context, R.string.article_not_selected, Toast.LENGTH_LONG).show();
            return true;
        }

        // A method left empty by the article picker is filled from the stored article block before
        // it is checked.
        if (SM.isEmpty(movmag.getCodeMetodoScarico())) {
            String cms = movmag.getArticolo().getString("metodo_scarico_mag");
            movmag.setCodeMetodoScarico(cms);
        }

        if (SM.isEmpty(movmag.getCodeMetodoScarico())) {
            ImageToast.makeErrorText(context, R.string.unload_method_not_found, Toast.LENGTH_LONG).show();
            return true;
        }

        if (SM.isEmpty(movmag.getQuantita())) {
            ImageToast.makeErrorText(context, R.string.quantity_not_selected, Toast.LENGTH_LONG).show();
            return true;
        }


        if (movmag.getCodeMetodoScarico().equals("FUFO")) {
            if (SM.isEmpty(movmag.getCodiceLotto())) {
                ImageToast.makeErrorText(context, R.string.batch_code_not_found, Toast.LENGTH_LONG).show();
                return true;
            }
            if (SM.isEmpty(movmag.getCodiceSSCC())) {
                Toast.makeText(context, R.string.sscc_code_not_found, Toast.LENGTH_LONG).show();
                return true;
            }
            if (tipoMovimento.equals("carico") && movmag.getDateTsProduzione() == null) {
                ImageToast.makeErrorText(context, R.string.production_date_not_found, Toast.LENGTH_LONG).show();
                return true;
            }
        } else if (movmag.getCodeMetodoScarico().equals("BFIFO") || movmag.getCodeMetodoScarico().equals("BLIFO")) {
            if (SM.isEmpty(movmag.getCodiceLotto())) {
                ImageToast.makeErrorText(context, R.string.batch_code_not_found, Toast.LENGTH_LONG).show();
                return true;
            }
        } else if (movmag.getCodeMetodoScarico().equals("FEFO")) {
            if (movmag.getDateScadenza() == null) {
                ImageToast.makeErrorText(context, R.string.deadline_date_not_found, Toast.LENGTH_LONG).show();
                return true;
            }
        } else if (movmag.getCodeMetodoScarico().equals("FPFO")) {
            if (movmag.getDateTsProduzione() == null) {
                ImageToast.makeErrorText(context, R.string.production_date_not_found, Toast.LENGTH_LONG).show();
                return true;
            }

        } else if (movmag.getCodeMetodoScarico().equals("SERN")) {
            // The quantity text is checked numerically, so "1" passes and "2" fails; for example
            // "2" gives 2.0, which differs from 1.
            if (movmag.getQuantita() != null && movmag.getQuantitaDouble() != 1) {
                ImageToast.makeErrorText(context, R.string.quantity_can_be_1, Toast.LENGTH_LONG).show();
                return true;
            }
            if (SM.isEmpty(movmag.getSerialNumber())) {
                ImageToast.makeErrorText(context, R.string.serial_number_not_found, Toast.LENGTH_LONG).show();
                return true;
            }
        }
        return false;
    }

    /**
     * The server method follows the mode: "modifica" updates and every other mode inserts. The
     * task starts only after checkError passes.
     */
    private void insertModify() {
        Log.d("HERE", "refresh");
        String method = "com.britevo.clacgest.movmag.insert";
        if (mode.equals("modifica")) {
            method = "com.britevo.clacgest.movmag.update";
        }

        if (checkError(this)) {
            return;
        }

        mCallInsertMovmagTask = new CallInsertMovmagTask(MovmagCaricoActivity.this, method);
        mCallInsertMovmagTask.execute((Void) null);
    }

    /**
     * Decides what follows a successful save. Started from a document, the screen finishes when
     * the mode is "modifica" or the preference is "scanner", which is also its default. With the
     * preference "movmag" it opens the trace view instead, and any other preference value does
     * nothing. Otherwise a success toast is shown and the form is reset for the next entry.
     */
    private void insertUpdateSuccess() {
        if (from_doc) {
            String after = gen_sp.getString("pref_afterInsertMovmagTrace", "scanner");
            if (mode.equals("modifica") || after.equals("scanner")) {
                finish();
            } else if (after.equals("movmag")) {
                String id_movmag_trace = movmag.getIdMovmagTrace();
                CXRDataBlock params = new CXRDataBlock();
                if (blockInitialParams != null) {
                    // Reuses the launch parameter block itself, so it now also holds
                    // id_movmag_trace, and clears the activities above an existing trace view.
                    params = blockInitialParams;
                }
                params.set("id_movmag_trace", id_movmag_trace);
                Intent intent = new Intent(MovmagCaricoActivity.this, MovmagTraceViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("params", params);
                startActivity(intent);
            }
        } else {

            String messageMovmagDoc = "";
            if (movmag.getCXRDataTable("lista_movimenti_doc") != null) {

                CXRDataTable lista_movimenti_doc = movmag.getCXRDataTable("lista_movimenti_doc");
                if (lista_movimenti_doc.getNumRows() > 0) {

                    String code_articolo = movmag.getCodiceArticolo();
                    String code_sscc = movmag.getCodiceSSCC();
                    boolean articolo_not_found = true;
                    boolean sscc_not_found = true;

                    // The article counts as found when any row's cod_articolo equals the
                    // movement's article code. For that row, the SSCC counts as found when its
                    // table_movmag has a row with the same codice_sscc, or when the table is
                    // empty. If table_movmag is null, the SSCC stays unfound. Example: a matching
                    // article whose table_movmag has no rows produces no extra message.
                    for (int i = 0; i < lista_movimenti_doc.getNumRows(); i++) {

                        if (lista_movimenti_doc.getRow(i) != null && !SM.isEmpty(code_articolo)) {
                            if (code_articolo.equals(lista_movimenti_doc.getRow(i).getString("cod_articolo"))) {
                                articolo_not_found = false;
                                CXRDataTable table_movmag = lista_movimenti_doc.getRow(i).getCXRDataTable("table_movmag");
                                if (table_movmag != null) {
                                    if (table_movmag.getNumRows() > 0) {
                                        for (int j = 0; j < table_movmag.getNumRows(); j++) {
                                            if (table_movmag.getRow(j) != null && !SM.isEmpty(code_sscc)
                                                    && code_sscc.equals(table_movmag.getRow(j).getString("codice_sscc"))) {
                                                sscc_not_found = false;
                                            }
                                        }//END OF FOR T_MOVMAG
                                    } else {
                                        sscc_not_found = false;
                                    }
                                }
                            }//END OF IF CODE_ARTICOLO
                        }//END OF IF lista.getROW(i)
                    }//END OF FOR LISTA MOVMAG


                    // An article absent from the document takes precedence over an absent SSCC;
                    // only one of the two notices is appended to the toast.
                    if (articolo_not_found) {
                        messageMovmagDoc = getResources().getString(R.string.article_not_found_in_doc);
                    } else if (sscc_not_found) {
                        messageMovmagDoc = getResources().getString(R.string.sscc_code_not_found_in_doc);
                    }

                }//END OF IF(lista_movimenti_doc.getNumRows()>0)
            }//END OF IF (movmag.getCXRDataTable("lista_movimenti_doc")!=null)

            if (tipoMovimento.equals("carico")) {
                ImageToast.makeSuccessText(this, getResources().getString(R.string.load_insert_ok) + ". \n " + messageMovmagDoc, Toast.LENGTH_LONG).show();
            } else {
                ImageToast.makeSuccessText(this, getResources().getString(R.string.unload_insert_ok) + ". \n " + messageMovmagDoc, Toast.LENGTH_LONG).show();
            }
            String id_movmag_trace = movmag.getIdMovmagTrace();
            String code_internal_magazzino = movmag.getCodeInternalMagazzino();
            CXRDataBlock magazzino = movmag.getMagazzino();
            String causale = movmag.getCausale();


            // The next entry starts blank except for the trace id, warehouse and reason, so a
            // series of loads into the same place needs only the article and quantity again.
            movmag = new CGMovimentoMagazzino();
            movmag.setIdMovmagTrace(id_movmag_trace);
            movmag.setCodeInternalMagazzino(code_internal_magazzino);
            movmag.setMagazzino(magazzino, this);
            movmag.setCausale(causale);
            setFields();
        }
    }

    /**
     * Option 0 starts the camera permission flow and option 1 the gallery flow. The gallery is
     * offered only when external storage reports MEDIA_MOUNTED; otherwise the handler returns and
     * nothing is opened.
     */
    private void openDialogChooseFile() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.allega));
        builder.setItems(new CharSequence[]{this.getResources().getString(R.string.takepic), this.getResources().getString(R.string.opengallery)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                whichChoicePickFile = which;
                if (which == 0) {
                    checkPermissionCamera();
                } else if (which == 1) {
                    if (!Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {
                        return;
                    } else {
                        checkReadExternalStorage(MyAppCompatActivity.TypeFileOpenLibrary.IMAGE);
                    }
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * After confirmation the image on movmag is cleared and the preview goes back to the
     * placeholder.
     */
    public void openDialogDeleteImage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(R.string.yes_dialogfragment, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                movmag.setImage(null);
                imageViewMovmag.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.isplus_placeholder_movmag));
                buttonDeleteImage.setVisibility(View.GONE);
            }
        });
        builder.setNegativeButton(R.string.no_dialogfragment, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        builder.setMessage(R.string.label_message_delete_image);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * An empty id starts no request. The request asks for the THUMB image type, which setFields
     * shows through getImageThumb.
     */
    private void loadGetScheda(String id) {
        if (!SM.isEmpty(id)) {
            CXRRequest req_scheda = new CXRRequest();
            req_scheda.set("id", id);
            req_scheda.set("image_type", "THUMB");
            mGetScheda = new GetScheda(this, req_scheda);
            mGetScheda.execute((Void) null);
        }
    }


    //region SUB_CLASS

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_movmag_carico;
    }


    /**
     * Fetches a stored movement by id and writes it into the existing movmag from the worker
     * thread. On success it rebuilds the dialogs, repaints and rewires the listeners, so the form
     * shows the loaded data instead of the placeholder object config created.
     */
    private class GetScheda extends AsyncTask<Void, Void, Boolean> {
        private Activity mActivity;
        private CXRRequest mRequest;
        private String mErrorMessage;
        private String mWarningMessage;

        GetScheda(Activity activity, CXRRequest req) {
            mActivity = activity;
            mRequest = req;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                ClacXmlRpcAndroid mCXR = IsApplication.getInstance().getCXR();

                // The function check runs before the call, so a server without getscheda produces
                // the method_not_allowed message and no request is made.
                if (!mCXR.isFunctionAvailable("com.britevo.clacgest.movmag.getscheda")) {
                    mErrorMessage = mActivity.getString(R.string.method_not_allowed);
                    return false;
                }

                CXRResponse resp = mCXR.execute("com.britevo.clacgest.movmag.getscheda", mRequest);
                if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                    mErrorMessage = resp.getResultMessage();
                    return false;
                }

                if (resp.isWarning()) {
                    mWarningMessage = resp.getResultMessage();
                }

                // Only the obj_movmag block of the response is loaded into the current object, in
                // place; movmag is not replaced.
                movmag.setDati(resp.getCXRDataBlock("obj_movmag"));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);
            mGetScheda = null;
            // A warning still counts as success: it is shown as a toast and the form is refreshed.
            if (success) {
                if (!SM.isEmpty(mWarningMessage)) {
                    ImageToast.makeAllertText(MyApplication.getContext(), mWarningMessage, Toast.LENGTH_LONG).show();
                }
                configFields(mActivity);
                setFields();
                addFieldEvents();
            } else {
                ImageToast.makeErrorText(MyApplication.getContext(), mErrorMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            mGetScheda = null;
        }
    }//END OF GETSCHEDA Task

    /**
     * Sends movmag's data block as obj_movmag to the insert or update function. A server warning
     * is shown in a dialog, and insertUpdateSuccess runs only after the user taps Ok; without a
     * warning it runs at once.
     */
    private class CallInsertMovmagTask extends AsyncTask<Void, Void, Boolean> {
        private String method_name;
        private String errorMessage = "";
        private String messageWarning = "";
        private Context mContext;

        CallInsertMovmagTask(Context context, String method) {
            mContext = context;
            method_name = method;
        }

        @Override
        protected void onPreExecute() {
            // The shared progress dialog is configured and shown only when no other task is
            // already showing it.
            if (!mPd.isShowing()) {
                mPd.setTitle(R.string.waiting_title);
                mPd.setMessage(getString(R.string.loading));
                mPd.setCancelable(false);
                mPd.setIndeterminate(true);
                mPd.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (cxr == null) {
                    cxr = IsApplication.getInstance().getCXR();
                }

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));

                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    errorMessage = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest req = new CXRRequest();
                // The whole data block of movmag is sent, including any fields the server filled
                // on an earlier recalculate.
                req.set("obj_movmag", movmag.getDati().getCXRDataBlock());

                CXRResponse resp = cxr.execute(method_name, req);
                if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                    errorMessage = resp.getResultMessage();
                    return false;
                }
                if (resp.isWarning()) {
                    messageWarning = resp.getResultMessage();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallInsertMovmagTask = null;
            dismissProgressDialog(mPd);
            if (success) {
                if (!SM.isEmpty(messageWarning)) {
                   new AlertDialog.Builder(mContext)
                            .setTitle("Attenzione")
                            .setMessage(messageWarning)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    insertUpdateSuccess();
                                }
                            })
                            .create()
                            .show();
                } else {
                    insertUpdateSuccess();
                }
            } else {
                Log.e(method_name, errorMessage);
                ImageToast.makeErrorText(mContext, errorMessage, Toast.LENGTH_LONG).show();
            }
        }//END OF POST EXECUTE

        @Override
        protected void onCancelled() {
            mCallInsertMovmagTask = null;
        }

    }//END OF Insert movmag task

    /**
     * Sends the current movement to the recalculate function and builds a new movement from the
     * reply; the reply replaces movmag only on success.
     */
    private class CallRecalculateTask extends AsyncTask<Void, Void, Boolean> {
        private String method_name;
        private String errorMessage = "";
        private String messageWarning;
        private Context mContext;
        private CGMovimentoMagazzino newMovmag;

        CallRecalculateTask(Context context, String method) {
            mContext = context;
            method_name = method;
        }

        @Override
        protected void onPreExecute() {
            if (!mPd.isShowing()) {
                mPd.setTitle(R.string.waiting_title);
                mPd.setMessage(getString(R.string.loading));
                mPd.setCancelable(false);
                mPd.setIndeterminate(true);
                mPd.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (cxr == null) {
                    cxr = IsApplication.getInstance().getCXR();
                }

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));

                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    errorMessage = getString(R.string.method_not_allowed);
                    return false;
                }
                // obj_combinato is removed from the current object before the request is built, so
                // it stays removed even if the call then fails.
                movmag.getDati().remove("obj_combinato");

                CXRRequest req = new CXRRequest();
                req.set("obj_movmag", movmag.getDati().getCXRDataBlock());

                CXRResponse resp = cxr.execute(method_name, req);
                if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                    errorMessage = resp.getResultMessage();
                    return false;
                }
                if (resp.isWarning()) {
                    messageWarning = resp.getResultMessage();
                }

                newMovmag = new CGMovimentoMagazzino();
                // The new movement is built from the whole response block, not from a nested
                // obj_movmag block as in GetScheda.
                newMovmag.setDataBlock(resp);

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallRecalculateTask = null;
            dismissProgressDialog(mPd);
            if (success) {
                if (!SM.isEmpty(messageWarning)) {
                    ImageToast.makeAllertText(mContext, messageWarning, Toast.LENGTH_LONG).show();
                }
                // Replacing movmag drops any local state the reply lacks, such as a pending image
                // not carried back by the server.
                movmag = newMovmag;
                setFields();
            } else {
                Log.e(method_name, errorMessage);
                ImageToast.makeErrorText(mContext, errorMessage, Toast.LENGTH_LONG).show();
            }
        }//END OF POST EXECUTE

        @Override
        protected void onCancelled() {
            mCallRecalculateTask = null;
            newMovmag = null;
        }

    }//END OF RECALCULATE TASK

    /**
     * Fetches the defaults with context_fe set to "movmag". On success it caches the reply in
     * blockInitialParams so a recreated screen skips this call, and then runs config.
     */
    private class CallMovmagDefaultTask extends AsyncTask<Void, Void, Boolean> {
        private String method_name;
        private String errorMessage = "";
        private String messageWarning;
        private Context mContext;

        CallMovmagDefaultTask(Context context, String method) {
            mContext = context;
            method_name = method;
        }

        @Override
        protected void onPreExecute() {
            if (!mPd.isShowing()) {
                mPd.setTitle(R.string.waiting_title);
                mPd.setMessage(getString(R.string.loading));
                mPd.setCancelable(false);
                mPd.setIndeterminate(true);
                mPd.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (cxr == null) {
                    cxr = IsApplication.getInstance().getCXR();
                }

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));

                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", method_name);
                    errorMessage = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest req = new CXRRequest();
                req.set("context_fe", "movmag");

                CXRResponse resp = cxr.execute(method_name, req);
                if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                    errorMessage = resp.getResultMessage();
                    return false;
                }
                if (resp.isWarning()) {
                    messageWarning = resp.getResultMessage();
                }
                // respDefault is assigned from the worker thread before onPostExecute reads it on
                // the UI thread.
                respDefault = resp;

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallMovmagDefaultTask = null;
            dismissProgressDialog(mPd);
            if (success) {
                if (!SM.isEmpty(messageWarning)) {
                    ImageToast.makeAllertText(mContext, messageWarning, Toast.LENGTH_LONG).show();
                }
                if (blockInitialParams == null) {
                    blockInitialParams = new CXRDataBlock();
                }
                // A missing parameter block is created first, because config later reads
                // blockInitialParams without a null check.
                blockInitialParams.set("resp_movmag_default", respDefault);
                config(mContext);

            } else {
                Log.e(method_name, errorMessage);
                ImageToast.makeErrorText(mContext, errorMessage, Toast.LENGTH_LONG).show();
            }
        }//END OF POST EXECUTE

        @Override
        protected void onCancelled() {
            mCallMovmagDefaultTask = null;
        }

    }

    //endregion
}
