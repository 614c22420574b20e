/*
 * Shows a paged, searchable article list fetched through remote calls on cxr. onCreate reads
 * initial params from the launching intent or from saved state, then either runs
 * CallArticoliDefaultTask first or goes straight to CallListaArticoliTask for page 0. Scrolling,
 * search submit, search text changes, search collapse and swipe-to-refresh all lead into
 * callListaArticoli, which starts a new background task; a page-0 result replaces the adapter,
 * while later pages append to it. The tasks share activity fields such as mSearchArticle,
 * blockInitialParams, respDefault and customRequest, and each task sets its own field reference
 * back to null when it finishes.
 */
package it.isplus.isplus.view.articoli;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.ArticoloListAdapter;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;

public class ListaArticoliActivity extends MyAppCompatActivity {

    private static final String TAG = ListaArticoliActivity.class.getCanonicalName();
    /**
     * Used both as the row count and as the offset step for each page: page 2 asks for 40 rows
     * starting at row 80.
     */
    private final int PAGE_LISTA_ARTICOLI_HOME_SIZE = 40;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    private CallListaArticoliTask mCallListaArticoliTask = null;
    private CallArticoliDefaultTask mCallArticoliDefaultTask = null;
    private IsplusRecyclerView recyclerView;
    private ArticoloListAdapter mArticoloListAdapter;
    private CXRDataBlock blockInitialParams;
    /**
     * An empty value means no search filter; onLoadMore passes it along so that later pages keep
     * the same filter as page 0.
     */
    private String mSearchArticle = "";
    private TextView text_empty_layout;
    private ImageView image_empty_layout;
    private ProgressBar mListProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CallRefreshTask mCallRefreshTask;
    /**
     * Both flags are computed once in onCreate and decide which request starts the screen; the
     * tasks check availability again on their own before calling.
     */
    private boolean canCallArticoliDefault;
    private boolean canShowListArticoli;
    /**
     * Either taken from the intent params under resp_article_default or filled in by
     * CallArticoliDefaultTask, which also stores it back into blockInitialParams.
     */
    private CXRDataBlock respDefault;
    /**
     * Optional request template from req_article_list; each list request starts from a clone of it
     * rather than from the template itself.
     */
    private CXRDataBlock customRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_articoli);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        canCallArticoliDefault = cxr.isFunctionAvailable("com.britevo.clacgest.articolo.getdefault");
        canShowListArticoli = cxr.isFunctionAvailable("com.britevo.clacgest.articolo.lista");

        recyclerView = (IsplusRecyclerView) findViewById(R.id.rv_product_list_mov_mag);
        mListProgress = (ProgressBar) findViewById(R.id.list_progress);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        initSwipRefreshLayout();

        // The listener is kept in a field because the search, collapse and refresh paths call
        // resetPageAndTotal on it before they request page 0 again.
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d(TAG, "onLoadMore CURRENT PAGE = " + currentPage);
                // Later pages reuse mSearchArticle, which holds the current search term.
                callListaArticoli(currentPage, mSearchArticle);
            }
        });

        LinearLayout empty_list = (LinearLayout) findViewById(R.id.ll_empty_image);
        image_empty_layout = (ImageView) findViewById(R.id.img_empty_image);
        // The empty-view text is replaced with the empty-list label once getdefault succeeds.
        text_empty_layout = (TextView) findViewById(R.id.txt_empty_image);

        recyclerView.setEmptyView(empty_list);

        // On a fresh launch the params come from the intent extras under "params"; after
        // recreation they come from the bundle written by onSaveInstanceState. A failed cast or
        // lookup is only printed and leaves blockInitialParams null.
        try {
            if (blockInitialParams == null) {
                if (savedInstanceState == null) {
                    Bundle bundle = getIntent().getExtras();
                    Log.d("1 - bundle", "" + bundle);
                    if (bundle != null) {
                        blockInitialParams = (CXRDataBlock) bundle.get("params");
                    }
                } else {
                    try {
                        blockInitialParams = (CXRDataBlock) savedInstanceState.getSerializable("params");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.d("blockInitialParams", "" + blockInitialParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both entries are optional, so respDefault and customRequest stay null when the params
        // lack them.
        if (blockInitialParams != null) {

            if (blockInitialParams.get("resp_article_default") != null)
                respDefault = blockInitialParams.getCXRDataBlock("resp_article_default");
            Log.d("req_article_list", "" + blockInitialParams.get("req_article_list"));
            if (blockInitialParams.get("req_article_list") != null)
                customRequest = blockInitialParams.getCXRDataBlock("req_article_list");
        }

        // The first load is always unfiltered.
        resetCampiSearchArticles();

        // If the getdefault function is available and its response did not come in with the
        // params, it is called first; otherwise page 0 is requested directly.
        if (canCallArticoliDefault) {
            Log.d("respDefault", "" + respDefault);
            if (respDefault == null)
                callArticoliGetDefault();
            else
                callListaArticoli(0, "");
        } else if (canShowListArticoli) {
            callListaArticoli(0, "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Because CallArticoliDefaultTask writes its response into blockInitialParams, saving it
        // here lets a recreated activity find resp_article_default and skip the getdefault call.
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
        getMenuInflater().inflate(R.menu.menu_lista_articoli, menu);

        MenuItem item = menu.findItem(R.id.menu_search_item);
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true; // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Reload the full list when the search is closed
                mSearchArticle = "";
                mEndlessRecyclerOnScrollListener.resetPageAndTotal();
                callListaArticoli(0, "");
                return true; // Return true to collapse action view
            }
        });
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Ties the SearchView to this activity's searchable configuration from the SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                Log.d(TAG, "query = " + query);
                // The query is kept so that onLoadMore requests later pages with the same filter.
                // The scroll state is reset first, because results restart at page 0.
                mSearchArticle = query;
                mEndlessRecyclerOnScrollListener.resetPageAndTotal();

                callListaArticoli(0, query);

                // Drops focus from the search field once the query has been submitted.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every change to the text starts a new page-0 request. mSearchArticle is
                // updated here too.
                mSearchArticle = query;
                mEndlessRecyclerOnScrollListener.resetPageAndTotal();
                callListaArticoli(0, query);
                // Returning false leaves the SearchView's default handling of the text change in
                // place.
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown", "onKeyDown");
        Log.d("blockInitialParams", "" + blockInitialParams);

        // The back key goes through onBackPressed and is reported as handled, so the superclass
        // never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
            // The up button reuses the back-key path. A null event is fine here because that
            // branch never reads the event.
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the search term; called at startup and after each refresh so the reload is
     * unfiltered.
     */
    private void resetCampiSearchArticles() {
        mSearchArticle = "";
    }

    /**
     * The default task's onPostExecute continues into the page-0 list request, so this is the
     * first step of the startup chain.
     */
    public void callArticoliGetDefault() {

        mCallArticoliDefaultTask = new CallArticoliDefaultTask(ListaArticoliActivity.this, "com.britevo.clacgest.articolo.getdefault");
        mCallArticoliDefaultTask.execute();
    }

    /**
     * Only page 0 shows the full-screen progress and hides the list; later pages load while the
     * list stays visible. A new task is built on each call, since an AsyncTask instance can run
     * only once.
     */
    private void callListaArticoli(int currentPage, String search) {

        if (currentPage == 0) {
            showProgress(true);
        }

        mCallListaArticoliTask = new CallListaArticoliTask(ListaArticoliActivity.this, "com.britevo.clacgest.articolo.lista", currentPage, search);
        mCallListaArticoliTask.execute();
    }

    /**
     * Started by the swipe gesture; whatever the outcome, the task's onPostExecute reloads page 0.
     */
    public void refresh() {

        Log.d("HERE", "refresh");
        mCallRefreshTask = new CallRefreshTask(this, "cxr.device.deletecache.list");
        mCallRefreshTask.execute();
    }

    private void initSwipRefreshLayout() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark);
    }

    /**
     * Shows the progress UI and hides the article list, or the other way round.
     */
    public void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Visibility is set before the fade starts, and each end listener applies the same
            // visibility again once its alpha animation finishes.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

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

    /**
     * Calls the getdefault function behind a modal, non-cancellable dialog; on success it stores
     * the response in respDefault and starts the list load.
     */
    public class CallArticoliDefaultTask extends AsyncTask<Void, Void, Boolean> {

        private final String method_name;
        private final Context mContext;
        private String result_message = "";
        private ArrayList<CXRDataBlock> arrayBlock;
        private ProgressDialog pd;

        public CallArticoliDefaultTask(Context context, String method_name) {

            mContext = context;
            this.method_name = method_name;
        }

        @Override
        protected void onPreExecute() {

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
                // When cxr is null it is fetched from the IsApplication instance before any call
                // is made.
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                Log.d("", method_name);
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                // An unavailable function fails with the localized method_not_allowed text, which
                // onPostExecute shows as an error toast.
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", method_name);
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest request = new CXRRequest();
                // The request carries only context_fe set to "articoli".
                request.set("context_fe", "articoli");
                CXRResponse result = cxr.execute(method_name, request);

                // An expired or missing session and an error both fail with the server's message;
                // a warning falls through and counts as success.
                if (result.isSessionNotFoundOrExpired()) {
                    result_message = result.getResultMessage();
                    return false;
                } else if (result.isError()) {
                    result_message = result.getResultMessage();
                    return false;
                } else if (result.isWarning()) {
                }

                // Written on the background thread and read in onPostExecute, which runs after
                // doInBackground has returned.
                respDefault = result;

                // When the response has a filters table, each row is logged and added to
                // arrayBlock in row order.
                if (respDefault.getTable("filters") != null) {
                    arrayBlock = new ArrayList<>();
                    for (int i = 0; i < respDefault.getTable("filters").getNumRows(); i++) {
                        CXRDataBlock blockSingoloFiltro = respDefault.getTable("filters").getRow(i);
                        Log.d("blockSingoloFiltro", "" + blockSingoloFiltro);
                        arrayBlock.add(blockSingoloFiltro);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception's text becomes the message shown in the error toast.
                result_message = e.toString();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            mCallArticoliDefaultTask = null;

            // The dialog is closed before either outcome is handled.
            dismissProgressDialog(pd);

            if (success) {
                Log.d("getDefault success", "OK");
                // blockInitialParams is created if needed so that the response survives
                // onSaveInstanceState and reaches the adapter through setBlockInitialParams in the
                // list task.
                if (blockInitialParams == null)
                    blockInitialParams = new CXRDataBlock();
                blockInitialParams.set("resp_article_default", respDefault);

                text_empty_layout.setText(R.string.label_empty_article_list);
                // The list is requested only if the lista function is available; on failure no
                // list request is made at all.
                if (canShowListArticoli)
                    callListaArticoli(0, "");
            } else {
                Log.e("getDefault success", "KO");
                ImageToast.makeErrorText(MyApplication.getContext(), result_message, Toast.LENGTH_LONG).show();
            }
        }    //end onPostExecute

        @Override
        protected void onCancelled() {

            // On cancellation only the field reference is cleared.
            mCallArticoliDefaultTask = null;
        }
    }

    /**
     * Fetches one page of the list; the page number and search term are fixed when the task is
     * built.
     */
    public class CallListaArticoliTask extends AsyncTask<Void, Void, Boolean> {

        private final String method_name;
        private final Context mContext;
        private String result_message = "";
        private String search;
        private int currentPage;
        private CXRDataTable tableData;

        public CallListaArticoliTask(Context context, String method_name, int page, String search) {
            mContext = context;
            this.method_name = method_name;
            currentPage = page;
            this.search = search;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                //Getting session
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

                //Preparing request
                CXRRequest request = new CXRRequest();
                // Without a template the request starts empty, apart from the search and paging
                // values set below.
                CXRDataBlock requestBlock = customRequest != null ? customRequest.clone() : null;
                if (requestBlock != null)
                    request.setDataBlock(requestBlock);
                // An empty or missing search term, as judged by SM.isEmpty, sends no search key at
                // all.
                if (!SM.isEmpty(search))
                    request.set("search", search);

                // Offset is page times page size: page 3 requests 40 rows starting at row 120.
                request.setTablePaging("lista_articoli", currentPage * PAGE_LISTA_ARTICOLI_HOME_SIZE, PAGE_LISTA_ARTICOLI_HOME_SIZE);

                //Executing request
                CXRResponse result = cxr.execute(method_name, request);

                if (result.isSessionNotFoundOrExpired()) {
                    result_message = result.getResultMessage();
                    return false;
                } else if (result.isError()) {
                    result_message = result.getResultMessage();
                    return false;
                } else if (result.isWarning()) {
                }

                // If the response has no lista_articoli table, tableData stays null. Page 0 then
                // builds an adapter from null, and later pages append nothing.
                CXRDataTable respData = result.getCXRDataTable("lista_articoli");
                if (respData != null) {
                    tableData = respData;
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
            mCallListaArticoliTask = null;
            // Called on every page; for pages above 0 it only makes sure the list is visible.
            showProgress(false);

            if (success) {

                // A page-0 result, or the first result of all, replaces the whole adapter, so a
                // new search drops the rows of the previous one.
                if (recyclerView.getAdapter() == null || currentPage == 0) {

                    mArticoloListAdapter = new ArticoloListAdapter(mContext, tableData);

                    if (blockInitialParams != null) {
                        mArticoloListAdapter.setBlockInitialParams(blockInitialParams);
                    }

                    recyclerView.setAdapter(mArticoloListAdapter);

                } else {
                    mArticoloListAdapter = (ArticoloListAdapter) recyclerView.getAdapter();
                    // The insert range starts after the existing rows: with 40 rows shown and 40
                    // new ones, rows 40 to 79 are reported as inserted.
                    int newStartIndex = mArticoloListAdapter.getItemCount();

                    if (tableData != null) {
                        mArticoloListAdapter.addRowsFromTableData(tableData);
                        mArticoloListAdapter.notifyItemRangeInserted(newStartIndex, tableData.getNumRows());
                    }

                }
            } else {
                Log.e(method_name, result_message);
                // Failures are only reported; the current adapter and its rows are left unchanged.
                ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            mCallListaArticoliTask = null;
            // On cancellation the fetched table is dropped and the list is made visible again.
            tableData = null;

            showProgress(false);
        }
    }

    /**
     * Calls the cache-delete function, unless the application's refresh wait has not yet expired,
     * and then always reloads the list from page 0.
     */
    public class CallRefreshTask extends AsyncTask<Void, Void, Boolean> {

        private final String method_name;
        private final Context mContext;
        private String result_message = "";
        private MyApplication myApp;

        public CallRefreshTask(Context context, String method_name) {
            mContext = context;
            this.method_name = method_name;
            try {
                // If the context cannot be cast, myApp stays null and both the wait check and the
                // wait restart are skipped.
                myApp = (MyApplication) ((Activity) context).getApplication();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                //Getting session
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                // Inside the wait period no server call is made; the task returns false, and
                // onPostExecute still reloads the list.
                if (myApp != null && !myApp.isWaiterRefreshWaitingExpired()) {
                    Log.w("Wait", "Tempo di refresh non ancora passato");
                    return false;
                }

                Log.d("", method_name);
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                //Preparing request
                CXRRequest request = new CXRRequest();

                //Executing request
                CXRResponse result = cxr.execute(method_name, request);

                if (result.isSessionNotFoundOrExpired()) {
                    result_message = result.getResultMessage();
                    return false;
                } else if (result.isError()) {
                    result_message = result.getResultMessage();
                    return false;
                } else if (result.isWarning()) {

                }

            } catch (Exception e) {
                e.printStackTrace();
                // An exception leaves result_message empty, so only an empty error line is logged.
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallRefreshTask = null;
            if (success) {
                // The wait period restarts only after a successful call.
                if (myApp != null)
                    myApp.restartWaiterRefresh();
            } else {
                Log.e(method_name, result_message);
            }

            // Runs for both outcomes: paging and the search term are reset, and page 0 is loaded
            // without a filter.
            mEndlessRecyclerOnScrollListener.resetPageAndTotal();
            resetCampiSearchArticles();
            callListaArticoli(0, "");

            // Stops the swipe indicator that the refresh gesture started.
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        protected void onCancelled() {
            // On cancellation no reload happens and the refresh indicator is left as it is.
            mCallRefreshTask = null;
        }
    }
}
