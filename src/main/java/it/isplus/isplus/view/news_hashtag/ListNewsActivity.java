/*
 * Shows the news for one hashtag in the container, either as a list (TabFragment) or as a map
 * (MapsNewsFragment). onCreate reads its parameter block from the intent, or from saved state
 * after recreation, and moves the control values out of the block into fields. It then connects a
 * GoogleApiClient, and the first content load waits for the connection result. On success with
 * geolocation on, the location permission is requested and the last known location is read.
 * Otherwise, or on failure, loadListaFirstTime picks map or list from fl_only_map. The same flags
 * drive the options-menu buttons, and a RESULT_OK from NewsModActivity rebuilds the view.
 */
package it.isplus.isplus.view.news_hashtag;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.tedpark.tedpermission.rx1.TedRxPermission;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.follownews.FollownewsManager;
import it.isplus.isplus.utility.MyApplication;

public class ListNewsActivity extends IsplusDrawerLayoutAppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "ListNewsActivity";
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    /**
     * True when the caller asked for location-aware content; gates the permission request, the
     * menu buttons and the coordinates passed to the list.
     */
    private boolean fl_geolocalizza;
    /**
     * Compared case-insensitively against "mappa", "lista" and "lista_mappa"; any other value, or
     * null, falls through every branch.
     */
    private String tipoVisualizzazione;
    /**
     * Compared against "geolocalizza" (list ordered by position) and "entrambi" (user may switch
     * between geolocated and plain lists).
     */
    private String tipoGeolocalizza;
    private String list_style; //map - list
    private MapsNewsFragment mapsNewsFragment;
    private FragmentManager fragmentManager;
    /**
     * Decided once in onCreate; when true, the first load and every reload after NewsModActivity
     * show the map instead of the list.
     */
    private boolean fl_only_map;
    private TabFragment tabListNews;
    private FloatingActionButton mFab;
    private CXRDataBlock blockInitialParams;
    private String mIdHashtagCalling;
    private String mLabelHashtagCalling;
    private String mNameHashtagCalling;
    /**
     * Kept apart from blockInitialParams and saved on its own, because the key is removed from the
     * block once read.
     */
    private String mIdNewsToRemove;
    /**
     * Chooses whether the next TabFragment gets coordinates; set in onCreate and switched by the
     * two list sub-menu items.
     */
    private boolean fl_geolocalizated_list;
    /**
     * Recomputed from scratch on every onPrepareOptionsMenu call, then reused by
     * setLayoutButtonsAfterList/AfterMap and onOptionsItemSelected.
     */
    private boolean fl_show_btn_map, fl_show_btn_list, fl_multiple_lists;
    /**
     * Passed with the FAB to decide its visibility; the same check runs again after each switch to
     * the list.
     */
    private final String METHOD_INSERT = "cxr.follownews.insert";
    private MenuItem mBtnShowNewsAsList,mBtnShowNewsAsMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(blockInitialParams == null){
           Log.d("1 - savedInstanceState",""+savedInstanceState);

            if(savedInstanceState == null){
                try {
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        // Any failure here, such as a wrongly typed extra, is only printed, which
                        // leaves blockInitialParams null and skips all parameter parsing below.
                        blockInitialParams = (CXRDataBlock)extras.get("params");
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else{
                //in questo caso recupero anche il mio parametro perso

                blockInitialParams = (CXRDataBlock)savedInstanceState.getSerializable("params");
                // The flags are restored one by one because they were removed from the block
                // before it was saved, so the block alone no longer carries them.
                this.fl_geolocalizza = savedInstanceState.getBoolean("fl_geolocalizza");
                this.tipoVisualizzazione = savedInstanceState.getString("tipo_visualizzazione");
                this.tipoGeolocalizza = savedInstanceState.getString("tipo_geolocalizza");
                mIdNewsToRemove = savedInstanceState.getString("id_news_to_remove");
            }

            if (blockInitialParams != null) {

                Log.d("ListNewsActivity","blockInitialParams IN LIST = "+ blockInitialParams);
                // Each hashtag value is copied only when its key exists, so an absent key leaves
                // the field null and the title logic below skips it.
                if(blockInitialParams.get("id_hashtag") != null) {
                    mIdHashtagCalling = blockInitialParams.getString("id_hashtag");
                }
                if(blockInitialParams.get("name_hashtag") != null) {
                    mNameHashtagCalling = blockInitialParams.getString("name_hashtag");
                }
                if(blockInitialParams.get("label_hashtag") != null) {
                    mLabelHashtagCalling = blockInitialParams.getString("label_hashtag");
                }

                //serve per escludere la news cui ho fatto click dall'elenco
                if(blockInitialParams.get("id_news_to_remove") != null) {
                    // Removing the key keeps it out of the block that is later handed to
                    // NewsModActivity, TabFragment and saved state; the field carries it instead.
                    mIdNewsToRemove = blockInitialParams.getString("id_news_to_remove");
                    blockInitialParams.remove("id_news_to_remove");
                }

                //c'è il param fl_geolocalizza
                if(blockInitialParams.get("fl_geolocalizza") != null) {

                    // Defaults to false first, so a value that getBoolean cannot read leaves
                    // geolocation off rather than keeping a stale value.
                    this.fl_geolocalizza = false;
                    try {
                        this.fl_geolocalizza = blockInitialParams.getBoolean("fl_geolocalizza");
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // The geolocation keys are stripped so the forwarded block holds only the
                    // query parameters. The two display keys are read only when fl_geolocalizza is
                    // present.
                    blockInitialParams.remove("fl_geolocalizza");

                    //ci può essere questo param che nasce dalle preferenze di default sulla geolocalizzazione
                    if(blockInitialParams.get("tipo_visualizzazione") != null) {
                        this.tipoVisualizzazione = blockInitialParams.getString("tipo_visualizzazione");
                        blockInitialParams.remove("tipo_visualizzazione");
                    }

                    //ci può essere questo param che nasce dalle preferenze di default sulla geolocalizzazione
                    if(blockInitialParams.get("tipo_geolocalizza") != null) {
                        this.tipoGeolocalizza = blockInitialParams.getString("tipo_geolocalizza");
                        blockInitialParams.remove("tipo_geolocalizza");
                    }

                }

                CXRDataBlock mRespDefault = FollownewsManager.getInstance().getRespDefault();
                if (mRespDefault != null){
                    mRespDefault.getCXRDataTable("notpublishable_hashtag_list");
                }


            }
        }else{
            Log.d("2 - blockInitialParams",""+blockInitialParams);
        }

        Log.d("id hashtag provenienza",""+mIdHashtagCalling);
        Log.d("name hashtag prov",""+mNameHashtagCalling);


        // Building the GoogleApi client
        if(mGoogleApiClient == null) {
            // Only connect is called here; the first content load happens later in onConnected or
            // onConnectionFailed, so the container stays empty until the connection settles.
            buildGoogleApiClient();
            mGoogleApiClient.connect();
        }



        //l'elenco news per hashtag
        if (!SM.isEmpty(mLabelHashtagCalling)){
            // The label wins over the name; with no label and name "roma" the title becomes
            // "#roma", and with neither the default title is kept.
            setTitle(mLabelHashtagCalling);
        }else{
            if (!SM.isEmpty(mNameHashtagCalling)){
                setTitle("#"+mNameHashtagCalling);
            }
        }

        mFab = (FloatingActionButton) findViewById(R.id.fab);
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When initial params exist, blockParams is the same object, so the
                // "activity_from" key set below also stays in blockInitialParams for later lists
                // and saved state.
                CXRDataBlock blockParams = new CXRDataBlock();
                if (blockInitialParams != null) {
                    blockParams = blockInitialParams;
                }
                blockParams.set("activity_from", "list_news");
                Intent intent = new Intent(MyApplication.getContext(), NewsModActivity.class);
                intent.putExtra("params", blockParams);
                // Request code 0 is the one onActivityResult reacts to.
                startActivityForResult(intent, 0);//il parametro 0 sarà poi il requestCode
            }
        });

        is.setViewVisibilityFromMethod(mFab, METHOD_INSERT);


        // Example trace: fl_geolocalizza true, "lista" and "geolocalizza" leave fl_only_map false
        // and set fl_geolocalizated_list true. "mappa" sets fl_only_map true whatever
        // tipoGeolocalizza holds.
        this.fl_only_map = false;
        //se la geolocalizzazione è attiva...
        if (fl_geolocalizza){

            if (!SM.isEmpty(this.tipoVisualizzazione)) {
                //se è stata impostata una preferenza solo di visualizzazione mappa
                if ("mappa".equalsIgnoreCase(this.tipoVisualizzazione)) {
                    this.fl_only_map = true;
                    //se è stata impostata una preferenza solo di visualizzazione lista
                } else if ("lista".equalsIgnoreCase(this.tipoVisualizzazione)) {
                    if (!SM.isEmpty(this.tipoGeolocalizza)) {
                        //se la preferenza lista è di tipo geolocalizza, la setto a true
                        if ("geolocalizza".equalsIgnoreCase(this.tipoGeolocalizza)) {
                            this.fl_geolocalizated_list = true;
                        }
                    }
                } else if ("lista_mappa".equalsIgnoreCase(this.tipoVisualizzazione)) {
                    if (!SM.isEmpty(this.tipoGeolocalizza)) {
                        //se l'utente vuole la lista geolocalizzata, la setto a true
                        if ("geolocalizza".equalsIgnoreCase(this.tipoGeolocalizza)) {
                            this.fl_geolocalizated_list = true;
                        }
                    }
                }
            }
        }

        // Must be set before changeListStyleForList/ForMap run; they are reached only from the
        // connection callbacks, the menu or onActivityResult.
        fragmentManager = getSupportFragmentManager();


    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save the initial params
        savedInstanceState.putSerializable("params", this.blockInitialParams);
        // The keys match those read back in onCreate's savedInstanceState branch; renaming one
        // side breaks restoration.
        savedInstanceState.putBoolean("fl_geolocalizza", this.fl_geolocalizza);
        savedInstanceState.putString("tipo_visualizzazione", this.tipoVisualizzazione);
        savedInstanceState.putString("tipo_geolocalizza", this.tipoGeolocalizza);
        savedInstanceState.putString("id_news_to_remove", this.mIdNewsToRemove);

        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState);
    }



    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);

        // Only logs; the actual restoring of fields is done earlier in onCreate.
        Log.d("savedInstanceState",""+savedInstanceState);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list_news, menu);
        Log.d("ListNewsActivity","onCreateOptionsMenu");
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The super result is returned unchanged; this override only adjusts which items are
        // visible.
        boolean retValue = super.onPrepareOptionsMenu(menu);

        this.mBtnShowNewsAsList = menu.findItem(R.id.btnShowNewsAsList);
        this.mBtnShowNewsAsMap = menu.findItem(R.id.btnShowNewsAsMap);

        // Resulting buttons. Without geolocation, none. "mappa": none. "lista": the list button
        // with sub-menu only for "entrambi". "lista_mappa": the map button, plus the list sub-menu
        // for "entrambi", otherwise the sub-menu is cleared.
        fl_show_btn_map = true;
        fl_show_btn_list = true;
        fl_multiple_lists = false;

        if(this.fl_geolocalizza){
            if("mappa".equalsIgnoreCase(tipoVisualizzazione)){

                //non voglio nessun button
                fl_show_btn_map = false;
                fl_show_btn_list = false;
                // list_style is set here from preferences, before any fragment has been shown.
                list_style = "map";


            }else{

                list_style = "list";
                if("lista".equalsIgnoreCase(tipoVisualizzazione)){

                    //voglio solo button per la lista
                    fl_show_btn_map = false;
                    //se è tutti allora posso tornare a geoloc o non-geoloc
                    if(!"entrambi".equalsIgnoreCase(tipoGeolocalizza)) {
                        fl_show_btn_list = false;
                    } else {
                        fl_multiple_lists = true;
                    }
                }else if("lista_mappa".equalsIgnoreCase(tipoVisualizzazione)){
                    if(!"entrambi".equals(tipoGeolocalizza)){

                        //svuoto il sotto-menu di "btnShowNewsAsList"
                        if(mBtnShowNewsAsList != null) {
                            mBtnShowNewsAsList.getSubMenu().clear();
                        }

                    }else{
                        fl_multiple_lists = true;
                    }

                }
            }
        }else{

            fl_show_btn_map = false;
            fl_show_btn_list = false;
        }

        // The list button is visible only when both fl_show_btn_list and fl_multiple_lists are
        // true; with a single list there is nothing to switch to.
        boolean showListMultipleLists = !fl_show_btn_list ?false : (fl_multiple_lists ?true : false);

        if (mBtnShowNewsAsList != null) {
            mBtnShowNewsAsList.setVisible(showListMultipleLists);
        }
        if (mBtnShowNewsAsMap != null) {
            mBtnShowNewsAsMap.setVisible(fl_show_btn_map);
        }



        return retValue;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.d("onKeyDown","onKeyDown");
        Log.d("blockInitialParams",""+blockInitialParams);

        // Back is routed to onBackPressed; the Up button and the permission-denied snackbar reuse
        // this path with a null event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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

        if (id == R.id.action_settings) {
            return true;
        }else if (id == android.R.id.home) {
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
            return true;
        }else if (id == R.id.btnShowNewsAsList) {
            // With multiple lists the item only opens its sub-menu, and the geolocated/plain
            // sub-items below do the switching.
            if (!fl_multiple_lists){
                changeListStyleForList();
            }
            return true;
        }else if (id == R.id.btnShowNewsAsMap) {
            changeListStyleForMap();
            return true;
        }else if (id == R.id.btnShowNewsAsListGeoloc) {

            // Setting the flag before the rebuild makes the new TabFragment receive coordinates,
            // if a location is known.
            fl_geolocalizated_list = true;
            changeListStyleForList();
            return true;
        }else if (id == R.id.btnShowNewsAsListNotGeoloc) {

            fl_geolocalizated_list = false;
            changeListStyleForList();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client connection started in onCreate.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 0) {
            if(resultCode == Activity.RESULT_OK){

                // A confirmed result from NewsModActivity rebuilds the content in the initial
                // style, so the list is recreated with fresh arguments.
                if(this.fl_only_map) {
                    changeListStyleForMap();
                } else {
                    changeListStyleForList();
                }

            }


        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult arg0) {
        Log.e(TAG, getString(R.string.connection_failed));
        // Falls back to loading without a location; mLastLocation stays null, so the list gets no
        // coordinates.
        loadListaFirstTime();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10); //Here is the interval between updates location
        mLocationRequest.setFastestInterval(10); //the fastest rate in milliseconds at which your app can handle location updates
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY).setSmallestDisplacement(0.1F);

        // Permission is requested only when geolocation was asked for; otherwise content loads at
        // once.
        if (this.fl_geolocalizza){
            checkPermission();
        }else{
            loadListaFirstTime();
        }

    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Only informs the user; no reload is attempted here.
        Toast.makeText(this, R.string.connection_suspended, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creating google api client object
     * */
    protected synchronized void buildGoogleApiClient() {
        // This activity is registered as both callback listeners, which is how the connection
        // outcome reaches onConnected or onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }

    private void changeListStyleForList() {

        // A new TabFragment is built on every call so its arguments reflect the current geolocated
        // flag and last location.
        createTabFragmentList();


        // commitAllowingStateLoss lets the replace go through even after state was saved, for
        // example from an activity result or a permission callback, without throwing.
        fragmentManager.beginTransaction().replace(R.id.container, tabListNews).commitAllowingStateLoss();

        setLayoutButtonsAfterList();

        this.list_style = "list";
    }

    private void changeListStyleForMap() {

         Log.d("ListNewsActivity","mapsNewsFragment = "+mapsNewsFragment);
        //creo un fragment mappe solo se è nullo
        if (mapsNewsFragment == null ) {
            mapsNewsFragment = MapsNewsFragment.getInstance(mNameHashtagCalling, mIdNewsToRemove);
            Log.d("ListNewsActivity","creo fragment= "+mapsNewsFragment);
        }

        fragmentManager.beginTransaction().replace(R.id.container, mapsNewsFragment).commitAllowingStateLoss();

    }



    private void createTabFragmentList() {
        tabListNews  = new TabFragment();

        Bundle bundle = new Bundle();
        // The forwarded block has had its control keys removed in onCreate; the excluded news id
        // travels as its own argument, and only when non-empty.
        bundle.putInt("tab_num", 3);
        bundle.putSerializable("block_initial_params", this.blockInitialParams);
        bundle.putString("hashtag_name", mNameHashtagCalling);
        if(!SM.isEmpty(mIdNewsToRemove)) {
            bundle.putString("id_news_to_remove", mIdNewsToRemove);
        }

        if (fl_geolocalizza) {
            //passo al TabFragment le coordinate per la lista geolocalizzata
            if(this.fl_geolocalizated_list) {
                if (mLastLocation != null ) {
                    bundle.putBoolean("fl_geolocalizza", true);
                    bundle.putDouble("last_latitude",mLastLocation.getLatitude());
                    bundle.putDouble("last_longitude", mLastLocation.getLongitude());
                }
            }
        }

        bundle.putString("activity_calling","list_news");
        tabListNews.setArguments(bundle);


    }

    public void setLayoutButtonsAfterMap() {

        // Leaves the list button visibility to fl_show_btn_list, hides the map button because the
        // map is already shown, and hides the FAB.
        if (mBtnShowNewsAsList != null) {
            mBtnShowNewsAsList.setVisible(fl_show_btn_list);
        }
        if (mBtnShowNewsAsMap != null) {
            mBtnShowNewsAsMap.setVisible(false);
        }
        mFab.hide();

    }

    public void setLayoutButtonsAfterList() {

        // Unlike onPrepareOptionsMenu, the list button here depends only on fl_multiple_lists.
        if (mBtnShowNewsAsMap != null) {
            mBtnShowNewsAsMap.setVisible(fl_show_btn_map);
        }
        if (mBtnShowNewsAsList != null) {
            mBtnShowNewsAsList.setVisible(fl_multiple_lists);
        }
        is.setViewVisibilityFromMethod(mFab, METHOD_INSERT);

    }


    private void loadListaFirstTime(){
        // Shared by every first-load path: connection failure, connection without geolocation, and
        // the end of the permission flow.
        if(this.fl_only_map) {
            changeListStyleForMap();
        } else {
            changeListStyleForList();
        }

    }

    /**
     * Returns "map" or "list" as last set by onPrepareOptionsMenu or changeListStyleForList, or
     * null before either has run.
     */
    public String getListStyle() {
        return list_style;
    }

    public void setListStyle(String list_style) {
        this.list_style = list_style;
    }

    private void checkPermission() {
        // Asks for fine location through TedRxPermission, which can show a rationale first. Only a
        // granted result continues to the content load.
        TedRxPermission.with(this)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .setRationaleMessage(R.string.permission_rationale_geoloc)
                .setRationaleConfirmText(R.string.permission_rationale_confirm_text)
                .setDeniedMessage(R.string.permission_denied_geoloc)
                .request()
                .subscribe(tedPermissionResult -> {
            if (tedPermissionResult.isGranted()) {
                finalizeLoadListaFirstTime();

            } else {
                // On denial nothing is loaded; an indefinite snackbar waits for OK, which triggers
                // back. If the container view is missing, no snackbar appears and the screen stays
                // empty.
                Log.d("ListNewsActivity","PERMESSO NEGATO");
                View view = findViewById(R.id.container);
                if (view != null){
                    Snackbar
                            .make( view, R.string.snackbar_permission_denied_geoloc, Snackbar.LENGTH_INDEFINITE )
                            .setAction( android.R.string.ok, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    //essendo negato il permesso simulo il tasto back
                                    onKeyDown(KeyEvent.KEYCODE_BACK, null);

                                }
                            })
                            .show();

                }

            }
        });



    }

    public void finalizeLoadListaFirstTime() {
        // Returns without loading when neither fine nor coarse location is granted, so the content
        // only appears once a permission is in place.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The fused provider can return null when no recent fix exists; the list then loads
        // without coordinates.
        mLastLocation = LocationServices.FusedLocationApi
                .getLastLocation(mGoogleApiClient);

        Log.d("ListNewsActivity","mLastLocation = "+mLastLocation);

        if (mLastLocation != null){

            Log.d("ListNewsActivity","############### mLastLocation ###############");
            Log.d("ListNewsActivity","mLastLocation.getLatitude() = "+mLastLocation.getLatitude());
            Log.d("ListNewsActivity","mLastLocation.getLongitude() = "+mLastLocation.getLongitude());

        }

        loadListaFirstTime();
    }


    @Override
    protected int getIdToolbar() {
        // Supplies the toolbar view id to the drawer base class.
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutToInclude(){

        // Supplies the content layout id to the drawer base class.
        return R.layout.activity_list_news;
    };
}
