/*
 * Shows a Google map and asks the host activity to load markers around a centre point and radius.
 * The centre is the device's last known location from the Google location client, or a geocoded
 * point for "Italy" when none is available. Marker state lives in two static maps, LatLng to
 * Marker and Marker to CXRDataBlock, which all instances share. getInstance resets them,
 * loadMarker replaces them with those from the CGDataForMaps argument, and onMapReady re-creates
 * each marker on the new map. The order is onAttach (callback), then onCreateView, then the
 * asynchronous onMapReady and onConnected callbacks; camera moves widen the radius and repeat the
 * request.
 */
package it.isplus.isplus.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGDataForMaps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment to manage the Map with location.
 * <p/>
 * Use the {@link MapsFragment#getInstance} factory method to
 * create an instance of this fragment.
 */

public class MapsFragment extends Fragment implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {


    /**
     * Log tag for this fragment's debug output.
     */
    private final static String TAG = MapsFragment.class.getName();
    /**
     * Static, so every instance shares these two maps; keys of mHashMapMarkerData must be the same
     * Marker objects stored as values here, or the lookups in finalizeLocationSettings return
     * null.
     */
    private static HashMap<LatLng, Marker> hmLatLngMarker;
    private static HashMap<Marker, CXRDataBlock> mHashMapMarkerData;

    /**
     * Current query radius in kilometres; it starts from the initial_radius_map dimension and only
     * grows when the camera shows a wider area.
     */
    private static float max_radius_checked = 25f; //in km
    private Activity myActivity;
    private GoogleApiClient mGoogleApiClient;
    private GoogleMap mMap;
    private Location mLastLocation;
    private MapWrapperLayout mapWrapperLayout;
    private CGDataForMaps dataForMaps;
    /**
     * Host activity set in onAttach; callMarker dereferences it, so it must be attached before any
     * data request.
     */
    private CallListaWhithMarker mCallback;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MapsFragment.
     */
    public static synchronized MapsFragment getInstance(CGDataForMaps dataForMaps) {
        // Clears the shared marker maps and the radius before the new fragment exists, so markers
        // from a previous instance are not carried over unless the argument supplies them again.
        MapsFragment fragment = new MapsFragment();
        resetDatiIniziali();
        Bundle args = new Bundle();
        // Same key is read back in onCreateView and written in onSaveInstanceState; a null
        // argument leaves dataForMaps null.
        args.putParcelable("data_for_maps", dataForMaps);
        fragment.setArguments(args);
        return fragment;
    }

    public static synchronized MapsFragment getInstance() {
        return getInstance(null);
    }


    private static void resetDatiIniziali() {
        hmLatLngMarker = new HashMap<>();
        mHashMapMarkerData = new HashMap<>();
        // The dimension is read as a raw float with resolution enabled, giving the kilometre
        // radius used by the first request.
        TypedValue outValue = new TypedValue();
        MyApplication.getContext().getResources().getValue(
                R.dimen.initial_radius_map, outValue, true);
        max_radius_checked = outValue.getFloat();

    }

    public MapsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Saved state takes priority over the factory argument so a recreated fragment keeps the
        // data it last saved.
        View view = inflater.inflate(R.layout.fragment_maps_news, container, false);
        //prendo il parametro passato dalla classe che lo ha chiamato
        if (savedInstanceState != null) {
            //ricreo il data for map da quello salvato
            dataForMaps = savedInstanceState.getParcelable("data_for_maps");
        } else {
            //ricreo il data for map da quello passato
            Bundle args = getArguments();
            dataForMaps = args.getParcelable("data_for_maps");
        }

        mapWrapperLayout = (MapWrapperLayout) view.findViewById(R.id.map_relative_layout);
        myActivity = getActivity();
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so mMap is still unset while the rest of this
        // method runs.
        mapFragment.getMapAsync(this);

        // The client is built once per instance; connecting triggers onConnected or
        // onConnectionFailed asynchronously.
        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
            mGoogleApiClient.connect();
        }

        // set zoom for marker
        TypedValue outValue2 = new TypedValue();
        MyApplication.getContext().getResources().getValue(
                R.dimen.initial_radius_map, outValue2, true);
        // Resets the radius to the initial value on each view creation, undoing any growth from
        // earlier camera moves.
        max_radius_checked = outValue2.getFloat();

        // retrieve map data
        if (mLastLocation != null) {
            // When mMap is not yet set, callListaFromItaly only stores the geocoded point as
            // mLastLocation, and callListaFromMyGeoloc does nothing.
            callListaFromMyGeoloc(max_radius_checked, true);
        } else {
            callListaFromItaly();
        }

        // Runs after the request above, so the shared maps are replaced only afterwards;
        // onMapReady then puts these markers on the map.
        loadMarker();

        return view;
    }

    /* Builds the client for the Google location services */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(myActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        // Measures the farthest visible corner from mLastLocation; for example, a farthest corner
        // 30000 m away gives 30 km, and with a 25 km radius the radius becomes 30 and markers are
        // requested again without moving the camera.
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition position) {
                VisibleRegion visibleRegion = mMap.getProjection()
                        .getVisibleRegion();
                LatLng farLeft = visibleRegion.farLeft;
                LatLng farRight = visibleRegion.farRight;
                LatLng nearLeft = visibleRegion.nearLeft;
                LatLng nearRight = visibleRegion.nearRight;
                if (mLastLocation != null) {
                    LatLng myPosition = new LatLng(
                            mLastLocation.getLatitude(),
                            mLastLocation.getLongitude());
                    float d = distanceBetween(myPosition, farLeft);
                    float da = distanceBetween(myPosition, farRight);
                    float db = distanceBetween(myPosition, nearLeft);
                    float dc = distanceBetween(myPosition, nearRight);
                    if (da > d)
                        d = da;
                    if (db > d)
                        d = db;
                    if (dc > d)
                        d = dc;
                    d = d / 1000f;
                    // Only a larger area triggers a request, so zooming in or panning within the
                    // covered radius sends nothing.
                    if (d > max_radius_checked) {
                        max_radius_checked = d;
                        callListaFromMyGeoloc(max_radius_checked, false);
                    }
                }
            }
        });
        // Hands the map to the wrapper layout with 59 dp converted to pixels.
        mapWrapperLayout.init(mMap, getPixelsFromDp(myActivity, 59 + 0));
        finalizeLocationSettings();
    }


    private float distanceBetween(LatLng current, LatLng next) {
        // Returns 0 metres when either point is null, which never exceeds the radius check.
        float distTotal = 0;
        if (current != null && next != null) {
            Location locOld = new Location("gps");
            Location locNew = new Location("gps");
            locOld.setLatitude(current.latitude);
            locOld.setLongitude(current.longitude);
            locNew.setLatitude(next.latitude);
            locNew.setLongitude(next.longitude);
            distTotal = locOld.distanceTo(locNew);
        }
        return distTotal;
    }

    public static int getPixelsFromDp(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adds 0.5 before truncating to round to the nearest pixel; for example, density 1.5 gives
        // 59 × 1.5 + 0.5 = 89.0, so 89 pixels.
        int pixels = (int) (dp * metrics.density + 0.5f);
        return pixels;
    }

    private void finalizeLocationSettings() {
        //controllo dei permessi di accedere alla locazione
        boolean granted = (ContextCompat.checkSelfPermission(myActivity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(myActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        // Called only from onMapReady, so the map exists; either location permission enables the
        // my-location layer.
        if (mMap != null) {
            // permessi concessi
            if (granted) mMap.setMyLocationEnabled(true);
            // se il marker è popolrato lo aggiunge
            if (mMap != null && hmLatLngMarker != null && hmLatLngMarker.size() > 0) {
                // Each stored position gets a fresh marker on this map; its data block is moved
                // from the old Marker key to the new one and the position entry is pointed at the
                // new marker, keeping both maps consistent.
                for (Map.Entry pair : hmLatLngMarker.entrySet()) {
                    Marker marker = mMap.addMarker(new MarkerOptions().position((LatLng) pair.getKey()));
                    if (hmLatLngMarker != null && mHashMapMarkerData != null) {
                        Marker oldMarker = hmLatLngMarker.get(pair.getKey());
                        CXRDataBlock tmp = mHashMapMarkerData.get(oldMarker);
                        mHashMapMarkerData.remove(oldMarker);
                        mHashMapMarkerData.put(marker, tmp);
                        hmLatLngMarker.put((LatLng) pair.getKey(), marker);
                    }
                }
            }
            Log.d(TAG, "mLastLocation =" + mLastLocation);
            // Requests markers around the device only when a location is known and permission is
            // granted; the camera is also moved there.
            if (granted && mLastLocation != null) {
                callListaFromMyGeoloc(max_radius_checked, true);
            }
        }
    }

    private void callListaFromMyGeoloc(float max_radius_chacked, boolean flagZoom) {
        // Requires mLastLocation to be non-null; each caller checks it or sets it first.
        double latitude = mLastLocation.getLatitude();
        double longitude = mLastLocation.getLongitude();
        if (mMap != null) {
            callMarker(latitude, longitude, max_radius_chacked);
            if (flagZoom == true) {
                // The zoom is derived from the field max_radius_checked in metres, not from the
                // parameter; the two are equal in every call here.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),
                        MapsUtil.getZoomLevel(max_radius_checked * 1000f)));
            }
        }
    }

    private void callListaFromItaly() {
        // Takes the first of up to five geocoder results; an empty result leaves p1 null and
        // nothing else happens, while any exception falls back to latitude and longitude 0, 0.
        Geocoder coder = new Geocoder(myActivity);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName("Italy", 5);
            if (address != null && address.size() > 0) {
                Address location = address.get(0);
                location.getLatitude();
                location.getLongitude();
                p1 = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            p1 = new LatLng(0, 0);
        }
        if (p1 != null) {
            Location locNew = new Location("gps");
            locNew.setLatitude(p1.latitude);
            locNew.setLongitude(p1.longitude);
            // The fallback point becomes mLastLocation, so later camera moves measure distances
            // from it.
            mLastLocation = locNew;

            if (mMap != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(p1, 5f));
                // Fixed zoom 5 and a 100 km radius are used instead of the configured radius.
                callMarker(p1.latitude, p1.longitude, 100f);
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Toast.makeText(myActivity, R.string.connection_failed,
                Toast.LENGTH_SHORT).show();
        // A failed connection still shows the map around the fallback point.
        callListaFromItaly();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        //creazione della richiesta della locazione
        LocationRequest mLocationRequest = new LocationRequest();
        // Interval values are in milliseconds and displacement in metres, so updates are asked for
        // at nearly every change.
        mLocationRequest.setInterval(10);
        mLocationRequest.setFastestInterval(10);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setSmallestDisplacement(0.1F);

        //controllo dei permessi di accedere alla locazione del device
        if ((ContextCompat.checkSelfPermission(myActivity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(myActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // Without either permission it returns before requesting updates and before any
            // fallback, so no data request is made here.
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);

        // locazione ottenuta
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation != null) {
            callListaFromMyGeoloc(max_radius_checked, true);
        } else {
            callListaFromItaly();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Toast.makeText(myActivity, R.string.connection_suspended,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Location updates are only logged; mLastLocation and the markers do not change here.
        Log.d(TAG, "LOCATION CHANGED - NEW LOC: lat: " + location.getLatitude()
                + " lon: " + location.getLongitude());
    }

    private void loadMarker() {
        // With no data argument, the static maps keep what getInstance reset them to.
        if (dataForMaps == null) {
            return;
        }
        hmLatLngMarker = dataForMaps.getLatLngMarker();
        mHashMapMarkerData = dataForMaps.getMarkerData();

    }


    //region Callback

    private void callMarker(double latitudine, double longitudine, float radius) {
        // The centre and radius are passed to the host by storing them in dataForMaps before the
        // callback, which reads them from there.
        dataForMaps.setCallLatitudine(latitudine);
        dataForMaps.setCallLongitudine(longitudine);
        dataForMaps.setCallRadius(radius);
        mCallback.callMarker(mMap, mapWrapperLayout);

    }

    @Override
    public void onDestroy() {
        if (mGoogleApiClient != null) {
            // Updates are removed only while connected; disconnect runs in every case.
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current data, including any centre and radius set by callMarker, for
        // restoration in onCreateView.
        outState.putParcelable("data_for_maps", dataForMaps);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement CallListaWhithMarker fails immediately with a
        // RuntimeException.
        if (activity instanceof CallListaWhithMarker) {
            mCallback = (CallListaWhithMarker) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface CallListaWhithMarker {
        /**
         * Called with the live map and wrapper each time a centre and radius have been stored in
         * the fragment's CGDataForMaps.
         */
        void callMarker(GoogleMap mMap, MapWrapperLayout mapWrapperLayout);
    }

   //endregion
}
