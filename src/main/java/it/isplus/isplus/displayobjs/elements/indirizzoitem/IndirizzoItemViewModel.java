/*
 * Turns one address section entry into observable fields for a data-bound layout, plus the
 * settings of an optional embedded map. The constructor reads the entry once, in this order: the
 * title styling, the address parts from the value map, the coordinates, and then the map's
 * visibility, height and zoom from the style properties of the "map" subfield. The layout then
 * reads everything through the bindable getters. initMap is static and gets its map view and
 * position from its caller, while onViewOnMap starts an external maps activity for the coordinates
 * and label it is given.
 */
package it.isplus.isplus.displayobjs.elements.indirizzoitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import it.isplus.isplus.data.CGIndirizzo;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.CustomMapView;

import java.util.HashMap;

public class IndirizzoItemViewModel extends DisplayObjsItemViewModel {

    private static final String TAG = IndirizzoItemViewModel.class.getName();

    /**
     * The title fields are created before the null check, so their getters return a field object
     * even for a missing entry.
     */
    private final ObservableField<String> mTitle;
    private final ObservableField<Float> mTitlesize;
    private final ObservableField<Integer> mTitlealign;

    private final ObservableField<String> mDescrizione = new ObservableField<>();
    private final ObservableField<String> mTipo = new ObservableField<>();
    private final ObservableField<String> mVia = new ObservableField<>();
    private final ObservableField<String> mCap = new ObservableField<>();
    private final ObservableField<String> mComuneprovincia = new ObservableField<>();
    private final ObservableField<String> mNazione = new ObservableField<>();
    private final ObservableField<String> mGpsLatitudine = new ObservableField<>();
    private final ObservableField<String> mGpsLongitudine = new ObservableField<>();

    /**
     * These four are filled together at the end of the constructor, and showOpenMap can be true
     * only while showMap is.
     */
    private final ObservableField<Boolean> showMap = new ObservableField<>();
    private final ObservableField<Boolean> showOpenMap = new ObservableField<>();
    private final ObservableField<Float> hmap = new ObservableField<>();
    private final ObservableField<Float> zoom = new ObservableField<>();

    private Drawable mDrawableEnd;
    /**
     * Set only when both numeric coordinates exist, so it stays null for an address without a
     * position.
     */
    public ObservableField<LatLng> mMapLatLngObservable = new ObservableField<>();



