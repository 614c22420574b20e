/*
 * Shows news as clustered markers on a Google map, fetched from an XML-RPC service around the
 * device location. onCreateView reads the hashtag and excluded-id arguments, requests the map and
 * connects the Google API client. onMapReady and onConnected can each start the first fetch. When
 * the last location is missing or the connection fails, a geocoded centre for Italy is used
 * instead. Each fetch runs a CallListaNewsFromGeolocTask, whose onPostExecute adds coordinates not
 * yet shown to the cluster manager. The static marker maps and search radius outlive a fragment
 * instance, are replayed into a new cluster manager when the map is ready, and are cleared only by
 * getInstance.
 */
package it.isplus.isplus.view.news_hashtag;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.InfoWindowMapNewsAdapter;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.maps.MyClusterItem;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MapWrapperLayout;
import it.isplus.isplus.utility.MapsUtil;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the news on a clustered map, loading them around the current location
 * (or Italy as a fallback) and widening the search radius as the visible area grows.
 */
public class MapsNewsFragment extends Fragment implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener{
    private final static String TAG = MapsNewsFragment.class.getName();
    private GoogleMap mMap;
    private MapWrapperLayout mapWrapperLayout;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Location mLastLocation;
    /**
     * Static, so it survives across fragment instances. Keyed by exact coordinate, it stops a
     * second marker being added at a position already shown, and finalizeLocationSettings re-adds
     * its items after the map is recreated.
     */
    private static HashMap<LatLng, MyClusterItem> hmLatLngMarker;
    /**
     * Optional filters taken from the arguments: a hashtag the news must match and one news id to
     * exclude. Each stays null when absent, and the task then sends no filter row for it.
     */
    private String mIdNewsToRemove, mNameHashtagCalling;
    /**
     * Search radius in kilometres already requested. It only grows as the camera moves and is
     * reset from the initial_radius_map_news dimension in onCreateView and resetDatiIniziali, so
     * the 25 here is overwritten before use.
     */
    private static float max_radius_checked = 25;

