/*
 * Shows a paged list of movmag rows fetched from a remote service through the inherited cxr
 * client, with pull-to-refresh and load-on-scroll. onCreate checks which remote functions are
 * available. If getdefault is available and no cached response exists, CallMovmagDefaultTask runs
 * first and starts the first list page only after it succeeds; otherwise page 0 is requested
 * directly. CallListaMovmagTask fetches one page at a time and either builds a new adapter (page
 * 0) or appends rows to the current one. Swipe refresh runs CallRefreshTask, which calls a
 * cache-delete function and then always resets paging and reloads page 0. The getdefault response
 * is kept in blockInitialParams, saved in the instance state and handed to each new adapter.
 */
package it.isplus.isplus.view.magazzino;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.MovmagListAdapter;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;

public class ListMovmagActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * Used only in the onLoadMore log; the tasks log under their method names or fixed tags
     * instead.
     */
    private final String TAG = ListMovmagActivity.class.getSimpleName();

    private CallMovmagDefaultTask mCallMovmagDefaultTask;
    private CallListaMovmagTask mCallListaMovmagTask;
    private MovmagListAdapter mMovmagListAdapter;
    private ProgressBar mListProgress;
    private ImageView image_empty_layout;
    private IsplusRecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    private TextView text_empty_layout;
    /**
     * Holds the cached getdefault response under "resp_movmag_default"; it survives recreation
     * through onSaveInstanceState and is passed to every new adapter.
     */
    private CXRDataBlock blockInitialParams;
    private CXRDataBlock respDefault;
    /**
     * Both flags are set once in onCreate and decide which tasks may start; they are not rechecked
     * later.
     */
    private boolean canCallMovmagDefault;
    private boolean canShowListMovmag;
    private CallRefreshTask mCallRefreshTask;

    /**
     * Rows per request; a page number p asks for rows starting at p * 30, so page 2 starts at
     * offset 60.
     */
    private final int PAGE_LISTA_MOVMAG_HOME_SIZE = 30;


    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_list_movmag;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // These availability checks run on the UI thread before any task starts, and together they
        // decide the startup path taken at the end of onCreate.
        canCallMovmagDefault = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault");
        canShowListMovmag = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.lista");

        recyclerView = (IsplusRecyclerView) findViewById(R.id.rv_product_list_mov_mag);
        mListProgress = (ProgressBar) findViewById(R.id.list_progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);

        // The page number the listener reports is passed unchanged to callListaMovmag, which
        // multiplies it by the page size, so a reported page 1 requests rows 30 to 59.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page_1_based) {
                Log.d(TAG, "onLoadMore CURRENT PAGE = " + page_1_based);

                //  load more items when reach the bottom
                callListaMovmag(page_1_based);
            }
        };
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);

        LinearLayout ll_empty_image = (LinearLayout) findViewById(R.id.ll_empty_image);
        image_empty_layout = (ImageView) findViewById(R.id.img_empty_image);
        text_empty_layout = (TextView) findViewById(R.id.txt_empty_image);
        // The layout with the empty image and text is registered as the recycler's empty view; its
        // image and text are set only after getdefault succeeds.
        recyclerView.setEmptyView(ll_empty_image);

        // After recreation, the saved block lets a stored getdefault response be reused, so the
        // blocking getdefault call is skipped.
        if (savedInstanceState != null)
            blockInitialParams = (CXRDataBlock) savedInstanceState.getSerializable("params");

        if (blockInitialParams != null) {
            if (blockInitialParams.get("resp_movmag_default") != null) {
                respDefault = blockInitialParams.getCXRDataBlock("resp_movmag_default");
            }
        }

        // Four startup cases: getdefault available with no cache runs getdefault, whose success
        // loads the list; available with a cache loads the list at once; getdefault unavailable
        // loads the list directly if listing is allowed; if neither function is available, nothing
        // is requested.
        if (canCallMovmagDefault) {

            Log.d("respDefault", "" + respDefault);

            // The first list page is requested from the getdefault task's success path. If
            // getdefault is unavailable or already cached, the list load is started here.
            if (respDefault == null)
                callMovmagGetDefault();
            else if (canShowListMovmag)
                callListaMovmag(0);
        } else if (canShowListMovmag) {
            callListaMovmag(0);
        }

    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        savedInstanceState.putSerializable("params", blockInitialParams);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("savedInstanceState", "" + savedInstanceState);
    }

    /**
     * Starts getdefault; the first list load is chained from its success path, not from here.
     */
    public void callMovmagGetDefault() {

        mCallMovmagDefaultTask = new CallMovmagDefaultTask(this, "com.britevo.clacgest.movmag.getdefault");
        mCallMovmagDefaultTask.execute();

    }

    /**
     * Only the first page hides the list behind the progress bar; later pages load while the list
     * stays visible.
     */
    private void callListaMovmag(int page_1_based) {

        if (page_1_based == 0) {     // first page
            showProgress(true);
        }

        // The field always points to the most recent list task and is set back to null when that
        // task finishes or is cancelled.
        mCallListaMovmagTask = new CallListaMovmagTask(this, "com.britevo.clacgest.movmag.lista", page_1_based);
        mCallListaMovmagTask.execute();

    }

    /**
     * Fetches the getdefault response in the background, stores it in respDefault and, on success,
     * caches it and starts the first list page.
     */
    public class CallMovmagDefaultTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;
        private String method_name;
        private String result_message = "";
        private ProgressDialog pd;
        private ArrayList<CXRDataBlock> arrayBlock;

        public CallMovmagDefaultTask(Context mContext, String method_name) {
            this.mContext = mContext;
            this.method_name = method_name;
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the screen is blocked until onPostExecute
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

            try {

                // Runs on the background thread: the inherited is and cxr fields are taken from
                // the application singleton when cxr is null.
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                Log.d("", method_name);

                boolean commandAvail = cxr.isFunctionAvailable(method_name);
                Log.d("", "" + commandAvail);

                // Availability is checked again here, so an unavailable function produces the
                // method_not_allowed message instead of a remote call.
                if (!commandAvail) {
                    Log.e("METHOD_NOT_ALLOWED", method_name);
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest request = new CXRRequest();
                // The only parameter sent identifies the calling context as "movmag".
                request.set("context_fe", "movmag");

                CXRResponse response = cxr.execute(method_name , request);

                // An expired session and a reported error both end the task with the server's
                // message, which onPostExecute shows as a toast.
                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }

                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }

                response.isWarning();

                // Written on the background thread and read in onPostExecute on the UI thread,
                // after doInBackground has returned.
                respDefault = response;

                if (respDefault.getTable("filters") != null) {
                    arrayBlock = new ArrayList<>();
                    for (int i = 0; i < respDefault.getTable("filters").getNumRows(); i++) {
                        CXRDataBlock block = respDefault.getTable("filters").getRow(i);
                        arrayBlock.add(block);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                result_message = e.toString();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            // Clearing the field marks that no getdefault task is running.
            mCallMovmagDefaultTask = null;

            MyAppCompatActivity.dismissProgressDialog(pd);

            if (success) {

                Log.d("getDefault success", "OK");

                // The block is created lazily on the first success, so it stays null if getdefault
                // never succeeds.
                if (blockInitialParams == null)
                    blockInitialParams = new CXRDataBlock();

                blockInitialParams.set("resp_movmag_default", respDefault);

                image_empty_layout.setImageResource(R.drawable.isplus_movmag_grey);
                text_empty_layout.setText(R.string.label_empty_movmag_list);

                // On failure this call is never reached, so a failed getdefault leaves the list
                // empty until a refresh.
                if (canShowListMovmag)
                    callListaMovmag(0);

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
     * Fetches one page of "lista_movmag" rows and either replaces the adapter (page 0) or appends
     * to it (later pages).
     */
    public class CallListaMovmagTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;
        private String method_name;
        private String result_message = "";
        private int currentPage;

        private CXRDataTable tableData;

        public CallListaMovmagTask(Context mContext, String method_name, int currentPage) {
            this.mContext = mContext;
            this.method_name = method_name;
            this.currentPage = currentPage;
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                Log.d("", method_name);

                boolean commandAvail = cxr.isFunctionAvailable(method_name);
                Log.d("", "" + commandAvail);

                if (!commandAvail) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest request = new CXRRequest();

                // Offset and size of the requested window: page 0 asks for rows 0 to 29, and page
                // 3 asks for rows 90 to 119.
                request.setTablePaging("lista_movmag",
                        currentPage * PAGE_LISTA_MOVMAG_HOME_SIZE, PAGE_LISTA_MOVMAG_HOME_SIZE);

                CXRResponse response = cxr.execute(method_name, request);

                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }

                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }

                response.isWarning();

                CXRDataTable table = response.getCXRDataTable("lista_movmag");

                // If the response has no "lista_movmag" table, tableData stays null while the task
                // still reports success.
                if (null != table) {
                    this.tableData = table;
                }

            } catch (Exception e) {
                e.printStackTrace();
                result_message = e.toString();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            mCallListaMovmagTask = null;

            showProgress(false);

            if (success) {
                // Any later page with an existing adapter appends. Page 0 always builds a new
                // adapter, which is how a refresh drops the old rows.
                if (recyclerView.getAdapter() != null && currentPage != 0) {


                    mMovmagListAdapter = (MovmagListAdapter) recyclerView.getAdapter();
                    // number of rows before appending
                    int lastVisibleRow = mMovmagListAdapter.getItemCount();
                    if (tableData != null) {
                        // append rows to the adapter
                        mMovmagListAdapter.addRowsFromTableData(tableData);
                        // notify the adapter that we've added items
                        mMovmagListAdapter.notifyItemRangeInserted(lastVisibleRow, tableData.getNumRows());
                    }

                } else {
                    // tableData may be null here when the response lacked the table; it is passed
                    // on as is.
                    mMovmagListAdapter = new MovmagListAdapter(this.mContext, tableData, null);
                    // APPEND BLOCK CONTEXT TO ADAPTER
                    if (blockInitialParams != null)
                        mMovmagListAdapter.setBlockInitialParams(blockInitialParams);

                    recyclerView.setAdapter(mMovmagListAdapter);
                }
            } else {
                Log.e(this.method_name, result_message);
                ImageToast.makeErrorText(this.mContext, result_message, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Cancellation discards any fetched rows and still hides the page-0 progress view.
         */
        @Override
        protected void onCancelled() {
            mCallListaMovmagTask = null;

            tableData = null;
            showProgress(false);
        }
    }

    /**
     * Called by the swipe-to-refresh listener; the spinner is stopped in
     * CallRefreshTask.onPostExecute.
     */
    public void refresh() {

        Log.d("HERE", "refresh");

        mCallRefreshTask = new CallRefreshTask(this, "cxr.device.deletecache.list");
        mCallRefreshTask.execute();

    }

    public class CallRefreshTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;
        private String method_name;
        private String result_message = "";

        private MyApplication myApp;

        /**
         * If the context's application is not a MyApplication, the cast throws, myApp stays null
         * and the wait-time check below is skipped.
         */
        public CallRefreshTask(Context mContext, String method_name) {
            this.mContext = mContext;
            this.method_name = method_name;
            try {
                myApp = (MyApplication) ((Activity) mContext).getApplication();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                // check if the time before the refresh actual refresh is passed
                if (myApp != null && !myApp.isWaiterRefreshWaitingExpired()) {
                    Log.w("Wait", "Tempo di refresh non ancora passato");
                    return false;
                }

                Log.d("", method_name);

                boolean commandAvail = cxr.isFunctionAvailable(method_name);
                Log.d("", "" + commandAvail);

                if (!commandAvail) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest request = new CXRRequest();

                CXRResponse response = cxr.execute(method_name, request);

                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }

                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }

                response.isWarning();

            } catch (Exception e) {
                // An exception leaves result_message empty, so the error log in onPostExecute has
                // no text.
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            mCallRefreshTask = null;

            // Only a successful cache deletion restarts the application's waiting period, so a
            // throttled or failed refresh leaves the period running.
            if (success) {

                // restart waiter refresh
                if (myApp != null)
                    myApp.restartWaiterRefresh();

            } else {
                Log.e(this.method_name, result_message);
            }

            // Paging is reset and page 0 reloaded whatever the outcome, so the list is rebuilt
            // even when the cache call was skipped or failed.
            mEndlessRecyclerOnScrollListener.resetPageAndTotal();

            callListaMovmag(0);

            // The swipe spinner stops as soon as the reload is queued, not when the new page
            // arrives.
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        protected void onCancelled() {
            mCallRefreshTask = null;
        }
    }

    /**
     * Shows the progress UI and hides the list.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void showProgress(final boolean show) {

        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The list and the progress bar fade in opposite directions: showing progress sends
            // the list's alpha to 0 and the bar's to 1.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set at once and set again in onAnimationEnd, so each view ends in the
            // state that matches show.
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
            // On older platforms the two views are simply swapped without animation.
            recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }


}