    IndirizzoItemViewModel(Context context, DisplayObjsVMCallback DsoFragmentCallback, CGSectionData sectionData) {
        super(context, DsoFragmentCallback, sectionData);
        mTitle = new ObservableField<>();
        mTitlesize = new ObservableField<>();
        mTitlealign = new ObservableField<>();

        // With no entry, every field keeps a null value.
        if (mSectionData == null) return;

        // Any exception below, such as a value object that is not a HashMap, is printed and stops
        // the filling, leaving every later field null.
        try {

            if(!SM.isEmpty(mSectionData.getFieldTitle())) {
                mTitle.set(mSectionData.getFieldTitle());
                mTitlesize.set(getDimensionFromStyle("header"));
                mTitlealign.set(getTextAlignFromStyle("left"));

            }else{
                mTitle.set(null);
            }

            CGIndirizzo mRecord = new CGIndirizzo(new CXRDataBlock((HashMap) mSectionData.getValueObject()));

            if(!SM.isEmpty(mRecord.getDescrizione()))
                mDescrizione.set(mRecord.getDescrizione());
            if(!SM.isEmpty(mRecord.getCode()))
                mTipo.set(mRecord.getCode());
            if(!SM.isEmpty(mRecord.getIndirizzo()))
                mVia.set(mRecord.getIndirizzo());
            if(!SM.isEmpty(mRecord.getCap()))
                mCap.set(mRecord.getCap());
            // City and province are joined as "City (PR)": comune "Milano" with prov "MI" gives
            // "Milano (MI)". With no comune the result is " (MI)", and with neither the text stays
            // empty and the field is left unset.
            String nomeComuneDitta = "";
            if(!SM.isEmpty(mRecord.getComune()))
                nomeComuneDitta += mRecord.getComune();
            String prov = "";
            if(!SM.isEmpty(mRecord.getProv()))
                prov = " (" + mRecord.getProv() + ")";
            nomeComuneDitta += prov;
            if(!SM.isEmpty(nomeComuneDitta))
                mComuneprovincia.set(nomeComuneDitta);
            if(!SM.isEmpty(mRecord.getNazione()))
                mNazione.set(mRecord.getNazione());

            // The coordinate strings are copied as given, possibly null, while the LatLng below
            // needs both numeric values.
            mGpsLatitudine.set(mRecord.getGPSLatitudeString());
            mGpsLongitudine.set(mRecord.getGPSLongitudeString());

            if(mRecord.getGPSLatitude() != null && mRecord.getGPSLongitude() != null) {
                LatLng tempMapLatLng = new LatLng(mRecord.getGPSLatitude(), mRecord.getGPSLongitude());
                mMapLatLngObservable.set(tempMapLatLng);
            }


            // Defaults are a hidden map, an allowed external-open option, a height of 300 and a
            // zoom of 11, and each style property present overrides one of them.
            Boolean showMapAux = false;
            Boolean showOpenMapAux = true;
            Float mHmap = new Float(300);
            Float mZoom = new Float(11);

            if (mSectionData.getSubFields("map") != null) {
                CXRDataBlock styleProps = mSectionData.getSubFields("map").getCXRDataBlock("style_props");
                if (styleProps != null) {
                    // The map appears only when is_hidden is present and false, so a missing key
                    // keeps it hidden.
                    if (styleProps.get("is_hidden") != null) {
                        showMapAux = !styleProps.getBoolean("is_hidden");
                    }
                    if(styleProps.get("height") != null) {
                        // The configured height gets 200 added, so a height of 150 yields 350.
                        mHmap = styleProps.getFloat("height") + 200f;
                    }

                    if(styleProps.get("map_open_external_enabled") != null) {
                        showOpenMapAux = styleProps.getBoolean("map_open_external_enabled");
                    }
                    // With both distances their average is used: 1000 and 3000 average to 2000,
                    // which gives zoom 14. With only one of them, that one alone decides.
                    if(styleProps.get("map_region_distance_latitudinal_meters") != null && styleProps.get("map_region_distance_longitudinal_meters") != null) {
                        Double distance = (styleProps.getDouble("map_region_distance_latitudinal_meters") + styleProps.getDouble("map_region_distance_longitudinal_meters") ) / 2d;
                        mZoom = new Float(getZoomLevel(distance));
                    }else {
                        if (styleProps.get("map_region_distance_latitudinal_meters") != null) {
                            Double distance = styleProps.getDouble("map_region_distance_latitudinal_meters");
                            mZoom = new Float(getZoomLevel(distance));
                        }
                        if (styleProps.get("map_region_distance_longitudinal_meters") != null) {
                            Double distance = styleProps.getDouble("map_region_distance_longitudinal_meters");
                            mZoom = new Float(getZoomLevel(distance));
                        }
                    }
                }
            }

            showMap.set(showMapAux);
            // The external-open option is shown only when the map itself is shown.
            showOpenMap.set(showMapAux && showOpenMapAux);
            hmap.set(mHmap);
            zoom.set(mZoom);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each getter returns the same ObservableField instance every time, so the binding observes
     * the field itself and any later set on it updates the layout.
     */
    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Bindable
    public ObservableField<Integer> getTitlealign() {
        return mTitlealign;
    }

    @Bindable
    public ObservableField<Float> getTitlesize() {
        return mTitlesize;
    }

    @Bindable
    public ObservableField<String> getDescrizione() {
        return mDescrizione;
    }
    @Bindable
    public ObservableField<String> getTipo() {
        return mTipo;
    }
    @Bindable
    public ObservableField<String> getVia() {
        return mVia;
    }
    @Bindable
    public ObservableField<String> getCap() {
        return mCap;
    }
    @Bindable
    public ObservableField<String> getComuneprovincia() {
        return mComuneprovincia;
    }
    @Bindable
    public ObservableField<String> getNazione() {
        return mNazione;
    }
    @Bindable
    public ObservableField<String> getGpsLatitudine() {
        return mGpsLatitudine;
    }
    @Bindable
    public ObservableField<String> getGpsLongitudine() {
        return mGpsLongitudine;
    }


    /**
     * Builds a geo URI that both centres on the point and queries it with the label in
     * parentheses. Latitude "45.1", longitude "9.2" and label "Sede" give
     * geo:45.1,9.2?q=45.1,9.2(Sede).
     */
    public void onViewOnMap(String GPSLatitude,String GPSLongitude, String label) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("geo:" + GPSLatitude + ","
                        + GPSLongitude + "?q=" + GPSLatitude + "," + GPSLongitude + "("
                        + label + ")"));
        // The explicit class name targets only the Google Maps activity, so no app chooser
        // appears, and startActivity throws ActivityNotFoundException when that activity is not
        // installed.
        intent.setClassName("com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity");
        mContext.startActivity(intent);
    }


