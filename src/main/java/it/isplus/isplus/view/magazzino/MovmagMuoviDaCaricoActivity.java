/*
 * Shows a paged list of loads and lets the user move the selected load into a warehouse chosen
 * from a picker, through remote functions reached via the cxr object. onCreate checks which of the
 * getdefault, lista and muovi functions are available. When getdefault is available,
 * CallMovmagDefaultTask fetches defaults and a filter row first, and its success starts list page
 * 0. CallListaMovmagTask loads 30-row pages, which the endless scroll listener appends.
 * Swipe-to-refresh runs CallRefreshTask, which then reloads from page 0. The tasks share the
 * activity's fields (blockFilter, blockInitialParams, magazzino, idMovmag, the adapter) and write
 * them back on the UI thread in onPostExecute.
 */
package it.isplus.isplus.view.magazzino;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRDataTree;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.MovmagListAdapter;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;

public class MovmagMuoviDaCaricoActivity extends IsplusDrawerLayoutAppCompatActivity {
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    /**
     * Rows per page for the lista call: page n requests offset n*30 with limit 30, so page 2 asks
     * for rows 60 to 89.
     */
    private final int PAGE_LISTA_MOVMAG_HOME_SIZE = 30;
    private MovmagListAdapter mMovmagListAdapter;

    private ImageView image_empty_layout;
    private TextView text_empty_layout;

    /**
     * Set once in onCreate from function availability; they decide which tasks onCreate starts and
     * whether the move action does anything.
     */
    private boolean canCallMovmagDefault;
    private boolean canShowListMovmag;
    private boolean canCallMuoviMovmag;

    private IsplusRecyclerView recyclerView;
    private ProgressBar mListProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private CallListaMovmagTask mCallListaMovmagTask;
    private CallMovmagDefaultTask mCallMovmagDefaultTask;
    private CallMovmagMuoviTask mCallMovmagMuoviTask;
    private CallRefreshTask mCallRefreshTask;

    private EditText textMagazzino;

    /**
     * Warehouse returned by the picker activity; its "code_internal" is sent as the destination of
     * the move. It stays null until a pick succeeds, and muovi refuses to run while it is null.
     */
    private CXRDataTree magazzino;
    /**
     * Id of the load to move, set from outside through setIdMovmag and sent as "id_carico". It is
     * cleared after a successful move, so each move needs a new selection.
     */
    private String idMovmag;

    /**
     * Holds the getdefault response under the key "resp_movmag_default"; it is written to the
     * saved instance state and handed to each new list adapter.
     */
    private CXRDataBlock blockInitialParams;

    private CXRDataBlock respDefault;
    /**
     * Filter row chosen from the getdefault response; when non-null, every list request carries it
     * as "filter", otherwise the list is requested unfiltered.
     */
    private CXRDataBlock blockFilter;

    /**
     * Request code that onActivityResult uses to recognise the warehouse picker's result.
     */
    static final int PICK_WAREHOUSE_REQUEST = 1;

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_movmag_muovi_da_carico;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Availability is read once here; each task checks its own function again on the
        // background thread before calling it.
        canCallMovmagDefault = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault");
        canShowListMovmag = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.lista");
        canCallMuoviMovmag = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.muovi");

