/*
 * Builds an Android screen that creates one new warehouse movement trace and sends it to the
 * remote insert function. onCreate takes a parameter block from the intent extras, or from saved
 * state after recreation, and reads the default response and the trace mode from it. It then calls
 * config, createNewTrace, configFileds, setField and addEvents in that order, because each step
 * uses fields set by the one before. The shared `trace` block is changed by the date and time
 * pickers and by the warehouse picker result, and setField copies it back into the widgets. The
 * add menu item runs CallInsertMovmagTraceTask, which posts `trace` in the background and, when
 * the server reports an insert, opens MovmagTraceViewActivity with the new id.
 */
package it.isplus.isplus.view.magazzino;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRDataTree;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MovmagTraceModActivity extends MyAppCompatActivity
{
  /**
   * Read once in onCreate. If false, the add menu item does nothing.
   */
  private boolean canInsertMovmagTrace;
  private EditText dateTrace, timeTrace, textDescrTrace, textMagazzino;
  private Spinner spinnerCausali;
  private DatePickerDialog dateMovmagPickerDialog;
  private TimePickerDialog timeMovmagPickerDialog;
  /**
   * Causale descriptions in table row order. Spinner positions index this array, and insertTrace
   * maps a position back to a code by matching the description.
   */
  private String[] causali_lista;
  private CXRDataTable causali_movmag, lista_magazzino;
  private String code_internal_mag_default, descrizione_mag_default;
  /**
   * Starts as ENTRATA and changes only if the params block carries "mod_tracciamento". It sets the
   * "type" of the new trace.
   */
  private ListaMovmagTraceActivity.ModTracciamento mod;
  /**
   * Non-null only while an insert is running. insertTrace returns early while it is set, so
   * repeated taps send one request.
   */
  private CallInsertMovmagTraceTask mCallInsertMovmagTraceTask = null;

  /**
   * Questo è il blocco che si riceve
   */
  private CXRDataBlock blockInitialParams, trace, respDefault;
  /**
   * Sets up widgets, loads the parameters and builds a fresh trace. Only the params block survives
   * recreation, so `trace` is rebuilt from the defaults every time.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_movmag_trace_mod_activity);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mod = ListaMovmagTraceActivity.ModTracciamento.ENTRATA;
    canInsertMovmagTrace = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.insert");

    dateTrace = (EditText) findViewById(R.id.dateTrace);
    // TYPE_NULL keeps the soft keyboard away, because this field is filled only through its picker
    // dialog.
    dateTrace.setInputType(InputType.TYPE_NULL);
    timeTrace = (EditText) findViewById(R.id.timeTrace);
    timeTrace.setInputType(InputType.TYPE_NULL);
    spinnerCausali = (Spinner) findViewById(R.id.spinnerCausali);
    textDescrTrace = (EditText) findViewById(R.id.textDescrTrace);
    textMagazzino = (EditText) findViewById(R.id.textMagazzino);
    textMagazzino.setInputType(InputType.TYPE_NULL);
    //Recupero parametri passati all'activity
    if(blockInitialParams == null){
      // On first launch the block comes from the "params" extra. After recreation it is the copy
      // stored by onSaveInstanceState under the same key.
      if (savedInstanceState == null) {
        try
        {
          Bundle extras = getIntent().getExtras();
          Log.d("1 - bundle", "" + extras);
          if (extras != null) {
            // Il blocco contiene i parametri per la chiamata al webservice
            blockInitialParams = (CXRDataBlock) extras.get("params");
          }
        }catch (Exception e){
          e.printStackTrace();
        }
      }else  {
        try
        {
          blockInitialParams = (CXRDataBlock) savedInstanceState.getSerializable("params");
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    }else{
      Log.d("blockInitialParams",""+blockInitialParams);
    }
    if(blockInitialParams != null){
      // config reads respDefault directly, so it takes its causali, warehouse tree and default
      // warehouse from this entry.
      if(blockInitialParams.get("resp_movmag_trace_default") != null){
        respDefault = blockInitialParams.getCXRDataBlock("resp_movmag_trace_default");
      }
      if (blockInitialParams.get("mod_tracciamento")!=null){
        mod = (ListaMovmagTraceActivity.ModTracciamento) blockInitialParams.get("mod_tracciamento");
      }
    }
    // config must run before createNewTrace, which copies the default warehouse code and
    // description found there. configFileds needs causali_lista for the spinner adapter.
    config();
    trace = createNewTrace();
    configFileds(this);
    setField();
    addEvents();

  }

  /**
   * Handles only the warehouse picker started from addEvents. The returned tree node supplies the
   * new code and description.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode == Activity.RESULT_OK){
      if (requestCode == PICK_WAREHOUSE_REQUEST){
        CXRDataTree magazzino;
        magazzino = (CXRDataTree) data.getSerializableExtra("magazzino");
        Log.d("magazzino", "" + magazzino);
        trace.set("code_internal_magazzino",magazzino.getString("code_internal"));
        trace.set("descrizione_magazzino",magazzino.getString("descrizione"));
        // The typed description is saved into trace first, because setField rewrites
        // textDescrTrace from trace and would otherwise drop the user's text.
        trace.set("descrizione",textDescrTrace.getText().toString());
        setField();
      }
    }else {
      // Any non-OK result, including a cancelled pick, only logs and leaves trace unchanged.
      Log.d("onActivityResult","errore");
    }
  }

  /**
   * Saves only the initial params block. The edited trace is not saved.
   */
  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    // Inserisci il blocco nel bundle degli extra con il nominativo dato
    savedInstanceState.putSerializable("params", blockInitialParams);
    // Chiama sempre il metodo della superclasse
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    // Chiama sempre il metodo della superclasse
    super.onRestoreInstanceState(savedInstanceState);
    Log.d("savedInstanceState", ""+savedInstanceState);
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.menu_movmag_trace_mod, menu);
    return true;
  }

  /**
   * The hardware Back key is sent to onBackPressed and consumed.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Log.d("onKeyDown","onKeyDown");
    Log.d("blockInitialParams",""+blockInitialParams);
    switch (keyCode)
    {
      case  KeyEvent.KEYCODE_BACK:
        this.onBackPressed();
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

    switch (item.getItemId()){
      case  android.R.id.home:
        // Up is routed through onKeyDown, so it behaves exactly like Back.
        this.onKeyDown(KeyEvent.KEYCODE_BACK,null);
        return true;
      // Returns true even when insertion is not allowed, so the click is always consumed.
      case R.id.mBtnAddNew:
        if(canInsertMovmagTrace){
          insertTrace();
        }
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Builds causali_lista from the "descrizione" column and takes the warehouse rows from the sons
   * of "albero_magazzini". The default code is "mag_trace_default" when present, otherwise
   * "code_internal_magazzino_default". Its description comes from the first row whose
   * code_internal matches. If no row matches, descrizione_mag_default stays null.
   */
  public void config(){
   causali_movmag = respDefault.getTable("causali_movmag");
    List<String> causali= new ArrayList<>();
    if(causali_movmag != null){
      for (int i = 0; i < causali_movmag.getNumRows(); i++)
      {
        causali.add(causali_movmag.getRow(i).getString("descrizione"));
      }
    }
    causali_lista = causali.toArray(new String[causali.size()]);
    lista_magazzino = respDefault.getCXRDataTree("albero_magazzini").getSons();
    // If both keys are present, for example "A1" and "B2", "A1" wins.
    if(respDefault.getString("mag_trace_default") != null)  {
      code_internal_mag_default = respDefault.getString("mag_trace_default");
    }else {
      code_internal_mag_default = respDefault.getString("code_internal_magazzino_default");
    }
    if(code_internal_mag_default != null && lista_magazzino != null){
      for (int i = 0; i < lista_magazzino.getNumRows(); i++){
        if(lista_magazzino.getRow(i) != null){
          if(lista_magazzino.getRow(i).getString("code_internal").equals(code_internal_mag_default)){
            descrizione_mag_default = lista_magazzino.getRow(i).getString("descrizione");
            break;
          }
        }
      }
    }
  }

  /**
   * Makes the block that the form edits. id_causale is the code of the first causale row, or 3
   * when the table is missing. ts_operazione is set to the current time as a "yyyy-MM-dd HH:mm:ss"
   * string. Both flags start false.
   */
  private CXRDataBlock createNewTrace(){
    CXRDataBlock dataBlock = new CXRDataBlock();
    if(causali_movmag != null && causali_movmag.getRow(0) != null){
      dataBlock.set("id_causale", causali_movmag.getRow(0).getString("code"));
    }else {
      dataBlock.set("id_causale", 3);
    }
    // Each enum constant becomes its own name as the "type" value. Any other constant leaves
    // "type" unset.
    switch (mod){
      case ENTRATA:
        dataBlock.set("type", "ENTRATA");
        break;
      case VERSAMENTO:
        dataBlock.set("type", "VERSAMENTO");
        break;
      case PRELIEVO:
        dataBlock.set("type", "PRELIEVO");
        break;
      case USCITA:
        dataBlock.set("type", "USCITA");
        break;
      case INTERNA:
        dataBlock.set("type", "INTERNA");
        break;
      default:
        break;
    }
    dataBlock.set("code_internal_magazzino", code_internal_mag_default);
    dataBlock.set("descrizione_magazzino", descrizione_mag_default);
    dataBlock.set("ts_operazione", DM.convert( new Date(),"yyyy-MM-dd HH:mm:ss"));
    dataBlock.set("fl_chiuso", false);
    dataBlock.set("fl_checked", false);
    return dataBlock;
  }

  /**
   * Both dialogs open on the current date and time taken when this runs, not on the trace
   * timestamp.
   */
  private void configFileds(Context context){
    final Calendar cal = Calendar.getInstance();
    SimpleDateFormat sdf_date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm", Locale.getDefault());

    // Replaces only the date part of ts_operazione and keeps the old time. If the old time is
    // 14:30:05, the new day is stored at 14:30:05. monthOfYear is zero-based, the same as
    // Calendar.set, so it is passed through unchanged.
    DatePickerDialog.OnDateSetListener date_listener = new DatePickerDialog.OnDateSetListener()
    {
      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        newDate.set(year, monthOfYear, dayOfMonth);
        SimpleDateFormat sdf_timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar newtimestamp = Calendar.getInstance();
        newtimestamp.setTime(newDate.getTime());
        Calendar old = Calendar.getInstance();
        old.setTime(trace.getTimestamp("ts_operazione"));
        newtimestamp.set(Calendar.HOUR_OF_DAY,old.get(Calendar.HOUR_OF_DAY));
        newtimestamp.set(Calendar.MINUTE,old.get(Calendar.MINUTE));
        newtimestamp.set(Calendar.SECOND,old.get(Calendar.SECOND));
        trace.set("ts_operazione", sdf_timestamp.format(newtimestamp.getTime()));
        dateTrace.setText(sdf_date.format(newDate.getTime()));
      }
    };
    dateMovmagPickerDialog = new DatePickerDialog(context,date_listener,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

    // Replaces hour and minute and keeps the date and seconds. If the old time is 14:30:05 and the
    // user picks 09:15, the stored time becomes 09:15:05.
    TimePickerDialog.OnTimeSetListener time_listener = new TimePickerDialog.OnTimeSetListener()
    {
      @Override
      public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar newTime = Calendar.getInstance();
        newTime.setTime(trace.getTimestamp("ts_operazione"));
        newTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        newTime.set(Calendar.MINUTE, minute);
        trace.set("ts_operazione", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(newTime.getTime()));
        timeTrace.setText(sdf_time.format(newTime.getTime()));
      }
    };
    timeMovmagPickerDialog = new TimePickerDialog(context,time_listener,cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),true);

    // Spinner position i shows causali_lista[i], which is row i of causali_movmag.
    ArrayAdapter<String> adapter_causali = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,causali_lista);
    adapter_causali.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerCausali.setAdapter(adapter_causali);
  }

  /**
   * Copies trace into the widgets. It runs at start-up and again after a warehouse is picked.
   */
  private void setField(){

    SimpleDateFormat sdf_date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm", Locale.getDefault());

    // An empty timestamp is replaced by the current Date so the two getTimestamp calls below have
    // a value.
    if(SM.isEmpty(trace.getString("ts_operazione"))){
      trace.set("ts_operazione", new Date() );
    }

    dateTrace.setText(sdf_date.format(trace.getTimestamp("ts_operazione")));
    timeTrace.setText(sdf_time.format(trace.getTimestamp("ts_operazione")));

    // Falls back to the same code 3 that createNewTrace uses when the table is missing.
    String id_causale = trace.getString("id_causale");
    if (id_causale == null){
      id_causale = "3";
    }
    if(causali_movmag != null){

      // Looks up the row with code id_causale and takes its lower-cased "tipologia". That text is
      // then searched for in the list of descriptions, so the selection moves only when a
      // description equals it exactly. Otherwise the spinner keeps its current position.
      String cod_descr = "";
      for (int i = 0; i < causali_movmag.getNumRows(); i++)
      {
        if(causali_movmag.getRow(i).getString("code").equals(id_causale)){
          cod_descr = causali_movmag.getRow(i).getString("tipologia").toLowerCase();
          break;
        }
      }

      for (int i = 0; i < causali_lista.length; i++)
      {

        Log.d("causali_lista[i]",causali_lista[i]);
        if(causali_lista[i].equals(cod_descr)){
          spinnerCausali.setSelection(i,false);
          break;
        }
      }
    }
    // Null description and null warehouse text are shown as empty strings.
    String descrizione_text_trace  = "";
    if (trace.getString("descrizione") != null){
      descrizione_text_trace = trace.getString("descrizione");
    }
    textDescrTrace.setText(descrizione_text_trace);

    String descrizione_magazzino  = "";
    if (trace.getString("descrizione_magazzino") != null){
      descrizione_magazzino = trace.getString("descrizione_magazzino");
    }
    textMagazzino.setText(descrizione_magazzino);
  }

  /**
   * The date and time fields open the dialogs built in configFileds. The warehouse field starts
   * ListaMagazziniActivity for a result, which onActivityResult receives.
   */
  private void  addEvents(){
    dateTrace.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view) {
        dateMovmagPickerDialog.show();
      }
    });

    timeTrace.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view) {
        timeMovmagPickerDialog.show();
      }
    });

    textMagazzino.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view) {

        Intent intent = new Intent(getApplicationContext(), ListaMagazziniActivity.class);
        startActivityForResult(intent, PICK_WAREHOUSE_REQUEST);
      }
    });
  }
  /**
   * Request code that onActivityResult matches for the warehouse picker result.
   */
  static final int PICK_WAREHOUSE_REQUEST = 1;

  /**
   * Fills the last fields of trace from the form, then starts the background insert.
   */
  private void insertTrace(){
    if (mCallInsertMovmagTraceTask != null) {
      return;
    }
    mCallInsertMovmagTraceTask = new CallInsertMovmagTraceTask(this,"com.britevo.clacgest.movmag.trace.insert");
    int position = spinnerCausali.getSelectedItemPosition();
    Log.d("position",""+position);
    String code_causale = null ;
    // Maps the spinner position to a causale code by description. If several rows share a
    // description, the first one wins. If none matches, "causale" is set to null.
    for (int i = 0; i < causali_movmag.getNumRows(); i++)
    {

      if(causali_movmag.getRow(i).getString("descrizione").equals(causali_lista[position])){
        code_causale = causali_movmag.getRow(i).getString("code");
        break;
      }
    }

    // Written under "causale", a different key from the "id_causale" set by createNewTrace.
    trace.set("causale",code_causale);
    trace.set("descrizione",textDescrTrace.getText().toString());
    Log.d("tracciamento", ""+ trace);
    // Il task parte solo dopo aver completato il tracciamento
    mCallInsertMovmagTraceTask.execute();

  }

  /**
   * Sends the trace to the remote function named in the constructor, off the main thread. The
   * result is handled on the main thread in onPostExecute.
   */
  public class CallInsertMovmagTraceTask extends AsyncTask<Void, Void, Boolean> {
    // il contesto della chiamata
    private Context mContext;
    // il metodo da chiamare
    private String method_name;
    // Risultato della chiamata al WebService
    private String result_message = "";
    // Risposta dell'insert
    private CXRResponse resp;

    /**
     * Costruttore della classe
     *
     */
    public CallInsertMovmagTraceTask(Context context, String _method_name) {
      mContext = context;
      method_name = _method_name;
    }

    /**
     * Returns true only when the call completes without a session or error response. The message
     * for any failure is stored in result_message for onPostExecute.
     */
    @Override
    protected Boolean doInBackground(Void... params) {
      try {
        // If the shared client is null, it is fetched again from the application instance before
        // use.
        if (cxr == null) {
          // Crea un'istanza del gestore dei parametri del server
          is = IsApplication.getInstance();
          cxr = is.getCXR();
        }
        Log.d("", method_name);
        Log.d("", ""+cxr.isFunctionAvailable(method_name));
        // Availability is checked again at run time. A missing function fails with the localized
        // not-allowed message.
        if (!cxr.isFunctionAvailable(method_name)){
          Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
          result_message = getApplicationContext().getString(R.string.method_not_allowed);
          return false;
        }else {
          CXRRequest request = new CXRRequest();
          // The whole trace block is sent as the single request field "obj_movmag_trace".
          request.set("obj_movmag_trace", trace);
          CXRResponse cxrResponse = cxr.execute(method_name, request);
          // Gestione degli errori
          if (cxrResponse.isSessionNotFoundOrExpired()) {
            result_message = cxrResponse.getResultMessage();
            return false;
          }else if(cxrResponse.isError()){
            result_message = cxrResponse.getResultMessage();
            return false;
          }
          cxrResponse.isWarning();
          resp = cxrResponse;
        }
      } catch (Exception e) {
        e.printStackTrace();
        result_message = e.toString();
        return false;
      }
      return true;
    }

    /**
     * Clears the running-task field first, so another insert can be started after this one.
     */
    @Override
    protected void onPostExecute(final Boolean success) {
      mCallInsertMovmagTraceTask = null;
      if (success) {
        // A successful call whose "movmag_trace_inserted" is null or false shows nothing and stays
        // on this screen.
        if ( resp.getBoolean("movmag_trace_inserted")!= null && resp.getBoolean("movmag_trace_inserted")){
          ImageToast.makeSuccessText(mContext,R.string.trace_inserted,Toast.LENGTH_LONG).show();
          CXRDataBlock params = new CXRDataBlock();
          // params is the same object as blockInitialParams, so that block also gains
          // "id_movmag_trace".
          if(blockInitialParams != null){
            params = blockInitialParams;
          }
          // The server's "last_insert_id" tells MovmagTraceViewActivity which trace to show.
          params.set("id_movmag_trace",resp.getString("last_insert_id"));
          Intent intent = new Intent(mContext, MovmagTraceViewActivity.class);
          intent.putExtra("params", params);
          mContext.startActivity(intent);
        }
      } else {
        Log.e(method_name, result_message);
        ImageToast.makeErrorText(mContext,result_message,Toast.LENGTH_LONG).show();
      }
    }

    /**
     * Also clears the field, so the add button works again after a cancel.
     */
    @Override
    protected void onCancelled() {
      mCallInsertMovmagTraceTask = null;
    }

  }
}