    /**
     * 500 m maps to zoom 16, and each doubling of the distance lowers it by one (4000 m gives 13).
     * Results below 1 become 1, and results above 20 become 20. A distance of 0 gives 20, and a
     * negative distance gives NaN, which casts to 0 and so becomes 1.
     */
    public int getZoomLevel(double distance) {
        // The log ratio counts the doublings from 500 m, and the int cast truncates toward zero.
        // For 700 m the result is 16 - 0.49 = 15.51, so 15. For 100 m it is 16 + 2.32 = 18.32, so
        // 18.
        int level = (int) (16 - Math.log(distance / 500) / Math.log(2));
        if(level > 20){
            return 20;
        }else if(level < 1){
            return 1;
        }
        return level;
    }


    /**
     * Prepares a map view for a position. It calls onCreate with an empty Bundle, and the async
     * map callback then resumes the view, clears the map, centres the camera at the zoom the view
     * reports and adds one marker. A null view does nothing.
     */
    public static void initMap(CustomMapView mapView, final LatLng mMarker) {

        if (mapView != null) {

            mapView.onCreate(new Bundle());

            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // onResume runs before the null check, so the view is resumed even when no map
                    // is delivered.
                    mapView.onResume();
                    if (googleMap == null) return;

                    // Clearing first keeps a reused view from showing markers left from an earlier
                    // position.
                    googleMap.clear();
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    // fall back to a fixed default position when no coordinates are given
                    LatLng mLatLng = mMarker;
                    if(mLatLng == null){
                        mLatLng = new LatLng(41.890175901097706, 12.492216146200839);
                    }

                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(mLatLng).zoom(mapView.getZoom())
                            .build();

                    // The camera is moved at once and then animated to the same position, so it
                    // already sits on the target when the animation call runs.
                    googleMap.moveCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition));
                    googleMap.animateCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition));
                    googleMap
                            .addMarker(new MarkerOptions()
                                    .position(mLatLng));

                }
            });
        }
    }


    /**
     * hmap and zoom hold 300 and 11 unless the style overrides them, and all four of these fields
     * stay null if the constructor stops early.
     */
    @Bindable
    public ObservableField<Boolean> getShowMap() {
        return showMap;
    }
    @Bindable
    public ObservableField<Boolean> getShowOpenMap() {
        return showOpenMap;
    }
    @Bindable
    public ObservableField<Float> getHmap() {
        return hmap;
    }
    @Bindable
    public ObservableField<Float> getZoom() {
        return zoom;
    }

    @Bindable
    public Drawable getDrawableEnd() {
        return mDrawableEnd;
    }

}
