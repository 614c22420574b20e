/*
 * Shows one movmag trace and its movement rows, fetched from the server through the shared cxr
 * client. onCreate reads the trace id and the default response from the "params" extra. When the
 * getscheda function is available, loadMovmagTraceScheda runs CallSchedaMovmagTraceTask, whose
 * result fills the static mMovmagTraceData, sets which menu items are visible and builds the list
 * adapter. Menu actions read that same static block to flip the trace's fl_chiuso flag through
 * CallUpdateMovmagTraceTask, to start the add or barcode-scan activities, or to open
 * DocMovDialogFragment. cancellaMovmag and pull-to-refresh both end by reloading the scheda, and
 * every task clears its own handle field when it finishes or is cancelled.
 */
package it.isplus.isplus.view.magazzino;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.MovmagListAdapter;
import it.isplus.isplus.data.CGMovimentoMagazzino;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.ProgressBarManager;

import java.util.Date;

public class MovmagTraceViewActivity extends MyAppCompatActivity {

    /**
     * Id of the trace to load, sent as "id" in the scheda request; the load at creation happens
     * only when it is non-empty.
     */
    private String id_movmag_trace;
    /**
     * Default response passed in under "resp_movmag_trace_default"; it supplies the
     * "causali_movmag" table and the "mag_trace_default" value handed to the add and scan
     * activities.
     */
    private CXRDataBlock respDefault;
    private IsplusRecyclerView recyclerView;
    private ProgressBar mListProgress;
    /**
     * Handles of the running tasks; each task sets its own handle back to null in both
     * onPostExecute and onCancelled.
     */
    private CallSchedaMovmagTraceTask mCallSchedaMovmagTraceTask;
    private CallRefreshTask mCallRefreshTask;
    private CallUpdateMovmagTraceTask mCallUpdateMovmagTraceTask;
    private CallDeleteMovmagTask mCallDeleteMovmagTask;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Activity myActivity;

    private MovmagListAdapter mMovmagListAdapter;
    /**
     * Launch parameters, saved to and restored from the instance state under "params" and passed
     * to every list adapter built here.
     */
    private CXRDataBlock blockInitialParams;
    /**
     * Paint shared by the swipe drawing for the green background and the edit icon.
     */
    private Paint p = new Paint();

    private MenuItem mBtnLock;
    private MenuItem mBtnAddNew;
    private MenuItem mBtnScanBarcode;
    /**
     * Last loaded trace block. It is static so the static DocMovDialogFragment can read it. It is
     * replaced on each successful scheda load that carries "obj_movmag" and set to null when that
     * task is cancelled, and the update task changes its "fl_chiuso" in place.
     */
    private static CXRDataBlock mMovmagTraceData;
    /**
     * Default display, stored statically in onCreate so DocMovDialogFragment can size its content
     * from the screen.
     */
    private static Display display;