    private ClacXmlRpcAndroid cxr;
    private IsApplication is;
    /**
     * Set once from the server's function list. When false, callListaNewsFromGeoloc returns at
     * once and no markers are ever loaded.
     */
    private boolean canShowListNews;
    private Activity myActivity;
    /**
     * Holds only the most recently started task and is set back to null when that task finishes or
     * is cancelled.
     */
    private CallListaNewsFromGeolocTask mCallListaNewsFromGeolocTask = null;
    /**
     * Created in onMapReady and null until then, so any code that adds items must run after the
     * map is ready.
     */
    private ClusterManager<MyClusterItem> mClusterManager;
    /**
     * Maps each marker item to the server row it displays. finalizeLocationSettings moves entries
     * here when it replaces items.
     */
    private static HashMap<MyClusterItem, CXRDataBlock> mHashMapMarkerData = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_maps_news, container, false);

        mapWrapperLayout = (MapWrapperLayout) rootView.findViewById(R.id.map_relative_layout);

        myActivity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Checking get before getString leaves the field null when a key is absent.
            if (arguments.get("name_hashtag") != null) {
                mNameHashtagCalling = arguments.getString("name_hashtag");
            }

            if (arguments.get("id_news_to_remove") != null) {
                mIdNewsToRemove = arguments.getString("id_news_to_remove");
            }
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, and mMap stays null until then.
        mapFragment.getMapAsync(this);

        // Built and connected only once per instance. onConnected or onConnectionFailed may fire
        // before or after onMapReady, so the fetch paths check mMap themselves.
        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
            mGoogleApiClient.connect();
        }

        is = IsApplication.getInstance();
        cxr = is.getCXR();
        canShowListNews = cxr.isFunctionAvailable("cxr.follownews.lista");

        TypedValue rValue = new TypedValue();
        getResources().getValue(R.dimen.initial_radius_map_news, rValue, true);
        // Resets the shared radius on every view creation. A recreated fragment therefore starts
        // from the initial radius again, even though its static markers are kept.
        max_radius_checked = rValue.getFloat();

        FabSpeedDial fabSpeedDial = rootView.findViewById(R.id.fab_speed_dial);
        fabSpeedDial.setMenuListener(new SimpleMenuListenerAdapter() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Menu choices are ignored until the map is ready.
                if (mMap == null) {
                    return false;
                }
                switch (menuItem.getItemId()) {
                    case R.id.action_normal_fab_news:
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        break;
                    case R.id.action_satellite_fab_news:
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        break;
                    case R.id.action_terrain_fab_news:
                        mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        break;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Returns a new fragment and clears the stored markers and radius. Arguments are set only when
     * a hashtag is given.
     */
    public synchronized static MapsNewsFragment getInstance(String mNameHashtagCalling, String idNewsToRemove) {
        MapsNewsFragment instance = new MapsNewsFragment();

        // Clears the static marker maps and radius before the new instance is used, so a fragment
        // made here shows no markers from a previous one.
        resetDatiIniziali();

        // The excluded id is stored only together with a hashtag. With an empty hashtag no
        // arguments are set and idNewsToRemove is dropped.
        if (!SM.isEmpty(mNameHashtagCalling)) {
            Bundle arguments = new Bundle();
            arguments.putString("name_hashtag", mNameHashtagCalling);

            if (!SM.isEmpty(idNewsToRemove)) {
                arguments.putString("id_news_to_remove", idNewsToRemove);
            }
            instance.setArguments(arguments);
        }

        return instance;
    }

    /**
     * Creates a fragment with no hashtag or excluded id, so its requests carry only the location
     * filter.
     */
    public synchronized static MapsNewsFragment getInstance() {
        return getInstance(null, null);
    }



    /**
     * reimposta i valori iniziali della mappa.
     */
    private static void resetDatiIniziali() {
        hmLatLngMarker = new HashMap<>();
        mHashMapMarkerData = new HashMap<>();

        TypedValue rValue = new TypedValue();
        // Uses the application context because this static method has no fragment. The dimension
        // is read as a float in kilometres.
        MyApplication.getContext().getResources().getValue(R.dimen.initial_radius_map_news, rValue, true);
        max_radius_checked = rValue.getFloat();
    }


    /**
     * Uses myActivity, so it must run after onCreateView has set that field. Only the location
     * services API is added.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(myActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Sets up the map, the marker clustering and the info windows once the map is available.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.setMapType(getResources().getInteger(R.integer.default_type_map_news));

        // The subclass keeps the usual reclustering on camera idle and then checks whether the
        // visible area now reaches beyond the radius already requested.
        mClusterManager = new ClusterManager<MyClusterItem>(getContext(), mMap) {
            @Override
            public void onCameraIdle() {
                super.onCameraIdle();
                VisibleRegion vr = mMap.getProjection().getVisibleRegion();
                LatLng farLeft = vr.farLeft;
                LatLng farRight = vr.farRight;
                LatLng nearLeft = vr.nearLeft;
                LatLng nearRight = vr.nearRight;

                // Without a location there is no centre to measure from, so the radius is not
                // widened.
                if (mLastLocation != null) {
                    LatLng currentLy = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    float dist1 = distanceBetween(currentLy, farLeft);
                    float dist2 = distanceBetween(currentLy, farRight);
                    float dist3 = distanceBetween(currentLy, nearLeft);
                    float dist4 = distanceBetween(currentLy, nearRight);
                    // Takes the farthest of the four visible corners from the location. Example:
                    // corners at 12000, 18000, 9000 and 30000 m give 30 km. With a stored radius
                    // of 25 km, the radius becomes 30 and a fetch runs without moving the camera.
                    // A view that stays within 25 km fetches nothing.
                    float max_dist = dist1;
                    if (dist2 > max_dist) {
                        max_dist = dist2;
                    }
                    if (dist3 > max_dist) {
                        max_dist = dist3;
                    }
                    if (dist4 > max_dist) {
                        max_dist = dist4;
                    }

                    float max_dist_km = max_dist / 1000;
                    if (max_dist_km > max_radius_checked) {
                        max_radius_checked = max_dist_km;
                        callListaNewsFromMyGeoloc(max_radius_checked, false);
                    }
                }
            }
        };

        // The cluster manager receives camera idle, info window click and marker click events, so
        // the overridden onCameraIdle runs on every idle.
        mMap.setOnCameraIdleListener(mClusterManager);

        mMap.setOnInfoWindowClickListener(mClusterManager);

        // The map hands info windows to the marker manager, which uses the news adapter for
        // markers in its marker collection.
        mMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());
        mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(
                new InfoWindowMapNewsAdapter(getContext(), mapWrapperLayout, null, mClusterManager.getRenderer())
        );

        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyClusterItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyClusterItem> cluster) {
                // Zooms to one whole level above the current one, centred on the cluster: zoom
                // 10.4 becomes floor(11.4) = 11, animated over 300 ms. Returning true stops the
                // default click handling.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        cluster.getPosition(), (float) Math.floor(mMap
                                .getCameraPosition().zoom + 1)), 300,
                        null);

                return true;
            }
        });
        mMap.setOnMarkerClickListener(mClusterManager);

        // Passes 59 dp converted to pixels for the current screen density.
        mapWrapperLayout.init(mMap, getPixelsFromDp(myActivity, 59));

        // Only a ListNewsActivity host gets its buttons and list style updated.
        if (myActivity != null) {
            if (myActivity instanceof ListNewsActivity) {
                ListNewsActivity listNewsActivity = (ListNewsActivity) myActivity;
                listNewsActivity.setLayoutButtonsAfterMap();
                listNewsActivity.setListStyle("map");
            }
        }

        // Must run after mClusterManager exists, because it re-adds stored items to it.
        finalizeLocationSettings();
    }

    /**
     * Returns the distance in metres via Location.distanceTo. It returns 0 when either point is
     * null, so a missing corner cannot raise the maximum in onCameraIdle.
     */
    private float distanceBetween(LatLng l1, LatLng l2){
        float distPt1Pt2 = 0;
        if(l1!=null && l2!=null) {
            Location loc1 = new Location("gps");
            Location loc2 = new Location("gps");
            loc1.setLatitude(l1.latitude);
            loc1.setLongitude(l1.longitude);
            loc2.setLatitude(l2.latitude);
            loc2.setLongitude(l2.longitude);
            distPt1Pt2 = loc1.distanceTo(loc2);
        }
        return distPt1Pt2;
    }


    /**
     * Rounds to the nearest pixel. 59 dp at density 1.5 gives 88.5 + 0.5 = 89.0, so 89 px. At
     * density 2.0 it gives 118 + 0.5 = 118.5, truncated to 118.
     */
    public static int getPixelsFromDp(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Main function to trigger calculations and GPS settings once all the necessary entities are defined
     */
    private void finalizeLocationSettings() {
        // Needs fine or coarse location permission. With neither granted, nothing here runs:
        // stored markers are not shown and no fetch starts.
        if (ContextCompat.checkSelfPermission(myActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(myActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            // Replays markers kept in the static maps from an earlier instance into the new
            // cluster manager.
            if (mMap != null && hmLatLngMarker != null && hmLatLngMarker.size() > 0) {
                for (Map.Entry<LatLng, MyClusterItem> cas : hmLatLngMarker.entrySet()) {
                    LatLng ltl = cas.getKey();
                    // Each stored item is swapped for a new item at the same coordinates. Its data
                    // block moves from the old item key to the new one in mHashMapMarkerData and
                    // is attached to the new item. The new item then replaces the old value in
                    // hmLatLngMarker; only values change, and the keys stay the same during the
                    // loop.
                    MyClusterItem coordinate_item = new MyClusterItem(ltl.latitude,
                            ltl.longitude);
                    if (hmLatLngMarker != null && mHashMapMarkerData != null) {

                        MyClusterItem old_my_cluster_item = hmLatLngMarker.get(cas.getKey());
                        CXRDataBlock new_block_data = mHashMapMarkerData.get(old_my_cluster_item);
                        mHashMapMarkerData.remove(old_my_cluster_item);
                        mHashMapMarkerData.put(coordinate_item, new_block_data);
                        hmLatLngMarker.put(cas.getKey(), coordinate_item);
                        coordinate_item.setBlockData(new_block_data);
                    }
                    mClusterManager.addItem(coordinate_item);
                }
            }
            Log.d(TAG, "mLastLocation =" + mLastLocation);
            // If no location is known yet, onConnected makes the first fetch instead.
            if (mLastLocation != null) {
                callListaNewsFromMyGeoloc(max_radius_checked, true);
            }
        }
    }

    /**
     * Precondition: mLastLocation must be non-null. Both callers check this first.
     */
    private void callListaNewsFromMyGeoloc(float mRadius, boolean animateCamera) {
        LatLng currentLy = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());

        double mLat = mLastLocation.getLatitude();
        double mLng = mLastLocation.getLongitude();
        if (mMap != null) {
            callListaNewsFromGeoloc(mLat, mLng, mRadius);
            // The zoom is computed from the field max_radius_checked in metres, not from mRadius.
            // Every caller passes that same field, so the two match.
            if (animateCamera) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLy,
                        MapsUtil.getZoomLevel(max_radius_checked * 1000)));
            }
        }
    }

    /**
     * Fallback when no real location is available. It takes the first of up to five geocoder
     * matches. If the lookup throws, the centre becomes 0,0. If it returns an empty list, nothing
     * is centred or fetched.
     */
    private void callListaNewsFromItaly() {
        LatLng currentLy = null;
        Geocoder coder = new Geocoder(myActivity);
        List<Address> address;
        try {
            // The geocoder lookup runs synchronously on the calling thread.
            address = coder.getFromLocationName("Italy", 5);
            if (address != null && !address.isEmpty()) {
                Address loc = address.get(0);
                loc.getLatitude();
                loc.getLongitude();
                currentLy = new LatLng(loc.getLatitude(), loc.getLongitude());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure centres the map on 0,0, so the fetch still runs.
            currentLy = new LatLng(0, 0);
        }


        if (currentLy != null) {
            // Stored as mLastLocation so that later camera idles measure the radius from this
            // centre.
            mLastLocation = new Location("gps");
            mLastLocation.setLatitude(currentLy.latitude);
            mLastLocation.setLongitude(currentLy.longitude);

            if (mMap != null) {
                // Uses a fixed zoom of 5 and a 100 km radius. max_radius_checked is left
                // unchanged.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLy, 5));
                callListaNewsFromGeoloc(currentLy.latitude, currentLy.longitude, 100);
            }
        }
    }

    /**
     * metodo che richiama la news più vicine, ma con i parametri a video geolocalizzati
     *
     * @param mLat    lat
     * @param mLng    lng
     * @param mRadius radius
     */
    public void callListaNewsFromGeoloc(double mLat, double mLng, float mRadius) {
        if (!canShowListNews) return;
        Log.d("HERE", "callListaNewsFromGeoloc");

        // Each call starts a new task, and earlier ones keep running. Their results are merged as
        // well, with duplicates skipped by coordinate.
        mCallListaNewsFromGeolocTask = new CallListaNewsFromGeolocTask(myActivity, "cxr.follownews.lista", mLat, mLng, mRadius);
        mCallListaNewsFromGeolocTask.execute();

    }

    /**
     * The following methods handle failed connection with the Google Play services:
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The Italy fallback still runs after the message, so the map shows news around that
        // centre.
        Toast.makeText(myActivity, R.string.connection_failed, Toast.LENGTH_SHORT).show();
        callListaNewsFromItaly();
    }

    /**
     * Starts location updates once the Google API client is connected.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // Sets an interval and fastest interval of 10 ms and a 0.1 m minimum displacement. The
        // updates reach onLocationChanged, which only logs them.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10);
        mLocationRequest.setFastestInterval(10);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setSmallestDisplacement(0.1F);

        if (ContextCompat.checkSelfPermission(myActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(myActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            // The centre comes from the last known location, read once here. Later updates do not
            // change mLastLocation.
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                callListaNewsFromMyGeoloc(max_radius_checked, true);
            } else {
                // With no cached location, the map falls back to the geocoded centre.
                callListaNewsFromItaly();
            }
        }
    }

    /**
     * GoogleApiClient.ConnectionCallbacks suspended
     */
    @Override
    public void onConnectionSuspended(int cause) {
        // Only a message is shown. The client is not reconnected here.
        Toast.makeText(myActivity,
                R.string.connection_suspended,
                Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Logs the updated location.
     *
     * @param newLocation : updated current location
     */
    @Override
    public void onLocationChanged(Location newLocation) {
        Log.d(TAG, "LOCATION CHANGED - NEW LOC: lat: " + newLocation.getLatitude() + " lon: " + newLocation.getLongitude());
    }

    @Override
    public void onDestroy() {
        // Updates are removed only while the client is connected, but disconnect is called in
        // either case.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Builds a filter of up to three rows and calls the remote method in the background. On the
     * main thread it then adds the returned news as markers. It reads the fragment's filter fields
     * and writes the shared static marker maps.
     */
    public class CallListaNewsFromGeolocTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;

        private CXRDataTable tableData;//tabella  del cxr da associare al campo values
        /**
         * Stays empty unless a step fails. It holds the text shown in the error toast.
         */
        private String result_message = "";
        private double lat, lng;
        private float radius;
        private String method_name;

        public CallListaNewsFromGeolocTask(Context context, String method_name, double lat, double lng, float radius) {
            mContext = context;
            this.method_name = method_name;
            this.lat = lat;
            this.lng = lng;
            this.radius = radius;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Gets the client again if the fragment's field is null.
                if (cxr == null) {
                    is = IsApplication.getInstance();
                    cxr = is.getCXR();
                }

                Log.d("", method_name);
                Log.d("", cxr.isFunctionAvailable(method_name) + "");
                // Checked here too, because the task can be created with any method name.
                if (!cxr.isFunctionAvailable(method_name)) {
                    Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }

                CXRDataTable cxrDataTable = new CXRDataTable();
                CGFiltro filterParam = new CGFiltro();
                //valorizzo il filtro della tabella in input
                if (!SM.isEmpty(mNameHashtagCalling)) {
                    CXRDataBlock block = new CXRDataBlock();
                    block.set("type", "field_hashtag_name"); //tipo di oggetto da filtrare
                    block.set("operator", "equal");
                    block.set("field", mNameHashtagCalling);
                    cxrDataTable.addRow(block);
                }

                if (!SM.isEmpty(mIdNewsToRemove)) {
                    CXRDataBlock block = new CXRDataBlock();
                    block.set("type", "field_id"); //tipo di oggetto da filtrare
                    block.set("operator", "not_equal");
                    block.set("field", mIdNewsToRemove);
                    cxrDataTable.addRow(block);
                }

                CXRDataBlock block = new CXRDataBlock();
                block.set("type", "field_indirizzo"); //tipo di oggetto da filtrare
                block.set("operator", "gps_range");
                block.set("field", lat);
                block.set("field2", lng);
                // The radius is sent as text, so 30.0f becomes "30.0". The coordinates are sent as
                // doubles.
                block.set("field3", radius + "");
                cxrDataTable.addRow(block);
                filterParam.setTableConditions(cxrDataTable);

                CXRRequest request_data = new CXRRequest();
                request_data.set("code_language", Util.getDeviceLanguage());
                request_data.set("filter", filterParam);

                CXRResponse response_data = cxr.execute(method_name, request_data);

                // An expired session and any other error both end with the server's message and no
                // markers.
                if (response_data.isSessionNotFoundOrExpired()) {
                    result_message = response_data.getResultMessage();
                    return false;
                } else if (response_data.isError()) {
                    result_message = response_data.getResultMessage();
                    return false;
                }
                CXRDataTable tmp_table_data = response_data.getCXRDataTable("news_list");
                Log.d("Table Data", "" + tmp_table_data);
                // A missing news_list leaves tableData null, yet the task still reports success
                // and only reclusters.
                if (tmp_table_data != null) {
                    tableData = tmp_table_data;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // The exception text becomes the message shown in the error toast.
                result_message = e.toString();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Cleared first, so the field never points at a finished task.
            mCallListaNewsFromGeolocTask = null;

            if (success) {
                if (tableData != null) {
                    for (int counter = 0; counter < tableData.getNumRows(); counter++) {
                        CXRDataBlock block = tableData.getRow(counter);
                        // Rows without an address object are skipped.
                        if (block.get("obj_indirizzo") != null) {
                            CXRDataBlock obj_indirizzo = block.getCXRDataBlock("obj_indirizzo");
                            LatLng compareLatLng = new LatLng(obj_indirizzo.getDouble("gps_latitude"),
                                    obj_indirizzo.getDouble("gps_longitude"));
                            // Deduplicates by exact coordinate. If two news items share a point,
                            // only the first is kept, and news already shown from an earlier fetch
                            // is not added again.
                            if (hmLatLngMarker.get(compareLatLng) == null) {
                                MyClusterItem coordinate_item = new MyClusterItem(obj_indirizzo.getDouble("gps_latitude")
                                        , obj_indirizzo.getDouble("gps_longitude"));
                                coordinate_item.setBlockData(block);
                                mClusterManager.addItem(coordinate_item);
                                hmLatLngMarker.put(compareLatLng, coordinate_item);
                                mHashMapMarkerData.put(coordinate_item, block);
                            }
                        }
                    }
                }
                // Re-renders the clusters once, after all additions.
                mClusterManager.cluster();
            } else {
                Log.e(method_name, result_message);
                // The toast uses the context given to the constructor, which is the activity held
                // when the task was created.
                ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            // onPostExecute does not run after cancellation, so the field and results are cleared
            // here instead.
            mCallListaNewsFromGeolocTask = null;
            tableData = null;
        }
    }


}
