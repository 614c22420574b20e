/*
 * Shows one of four server-backed lists in a RecyclerView: home news, the hashtag list, all news,
 * or the news for one hashtag. The fragment argument "tab_num" picks the list. Each list is loaded
 * a page at a time by an AsyncTask that builds a CGFiltro request, calls an XML-RPC function
 * through the shared ClacXmlRpcAndroid client and hands the returned table to an adapter on the
 * main thread. Page 0 replaces the adapter and later pages are appended. The endless-scroll
 * listener asks for further pages, and a swipe-to-refresh first calls a cache-delete function,
 * then resets paging and reloads page 0.
 */
package it.isplus.isplus.view.news_hashtag;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.HashtagListAdapter;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.follownews.FollownewsManager;
import it.isplus.isplus.follownews.NewsListAdapter;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.ProgressBarManager;
import it.isplus.isplus.utility.Util;

public class TabFragment extends Fragment {
    private static final String TAG = "TabFragment";
    /**
     * Rows requested per page for each list; the request offset is page times size, so page 2 of a
     * news list asks for rows 20 to 29, and page 1 of the hashtag list starts at row 50.
     */
    private static final int PAGE_LISTA_HASHTAG_SIZE = 50;
    private static final int PAGE_LISTA_NEWS_HOME_SIZE = 10;
    private static final int PAGE_LISTA_NEWS_FROM_HASHTAG_SIZE = 10;
    private static final int PAGE_LISTA_ALL_NEWS_SIZE = 10;
    /**
     * Radius of the gps_range condition, sent as the string String.valueOf gives for it,
     * "100000.0".
     */
    private static final float RADIUS_LIST = 100000F;
    private IsApplication is;
    private ClacXmlRpcAndroid cxr;
    /**
     * Which list this fragment shows: 0 home news, 1 hashtags, 2 all news, 3 news for
     * mNameHashtagCalling; any other value loads nothing.
     */
    private int TAB_NUM;
    private Activity myActivity;

    // lista NEWS/HASHTAG
    private IsplusRecyclerView recyclerView;
    private ProgressBar mListProgress;
    private NewsListAdapter mNewsListAdapter;
    private HashtagListAdapter mHashtagListAdapter;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    private ImageView image_empty_layout;
    private TextView text_empty_layout;

    /**
     * Comes from the "block_initial_params" argument; it is passed to every NewsListAdapter and
     * read for "search_hashtag" and "filtri_all_news".
     */
    private CXRDataBlock blockInitialParams;
    /**
     * Both are reloaded from FollownewsManager each time the all-news task runs, so they hold the
     * values of the latest run only.
     */
    private CXRDataBlock respDefault;
    private CXRDataBlock blockFilterPublic;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Each field holds the most recently started task of its kind and is set back to null when
     * that task finishes or is cancelled.
     */
    private CallListaNewsHomeTask mCallListaNewsHomeTask;
    private CallListaHashtagTask mCallListaHashtagTask;
    private CallRefreshTask mCallRefreshTask;
    private CallListaNewsFromHashtagTask mCallListaNewsFromHashtagTask;
    private CallListaAllNewsTask mCallListaAllNewsTask;
    /**
     * Set from the fragment arguments; used only by the news-for-hashtag request (tab 3), except
     * activity_calling, which every NewsListAdapter receives.
     */
    private String mNameHashtagCalling;
    private String mIdNewsToRemove;
    private boolean fl_geolocalizza;
    private double mLastLatitude, mLastLongitude;
    private String activity_calling = "";


    /**
     * Checked once in onCreateView; a later refresh does not recheck them, although each task
     * checks again before calling the server.
     */
    private boolean canShowListNews;
    private boolean canShowListHashtag;
    private boolean canShowListAllNews;

    public TabFragment() {
    }