        recyclerView = (IsplusRecyclerView) findViewById(R.id.rv_product_list_mov_mag);
        mListProgress = (ProgressBar) findViewById(R.id.list_progress);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);

        // Pulling down the list starts refresh(), which clears the server-side cache before
        // reloading page 0.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);

        // Kept as a field so that the refresh can reset its page counter
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Triggered only when new data needs to be appended to the list
                Log.d(TAG, "onLoadMore CURRENT PAGE = " + current_page);
                callListaMovmag(current_page);
            }
        };
        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);

        LinearLayout llEmptyView = (LinearLayout)findViewById(R.id.ll_empty_image);
        image_empty_layout  = (ImageView) findViewById(R.id.img_empty_image);
        text_empty_layout = (TextView) findViewById(R.id.txt_empty_image);

        recyclerView.setEmptyView(llEmptyView);

        textMagazzino = findViewById(R.id.textMagazzino);
        // TYPE_NULL keeps the soft keyboard from opening, so the field behaves as a button that
        // opens the warehouse picker.
        textMagazzino.setInputType(InputType.TYPE_NULL);
        textMagazzino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MovmagMuoviDaCaricoActivity.this.getApplicationContext(), ListaMagazziniActivity.class);
                startActivityForResult(intent, PICK_WAREHOUSE_REQUEST);
            }
        });

        // Reuses a getdefault response already stored in blockInitialParams when one is present; a
        // non-null respDefault then skips the getdefault call below.
        if (blockInitialParams != null && blockInitialParams.get("resp_movmag_default") != null) {
            respDefault = blockInitialParams.getCXRDataBlock("resp_movmag_default");
        }

        // The first list page is requested from this task's success (see its onPostExecute).
        // When getdefault is unavailable, the list is requested directly here. When respDefault is
        // already set, nothing loads the list here.
        if (canCallMovmagDefault) {
            Log.d("respDefault", "" + respDefault);

            if (respDefault == null) {
                callMovmagGetDefault();
            }
        } else if (canShowListMovmag) {
            // Without getdefault there is no filter row, so page 0 is requested with blockFilter
            // still null.
            callListaMovmag(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including the user cancelling the picker, leaves the current warehouse
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == PICK_WAREHOUSE_REQUEST) {
            // The picker must return a CXRDataTree extra named "magazzino" with a "descrizione"
            // value, which becomes the field's text.
            magazzino = (CXRDataTree) data.getSerializableExtra("magazzino");
            Log.d("magazzino", "" + magazzino);
            textMagazzino.setText(magazzino.getString("descrizione"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only blockInitialParams is saved; the picked warehouse and the selected load id are not
        // part of the saved state.
        savedInstanceState.putSerializable("params", blockInitialParams);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("savedInstanceState", "" + savedInstanceState);
    }

    public String getIdMovmag() {
        return idMovmag;
    }

    public void setIdMovmag(String idMovmag) {
        this.idMovmag = idMovmag;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_movmag_muovi, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown", "onKeyDown");
        // Back returns RESULT_CANCELED with an empty intent to the calling activity and closes
        // this screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED,intent);
            finish();
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        if (id == android.R.id.home) {
            // The toolbar home button reuses the back-key branch; that branch never reads the
            // event, so passing null is enough.
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
            return true;
        }

        // When the muovi function is unavailable, the button is consumed without any feedback.
        if (id == R.id.mBtnMuovi) {
            if (canCallMuoviMovmag) {
                muovi();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void callMovmagGetDefault() {
        mCallMovmagDefaultTask = new CallMovmagDefaultTask(this, "com.britevo.clacgest.movmag.getdefault");
        mCallMovmagDefaultTask.execute((Void) null);
    }

    private void callListaMovmag(int current_page) {
        // The full-screen spinner appears only for the first page; later pages load while the
        // existing rows stay visible.
        if (current_page == 0 ) {
            showProgress(true);
        }
        mCallListaMovmagTask = new CallListaMovmagTask(this, "com.britevo.clacgest.movmag.lista", current_page);
        mCallListaMovmagTask.execute((Void) null);
    }

    public void refresh() {
        Log.d("HERE", "refresh");
        // The reload happens in the task's onPostExecute whatever the cache call returns, so the
        // list is refreshed even when the cache was not cleared.
        mCallRefreshTask = new CallRefreshTask(this, "cxr.device.deletecache.list");
        mCallRefreshTask.execute((Void) null);
    }

    public void showProgress(final boolean show) {
        // HONEYCOMB_MR2 is API level 13, the first level that has the view animate() API.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
            // for very easy animations. If available, use these APIs to fade-in
            // the progress spinner.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set before the fade as well as in onAnimationEnd, so the final state
            // holds even if the animation is skipped or replaced.
            recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
            recyclerView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            mListProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            mListProgress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mListProgress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mListProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void muovi() {
        Log.d("magazzino", "" + magazzino);
        Log.d("idMovamg", "" + idMovmag);
        // The checks run in order, warehouse first and then load, so only the first missing choice
        // is reported and no request is sent.
        if (magazzino == null) {
            ImageToast.makeErrorText(this, R.string.warehouse_not_selected, Toast.LENGTH_LONG).show();
        } else if (idMovmag == null) {
            ImageToast.makeErrorText(this, R.string.load_not_selected, Toast.LENGTH_LONG).show();
        } else {
            mCallMovmagMuoviTask = new CallMovmagMuoviTask(this, "com.britevo.clacgest.movmag.muovi");
            mCallMovmagMuoviTask.execute((Void) null);
        }
    }

    /**
     * Fetches one page of loads on a background thread; onPostExecute, on the UI thread, either
     * installs a fresh adapter or appends rows to the current one.
     */
    public class CallListaMovmagTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String result_message = "";
        private int currentPage;
        private CXRDataTable tableData;

        public CallListaMovmagTask(Context context, String method_name, int currentPage) {
            mContext = context;
            this.method_name = method_name;
            this.currentPage = currentPage;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                // Gets cxr again from the application instance if it is null, so the task can run
                // even when the activity's reference was lost.
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }


                Log.d("", method_name);
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest req = new CXRRequest();

                // Paging is by row offset: page 0 gives offset 0, and page 3 gives offset 90 with
                // limit 30.
                req.setTablePaging("lista_movmag", currentPage*PAGE_LISTA_MOVMAG_HOME_SIZE, PAGE_LISTA_MOVMAG_HOME_SIZE);

                if (blockFilter != null) {
                    CGFiltro filtro = new CGFiltro();
                    filtro.setDataBlock(blockFilter);
                    req.set("filter", filtro);
                }

                CXRResponse resp = cxr.execute(method_name, req);

                // Session problems and errors both fail with the server's message; warnings fall
                // through and the page is still used.
                if (resp.isSessionNotFoundOrExpired()) {
                    result_message = resp.getResultMessage();
                    return false;
                } else if (resp.isError()) {
                    result_message = resp.getResultMessage();
                    return false;
                } else if (resp.isWarning()) {
                    // warnings do not stop the call
                }

                CXRDataTable res_data_table = resp.getCXRDataTable("lista_movmag");

                // A response without a "lista_movmag" table leaves tableData null.
                if (res_data_table != null)
                    tableData = res_data_table;

            }
            catch(Exception e)
            {
                // An exception returns false with result_message still empty, so the error toast
                // carries no text.
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallListaMovmagTask = null;
            // The spinner is hidden for every page, including later pages where it was never
            // shown.
            showProgress(false);

            if (success) {
                // Page 0, from first load or refresh, or a missing adapter builds a new adapter
                // that replaces all earlier rows.
                if (recyclerView.getAdapter() == null || currentPage == 0) {
                    mMovmagListAdapter = new MovmagListAdapter(mContext, tableData, null);
                    if (blockInitialParams != null) {
                        mMovmagListAdapter.setBlockInitialParams(blockInitialParams);
                    }
                    recyclerView.setAdapter(mMovmagListAdapter);
                }
                else if (tableData != null) {
                    // Later pages append rows: with 30 rows shown and 30 returned, rows 30 to 59
                    // are announced as inserted. A null table adds nothing.
                    mMovmagListAdapter = (MovmagListAdapter) recyclerView.getAdapter();
                    int lastCurrentSize = mMovmagListAdapter.getItemCount();
                    mMovmagListAdapter.addRowsFromTableData(tableData);
                    recyclerView.getAdapter().notifyItemRangeInserted(lastCurrentSize, tableData.getNumRows());
                }
            } else {
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallListaMovmagTask = null;
            tableData = null;
            showProgress(false);
        }
    }

    /**
     * Runs the getdefault call behind a blocking dialog, takes the filter row for the list from
     * its "filters" table, stores the response, and on success starts list page 0.
     */
    public class CallMovmagDefaultTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private ArrayList<CXRDataBlock> arrayBlock;
        private String result_message = "";

        private ProgressDialog pd;

        public CallMovmagDefaultTask(Context context, String method_name) {
            mContext = context;
            this.method_name = method_name;
        }

        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(mContext);
            pd.setTitle(R.string.waiting_title);
            pd.setMessage(getString(R.string.loading));
            // A non-cancelable dialog blocks the screen until onPostExecute dismisses it.
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                Log.d("", method_name);
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", method_name);
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }


                CXRRequest req = new CXRRequest();
                // "context_fe" tells the server which screen the defaults are for.
                req.set("context_fe", "movmag_muovi_da_carico");
                CXRResponse resp = cxr.execute(method_name, req);

                if (resp.isSessionNotFoundOrExpired()) {
                    result_message = resp.getResultMessage();
                    return false;
                } else if (resp.isError()) {
                    result_message = resp.getResultMessage();
                    return false;
                } else if (resp.isWarning()) {
                    // warnings do not stop the call
                }


                // Assigning the response to a CXRDataBlock field compiles, so the response is
                // itself a data block and can be stored in blockInitialParams later.
                respDefault = resp;

                // Each row of "filters" is checked for the title "Tutti i carichi". If several
                // rows match, the last one wins. If none match, blockFilter keeps its earlier
                // value.
                if (respDefault.getTable("filters") != null) {
                    arrayBlock = new ArrayList<>();
                    for (int i=0; i<respDefault.getTable("filters").getNumRows(); i++) {
                        CXRDataBlock blockSingolo = respDefault.getTable("filters").getRow(i);
                        Log.d("blockSingolo", "" + blockSingolo);

                        if (blockSingolo != null && blockSingolo.get("title") != null && blockSingolo.getString("title").equals("Tutti i carichi")) {
                            blockFilter = blockSingolo;
                        }

                        arrayBlock.add(blockSingolo);
                    }
                }

            }
            catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallMovmagDefaultTask = null;
            MyAppCompatActivity.dismissProgressDialog(pd);

            if (success) {
                Log.d("getDefault success", "OK");
                // The block is created on first success so the response can be saved in instance
                // state and passed to adapters.
                if (blockInitialParams == null) {
                    blockInitialParams = new CXRDataBlock();
                }
                blockInitialParams.set("resp_movmag_default", respDefault);
                // The empty-list image and text are set only after defaults succeed.
                image_empty_layout.setImageResource(R.drawable.isplus_movmag_grey);
                text_empty_layout.setText(R.string.label_empty_movmag_list);

                // The list is loaded only after the filter has been chosen, so the first page
                // already uses it.
                if (canShowListMovmag)
                    callListaMovmag(0);
            }
            else {
                Log.e("getDefault success", "KO");
                // The application context is used for the toast, so it does not depend on the
                // activity's window.
                ImageToast.makeErrorText(MyApplication.getContext(), result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallMovmagDefaultTask = null;
        }
    }

    /**
     * Sends the move request for the selected load and destination warehouse; on success it clears
     * the selection in both the activity and the adapter.
     */
    public class CallMovmagMuoviTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String result_message = "";


        public CallMovmagMuoviTask(Context context, String method_name) {
            mContext = context;
            this.method_name = method_name;
        }


        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }


                Log.d("", method_name);
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest req = new CXRRequest();
                // Only the destination warehouse and the load id carry values; every other field
                // of the request is sent as null.
                req.set("code_internal_magazzino_scarico", null); //magazzino scarico
                req.set("mag_scarico_barcode", null);
                // magazzino is non-null here because muovi starts this task only after that check
                // passes.
                req.set("code_internal_magazzino_carico", magazzino.getString("code_internal")); //magazzino carico
                req.set("code_combinato", null);
                req.set("arr_barcode", null);
                req.set("ts_operazione", null);
                req.set("quantita", null);
                req.set("serial_number", null);// numero seriale
                req.set("codice_lotto", null);
                req.set("codice_sscc", null);
                // idMovmag is read on the background thread when the request is built, not when
                // the task is created.
                req.set("id_carico", idMovmag);



                CXRResponse resp = cxr.execute(method_name, req);

                if (resp.isSessionNotFoundOrExpired()) {
                    result_message = resp.getResultMessage();
                    return false;
                } else if (resp.isError()) {
                    result_message = resp.getResultMessage();
                    return false;
                } else if (resp.isWarning()) {
                    // warnings do not stop the call
                }


            }
            catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallMovmagMuoviTask = null;

            if (success) {
                ImageToast.makeSuccessText(MyApplication.getContext(), R.string.handling_performed_correctly, Toast.LENGTH_LONG).show();

                // After a move the load must be selected again: idMovmag is cleared and the
                // adapter's selection is set to -1. The previously selected row is redrawn; for
                // example, if row 4 was selected, notifyItemChanged(4) is called.
                idMovmag = null;
                int selected_position_precedente = mMovmagListAdapter.selected_position;

                mMovmagListAdapter.selected_position = -1;
                mMovmagListAdapter.notifyItemChanged(selected_position_precedente);
            }
            else {
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(MyApplication.getContext(), result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallMovmagMuoviTask = null;
        }
    }

    /**
     * Asks the server to drop the device cache list, limited by the application's waiting period,
     * then always resets paging and reloads page 0.
     */
    public class CallRefreshTask extends AsyncTask<Void, Void, Boolean> {
        private Context mContext;
        private String method_name;
        private String result_message = "";
        private MyApplication myApp;

        public CallRefreshTask(Context context, String method_name) {
            mContext = context;
            this.method_name = method_name;
            try {
                // If the context is not an Activity, or its application is not a MyApplication,
                // the exception is caught and myApp stays null.
                myApp = (MyApplication) ((Activity)context).getApplication();
            }catch(Exception e){
                e.printStackTrace();
            }
        }


        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                // With no myApp the waiting period is not checked and the call always goes out;
                // otherwise a call made before the period ends returns false without contacting
                // the server.
                if (myApp == null || myApp.isWaiterRefreshWaitingExpired()) {


                    Log.d("", method_name);
                    Log.d("", cxr.isFunctionAvailable(method_name) + "");
                    if (!cxr.isFunctionAvailable(method_name)) {
                        Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                        result_message = getString(R.string.method_not_allowed);
                        return false;
                    }

                    CXRRequest req = new CXRRequest();

                    CXRResponse resp = cxr.execute(method_name, req);

                    if (resp.isSessionNotFoundOrExpired()) {
                        result_message = resp.getResultMessage();
                        return false;
                    } else if (resp.isError()) {
                        result_message = resp.getResultMessage();
                        return false;
                    } else if (resp.isWarning()) {
                        // warnings do not stop the call
                    }

                    // Warnings count as success, so the waiting period restarts in onPostExecute.
                    return true;

                } else {

                    Log.w("Wait", "Tempo di refresh non ancora passato");
                    return false;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallRefreshTask = null;

            if (success) {
                if (myApp != null) {
                    // The waiting period restarts only after a successful delete, so a failed or
                    // skipped call does not push back the next allowed refresh.
                    myApp.restartWaiterRefresh();
                }
            }
            else {
                Log.e(method_name, result_message);
            }

            // Resetting the scroll listener's page counter before requesting page 0 makes the next
            // scroll load page 1 again instead of continuing from the old count.
            mEndlessRecyclerOnScrollListener.resetPageAndTotal();
            callListaMovmag(0);

            // The pull indicator is stopped here, after the reload has started, whatever the cache
            // call returned.
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        protected void onCancelled() {
            mCallRefreshTask = null;
        }
    }
}
