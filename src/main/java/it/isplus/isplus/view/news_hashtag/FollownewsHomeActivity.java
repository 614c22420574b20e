/*
 * Shows the follow-news home screen: a drawer activity whose view pager holds up to three
 * TabFragment tabs, and it builds only the list tabs whose functions the server reports as
 * available. On creation it reads its parameter block and filter data from the intent extras or
 * the saved state. It then either reuses the default response cached in FollownewsManager or
 * fetches it with CallFNDefaultTask, after which gestioneCreazioneTabs rebuilds every tab. The
 * search box and the filter dialog both write into the shared blockInitialParams and rebuild the
 * tabs again. mTabNums maps tab positions back to tab numbers, so the selected tab decides which
 * of the search and filter menu items is visible.
 */
package it.isplus.isplus.view.news_hashtag;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.TabsNewsAdapter;
import it.isplus.isplus.data.CGDataForFilter;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.follownews.FollownewsManager;
import it.isplus.isplus.utility.FilterDialogFragment;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

import java.util.ArrayList;

/**
 * Implements FilterResult so that FilterDialogFragment can call filterSelected once the user
 * confirms a filter choice.
 */
public class FollownewsHomeActivity extends IsplusDrawerLayoutAppCompatActivity implements FilterDialogFragment.FilterResult {

    /**
     * Response of cxr.follownews.getdefault, either read from FollownewsManager or set by the
     * background task; while it is null the defaults still have to be fetched.
     */
    private CXRDataBlock respDefault;
    /**
     * Filter selections, never null once onCreate ends; saved under "data_for_filter" and handed
     * to every FilterDialogFragment that is opened.
     */
    private CGDataForFilter dataForFilter ;
    private TextView mTextBadgeFiltri;
    private MenuItem mfilterItem;
    /**
     * Parameter block passed by reference into every tab fragment's arguments and into
     * NewsModActivity; the search text and filters are written into it before the tabs are
     * rebuilt.
     */
    private CXRDataBlock blockInitialParams;
    /**
     * Running getdefault task. It is cleared when the task finishes or is cancelled, so onDestroy
     * only cancels a live one.
     */
    private CallFNDefaultTask mCallFNDefaultTask;
    /**
     * Set from the server's function list in onCreate; together with canShowListAllNews it decides
     * which tabs setupViewPager adds.
     */
    private boolean canShowListHashtag;
    private boolean canShowListAllNews;

    private MenuItem searchItem;
    private SearchView searchView;

    private CXRDataBlock blockFilterPublic;

    private FloatingActionButton mFab;

    private TabLayout tabLayout;

    // tab_num of the fragment at each tab position (tabs missing on this server shift the rest)
    private ArrayList<Integer> mTabNums = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* bind Drawer Toggle to the slide menu interaction */
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Each flag asks the server connection whether a function is exposed; the default fetch
        // and the set of tabs both depend on these answers.
        boolean canGetDefault = cxr.isFunctionAvailable("cxr.follownews.getdefault");
        canShowListAllNews = cxr.isFunctionAvailable("cxr.follownews.lista.all");
        canShowListHashtag = cxr.isFunctionAvailable("cxr.follownews.hashtag.lista.all");

