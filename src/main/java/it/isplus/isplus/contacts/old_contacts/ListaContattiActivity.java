/*
 * Shows contacts from a remote service, reached through the cxr client, as a paged, searchable and
 * filterable list or as map markers, using either the standard or the e-commerce function names.
 * onCreate restores or builds the shared state objects (contactsData, dataForFilter, dataForMaps).
 * It then either fetches default filters through CallContattoDefaultTask or reuses the cached
 * ones, and asks for page 0. Every list load goes through callListaContatti, which starts a
 * CallListaContattiTask. That task's onPostExecute replaces the contact table and feeds loadLista,
 * plus loadMarker for the geolocated view. Swipe-to-refresh and each geolocated load run
 * CallRefreshTask, which clears a server cache and then reloads page 0 with the filters.
 */
package it.isplus.isplus.contacts.old_contacts;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tedpark.tedpermission.rx1.TedRxPermission;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.ContattoListaAdapter;
import it.isplus.isplus.adapters.InfoContactMapsAdapter;
import it.isplus.isplus.contacts.ContactSimpleInsertDsoActivity;
import it.isplus.isplus.contacts.ContactsManager;
import it.isplus.isplus.contacts.model.ContactsData;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGDataForFilter;
import it.isplus.isplus.data.CGDataForMaps;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;
import it.isplus.isplus.utility.FilterDialogFragment;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MapWrapperLayout;
import it.isplus.isplus.utility.MapsFragment;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.ProgressBarManager;
import it.isplus.isplus.utility.Util;

/**
 * Serves as the FilterDialogFragment result target (filterSelected) and the MapsFragment map-ready
 * callback (callMarker); both re-enter callListaContatti with page 0.
 */