    /**
     * Whether the update and delete functions are available, checked once in onCreate; updateTrace
     * and cancellaMovmag do nothing when their flag is false.
     */
    private boolean canUpdateMovmagTrace, canDeleteMovmag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movmag_trace_view);

        myActivity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!= null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without getscheda nothing is loaded at creation, so the list stays empty and the action
        // group hidden.
        boolean canReadScheda = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.getscheda");
        canUpdateMovmagTrace = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.update");
        canDeleteMovmag = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.delete");

        recyclerView = findViewById(R.id.rv_product_list_mov_mag);
        mListProgress = findViewById(R.id.list_progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        // Pull-to-refresh runs refresh(), which calls the "cxr.device.deletecache.list" function
        // and then reloads the scheda.
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh());

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);


        LinearLayout view = (LinearLayout) findViewById(R.id.ll_empty_image);
        recyclerView.setEmptyView(view);

        WindowManager wm = getWindowManager();
        // Stored in the static field that DocMovDialogFragment reads later.
        display = wm.getDefaultDisplay();

        try {
            // On first creation params come from the launching intent's "params" extra; after
            // recreation they come from the state written by onSaveInstanceState.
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
        } catch (Exception e) {
            // Any failure here, such as an extra of another type failing the cast, is only logged
            // and leaves blockInitialParams null.
            e.printStackTrace();
        }

        if (blockInitialParams != null) {
            // Each key is read only when present, so a missing key leaves its field null.
            if(blockInitialParams.get("resp_movmag_trace_default")!=null) respDefault = blockInitialParams.getCXRDataBlock("resp_movmag_trace_default");
            if(blockInitialParams.get("id_movmag_trace")!=null) id_movmag_trace = blockInitialParams.getString("id_movmag_trace");
        }

        // The load needs both the function and a non-empty id; otherwise no rows and no trace data
        // are ever loaded at creation.
        if (canReadScheda && !SM.isEmpty(id_movmag_trace)) {
            loadMovmagTraceScheda();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the launch params are saved; the trace data itself is fetched again after
        // recreation.
        outState.putSerializable("params", blockInitialParams);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("savedInstanceState", "" + savedInstanceState);

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Dropping the adapter makes the next scheda result build a fresh adapter and set up
        // swipe handling again.
        recyclerView.setAdapter(null);

        // Reloads on every return to this screen, so the trace reflects changes made in the
        // activities started from its menu.
        loadMovmagTraceScheda();
    }

    private Menu menu = null;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_movmag_trace, menu);

        this.menu = menu;

        // The action group stays hidden until a loaded trace with fl_checked present and false
        // makes it visible in CallSchedaMovmagTraceTask.
        this.menu.setGroupVisible(R.id.mBtnGroup, false);

        mBtnLock = menu.findItem(R.id.mBtnLock);
        mBtnLock.setVisible(true);

        mBtnAddNew = menu.findItem(R.id.mBtnAddNew);
        // Add and scan start hidden; the scheda result shows them only for a trace whose fl_chiuso
        // is false or missing.
        mBtnAddNew.setVisible(false);

        mBtnScanBarcode = menu.findItem(R.id.mBtnScanBarcode);
        mBtnScanBarcode.setVisible(false);

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown", "onKeyDown");
        Log.d("blockInitialParams", "" + blockInitialParams);

        // Back is routed to onBackPressed; the toolbar home button also reaches here, with a null
        // event.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
            return true;
        } else if (id == R.id.mBtnShowMovs) {
            // The dialog reads the static trace data when it builds its view, so it relies on a
            // scheda load having completed.
            DocMovDialogFragment mMovDialogFragment = DocMovDialogFragment.newInstance(getApplicationContext());
            mMovDialogFragment.show(getFragmentManager(), null);
            return true;
        } else if (id == R.id.mBtnLock) {
            // Flips the trace's fl_chiuso flag on the server, only when the update function was
            // available at creation.
            updateTrace();
            return true;
        } else if (id == R.id.mBtnAddNew) {
            // Without loaded trace data the tap does nothing but is still reported as handled.
            if(mMovmagTraceData!=null){
                CXRDataBlock blockParams = new CXRDataBlock();
                // The new movement is prefilled with the current time and with the trace's
                // "id_causale", "code_internal_magazzino", "id" and "code_odl".
                CGMovimentoMagazzino xMovMag = new CGMovimentoMagazzino();
                xMovMag.setTimestampMovimento(new Date(), new Date());
                xMovMag.setCausale(mMovmagTraceData.getString("id_causale"));

                xMovMag.setCodeInternalMagazzino(mMovmagTraceData.getString("code_internal_magazzino"));
                xMovMag.setIdMovmagTrace(mMovmagTraceData.getString("id"));
                xMovMag.setCodeODL(mMovmagTraceData.getString("code_odl"));
                blockParams.set("movmag", xMovMag.getDati());
                Intent intent;

                // An "INTERNA" trace opens MovmagMuoviActivity with only the prefilled movement;
                // every other type opens MovmagCaricoActivity with the direction, the causale list
                // and the trace block.
                if(mMovmagTraceData.getString("type").equals("INTERNA")){
                    intent = new Intent(getApplicationContext(), MovmagMuoviActivity.class);
                    intent.putExtra("params", blockParams);
                    startActivity(intent);
                }else{
                    // "ENTRATA" and "VERSAMENTO" map to "carico"; every other type, including an
                    // unknown one, maps to "scarico". The list and the dialog use the same
                    // mapping.
                    if (mMovmagTraceData.getString("type").equals("ENTRATA") || mMovmagTraceData.getString("type").equals("VERSAMENTO")) {
                        blockParams.set("tipo_movimento", "carico");
                    } else {
                        blockParams.set("tipo_movimento", "scarico");
                    }
                    blockParams.set("causali_lista", respDefault.getTable("causali_movmag"));
                    blockParams.set("movmagTraceData", mMovmagTraceData);
                    intent = new Intent(getApplicationContext(), MovmagCaricoActivity.class);
                    intent.putExtra("params", blockParams);
                    startActivity(intent);
                }
            }
            return true;
        } else if (id == R.id.mBtnScanBarcode && mMovmagTraceData != null) {
            CXRDataBlock blockParams = new CXRDataBlock();
            CGMovimentoMagazzino xMovMag = new CGMovimentoMagazzino();
            xMovMag.setTimestampMovimento(new Date(), new Date());
            xMovMag.setCausale(mMovmagTraceData.getString("id_causale"));
            xMovMag.setCodeInternalMagazzino(mMovmagTraceData.getString("code_internal_magazzino"));
            xMovMag.setIdMovmagTrace(mMovmagTraceData.getString("id"));
            xMovMag.setCodeODL(mMovmagTraceData.getString("code_odl"));
            blockParams.set("movmag", xMovMag.getDati());

            // fromMuovi is true exactly for an "INTERNA" trace.
            blockParams.set("fromMuovi", mMovmagTraceData.getString("type").equals("INTERNA"));

            if (mMovmagTraceData.getString("type").equals("ENTRATA") || mMovmagTraceData.getString("type").equals("VERSAMENTO")) {
                blockParams.set("tipo_movimento", "carico");
            } else {
                blockParams.set("tipo_movimento", "scarico");
            }
            blockParams.set("mag_trace_default", respDefault.getString("mag_trace_default"));
            // The trace's current "obj_tab_movmag" rows are passed on as "ssccScannedTable",
            // alongside the trace block itself.
            blockParams.set("ssccScannedTable", mMovmagTraceData.getTable("obj_tab_movmag"));
            blockParams.set("movmagTraceData", mMovmagTraceData);
            blockParams.set("fromTrace", true);
            Intent intent = new Intent(getApplicationContext(), MovmagBarcodeScannerActivity.class);
            intent.putExtra("params", blockParams);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the trace block by id on a background thread; onPostExecute then updates the menu and
     * the list on the UI thread.
     */
    public class CallSchedaMovmagTraceTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String result_message = "";

        /**
         * Rows of the loaded trace from "obj_tab_movmag"; stays null when the response has no
         * "obj_movmag", since each load uses a new task.
         */
        private CXRDataTable tableData;

        public CallSchedaMovmagTraceTask(Context context, String methodName) {
            mContext = context;
            method_name = methodName;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // When the activity's client is null it is taken from IsApplication before use.
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                // Checked again here because onRestart, the refresh task and the delete task start
                // this load without checking canReadScheda.
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getApplicationContext().getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest req = new CXRRequest();
                req.set("id", id_movmag_trace);

                CXRResponse resp = cxr.execute(method_name, req);
                // Session and error failures both return false with the server message, which
                // onPostExecute shows as an error toast.
                if (resp.isSessionNotFoundOrExpired()) {
                    result_message = resp.getResultMessage();
                    return false;
                }

                if (resp.isError()) {
                    result_message = resp.getResultMessage();
                    return false;
                }

                Log.d("", "********************" + "resp" + resp);

                // A response without "obj_movmag" still counts as success but keeps the previous
                // trace data and leaves tableData null.
                if(resp.get("obj_movmag")!=null){
                    mMovmagTraceData = new CXRDataBlock();
                    mMovmagTraceData.setDataBlock(resp.getCXRDataBlock("obj_movmag"));
                    tableData = mMovmagTraceData.getTable("obj_tab_movmag");
                }

            } catch (Exception e) {
                // Any exception ends as failure with result_message still holding whatever was set
                // before, possibly the empty string.
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallSchedaMovmagTraceTask = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);

            if (success) {

                Log.d("movmag_trace_data", "" + String.valueOf(mMovmagTraceData));
                // Success without any trace data leaves the menu and the list unchanged.
                if (mMovmagTraceData == null) return;

                // The group shows only when fl_checked is present and false; a missing flag hides
                // it. Inside the group, fl_chiuso true hides add and scan and titles the lock item
                // unlock, while false or missing shows them and titles it lock.
                if (mMovmagTraceData.getBoolean("fl_checked")!=null && !mMovmagTraceData.getBoolean("fl_checked")) {
                    menu.setGroupVisible(R.id.mBtnGroup, true);
                    if (mMovmagTraceData.getBoolean("fl_chiuso")!=null && mMovmagTraceData.getBoolean("fl_chiuso")) {
                        mBtnAddNew.setVisible(false);
                        mBtnScanBarcode.setVisible(false);
                        mBtnLock.setTitle(R.string.unlock_trace);
                    } else {
                        mBtnAddNew.setVisible(true);
                        mBtnScanBarcode.setVisible(true);
                        mBtnLock.setTitle(R.string.lock_trace);
                    }

                } else {
                    menu.setGroupVisible(R.id.mBtnGroup, false);
                }

                Log.d("", "**********************table data: " + tableData);

                // Swipe handling is attached only when no adapter is attached, which happens on
                // first load and after onRestart.
                if(recyclerView.getAdapter() == null) {

                    // swipe is true unless fl_checked and fl_chiuso are both present and true; for
                    // example checked true with chiuso false still enables swiping, and checked
                    // false enables it whatever chiuso is.
                    boolean swipe = (mMovmagTraceData.getBoolean("fl_checked")==null || !mMovmagTraceData.getBoolean("fl_checked")) || (mMovmagTraceData.getBoolean("fl_chiuso")==null || !mMovmagTraceData.getBoolean("fl_chiuso"));
                    String tipo_carico = mMovmagTraceData.getString("type").equals("ENTRATA") || mMovmagTraceData.getString("type").equals("VERSAMENTO")?"carico":"scarico";
                    mMovmagListAdapter = new MovmagListAdapter(mContext, tableData, tipo_carico);
                    if(blockInitialParams!=null) mMovmagListAdapter.setBlockInitialParams(blockInitialParams);
                    // The adapter is built even when tableData is null, as the adapter is handed
                    // whatever the load produced.
                    recyclerView.setAdapter(mMovmagListAdapter);
                    if(swipe) initSwipe();
                }else if (tableData != null) {
                    // With an adapter already attached, as after a delete or a pull-to-refresh,
                    // the loaded rows replace the current ones in a new adapter.
                    String tipo_carico = mMovmagTraceData.getString("type").equals("ENTRATA") || mMovmagTraceData.getString("type").equals("VERSAMENTO")?"carico":"scarico";
                    mMovmagListAdapter = new MovmagListAdapter(mContext, tableData, tipo_carico);
                    if(blockInitialParams!=null) mMovmagListAdapter.setBlockInitialParams(blockInitialParams);
                    recyclerView.setAdapter(mMovmagListAdapter);

                }
            } else {
                // On failure the list keeps its current rows and the server message, possibly
                // empty, is shown as an error toast.
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallSchedaMovmagTraceTask = null;
            // Dropping the trace data makes the add and scan actions do nothing until the next
            // successful load.
            mMovmagTraceData = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);
        }
    }

    /**
     * Shows the spinner over the list and starts a new scheda task; onCreate, onRestart, the
     * refresh task and the delete task all call it.
     */
    public void loadMovmagTraceScheda() {
        ProgressBarManager.showProgress(true, myActivity, recyclerView, mListProgress);
        mCallSchedaMovmagTraceTask = new CallSchedaMovmagTraceTask(this, "com.britevo.clacgest.movmag.trace.getscheda");
        mCallSchedaMovmagTraceTask.execute();
    }

    private void initSwipe(){
        // Drag flags are ACTION_STATE_IDLE, which is zero, so rows can only be swiped left or
        // right, never moved.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, final int swipeDir) {
                final int position = viewHolder.getAdapterPosition();
                // Only a right swipe opens the row for editing; a left swipe only puts the row
                // back.
                if (swipeDir == ItemTouchHelper.RIGHT) {//Swipe right
                    mMovmagListAdapter.modifyItem(position);
                } else {
                    mMovmagListAdapter.notifyItemChanged(position);
                }
            }
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // Custom drawing and the default row movement from super both happen only while
                // swiping right, that is while dX is positive.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // The icon box side is a third of the row height: for a 90 px row, width is
                    // 30, so the icon spans left+30 to left+60 and top+30 to bottom-30, a 30 px
                    // square centred vertically.
                    float width = height / 3;

                    if (dX > 0) {
                        p.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGreen));
                        // The green background runs from the row's left edge to x = dX, so it
                        // grows as the row is pulled right.
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Drawable icon = AppCompatResources.getDrawable(myActivity, R.drawable.android_ic_edit_white);

                        // The drawable is rasterised at its intrinsic size on each frame and then
                        // scaled into the icon box when drawn.
                        Bitmap bitmap = Bitmap.createBitmap(
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        icon.draw(canvas);
                        c.drawBitmap(bitmap,
                                null,
                                new RectF(itemView.getLeft() + width,
                                        itemView.getTop() + width,
                                        itemView.getLeft() + 2 * width,
                                        itemView.getBottom() - width), p);

                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    /**
     * Does nothing when the update function was not available at creation.
     */
    private void updateTrace(){
        if (canUpdateMovmagTrace) {
            updateMovmagTrace();
        }
    }

    /**
     * Flips fl_chiuso in the shared trace block, sends the whole block to the update function, and
     * on confirmation finishes the activity with a refresh result.
     */
    public class CallUpdateMovmagTraceTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String result_message = "";
        private CXRResponse resp;
        /**
         * fl_chiuso as it was before the flip, or null if doInBackground failed before reaching
         * it; used to undo the flip on failure.
         */
        private Boolean chiusoBefore;

        public CallUpdateMovmagTraceTask(Context context, String methodName) {
            mContext = context;
            method_name = methodName;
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
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getApplicationContext().getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest req = new CXRRequest();

                // Toggle the closed state of the trace
                chiusoBefore = mMovmagTraceData.getBoolean("fl_chiuso")!=null && mMovmagTraceData.getBoolean("fl_chiuso");
                if (mMovmagTraceData.getBoolean("fl_chiuso")!=null && mMovmagTraceData.getBoolean("fl_chiuso")) {
                    mMovmagTraceData.set("fl_chiuso", !mMovmagTraceData.getBoolean("fl_chiuso"));
                }else {
                    mMovmagTraceData.set("fl_chiuso", true);
                }

                // The block is sent after the flip, so the server receives the new state, not the
                // old one.
                req.set("obj_movmag_trace", mMovmagTraceData);

                CXRResponse respTemp = cxr.execute(method_name, req);
                if (respTemp.isSessionNotFoundOrExpired()) {
                    result_message = respTemp.getResultMessage();
                    return false;
                }

                if (respTemp.isError()) {
                    result_message = respTemp.getResultMessage();
                    return false;
                }

                resp = respTemp;

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallUpdateMovmagTraceTask = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);

            if (success) {
                // A success response without "movmag_trace_updated" true leaves the activity open
                // with the flag already flipped locally.
                if(resp.getBoolean("movmag_trace_updated")!=null && resp.getBoolean("movmag_trace_updated")) {
                    // The toast reports the new state now held in the block.
                    if(mMovmagTraceData.getBoolean("fl_chiuso")!=null && mMovmagTraceData.getBoolean("fl_chiuso"))
                        Toast.makeText(mContext, R.string.trace_close, Toast.LENGTH_LONG).show();
                    else Toast.makeText(mContext, R.string.trace_open, Toast.LENGTH_LONG).show();

                    Intent returnIntent = new Intent();
                    // The caller gets RESULT_OK with "refresh" true before this screen closes.
                    returnIntent.putExtra("refresh", true);
                    ((Activity)mContext).setResult(Activity.RESULT_OK, returnIntent);

                    ((Activity)mContext).finish();
                }
            } else {
                // The flip is undone only when it had happened; a failure before it leaves
                // chiusoBefore null and nothing to restore.
                if (chiusoBefore != null && mMovmagTraceData != null) mMovmagTraceData.set("fl_chiuso", chiusoBefore);
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallUpdateMovmagTraceTask = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);
        }
    }

    /**
     * Shows the spinner and starts the update task with the trace update function name.
     */
    public void updateMovmagTrace() {
        ProgressBarManager.showProgress(true, myActivity, recyclerView, mListProgress);
        mCallUpdateMovmagTraceTask = new CallUpdateMovmagTraceTask(this, "com.britevo.clacgest.movmag.trace.update");
        mCallUpdateMovmagTraceTask.execute();
    }

    /**
     * Calls "cxr.device.deletecache.list" unless the application's refresh wait is still running,
     * then reloads the scheda whatever the outcome.
     */
    public class CallRefreshTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;
        private String method_name;

        private MyApplication myApp;

        CallRefreshTask(Context context, String methodName) {
            mContext = context;

            method_name = methodName;

            // The context must be an Activity whose application is a MyApplication, or this cast
            // throws.
            myApp = (MyApplication)((Activity)context).getApplication();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                // Inside the wait period the call is skipped and reported as failure, so the wait
                // is not restarted.
                if (myApp!=null && !myApp.isWaiterRefreshWaitingExpired()){
                    Log.w("Wait", "Tempo di refresh non ancora passato");
                    return false;
                }

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name));
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    return false;
                }

                // The function is called with an empty request.
                CXRRequest req = new CXRRequest();

                CXRResponse resp = cxr.execute(method_name, req);
                if(resp.isSessionNotFoundOrExpired()) return false;

                if (resp.isError()) return false;


            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallRefreshTask = null;

            if(success){
                // Only a successful call restarts the wait, so a second pull within the wait skips
                // the server call and only reloads.
                if(myApp!=null) myApp.restartWaiterRefresh();
            }

            // The scheda reload starts on every outcome, and the pull indicator is stopped right
            // after it starts rather than when it ends.
            loadMovmagTraceScheda();

            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        protected void onCancelled() {
            mCallRefreshTask = null;
        }
    }

    public void refresh() {
        Log.d("HERE", "refresh");
        mCallRefreshTask = new CallRefreshTask(this, "cxr.device.deletecache.list");
        mCallRefreshTask.execute();
    }

    /**
     * Deletes one movement by id; does nothing when the delete function was not available at
     * creation.
     */
    public void cancellaMovmag(String id){
        if (canDeleteMovmag) {
            ProgressBarManager.showProgress(true, myActivity, recyclerView, mListProgress);
            mCallDeleteMovmagTask = new CallDeleteMovmagTask(this, "com.britevo.clacgest.movmag.delete", id);
            mCallDeleteMovmagTask.execute();
        }
    }

    /**
     * Deletes one movement by id; success shows a toast and reloads the trace so the list shows
     * the rows left on the server.
     */
    public class CallDeleteMovmagTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String id;
        private String result_message = "";

        public CallDeleteMovmagTask(Context context, String methodName, String id) {
            mContext = context;
            method_name = methodName;
            this.id = id;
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
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getApplicationContext().getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest req = new CXRRequest();

                req.set("id", id);

                CXRResponse resp = cxr.execute(method_name, req);
                if (resp.isSessionNotFoundOrExpired()) {
                    result_message = resp.getResultMessage();
                    return false;
                }

                if (resp.isError()) {
                    result_message = resp.getResultMessage();
                    return false;
                }

                // A warning response counts as success, the same as a plain success.
                if (resp.isWarning()) return true;


            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallDeleteMovmagTask = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);

            if (success) {
                // The reload replaces the adapter with the rows the server now returns for the
                // trace.
                ImageToast.makeSuccessText(mContext, R.string.movmag_deleted_succesfully, Toast.LENGTH_LONG).show();
                loadMovmagTraceScheda();
            } else {
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallDeleteMovmagTask = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);
        }
    }


    /**
     * Frameless dialog listing the trace's "lista_movimenti_doc" rows, built from the activity's
     * static mMovmagTraceData and display fields.
     */
    public static class DocMovDialogFragment extends DialogFragment {
        /**
         * Context kept statically by newInstance and handed to the adapter; the activity passes
         * the application context.
         */
        private static Context mContext;
        public static DocMovDialogFragment newInstance(Context context) {
            mContext = context;
            DocMovDialogFragment DocMovdf = new DocMovDialogFragment();
            int style = DialogFragment.STYLE_NO_FRAME;
            int theme = android.R.style.Theme_DeviceDefault_Dialog;
            DocMovdf.setStyle(style, theme);


            return DocMovdf;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // The transparent window background lets the layout's own root show as the whole
            // dialog.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = inflater.inflate(R.layout.fragment_popup_doc_mov, container, false);

            Point size = new Point();
            display.getSize(size);
            final int width = size.x;
            final int height = size.y;
            Log.d("size.x", "" + width);
            Log.d("size.y", "" + height);

            FrameLayout frameContainer  = (FrameLayout)view.findViewById(R.id.frameContainerDocMov);
            // The content box is the screen size minus 50 px in width and 150 px in height; for
            // example 1080x1920 gives 1030x1770.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width-50, height-150);
            frameContainer.setLayoutParams(params);

            View returnView = view;
            // A tap on the popup root dismisses the dialog.
            returnView.findViewById(R.id.popup_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DocMovDialogFragment.this.dismiss();
                }
            });

            IsplusRecyclerView recyclerView = returnView.findViewById(R.id.reciclerViewDocMov);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());


            recyclerView.setLayoutManager(mLayoutManager);

            // Uses the same carico/scarico mapping as the main list, so rows in both views are
            // shown with the same direction.
            String tipo_carico = mMovmagTraceData.getString("type").equals("ENTRATA") || mMovmagTraceData.getString("type").equals("VERSAMENTO")?"carico":"scarico";
            Log.d("lista_movimenti_doc", "" + mMovmagTraceData.getCXRDataTable("lista_movimenti_doc"));
            MovmagListAdapter adapterInterni = new MovmagListAdapter(mContext, mMovmagTraceData.getCXRDataTable("lista_movimenti_doc"), tipo_carico);

            recyclerView.setAdapter(adapterInterni);


            return returnView;
        }
    }
}