        mFab = (FloatingActionButton) findViewById(R.id.fab);
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts from an empty block, but when params exist the same object is reused, so
                // "activity_from" also stays set on the shared block.
                CXRDataBlock initialParameters = new CXRDataBlock();
                if(blockInitialParams != null) {
                    initialParameters = blockInitialParams;
                }
                initialParameters.set("activity_from", "home");
                Intent mIntent = new Intent(MyApplication.getContext(), NewsModActivity.class);
                mIntent.putExtra("params", initialParameters);
                FollownewsHomeActivity.this.startActivity(mIntent);

            }
        });

        // Hidden until gestioneCreazioneTabs lets the application object decide its visibility
        // from the insert function.
        mFab.hide();

        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        if (collapsingToolbar!=null){
            collapsingToolbar.setTitleEnabled(false);
        }

        try {
            if(blockInitialParams == null ){
                // A first launch reads the intent extras; a recreated activity reads the keys that
                // onSaveInstanceState wrote.
                if (savedInstanceState == null) {
                    Bundle extras = getIntent().getExtras();
                    Log.d("1 - bundle", "" + extras);
                    if(extras == null) {
                        dataForFilter = new CGDataForFilter();
                    } else {
                        blockInitialParams = (CXRDataBlock) extras.get("params");
                        dataForFilter = extras.getParcelable("data_for_filter");
                    }
                } else {
                    // After recreation the params and the filter data come from the saved state.
                    blockInitialParams = (CXRDataBlock) savedInstanceState.getSerializable("params");
                    dataForFilter = savedInstanceState.getParcelable("data_for_filter");
                }
            } else {
                Log.d("blockInitialParams", "" + blockInitialParams);
            }

        }catch(Exception e){
            // A bad extra is only logged; the null check below still leaves usable filter data.
            e.printStackTrace();
        }

        if (dataForFilter == null) {
            dataForFilter = new CGDataForFilter();
        }
        // Only a screen opened with params reuses the cached default response; otherwise
        // respDefault stays null and a fetch follows.
        if(blockInitialParams != null){
            respDefault = FollownewsManager.getInstance().getRespDefault();
        }
        // When the server lacks getdefault, neither branch runs and no tabs are built.
        if(canGetDefault){

            Log.d("respDefault", "" + respDefault);
            if(respDefault == null) {
                callFnwGetDefault();
            } else {
                gestioneCreazioneTabs( 0);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // The keys must match the ones onCreate reads back after recreation.
        savedInstanceState.putParcelable("data_for_filter", dataForFilter);
        savedInstanceState.putSerializable("params", blockInitialParams);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("savedInstanceState", ""+savedInstanceState);
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only calls closeApp when the drawer is already
        // shut.
        if(drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                closeApp();
            }
        }
    }

    /**
     * This method is overwritten for custom purpose
     * @return : layout to include
     */
    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_tabs_news;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);

        // Ricerca con SearchView
        // Associate searchable configuration with the SearchView
        searchItem = menu.findItem(R.id.menu_search_item);
        searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Here u can get the value "query" which is entered in the search box.
                Log.d("","query onQueryTextSubmit = " + query);
                // Before the defaults have loaded there is no block to hold the query, so the
                // submit is just consumed.
                if (blockInitialParams == null) {
                    return true;
                }
                blockInitialParams.set("search_hashtag", query);
                // Index 1 reselects the hashtag tab after the rebuild.
                gestioneCreazioneTabs( 1);
                searchView.requestFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                Log.d("","query onQueryTextChange = " + s);
                // Rebuilds only for an empty query or one of at least two characters: typing "a"
                // changes nothing, while "ab" rebuilds the tabs. Returning false leaves the
                // SearchView's own handling in place.
                if(blockInitialParams != null && (SM.isEmpty(s) || s.length() >= 2)) {
                    blockInitialParams.set("search_hashtag", s);
                    gestioneCreazioneTabs( 1);
                    searchView.requestFocus();
                }

                return false;
            }
        });


        mfilterItem = menu.findItem(R.id.btn_filtri);

        MenuItem itemFiltri = menu.findItem(R.id.btn_filtri);
        View filterLR = itemFiltri.getActionView();
        // The filter item shows a custom action view carrying a badge, so clicks on that view are
        // handled here and not through onOptionsItemSelected.
        filterLR.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FilterDialogFragment frag = FilterDialogFragment.newInstance(dataForFilter);
                frag.show(getFragmentManager(), null);

            }
        });

        // The badge is only bound for logged-in users, matching the filter item being offered only
        // to them.
        if(cxr.isLoggedIn()) {
            if(dataForFilter != null) {
                mTextBadgeFiltri = (TextView) filterLR.findViewById(R.id.txt_badge);
                Util.updateBadgeValue(dataForFilter.getNumFiltriSelected(), mTextBadgeFiltri, this);
            }
        }

        // The menu can be created after the tabs already exist, so the current tab's item
        // visibility is applied here too.
        if (tabLayout != null) {
            showMenuItemsForTab(tabLayout.getSelectedTabPosition());
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        if (id == R.id.btn_filtri) {
            FilterDialogFragment frag = FilterDialogFragment.newInstance(dataForFilter);
            frag.show(getFragmentManager(), null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void filterSelected() {
        // Update the notification badge.
        Util.updateBadgeValue(dataForFilter.getNumFiltriSelected(), mTextBadgeFiltri, this);
        // Stores the request form of the filters in the shared block, which the rebuilt fragments
        // receive, then reselects the all-news tab (2).
        blockInitialParams.set("filtri_all_news", dataForFilter.getFiltriPerRequest());
        gestioneCreazioneTabs( 2);
    }

    /**
     * Rebuilds the adapter and all fragments, then selects the tab whose tab_num is index (the
     * first tab when that one is not shown). Callers pass 0 after loading, 1 after a search, and 2
     * after a filter change.
     */
    private void gestioneCreazioneTabs(int index){

        // The add button is shown or hidden according to whether the insert function is available.
        is.setViewVisibilityFromMethod(mFab, "cxr.follownews.insert");

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Each call builds a new adapter and new fragments, so every tab picks up the current
        // state of blockInitialParams.
        setupViewPager(viewPager);

        // Find the tab layout that shows the tabs
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        if(tabLayout!=null) {
            // With neither list allowed there is a single untitled tab, so the indicator is made
            // invisible.
            if(!canShowListHashtag && !canShowListAllNews) {
                tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
            }
            // Connect the tabs with the viewpager, the tabs display the titles in the activity, adn the viewpager changes
            // the fragment.

            tabLayout.setupWithViewPager(viewPager);
            // Converts a tab number into a position. For example, if mTabNums is [1] and index is
            // 2, indexOf gives -1 and max turns it into position 0.
            TabLayout.Tab Tab = tabLayout.getTabAt(Math.max(mTabNums.indexOf(index), 0));
            Tab.select();

            // Setting the listener replaces the one from the previous rebuild; each selection
            // moves the pager and refreshes the menu items.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Rendere visibile o meno icona filtri
                    viewPager.setCurrentItem(tab.getPosition());
                    Log.d("*******************", "Tab position: " + tab.getPosition());
                    showMenuItemsForTab(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The first tab is selected before the listener exists, so its menu items are set here.
            showMenuItemsForTab(tabLayout.getSelectedTabPosition());
        }
    }

    /**
     * Search is offered only on the hashtag tab (tab_num 1). Filters are offered only on the
     * all-news tab (tab_num 2), and only to logged-in users. Nothing to do before the menu and the
     * tabs both exist.
     */
    private void showMenuItemsForTab(int position) {
        // Returns early until both menu items exist and the position falls inside the current tab
        // list.
        if (searchItem == null || mfilterItem == null || position < 0 || position >= mTabNums.size()) {
            return;
        }
        // Positions are translated through mTabNums because missing tabs shift the positions of
        // the tabs after them.
        if(mTabNums.get(position) == 1) {
            searchItem.setVisible(true);
            mfilterItem.setVisible(false);
        } else if(mTabNums.get(position) == 2 && cxr.isLoggedIn()) {
            mfilterItem.setVisible(true);
            searchItem.setVisible(false);
        } else {
            mfilterItem.setVisible(false);
            searchItem.setVisible(false);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        TabsNewsAdapter adapter = new TabsNewsAdapter(getSupportFragmentManager());
        // Cleared so that mTabNums lines up with the adapter built below.
        mTabNums.clear();

// -- 															Tab - posizione 1
        TabFragment tabFragmentDSOmotori = new TabFragment();
        Bundle bundleDSO = new Bundle();
        bundleDSO.putInt("tab_num", 0);
        bundleDSO.putSerializable("block_initial_params", blockInitialParams);
        bundleDSO.putString("activity_calling", "home");
        tabFragmentDSOmotori.setArguments(bundleDSO);

        // No list function is available, so tab 0 is the only page.
        if(!canShowListHashtag && !canShowListAllNews) {
            adapter.addFrag(tabFragmentDSOmotori, "");
            mTabNums.add(0);
        } else {

            // Tab 0 is added only when the resource flag is false. With the flag true and both
            // lists allowed, mTabNums becomes [1, 2].
            if(!getResources().getBoolean(R.bool.home_dso_enabled)) {
                adapter.addFrag(tabFragmentDSOmotori, getString(R.string.title_swipe_1));
                mTabNums.add(0);
            }

// -- 															Tab - posizione 2
            if(canShowListHashtag) {
                TabFragment tabFragmentFollownews = new TabFragment();
                Bundle bundleFollownews = new Bundle();
                bundleFollownews.putInt("tab_num", 1);
                bundleFollownews.putSerializable("block_initial_params", blockInitialParams);
                bundleFollownews.putString("activity_calling", "home");
                tabFragmentFollownews.setArguments(bundleFollownews);
                adapter.addFrag(tabFragmentFollownews, getString(R.string.title_swipe_2));
                mTabNums.add(1);
            }

// -- 															Tab - posizione 3
            if(canShowListAllNews) {
                TabFragment tabFragmentAllnews = new TabFragment();
                Bundle bundleAllnews = new Bundle();
                bundleAllnews.putInt("tab_num", 2);
                bundleAllnews.putSerializable("block_initial_params", blockInitialParams);
                bundleAllnews.putString("activity_calling", "home");
                tabFragmentAllnews.setArguments(bundleAllnews);

                adapter.addFrag(tabFragmentAllnews, getString(R.string.title_swipe_3));
                mTabNums.add(2);
            }
        }

        // Setting the new adapter drops the previous page set before the tab layout is rebound to
        // it.
        viewPager.setAdapter(adapter);
    }

    /**
     * Fetches the default configuration off the main thread while a blocking progress dialog is
     * shown; onPostExecute then caches the response and builds the tabs.
     */
    public class CallFNDefaultTask extends AsyncTask<Void, Void, Boolean> {

        private String result_message = "";
        private ArrayList<CXRDataBlock> arrayBlock;
        private ProgressDialog pd;
        private Context mContext;
        private String method_name;

        CallFNDefaultTask(Context context, String m_name) {
            mContext =  context;
            method_name = m_name;
        }

        @Override
        protected void onPreExecute() {
            // Non-cancelable, so the user cannot act on the screen until the result arrives or the
            // task is cancelled.
            pd = new ProgressDialog(mContext);
            pd.setTitle(R.string.waiting_title);
            pd.setMessage(FollownewsHomeActivity.this.getString(R.string.loading)); // Setting Message
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show(); // Display Progress Dialog
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                // Re-obtains the connection from the application instance when the activity's
                // reference is null.
                if(cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                Log.d("", method_name);
                Log.d("", "" + cxr.isFunctionAvailable(method_name) );

                // Checks availability again and stops with a localized message if the function is
                // not exposed.
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", method_name);
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRRequest getDefaultReq = new CXRRequest();
                // The two hashtag-table flags come from boolean resources, so the request depends
                // on the build's configuration.
                getDefaultReq.set("context_fe", "follow_news");
                getDefaultReq.set("fl_get_tabella_hashtag_pub", getResources().getBoolean(R.bool.fl_get_tabella_hashtag_pub));
                getDefaultReq.set("fl_get_tabella_hashtag_not_pub", getResources().getBoolean(R.bool.fl_get_tabella_hashtag_not_pub));

                CXRResponse getDefaultResp = cxr.execute(method_name, getDefaultReq);


                // An expired session and a server error are treated alike: the server's message is
                // kept for the error toast.
                if(getDefaultResp.isSessionNotFoundOrExpired() || getDefaultResp.isError()){
                    result_message = getDefaultResp.getResultMessage();
                    return false; // procedura bloccata
                }

                // Assigned on the background thread and read back on the main thread in
                // onPostExecute.
                respDefault = getDefaultResp;
                // Filter choices are loaded only for logged-in users, the same users who see the
                // filter item.
                if(cxr.isLoggedIn()) {
                    dataForFilter.setFiltri(getDefaultResp.getTable("filters"));
                }

                if(respDefault.getTable("filters") != null) {
                    arrayBlock = new ArrayList<>();
                    // Each row whose filter_for_public is true is passed to FollownewsManager; if
                    // several match, the calls run in row order.
                    for (int i = 0; i < respDefault.getTable("filters").getNumRows(); i++) {
                        CXRDataBlock block = respDefault.getTable("filters").getRow(i);
                        if (block != null && block.get("filter_for_public") != null) {
                            if(block.getBoolean("filter_for_public")) {
                                FollownewsManager.getInstance().setFilterPublic(block);
                            }
                        }
                        arrayBlock.add(block);
                    }
                }

                return true;

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            // Clearing the reference first stops onDestroy from cancelling a task that has already
            // finished.
            mCallFNDefaultTask = null;
            MyAppCompatActivity.dismissProgressDialog(pd);

            if (success) {
                Log.d("getDefault success", "OK");

                // An empty block is created so that the search and filter handlers have somewhere
                // to write.
                if (blockInitialParams == null) {
                    blockInitialParams = new CXRDataBlock();
                }

                // Caching the response lets a later home screen opened with params skip the
                // network call.
                FollownewsManager.getInstance().setRespDefault(respDefault);
                gestioneCreazioneTabs( 0);

            } else {

                Log.e("getDefault success", "KO");
                ImageToast.makeErrorText(MyApplication.getContext(), result_message, Toast.LENGTH_LONG).show();

            }
        }

        @Override
        protected void onCancelled() {
            // A cancelled task skips onPostExecute, so the dialog is dismissed and the reference
            // cleared here.
            mCallFNDefaultTask = null;
            MyAppCompatActivity.dismissProgressDialog(pd);

        }
    }

    @Override
    protected void onDestroy() {
        if (mCallFNDefaultTask != null) {
            // Passing true asks the task to interrupt its thread; onCancelled then cleans up the
            // dialog.
            mCallFNDefaultTask.cancel(true);
        }
        super.onDestroy();
    }

    public void callFnwGetDefault() {
        // Runs the task with this activity as the dialog context; it is started from onCreate only
        // when no cached defaults are used.
        mCallFNDefaultTask = new CallFNDefaultTask(FollownewsHomeActivity.this, "cxr.follownews.getdefault");
        mCallFNDefaultTask.execute();
    }
}