    private int startingTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the list, swipe and scroll wiring before reading the arguments, so onLoadMore and
        // refresh can reach the same RecyclerView and listener that the first load uses.
        View view = inflater.inflate(R.layout.fragment_tabs_news, container, false);
        recyclerView = view.findViewById(R.id.rv_product_list_mov_mag);
        myActivity = getActivity();

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // A pull-down starts refresh(); the spinner is stopped in CallRefreshTask.onPostExecute.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The listener reports the next page number, and callMethodFromTabNum turns it into the
        // request for this tab's list.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                Log.d(TAG, "onLoadMore CURRENT PAGE = " + current_page);
                callMethodFromTabNum(current_page);
            }
        };
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
        mListProgress = view.findViewById(R.id.list_progress);

        LinearLayout ll_empty = view.findViewById(R.id.ll_empty_image);
        image_empty_layout = view.findViewById(R.id.img_empty_image);
        text_empty_layout = view.findViewById(R.id.txt_empty_image);
        // The empty layout's image and text are set per tab in callMethodFromTabNum.
        recyclerView.setEmptyView(ll_empty);

        is = IsApplication.getInstance();
        cxr = is.getCXR();

        // Tabs 0 and 3 share the first flag because both call "cxr.follownews.lista".
        canShowListNews = cxr.isFunctionAvailable("cxr.follownews.lista");
        canShowListAllNews = cxr.isFunctionAvailable("cxr.follownews.lista.all");
        canShowListHashtag = cxr.isFunctionAvailable("cxr.follownews.hashtag.lista.all");

        fl_geolocalizza = false;

        // Without arguments, or without "tab_num", no view is returned and nothing is loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // bundle.get is tested first because getInt returns 0 for a missing key, which would
            // quietly pick tab 0.
            if (bundle.get("tab_num") != null) {
                TAB_NUM = bundle.getInt("tab_num");
            } else {
                Log.e(TAG, "Errore nel recupero del numero del fragment del tab selezionato");
                return null;
            }
            if (bundle.get("block_initial_params") != null) {
                blockInitialParams = (CXRDataBlock) bundle.getSerializable("block_initial_params");
            }
            if (bundle.get("hashtag_name") != null) {
                mNameHashtagCalling = bundle.getString("hashtag_name");
            }
            if (bundle.get("id_news_to_remove") != null) {
                mIdNewsToRemove = bundle.getString("id_news_to_remove");
            }
            if (bundle.get("fl_geolocalizza") != null) {
                fl_geolocalizza = bundle.getBoolean("fl_geolocalizza");
            }
            // Both coordinates must be present; otherwise both keep their 0.0 defaults.
            if (bundle.get("last_latitude") != null && bundle.get("last_longitude") != null) {
                mLastLatitude = bundle.getDouble("last_latitude");
                mLastLongitude = bundle.getDouble("last_longitude");
            }

            if (bundle.get("activity_calling") != null) {
                activity_calling = bundle.getString("activity_calling");
            } else {
                // With no "activity_calling" argument, the news adapters are told "home".
                activity_calling = "home";
            }
        } else {
            Log.e(TAG, "Errore nel recupero del numero del fragment del tab selezionato");
            return null;
        }
        // Loads the first page; later pages come from onLoadMore.
        callMethodFromTabNum(0);
        return view;
    }

    /**
     * Sets the empty-view image and text for the tab, then starts that tab's task only if its
     * server function is available; when it is not, no request is made.
     */
    private void callMethodFromTabNum(final int current_page) {
        if (TAB_NUM == 0) {
            image_empty_layout.setImageResource(R.drawable.isplus_news_grey);
            text_empty_layout.setText(R.string.label_empty_news_list);
            if (canShowListNews) {
                callListaNewsHome(current_page);
            }
        } else if (TAB_NUM == 1) {
            // Only the hashtag tab changes the scroll threshold; its pages are 50 rows against 10
            // for the news lists.
            mEndlessRecyclerOnScrollListener.setVisibleThreshold(20);
            image_empty_layout.setImageResource(R.drawable.isplus_hashtag_list_grey);
            text_empty_layout.setText(R.string.label_empty_tag_list);
            if (canShowListHashtag) {
                callListaHashtag(current_page);
            }
        } else if (TAB_NUM == 2) {
            image_empty_layout.setImageResource(R.drawable.isplus_news_grey);
            text_empty_layout.setText(R.string.label_empty_news_list);
            if (canShowListAllNews) {
                callListaAllNews(current_page);
            }
        } else if (TAB_NUM == 3) {
            image_empty_layout.setImageResource(R.drawable.isplus_news_grey);
            text_empty_layout.setText(R.string.label_empty_news_list);
            if (canShowListNews) {
                callListaNewsFromHashtag(current_page);
            }
        }
    }

    /**
     * Shows the progress bar only for page 0, so pages loaded while scrolling do not hide the
     * list.
     */
    public void callListaNewsHome(int current_page) {
        Log.d("HERE", "callListaNewsHome");

        if (current_page == 0) {
            ProgressBarManager.showProgress(true, myActivity, recyclerView, mListProgress);
        }

        mCallListaNewsHomeTask = new CallListaNewsHomeTask(getActivity(), "cxr.follownews.lista", current_page);
        mCallListaNewsHomeTask.execute((Void) null);
    }

    /**
     * Same pattern as the news loaders, paging the hashtag list 50 rows at a time.
     */
    private void callListaHashtag(int current_page) {
        if (current_page == 0) {
            ProgressBarManager.showProgress(true, myActivity, recyclerView, mListProgress);
        }
        mCallListaHashtagTask = new CallListaHashtagTask(myActivity, "cxr.follownews.hashtag.lista.all", current_page);
                mCallListaHashtagTask.execute((Void) null);

    }

    /**
     * Checks canShowListAllNews again because this method is public and can be called apart from
     * callMethodFromTabNum.
     */
    public void callListaAllNews(int current_page) {
        Log.d("HERE", "callListaAllNews");
        Log.d("HERE", "current page = " + current_page);
        if (canShowListAllNews) {
            if (current_page == 0) {
                ProgressBarManager.showProgress(true, myActivity, recyclerView, mListProgress);
            }
            mCallListaAllNewsTask = new CallListaAllNewsTask(getActivity(), "cxr.follownews.lista.all", current_page);
            mCallListaAllNewsTask.execute((Void) null);
        }
    }

    /**
     * Whatever the server says, CallRefreshTask resets paging and reloads page 0 when it finishes,
     * so every pull-down ends with a fresh list.
     */
    public void refresh() {
        Log.d("HERE", "refresh");
        mCallRefreshTask = new CallRefreshTask(getActivity(), "cxr.device.deletecache.list");
        mCallRefreshTask.execute((Void) null);
    }

    public void callListaNewsFromHashtag(int current_page) {
        Log.d("HERE", "callListaNewsFromHashtag");

        if (current_page == 0) {
            ProgressBarManager.showProgress(true, myActivity, recyclerView, mListProgress);
        }
        mCallListaNewsFromHashtagTask = new CallListaNewsFromHashtagTask(getActivity(), "cxr.follownews.lista", current_page);
        mCallListaNewsFromHashtagTask.execute((Void) null);
    }

    //region CallListaNewsFromHashtagTask
    private class CallListaNewsFromHashtagTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Loads news tagged with mNameHashtagCalling for tab 3; method_name is the server function
         * to call and result_message is shown as an error toast when the task fails.
         */
        private String method_name;
        private CXRDataTable tableData;
        private String result_message = "";
        private int currentPage;

        /**
         * The context argument is not kept; the task reaches the activity through the enclosing
         * fragment.
         */
        CallListaNewsFromHashtagTask(Context context, String method_name, int currentPage) {
            this.method_name = method_name;
            this.currentPage = currentPage;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Gets the shared client again if the field was cleared between onCreateView and
                // this run.
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }
                Log.d("", method_name);
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                // Checked again at request time; result_message is taken from a string resource,
                // so the toast explains why nothing loaded.
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                // The conditions always include the hashtag match; the id exclusion and the GPS
                // range are added only when their arguments were given.
                CGFiltro filtro = new CGFiltro();

                CXRDataTable table_conditions = new CXRDataTable();

                //Hashtag
                CXRDataBlock block_hashtag = new CXRDataBlock();
                block_hashtag.set("type", "field_hashtag_name");
                block_hashtag.set("operator", "equal");
                block_hashtag.set("field", mNameHashtagCalling);

                table_conditions.addRow(block_hashtag);

                // Leaves out one news item by id; with no id given, no exclusion row is added.
                if (!SM.isEmpty(mIdNewsToRemove)) {
                    CXRDataBlock block_id_different = new CXRDataBlock();
                    block_id_different.set("type", "field_id");
                    block_id_different.set("operator", "not_equal");
                    block_id_different.set("field", mIdNewsToRemove);
                    table_conditions.addRow(block_id_different);
                }
                // The range uses the last coordinates from the arguments, which stay 0.0 if they
                // were not passed.
                if (fl_geolocalizza) {
                    CXRDataBlock fl_geolocalizza_block = new CXRDataBlock();
                    fl_geolocalizza_block.set("type", "field_indirizzo");
                    fl_geolocalizza_block.set("operator", "gps_range");
                    fl_geolocalizza_block.set("field", mLastLatitude);
                    fl_geolocalizza_block.set("field2", mLastLongitude);
                    fl_geolocalizza_block.set("field3", String.valueOf(RADIUS_LIST));
                    table_conditions.addRow(fl_geolocalizza_block);

                }

                // The statics rows ask the server for the thumbnail check and the image URL of
                // each news row, as the home and all-news requests do.
                CXRDataTable tableStatics = new CXRDataTable();
                CXRDataBlock block_img_thumb = new CXRDataBlock();
                block_img_thumb.set("type", "field_img_thumb_blob");
                block_img_thumb.set("operator", "check_image_thumb");
                tableStatics.addRow(block_img_thumb);

                CXRDataBlock block_img_url = new CXRDataBlock();
                block_img_url.set("type", "field_img_url");
                block_img_url.set("operator", "get_url");
                tableStatics.addRow(block_img_url);


                filtro.setTableStatics(tableStatics);
                filtro.setTableConditions(table_conditions);

                CXRRequest request = new CXRRequest();

                request.set("code_language", Util.getDeviceLanguage());

                request.set("filter", filtro);
                request.setTablePaging("news_list", currentPage * PAGE_LISTA_NEWS_FROM_HASHTAG_SIZE, PAGE_LISTA_NEWS_FROM_HASHTAG_SIZE);

                // Session expiry and errors are tested first and fail the task with the server's
                // message; a warning is only logged and the rows are still used.
                CXRResponse response = cxr.execute(method_name, request);
                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isWarning()) {
                    Log.w(TAG, response.getResultMessage() + "");
                }

                CXRDataTable table = response.getCXRDataTable("news_list");
                Log.d("Table Data", "" + table);
                // If the response has no "news_list" table, tableData stays null while the task
                // still reports success.
                if (table != null) {
                    tableData = table;
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallListaNewsFromHashtagTask = null;

            // Hidden on every page, not just page 0; for later pages it was never shown.
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);

            if (success) {
                // Page 0, after a first load or a refresh, replaces the adapter so old rows are
                // dropped; other pages cast the current adapter, which works because each tab only
                // ever sets one adapter type.
                if (recyclerView.getAdapter() == null || currentPage == 0) {
                    mNewsListAdapter = new NewsListAdapter(getActivity(), blockInitialParams, tableData, activity_calling);
                    recyclerView.setAdapter(mNewsListAdapter);
                } else {
                    mNewsListAdapter = (NewsListAdapter) recyclerView.getAdapter();
                    int currentCount = mNewsListAdapter.getItemCount();
                    mNewsListAdapter.addRowsFromTableData(tableData);
                    // Only the rows the adapter kept are announced. For example, with 10 rows shown
                    // and 10 kept, positions 10 to 19 are inserted.
                    mNewsListAdapter.notifyItemRangeInserted(currentCount, mNewsListAdapter.getItemCount() - currentCount);
                }
            } else {
                // On the exception path result_message is still the empty string, so the toast is
                // blank.
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(getActivity(), result_message, Toast.LENGTH_LONG).show();

            }
        }

        @Override
        protected void onCancelled() {
            // Clears the task reference and hides the progress bar; no rows are added.
            mCallListaNewsFromHashtagTask = null;
            tableData = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);
        }
    }
    //endregion

    //region CallRefreshTask
    private class CallRefreshTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Clears the server cache, throttled by a wait timer kept in MyApplication.
         */
        private String method_name;
        private String result_message = "";
        private MyApplication myApp;

        /**
         * If the application object cannot be taken as MyApplication, myApp stays null and the
         * wait check below is skipped.
         */
        CallRefreshTask(Context context, String method_name) {
            this.method_name = method_name;
            try {
                myApp = (MyApplication) getActivity().getApplication();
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
                // While the wait has not expired, no server call is made; the list is still
                // reloaded in onPostExecute.
                if (myApp != null) {
                    if (!myApp.isWaiterRefreshWaitingExpired()) {
                        Log.w("Wait", "Tempo di refresh non ancora passato");
                        return false;
                    }
                }
                Log.d("", method_name);
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                // The cache-delete call takes no parameters.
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
                if (response.isWarning()) {
                    Log.w(TAG, response.getResultMessage() + "");
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallRefreshTask = null;
            // The wait restarts only after a successful call, so a failed call can be retried on
            // the next pull.
            if (success) {
                if (myApp != null) {
                    myApp.restartWaiterRefresh();
                }
            } else {
                Log.e(method_name, result_message);
            }
            // Paging is reset before reloading, so scrolling after a refresh asks for page 1 again
            // instead of going on from the old count.
            mEndlessRecyclerOnScrollListener.resetPageAndTotal();
            callMethodFromTabNum(0);
            // Stops the pull spinner at once; the reload started above shows the progress bar in
            // its place.
            mSwipeRefreshLayout.setRefreshing(false);

        }

        @Override
        protected void onCancelled() {
            // Only clears the task reference; the spinner and list are left as they are.
            mCallRefreshTask = null;
        }
    }
    //endregion

    //region CallListaNewsHomeTask
    private class CallListaNewsHomeTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Loads the home news list for tab 0, with the same fields and flow as the
         * news-for-hashtag task.
         */
        private String method_name;
        private CXRDataTable tableData;
        private String result_message = "";
        private int currentPage;

        CallListaNewsHomeTask(Context context, String method_name, int currentPage) {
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
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CGFiltro filtro = new CGFiltro();

                // The only condition selects news whose home-default hashtag field is "APP".
                CXRDataBlock block_hashtag = new CXRDataBlock();
                block_hashtag.set("type", "field_hashtag_homedefault");
                block_hashtag.set("operator", "is");
                block_hashtag.set("field", "APP");

                CXRDataTable table_conditions = new CXRDataTable();
                table_conditions.addRow(block_hashtag);
                filtro.setTableConditions(table_conditions);

                // Only this request sets a condition formula; the other list requests leave it
                // unset.
                filtro.setFormulaConditions("{{ c_0 }}");

                CXRDataTable tableStatics = new CXRDataTable();
                CXRDataBlock block_img_thumb = new CXRDataBlock();
                block_img_thumb.set("type", "field_img_thumb_blob");
                block_img_thumb.set("operator", "check_image_thumb");
                tableStatics.addRow(block_img_thumb);

                CXRDataBlock block_img_url = new CXRDataBlock();
                block_img_url.set("type", "field_img_url");
                block_img_url.set("operator", "get_url");
                tableStatics.addRow(block_img_url);

                filtro.setTableStatics(tableStatics);

                CXRRequest request = new CXRRequest();

                request.set("code_language", Util.getDeviceLanguage());

                request.set("filter", filtro);
                // Page 0 covers rows 0 to 9, page 1 covers rows 10 to 19.
                request.setTablePaging("news_list", currentPage * PAGE_LISTA_NEWS_HOME_SIZE, PAGE_LISTA_NEWS_HOME_SIZE);

                CXRResponse response = cxr.execute(method_name, request);
                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isWarning()) {
                    Log.w(TAG, response.getResultMessage() + "");
                }

                CXRDataTable table = response.getCXRDataTable("news_list");
                Log.d("Table Data", "" + table);
                // With no "news_list" table in the response, tableData stays null and a null table
                // reaches the adapter.
                if (table != null) {
                    tableData = table;
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallListaNewsHomeTask = null;

            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);

            if (success) {
                // Same replace-or-append rule as the hashtag-news task: page 0 builds a new
                // NewsListAdapter, later pages append to the current one.
                if (recyclerView.getAdapter() == null || currentPage == 0) {
                    mNewsListAdapter = new NewsListAdapter(getActivity(), blockInitialParams, tableData, activity_calling);
                    recyclerView.setAdapter(mNewsListAdapter);
                } else {
                    mNewsListAdapter = (NewsListAdapter) recyclerView.getAdapter();
                    int currentCount = mNewsListAdapter.getItemCount();
                    mNewsListAdapter.addRowsFromTableData(tableData);
                    // Announces only the rows the adapter kept, taken as the change in its item
                    // count.
                    mNewsListAdapter.notifyItemRangeInserted(currentCount, mNewsListAdapter.getItemCount() - currentCount);
                }
            } else {
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(getActivity(), result_message, Toast.LENGTH_LONG).show();

            }
        }

        @Override
        protected void onCancelled() {
            // tableData is dropped so a cancelled page never reaches the adapter.
            mCallListaNewsHomeTask = null;
            tableData = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);
        }
    }
    //endregion

    //region CallListaHashtagTask
    private class CallListaHashtagTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Loads the hashtag list for tab 1 into a HashtagListAdapter; mContext is kept but the
         * work goes through the enclosing fragment.
         */
        private String method_name;
        private CXRDataTable tableData;
        private String result_message = "";
        private int currentPage;
        private Context mContext;

        CallListaHashtagTask(Context context, String method_name, int currentPage) {
            this.mContext = context;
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
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest request = new CXRRequest();

                CGFiltro filtro = new CGFiltro();

                // Every request keeps only hashtags flagged for the main list; a "search_hashtag"
                // value in the initial params adds a "contains" match on top.
                CXRDataBlock block_show = new CXRDataBlock();
                block_show.set("type", "field_fl_show_in_main_list");
                block_show.set("operator", "show");

                CXRDataTable table_condizioni = new CXRDataTable();
                table_condizioni.addRow(block_show);
                // blockInitialParams is read here without a null test, so this tab needs the
                // "block_initial_params" argument.
                Log.d("******************", "blockInitialParams: " + blockInitialParams.get("search_hashtag"));
                if (blockInitialParams.get("search_hashtag") != null) {
                    CXRDataBlock block_search_hashtag = new CXRDataBlock();
                    block_search_hashtag.set("type", "MAIN");
                    block_search_hashtag.set("operator", "contains");
                    block_search_hashtag.set("field", blockInitialParams.get("search_hashtag"));
                    table_condizioni.addRow(block_search_hashtag);
                }

                filtro.setTableConditions(table_condizioni);
                request.set("filter", filtro);

                // With 50 rows per page, page 1 asks for rows 50 to 99.
                request.setTablePaging("hashtag_list", currentPage * PAGE_LISTA_HASHTAG_SIZE, PAGE_LISTA_HASHTAG_SIZE);

                CXRResponse response = cxr.execute(method_name, request);
                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isWarning()) {
                    Log.w(TAG, response.getResultMessage() + "");
                }

                // Reads the "hashtag_list" table, not "news_list" as the news tasks do.
                CXRDataTable table = response.getCXRDataTable("hashtag_list");
                if (table != null) {
                    tableData = table;
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallListaHashtagTask = null;

            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);

            if (success) {
                if (recyclerView.getAdapter() == null || currentPage == 0) {
                    mHashtagListAdapter = new HashtagListAdapter(getActivity(), tableData);
                    recyclerView.setAdapter(mHashtagListAdapter);

                } else {
                    mHashtagListAdapter = (HashtagListAdapter) recyclerView.getAdapter();
                    int currentCount = mHashtagListAdapter.getItemCount();
                    mHashtagListAdapter.addRowsFromTableData(tableData);

                    // The inserted count is the number of rows returned, not the change in adapter
                    // size; for example, 50 shown plus 50 returned announces positions 50 to 99.
                    mHashtagListAdapter.notifyItemRangeInserted(currentCount, tableData.getNumRows());
                }
            } else {
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(getActivity(), result_message, Toast.LENGTH_LONG).show();

            }
        }

        @Override
        protected void onCancelled() {
            // tableData is dropped so a cancelled page never reaches the adapter.
            mCallListaHashtagTask = null;
            tableData = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);
        }
    }
    //endregion

    //region CallListaAllNewsTask
    private class CallListaAllNewsTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Loads all news for tab 2, with a filter chosen by login state and the defaults held by
         * FollownewsManager.
         */
        private String method_name;
        private CXRDataTable tableData;
        private String result_message = "";
        private Context mContext;
        private int currentPage;

        CallListaAllNewsTask(Context context, String method_name, int currentPage) {
            this.mContext = context;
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
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest request = new CXRRequest();

                request.set("code_language", Util.getDeviceLanguage());

                CGFiltro filtro = new CGFiltro();

                // Stored in fragment fields, so each run sees the manager's current defaults.
                respDefault = FollownewsManager.getInstance().getRespDefault();
                blockFilterPublic = FollownewsManager.getInstance().getFilterPublic();

                // Logged in: use "filtri_all_news" from the initial params only when both it and
                // the defaults exist, else the public filter, else an empty filter. Logged out:
                // use the first default filter row flagged filter_for_public.
                if (cxr.isLoggedIn()) {
                    if (respDefault != null && blockInitialParams.get("filtri_all_news") != null) {
                        filtro.setDataBlock(blockInitialParams.getCXRDataBlock("filtri_all_news"));
                    } else if (blockFilterPublic != null) {
                        filtro.setDataBlock(blockFilterPublic);
                    }
                } else {
                    if (respDefault != null) {
                        for (int i = 0; i < respDefault.getCXRDataTable("filters").getNumRows(); i++) {
                            CXRDataBlock filterBlock = respDefault.getCXRDataTable("filters").getRow(i);
                            // The Boolean is checked for null before unboxing, so a row without
                            // the flag is skipped instead of throwing.
                            if (filterBlock.getBoolean("filter_for_public") != null
                                    && filterBlock.getBoolean("filter_for_public")) {
                                filtro.setDataBlock(filterBlock);
                                // Stops at the first public row; later public rows are ignored.
                                break;
                            }
                        }
                    }
                }

                // The image statics are added to whatever statics the chosen filter block already
                // carries, then set back on the filter.
                CXRDataTable tableStatics = filtro.getTableStatics();
                CXRDataBlock block_img_thumb = new CXRDataBlock();
                block_img_thumb.set("type", "field_img_thumb_blob");
                block_img_thumb.set("operator", "check_image_thumb");
                tableStatics.addRow(block_img_thumb);

                CXRDataBlock block_img_url = new CXRDataBlock();
                block_img_url.set("type", "field_img_url");
                block_img_url.set("operator", "get_url");
                tableStatics.addRow(block_img_url);

                filtro.setTableStatics(tableStatics);

                request.set("filter", filtro);
                // Same 10-row paging as the other news lists; page 3 starts at row 30.
                request.setTablePaging("news_list", currentPage * PAGE_LISTA_ALL_NEWS_SIZE, PAGE_LISTA_ALL_NEWS_SIZE);

                CXRResponse response = cxr.execute(method_name, request);
                if (response.isSessionNotFoundOrExpired()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isError()) {
                    result_message = response.getResultMessage();
                    return false;
                }
                if (response.isWarning()) {
                    Log.w(TAG, response.getResultMessage() + "");
                }

                CXRDataTable table = response.getCXRDataTable("news_list");
                Log.d("Table Data", "" + table);
                // With no "news_list" table, tableData stays null while success is still reported.
                if (table != null) {
                    tableData = table;
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            mCallListaAllNewsTask = null;

            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);

            if (success) {
                if (recyclerView.getAdapter() == null || currentPage == 0) {
                    mNewsListAdapter = new NewsListAdapter(getActivity(), blockInitialParams, tableData, activity_calling);
                    recyclerView.setAdapter(mNewsListAdapter);

                } else {
                    mNewsListAdapter = (NewsListAdapter) recyclerView.getAdapter();
                    int currentCount = mNewsListAdapter.getItemCount();
                    mNewsListAdapter.addRowsFromTableData(tableData);

                    // Announces only the rows the adapter kept, taken from the change in its item
                    // count.
                    mNewsListAdapter.notifyItemRangeInserted(currentCount, mNewsListAdapter.getItemCount() - currentCount);
                }
            } else {
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(getActivity(), result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            // tableData is dropped so a cancelled page never reaches the adapter.
            mCallListaAllNewsTask = null;
            tableData = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);
        }
    }
    //endregion
}