public class ListaContattiActivity extends IsplusDrawerLayoutAppCompatActivity
        implements FilterDialogFragment.FilterResult, MapsFragment.CallListaWhithMarker {

    private static final String TAG = ListaContattiActivity.class.getCanonicalName();

    public static final String EXTRA_FROM_ECOMMERCE = "intent.extra.FROM_ECOMMERCE";
    public static final String EXTRA_SELECTED_ID_CLI = "intent.extra.SELECTED_ID_CLI";
    private static int REQUEST_ACCESS_FINE_LOCATION;
    // ===========================================================
    // Fields
    // ===========================================================
    private boolean fromEcommerce = false;
    /**
     * Contact id passed unchanged to each new ContattoListaAdapter; null when the launching intent
     * has no such extra.
     */
    private String selectedIdCli = null;
    /**
     * True when the list function is available on the service; only the default-data callback
     * checks it before loading the list.
     */
    private boolean canShowListContatti;

    // Contatti Data
    private ContactsData contactsData;
    /**
     * Filter choices, sent with the request only for tipo "filtro"; their selected count drives
     * the menu badge, and they are saved and restored across recreation.
     */
    private CGDataForFilter dataForFilter;
    private FragmentManager fragmentManager;
    /**
     * Map state: the LatLng-to-Marker and Marker-to-contact maps used to skip duplicate markers,
     * plus the center and radius sent in geolocated searches.
     */
    private CGDataForMaps dataForMaps;
    private Activity myActivity;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    /**
     * Last search text, reused when scrolling requests a later page and when the list reloads
     * after an insert; collapse, filters and refresh reset it to empty.
     */
    private String mSearchContact = "";

    private FloatingActionButton fabAddContact;

    // RecyclerView
    private IsplusRecyclerView recyclerView;
    private ProgressBar mListProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    // Menu
    private MenuItem mBtnFiltri;
    private MenuItem searchItem;
    private TextView mTextBadgeFiltri;
    private MenuItem mBtnGeolocalizza;
    private MenuItem mBtnListaNormale;

    // Mappa/Maps
    private MapsFragment mapsFragment;
    private GoogleMap maps;
    private MapWrapperLayout mapWrapperLayout;

    // Empty View
    private ImageView image_empty_layout;
    private TextView text_empty_layout;


    // Tasks
    private CallContattoDefaultTask mCallContattoDefaultTask;
    /**
     * Latest started task of each kind, set to null when it finishes or is cancelled; onDestroy
     * cancels whichever is still referenced.
     */
    private CallListaContattiTask mCallListaContattiTask;
    private CallRefreshTask mCallRefreshTask;

    // ===========================================================
    // Class
    // ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both extras are read first because the function names chosen below and the adapter
        // depend on them; a missing boolean extra means the standard, non e-commerce functions.
        this.fromEcommerce = (getIntent().getBooleanExtra(EXTRA_FROM_ECOMMERCE, false));
        this.selectedIdCli = (getIntent().getStringExtra(EXTRA_SELECTED_ID_CLI));

        // After recreation the three state objects come back from the bundle written in
        // onSaveInstanceState, so filter selections and recorded markers survive; on first start
        // contact data comes from the intent and the rest starts empty.
        if (savedInstanceState != null) {

            contactsData = savedInstanceState.getParcelable("contact_data");
            dataForFilter = savedInstanceState.getParcelable("filtri");
            dataForMaps = savedInstanceState.getParcelable("data_for_maps");

        } else {

            contactsData = getIntent().getExtras().getParcelable("contact_data");
            dataForFilter = new CGDataForFilter();
            dataForMaps = new CGDataForMaps();
        }

        if (contactsData != null) {
            // When launched from the drawer, the base class layout and toolbar are kept and the
            // drawer toggle is wired; from anywhere else the plain layout replaces them and the
            // toolbar shows an Up arrow. If contactsData is null neither branch runs.
            if ("drawer".equals(contactsData.getActivityCalling())) {
                toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.addDrawerListener(toggle);
                toggle.syncState();
            } else {
                setContentView(R.layout.activity_contatti_lista);
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

                setSupportActionBar(toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
        }

        // Capabilities are looked up by name on the cxr client; the e-commerce flag swaps both
        // function names, so the same screen serves two back-end variants.
        boolean isCxrFunctionGetDefaultAvailable = cxr.isFunctionAvailable(fromEcommerce ? "com.britevo.clacgest.ecommerce.contatto.getdefault" : "com.britevo.clacgest.contatto.getdefault");
        canShowListContatti = cxr.isFunctionAvailable(fromEcommerce ? "com.britevo.clacgest.ecommerce.contatto.lista" : "com.britevo.clacgest.contatto.lista");

        myActivity = this;
        recyclerView = (IsplusRecyclerView) findViewById(R.id.rv_product_list_mov_mag);
        mListProgress = (ProgressBar) findViewById(R.id.list_progress);

        // layout manager that positions the list rows
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that its own size does not change with adapter content, so
        // appending rows does not relayout the view itself.
        recyclerView.setHasFixedSize(true);

        mSwipeRefreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipe_container));
        // Pull-to-refresh goes through refresh(), which clears the server cache before reloading;
        // the spinner is stopped in CallRefreshTask.onPostExecute.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark);

        // Later pages always use type "filtro" and the current search text, so the selected
        // filters and query stay applied while scrolling.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {

                Log.d(TAG, "onLoadMore CURRENT PAGE contatti = " + currentPage);
                callListaContatti(currentPage, mSearchContact, "filtro");
            }
        };
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);

        /**
         * Empty View
         */
        LinearLayout emptyView = (LinearLayout) this.findViewById(R.id.ll_empty_image);
        this.image_empty_layout = (ImageView) this.findViewById(R.id.img_empty_image);
        this.text_empty_layout = (TextView) this.findViewById(R.id.txt_empty_image);
        // The recycler view shows this layout while its adapter is empty; the image and text are
        // set only once default data is available.
        recyclerView.setEmptyView(emptyView);

        // Starts with an empty search so the first page is not narrowed by text.
        resetCampiSearchContacts();

        // If the default-data function is missing, no list request is made here at all. Otherwise
        // the default response cached in the ContactsManager singleton is reused when present, so
        // only the first opening waits for the blocking default call.
        if (isCxrFunctionGetDefaultAvailable) {
            Log.d("respDefault", ContactsManager.getInstance().getRespDefault() + "");
            if (ContactsManager.getInstance().getRespDefault() == null)
                callContattoGetDefault();
            else {
                image_empty_layout.setImageResource(R.drawable.isplus_contact_empty_image);
                text_empty_layout.setText(R.string.label_empty_contact_list);
                // Default filters are applied only on a fresh start; after recreation
                // dataForFilter already holds the user's restored selections, which this would
                // otherwise overwrite.
                if (savedInstanceState == null && ContactsManager.getInstance().getRespDefault().getTable("filters") != null) {
                    dataForFilter.setFiltri(ContactsManager.getInstance().getRespDefault().getTable("filters"));
                }
                // Page 0, no search, empty tipo, so no filter is set on the request.
                callListaContatti(0, "", "");
            }
        }
        fragmentManager = getSupportFragmentManager();

        fabAddContact = (FloatingActionButton) findViewById(R.id.fab_add_contact);

        // Request code 0 matches the check in onActivityResult.
        fabAddContact.setOnClickListener(v -> {
            Intent intentNew = new Intent(ListaContattiActivity.this, ContactSimpleInsertDsoActivity.class);
            startActivityForResult(intentNew, 0);
        });

        // nascondo il bottone fino a che non trovo la capability specifica
        boolean isContactNewAvailable = cxr.isFunctionAvailable("cg.contact.simpleinsert.dynamic.detail");
        if (isContactNewAvailable) {
            fabAddContact.show();
        } else {
            fabAddContact.hide();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a new contact has been sent by the insert screen: reload the list
        if (requestCode == 0 && resultCode == 2000) {
            // Keeps the current search text but passes an empty tipo, so the selected filters are
            // not sent on this reload.
            callListaContatti(0, mSearchContact, "");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The keys must match those read in onCreate; the three objects are stored as parcelables
        // so they can be rebuilt when the activity is recreated.
        outState.putParcelable("contact_data", contactsData);
        outState.putParcelable("filtri", dataForFilter);
        outState.putParcelable("data_for_maps", dataForMaps);

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // cancel(false) lets a running request finish but makes AsyncTask call onCancelled instead
        // of onPostExecute. The modal dialog is otherwise dismissed only by onPostExecute, so it
        // is dismissed here.
        if (mCallContattoDefaultTask != null) {
            mCallContattoDefaultTask.cancel(false);
            MyAppCompatActivity.dismissProgressDialog(mCallContattoDefaultTask.pd);
        }
        if (mCallListaContattiTask != null) {
            mCallListaContattiTask.cancel(false);
        }
        if (mCallRefreshTask != null) {
            mCallRefreshTask.cancel(false);
        }
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lista_contatti, menu);

        // Collapsing the search view clears the stored text and reloads page 0 with no filter
        // type; returning true from both handlers lets the expand and collapse go ahead.
        searchItem = menu.findItem(R.id.menu_search_item);
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Quando la barra di ricerca si riduce facciamo ripartire la chiamata senza parametri
                resetCampiSearchContacts();
                callListaContatti(0, "", "");
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Both submit and each keystroke start a new page-0 request; each finished page-0 load
        // rebuilds the adapter, so the last one to complete fills the list.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "query = " + query);
                // The query is stored for paging, as is text typed without submitting.
                mSearchContact = query;
                callListaContatti(0, query, "");
                // Clearing focus hides the keyboard after a submit.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mSearchContact = newText;
                callListaContatti(0, newText, "");
                // Returning false leaves the SearchView's default handling, such as suggestions,
                // in place.
                return false;
            }
        });

        mBtnFiltri = menu.findItem(R.id.btn_filtri);
        // Filters, like geolocation, are offered only when the screen was opened from the drawer.
        mBtnFiltri.setVisible("drawer".equals(contactsData.getActivityCalling()));

        View actionView = menu.findItem(R.id.btn_filtri).getActionView();
        // The filter item uses a custom action view carrying a badge, and that view receives the
        // taps itself, so the dialog is opened here as well as in onOptionsItemSelected.
        actionView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FilterDialogFragment.newInstance(dataForFilter).show(getFragmentManager(), null);
            }
        });

        mTextBadgeFiltri = (TextView) actionView.findViewById(R.id.txt_badge);
        // The badge starts with the count restored from the bundle or set from the defaults.
        Util.updateBadgeValue(dataForFilter.getNumFiltriSelected(), mTextBadgeFiltri, this);

        mBtnListaNormale = menu.findItem(R.id.btn_lista_normale);

        mBtnGeolocalizza = menu.findItem(R.id.btn_geolocalizza);
        // Geolocation is never offered in e-commerce mode, matching the list task, which adds no
        // geo condition there.
        mBtnGeolocalizza.setVisible(!fromEcommerce && "drawer".equals(contactsData.getActivityCalling()));

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.btn_filtri) {
            FilterDialogFragment.newInstance(dataForFilter).show(getFragmentManager(), null);
            return true;
        } else if (id == R.id.btn_geolocalizza) {
            checkPermessiGeolocalizzazione();
            return true;
        } else if (id == R.id.btn_lista_normale) {
            changeViewToList();
            return true;
        } else if (id == R.id.action_settings) {
            // Settings is consumed without doing anything.
            return true;
        }

        // The Up arrow acts like Back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void checkPermessiGeolocalizzazione() {
        // The permission library shows the rationale and denied messages itself; only a grant
        // switches to the map, and a denial leaves the list showing.
        TedRxPermission.with(this)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .setRationaleMessage(R.string.permission_rationale_geoloc)
                .setRationaleConfirmText(R.string.permission_rationale_confirm_text)
                .setDeniedMessage(R.string.permission_denied_geoloc)
                .request()
                .subscribe(tedPermissionResult -> {
                    if (tedPermissionResult.isGranted()) {
                        changeViewToMap();
                    }
                });

    }


    private void changeViewToMap() {
        // Hides the list and every menu action except the back-to-list item, so search and filters
        // cannot run while the map is shown.
        findViewById(R.id.lista_standard).setVisibility(View.GONE);
        findViewById(R.id.frame_mappa).setVisibility(View.VISIBLE);
        mBtnListaNormale.setVisible(true);
        mBtnGeolocalizza.setVisible(false);
        mBtnFiltri.setVisible(false);
        searchItem.setVisible(false);

        // Tags the map data with its caller before the fragment is created from it.
        dataForMaps.setActivityCalling("contatti");
        // This request can finish before the map exists, in which case loadMarker draws nothing;
        // callMarker asks again once the map is ready.
        callListaContatti(0, "", "geolocalizzata");

        // The fragment is created once and reused on later switches to the map.
        if (mapsFragment == null) {
            mapsFragment = MapsFragment.getInstance(dataForMaps);
            Log.d(TAG, "creo fragment= " + mapsFragment);
        }

        // commitAllowingStateLoss avoids an exception if the permission result arrives after the
        // activity state was saved.
        fragmentManager.beginTransaction().replace(R.id.frame_mappa, mapsFragment)
                .commitAllowingStateLoss();
    }

    private void changeViewToList() {

        // Returning to the list reloads page 0 with no search and no filter type.
        callListaContatti(0, "", "");

        findViewById(R.id.lista_standard).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.frame_mappa).setVisibility(android.view.View.GONE);

        mBtnListaNormale.setVisible(false);
        mBtnGeolocalizza.setVisible(true);
        mBtnFiltri.setVisible(true);
        searchItem.setVisible(true);

    }


    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_contatti_lista;
    }


    /**
     * reset field of search
     */
    private void resetCampiSearchContacts() {
        mSearchContact = "";
    }

    // ====================================
    // wrapper chiamate cxr
    // ====================================

    /**
     * Loads the default contact data (filters) from the server.
     */
    public void callContattoGetDefault() {

        // Chooses the e-commerce or standard default function, as onCreate does.
        String MethodName = fromEcommerce ? "com.britevo.clacgest.ecommerce.contatto.getdefault" : "com.britevo.clacgest.contatto.getdefault";
        mCallContattoDefaultTask = new CallContattoDefaultTask(this, MethodName);
        mCallContattoDefaultTask.execute();
    }

    @Override
    public void filterSelected() {
        // Called by the filter dialog: refreshes the badge, drops any search text and reloads page
        // 0 with the filters attached.
        Util.updateBadgeValue(dataForFilter.getNumFiltriSelected(), mTextBadgeFiltri, this);
        resetCampiSearchContacts();
        callListaContatti(0, "", "filtro");
    }

    /**
     * Called by the maps fragment once the map is ready.
     *
     * @param mMaps                 google map
     * @param mCallListaWhithMarker layout wrapping the map
     */
    @Override
    public void callMarker(GoogleMap mMaps, MapWrapperLayout mCallListaWhithMarker) {
        // Stores the map and its wrapper for loadMarker and the info window adapter, then requests
        // the geolocated contacts.
        this.maps = mMaps;
        this.mapWrapperLayout = mCallListaWhithMarker;
        callListaContatti(0, "", "geolocalizzata");
    }


    /**
     * Requests a page of the contact list.
     *
     * @param currentPage page to load, 0 restarts the list
     * @param search      text to search
     * @param tipo        "filtro", "geolocalizzata" or empty
     */
    private void callListaContatti(int currentPage, String search, String tipo) {

        String MethodName = fromEcommerce ? "com.britevo.clacgest.ecommerce.contatto.lista" : "com.britevo.clacgest.contatto.lista";

        // Page 0 restarts paging in the scroll listener and shows the progress bar over the list;
        // later pages load with no progress indicator and are appended under the rows already
        // shown.
        if (currentPage == 0) {
            mEndlessRecyclerOnScrollListener.resetPageAndTotal();
            ProgressBarManager.showProgress(true, myActivity, recyclerView, mListProgress);
        }

        // Each call starts a new task, and the field keeps only the most recent one.
        mCallListaContattiTask = new CallListaContattiTask(this, MethodName, currentPage, search, tipo);
        mCallListaContattiTask.execute();
    }


    /**
     * Shows the loaded contacts in the list, appending them after the first page.
     *
     * @param currentPage
     */
    private void loadLista(int currentPage) {

        // With page 0 or no adapter yet, a new adapter is built from contactsData and earlier rows
        // are discarded. Later pages append the newly loaded table, which holds only that page:
        // with 40 rows shown and 40 new ones, notifyItemRangeInserted(40, 40) covers positions 40
        // to 79.
        if (recyclerView.getAdapter() == null || currentPage == 0) {
            ContattoListaAdapter mContattoAdapter = new ContattoListaAdapter(this, contactsData, selectedIdCli);
            recyclerView.setAdapter(mContattoAdapter);
        } else {
            ContattoListaAdapter mAdapter = (ContattoListaAdapter) recyclerView.getAdapter();
            int position = mAdapter.getItemCount();
            mAdapter.addRowsFromTableData(contactsData.getContactList());
            mAdapter.notifyItemRangeInserted(position, contactsData.getContactList().getNumRows());
        }

    }

    /**
     * Shows the loaded contacts as markers on the map.
     */

    private void loadMarker() {

        // Without a ready map nothing is drawn; callMarker triggers a new load when the map
        // arrives.
        if (maps != null) {
            Marker icona;
            LatLng latLng;
            for (int i = 0; i < contactsData.getContactList().getNumRows(); i++) {

                CXRDataBlock contatto = contactsData.getContactList().getRow(i);

                // Contacts without an obj_indirizzo block get no marker.
                if (contatto.get("obj_indirizzo") != null) {
                    CXRDataBlock indirizzo = contatto.getCXRDataBlock("obj_indirizzo");
                    latLng = new LatLng(indirizzo.getDouble("gps_latitude"), indirizzo.getDouble("gps_longitude"));

                    // Markers are keyed by exact coordinates in dataForMaps, so a reload does not
                    // draw a marker twice, and two contacts at the same point share the first
                    // contact's marker.
                    if (dataForMaps.getLatLngMarker().get(latLng) == null) {

                        // Custom vector icons are used only above API level 19; older devices get
                        // the default marker.
                        if (Build.VERSION.SDK_INT > 19) {
                            icona = maps.addMarker(new MarkerOptions()
                                    .position(latLng)
                                    .icon(loadIcon(contatto)));

                        } else {
                            icona = maps.addMarker(new MarkerOptions()
                                    .position(latLng));
                        }

                        // The marker-to-contact map is what the info window adapter reads to show
                        // a contact's details.
                        dataForMaps.getLatLngMarker().put(latLng, icona);
                        dataForMaps.getMarkerData().put(icona, contatto);

                    }
                }

            }
            // The adapter is replaced after every load so it works on the current marker map and
            // contact data.
            maps.setInfoWindowAdapter(new InfoContactMapsAdapter(this, mapWrapperLayout,
                    dataForMaps.getMarkerData(), contactsData));
        }
    }


    /**
     * @param contatto A datablock contatto
     * @return A BitmapDescriptor object which hold the correct marker related to the contact visualized.
     */
    private BitmapDescriptor loadIcon(CXRDataBlock contatto) {

        // isCliente only gives the verde marker, isFornitore only the blu one, both give bicolor
        // and neither gives giallo.
        CGContatto cliente = new CGContatto(contatto);

        if (cliente.isCliente() && !cliente.isFornitore()) {
            return Util.getBitmapDescriptorFromVector(R.drawable.isplus_marker_verde);

        } else if (cliente.isFornitore() && !cliente.isCliente()) {
            return Util.getBitmapDescriptorFromVector(R.drawable.isplus_marker_blu);

        } else if (cliente.isFornitore() && cliente.isCliente()) {
            return Util.getBitmapDescriptorFromVector(R.drawable.isplus_marker_bicolor);

        } else {
            return Util.getBitmapDescriptorFromVector(R.drawable.isplus_marker_giallo);
        }
    }


    /**
     * Clears the server cache and reloads the list.
     */
    public void refresh() {

        Log.d("HERE", "refresh");

        // Clears a server-side cache list; whatever the outcome, the task's onPostExecute reloads
        // page 0 with the filters and stops the swipe spinner.
        mCallRefreshTask = new CallRefreshTask(this, "cxr.device.deletecache.list");
        mCallRefreshTask.execute();
    }

    // ===========================================================
    // inner and anonymous Classes
    // ===========================================================

    /**
     * Asynchronous task that loads a page of the contact list.
     */
    private class CallListaContattiTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;
        private String method_name;
        private int currentPage;
        private String search;
        private String tipo;
        private String result_message = "";
        /**
         * Rows of the requested page only, handed to contactsData on success.
         */
        private CXRDataTable tableData;

        CallListaContattiTask(Context context, String method, int currentPage, String search, String tipo) {
            mContext = context;
            method_name = method;
            this.currentPage = currentPage;
            this.search = search;
            this.tipo = tipo;
        }


        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                // If the activity has no client yet, the shared one is fetched from the
                // application.
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                Log.d(TAG, method_name);
                Log.d(TAG, cxr.isFunctionAvailable(method_name) + "");
                Log.d(TAG, tipo + "");

                // When the function is unavailable, a message is set and the method falls through
                // to return false.
                if (cxr.isFunctionAvailable(method_name)) {
                    // The request comes from contactsData; search is set on it every time, but
                    // filter only for tipo "filtro" or a geolocated load.
                    CXRRequest request = contactsData.getRequest();
                    CGFiltro filtro = new CGFiltro();
                    CXRDataTable tableConditions = new CXRDataTable();

                    //Controllo se mettere i filtri
                    if ("filtro".equals(tipo) && dataForFilter != null)
                        request.set("filter", dataForFilter.getFiltriPerRequest());


                    // The geolocated search sends one gps_range condition on the address field,
                    // using the latitude, longitude and radius (as text) from dataForMaps; it is
                    // skipped in e-commerce mode.
                    if (!fromEcommerce && "geolocalizzata".equals(tipo)) {
                        CXRDataBlock geo = new CXRDataBlock();
                        geo.set("type", "field_indirizzo");
                        geo.set("operator", "gps_range");
                        geo.set("field", dataForMaps.getCallLatitudine());
                        geo.set("field2", dataForMaps.getCallLongitudine());
                        geo.set("field3", dataForMaps.getCallRadius() + "");

                        tableConditions.addRow(geo);
                        filtro.setTableConditions(tableConditions);

                        request.set("filter", filtro);
                    }

                    // Search text is always sent, even when empty. Paged loads then ask for 40
                    // rows starting at currentPage*40, so page 2 covers rows 80 to 119.
                    request.set("search", search);

                    // the map search is not paged
                    if (fromEcommerce || !"geolocalizzata".equals(tipo))
                        request.setTablePaging("contatti", currentPage * 40, 40);

                    CXRResponse resp = cxr.execute(method_name, request);

                    // An expired session and a service error are handled alike: the service
                    // message is kept for the error toast.
                    if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                        result_message = resp.getResultMessage();
                        return false;

                    } else {

                        tableData = resp.getCXRDataTable("contatti");
                        return true;
                    }

                } else {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes the message shown to the user, and the task reports
                // failure.
                result_message = e.toString();
            }

            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            // Clearing the field marks no list task as running for onDestroy.
            mCallListaContattiTask = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);

            if (success) {

                // The stored contact table is replaced by just this page, which is what loadLista
                // and loadMarker read.
                contactsData.setContactList(tableData);
                loadLista(currentPage);

                if (!fromEcommerce && "geolocalizzata".equals(tipo)) {
                    loadMarker();
                    // After a geolocated load the cache refresh runs, and its completion reloads
                    // the list with type "filtro"; that reload is not geolocated, so the cycle
                    // does not repeat.
                    refresh();
                }

            } else {
                Log.e(method_name, result_message);
                ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();
            }

        }


        @Override
        protected void onCancelled() {

            // A cancelled load only hides the progress; the list keeps its current rows.
            mCallListaContattiTask = null;
            tableData = null;
            ProgressBarManager.showProgress(false, myActivity, recyclerView, mListProgress);
        }
    }


    /**
     * Asynchronous task that clears the server cache, then reloads the list.
     */
    private class CallRefreshTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;
        private String method_name;
        /**
         * Application object holding the refresh waiter timer, which limits how often the cache is
         * cleared.
         */
        private MyApplication myApp;

        CallRefreshTask(Context context,
                        String method) {
            mContext = context;
            method_name = method;

            // The context must be an Activity whose application is a MyApplication, or these casts
            // throw.
            myApp = (MyApplication) ((Activity) mContext).getApplication();
        }

        @Override
        protected Boolean doInBackground(Void... ignore) {

            try {
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                // Within the waiting time the server call is skipped and false is returned, but
                // onPostExecute still reloads the list.
                if (myApp != null && !myApp.isWaiterRefreshWaitingExpired()) {
                    Log.w("Wait", "Tempo di refresh non ancora passato");
                    return false;
                }

                Log.d(TAG, method_name);
                Log.d(TAG, cxr.isFunctionAvailable(method_name) + "");

                if (cxr.isFunctionAvailable(method_name)) {

                    // The delete-cache call takes an empty request.
                    CXRRequest request = new CXRRequest();

                    CXRResponse resp = cxr.execute(method_name, request);

                    if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                        return false;

                    } else {
                        return true;
                    }
                } else {

                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            mCallRefreshTask = null;

            // The waiter restarts only after a successful clear, so after a failed call the next
            // refresh tries again at once.
            if (success && myApp != null)
                myApp.restartWaiterRefresh();

            // Always reloads page 0 with the filters and no search, then stops the swipe spinner,
            // whatever the outcome.
            mEndlessRecyclerOnScrollListener.resetPageAndTotal();
            resetCampiSearchContacts();
            callListaContatti(0, "", "filtro");
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        protected void onCancelled() {
            mCallRefreshTask = null;
        }
    }


    /**
     * Asynchronous task that loads the default contact data (filters).
     */
    private class CallContattoDefaultTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;
        /**
         * Modal dialog shown for the whole call; it is dismissed in onPostExecute, or in onDestroy
         * if the task was cancelled.
         */
        private ProgressDialog pd;
        private String method_name;
        private String result_message = "";

        CallContattoDefaultTask(Context context, String method) {
            mContext = context;
            method_name = method;
        }

        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(mContext);
            pd.setTitle(R.string.waiting_title);
            pd.setMessage(getString(R.string.loading));
            // Not cancelable, so the user waits for the defaults before using the list.
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected Boolean doInBackground(Void... ignore) {

            try {
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                Log.d(TAG, method_name);
                Log.d(TAG, cxr.isFunctionAvailable(method_name) + "");

                if (cxr.isFunctionAvailable(method_name)) {

                    CXRRequest request = new CXRRequest();
                    // The request carries only context_fe set to "contatti".
                    request.set("context_fe", "contatti");

                    CXRResponse resp = cxr.execute(method_name, request);

                    if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                        result_message = resp.getResultMessage();
                        return false;
                    } else {
                        // The response is cached in the ContactsManager singleton, which onCreate
                        // checks so that later openings skip this call.
                        ContactsManager.getInstance().setRespDefault(resp);
                        return true;
                    }
                } else {

                    Log.e("METHOD_NOT_ALLOWED", method_name);
                    result_message = getString(R.string.method_not_allowed);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result_message = e.toString();
            }

            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            mCallContattoDefaultTask = null;
            MyAppCompatActivity.dismissProgressDialog(pd);

            if (success) {

                // The empty view gets its image and text only here, so a failed default call
                // leaves it without them.
                image_empty_layout.setImageResource(R.drawable.isplus_contact_empty_image);
                text_empty_layout.setText(R.string.label_empty_contact_list);

                // The default filters replace dataForFilter's filters whenever the response has a
                // filters table.
                if (ContactsManager.getInstance().getRespDefault().getTable("filters") != null) {
                    dataForFilter.setFiltri(ContactsManager.getInstance().getRespDefault().getTable("filters"));
                }

                // The list is loaded only if its function is available.
                if (canShowListContatti) {
                    callListaContatti(0, "", "");
                }
            } else {
                Log.e("getDefault success", "KO");
                // The error toast uses the application context rather than the activity.
                ImageToast.makeErrorText(MyApplication.getContext(), result_message, Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onCancelled() {
            mCallContattoDefaultTask = null;
        }
    }
}
