/*
 * Turns one address section of a server-driven form into an editable, data-bound view model with
 * street, postal code, municipality, province and country fields plus an optional map. The
 * constructor unpacks the section's value into a CGIndirizzo, fills the observable fields, and
 * reads per-subfield style props to decide visibility, map height and zoom. Edits arrive through
 * the focus listener, the country picker dialog or a location fix; each path writes into the same
 * indirizzo object and pushes it back into mSectionData. When the section's action asks for
 * send-and-reload, the callback fires, after a completeness check for manual edits. Location fixes
 * are reverse-geocoded, filtered by the permitted countries and also store the GPS coordinates.
 */
package it.isplus.isplus.displayobjs.elements.indirizzoitem;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.tedpark.tedpermission.rx1.TedRxPermission;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGIndirizzo;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.CustomMapView;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own LocationListener so the GPS request in onGetPosition can deliver its fix
 * straight back to displayLocation.
 */
public class IndirizzoEditableItemViewModel extends DisplayObjsItemViewModel implements LocationListener {
    private static final String TAG = IndirizzoEditableItemViewModel.class.getName();

    /**
     * Observable fields read by the layout; the constructor seeds them from the incoming address,
     * and displayLocation or openSelector overwrite some of them later.
     */
    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mDescrizione = new ObservableField<>();
    private final ObservableField<String> mTipo = new ObservableField<>();
    private final ObservableField<String> mVia = new ObservableField<>();
    private final ObservableField<String> mCap = new ObservableField<>();
    private final ObservableField<String> mComune = new ObservableField<>();
    private final ObservableField<String> mProvincia = new ObservableField<>();
    private final ObservableField<String> mNazione = new ObservableField<>();
    private final ObservableField<String> mGpsLatitudine = new ObservableField<>();
    private final ObservableField<String> mGpsLongitudine = new ObservableField<>();

    /**
     * Visibility flags for the sub-views, one per subfield; each defaults to visible unless that
     * subfield's style_props sets is_hidden.
     */
    private final ObservableField<Boolean> showGetPosition = new ObservableField<>();
    private final ObservableField<Boolean> showDescrizione = new ObservableField<>();
    private final ObservableField<Boolean> showTipo = new ObservableField<>();
    private final ObservableField<Boolean> showVia = new ObservableField<>();
    private final ObservableField<Boolean> showCap = new ObservableField<>();
    private final ObservableField<Boolean> showComune = new ObservableField<>();
    private final ObservableField<Boolean> showProvincia = new ObservableField<>();
    private final ObservableField<Boolean> showNazione = new ObservableField<>();
    private final ObservableField<Boolean> showMap = new ObservableField<>();
    private final ObservableField<Boolean> showOpenMap = new ObservableField<>();
    /**
     * Map height and zoom level derived in the constructor from the "map" subfield's style props.
     */
    private final ObservableField<Float> hmap = new ObservableField<>();
    private final ObservableField<Float> zoom = new ObservableField<>();
    /**
     * Map centre; set from the stored GPS pair when both coordinates exist, and replaced on every
     * location fix.
     */
    public ObservableField<LatLng> mMapLatLngObservable = new ObservableField<>();

    private boolean mTextStileItalic;
    private Drawable mDrawableEnd;
    /**
     * Allowed countries as rows carrying "key", "label" and "selected"; starts as an empty table
     * so it is non-null once the constructor reaches it.
     */
    private CXRDataTable mNazioneListValues;

    /**
     * Working copy of the address that every edit path mutates before handing it back to
     * mSectionData.
     */
    private CGIndirizzo indirizzo;

    /**
     * Without section data the constructor returns before touching any field, so every observable
     * stays null. The whole setup is one try block, and an exception mid-way leaves the later
     * flags unset.
     */
    IndirizzoEditableItemViewModel(@Nullable Context context,
                                   @Nullable DisplayObjsVMCallback dso,
                                   @Nullable CGSectionData sectionData) {
        super(context, dso, sectionData);

        if (mSectionData == null)
            return;

        try {
            mTitle.set(mSectionData.getFieldTitle());
            // The section value is taken to be a map and wrapped as a data block; any other type
            // throws here and skips the rest of setup.
            indirizzo = new CGIndirizzo(new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));

            if (!SM.isEmpty(indirizzo.getDescrizione())) {
                mDescrizione.set(indirizzo.getDescrizione());
            }
            if (!SM.isEmpty(indirizzo.getCode())) {
                mTipo.set(indirizzo.getCode());
            }
            if (!SM.isEmpty(indirizzo.getIndirizzo())) {
                mVia.set(indirizzo.getIndirizzo());
            }
            if (!SM.isEmpty(indirizzo.getCap())) {
                mCap.set(indirizzo.getCap());
            }
            if (!SM.isEmpty(indirizzo.getComune())) {
                mComune.set(indirizzo.getComune());
            }
            // Province is cut to its first two characters, so a stored value such as "ROMA" shows
            // as "RO"; an empty value becomes an explicit empty string rather than null.
            if (SM.isEmpty(indirizzo.getProv())) {
                mProvincia.set("");
            } else {
                if (indirizzo.getProv().length() > 2) {
                    mProvincia.set(indirizzo.getProv().substring(0, 2));
                } else {
                    mProvincia.set(indirizzo.getProv());
                }
            }

            if (!SM.isEmpty(indirizzo.getNazione())) {
                mNazione.set(indirizzo.getNazione());
            }

            // The country list from the "nazione" subfield replaces the empty default only when
            // its list_values table exists.
            mNazioneListValues = new CXRDataTable();
            CXRDataBlock fieldSubProps = mSectionData.getSubFields("nazione");
            if (fieldSubProps != null && fieldSubProps.getCXRDataTable("list_values") != null) {
                mNazioneListValues = fieldSubProps.getCXRDataTable("list_values");
                // A default country is picked only when the address has none: the first row with a
                // non-empty key whose "selected" flag is present and true wins, and the loop stops
                // there.
                if (SM.isEmpty(indirizzo.getNazione())) {
                    for (int i = 0; i < mNazioneListValues.getNumRows(); i++) {
                        CXRDataBlock currBlock = mNazioneListValues.getRow(i);
                        if (!SM.isEmpty(currBlock.getString("key"))) {
                            if (!SM.isEmpty(currBlock.getString("selected"))) {
                                if (currBlock.getBoolean("selected")) {
                                    mNazione.set(currBlock.getString("key"));
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (indirizzo.getGPSLatitude() != null && indirizzo.getGPSLongitude() != null) {
                LatLng pos = new LatLng(indirizzo.getGPSLatitude(), indirizzo.getGPSLongitude());
                mMapLatLngObservable.set(pos);
            }

            // When the field props ask for the user's position, a permission request and location
            // fetch start right away, while the constructor is still running.
            if (mSectionData.getFieldProps().getUserGpsPositionProps()) {
                this.onGetPosition();
            }

            mDrawableEnd = AppCompatResources.getDrawable(context, R.drawable.android_ic_chevron_right_black);

            //Default
            Float auxHMap = new Float(300);
            Float auxZoom = new Float(11);
            Boolean auxShowMap = false;
            Boolean auxShowOpen = true;

            if (mSectionData.getSubFields("map") != null) {
                CXRDataBlock styleProps = mSectionData.getSubFields("map").getCXRDataBlock("style_props");
                if (styleProps != null) {
                    if (styleProps.get("is_hidden") != null) {
                        auxShowMap = !styleProps.getBoolean("is_hidden");
                    }

                    if (styleProps.get("height") != null) {
                        // Configured height gets 200 added, so a height of 100 becomes 300.
                        auxHMap = styleProps.getFloat("height") + 200;
                    }

                    if (styleProps.get("map_open_external_enabled") != null) {
                        auxShowOpen = styleProps.getBoolean("map_open_external_enabled");
                    }

                    // Zoom comes from the mean of the two region distances when both are given,
                    // otherwise from whichever one exists; for 1000 and 3000 metres the mean 2000
                    // gives zoom 14.
                    if (styleProps.get("map_region_distance_latitudinal_meters") != null && styleProps.get("map_region_distance_longitudinal_meters") != null) {
                        Double average = (styleProps.getDouble("map_region_distance_latitudinal_meters") + styleProps.getDouble("map_region_distance_longitudinal_meters")) / 2.0;
                        auxZoom = new Float(getZoomLevel(average));
                    } else if (styleProps.get("map_region_distance_latitudinal_meters") != null) {
                        auxZoom = new Float(getZoomLevel(styleProps.getDouble("map_region_distance_latitudinal_meters")));
                    } else if (styleProps.get("map_region_distance_longitudinal_meters") != null) {
                        auxZoom = new Float(getZoomLevel(styleProps.getDouble("map_region_distance_longitudinal_meters")));
                    }

                    Log.d(TAG, "ZOOM DA VEDERE: " + auxZoom);
                }
            }
            showMap.set(auxShowMap);
            // The open-in-maps button shows only when the map itself is visible and external
            // opening is enabled.
            showOpenMap.set(auxShowMap && auxShowOpen);
            hmap.set(auxHMap);
            zoom.set(auxZoom);

            //Default
            Boolean auxShowGetPosition = true;
            // The location button and each address subfield repeat the same rule: visible unless
            // that subfield's style_props explicitly sets is_hidden to true.
            if (mSectionData.getSubFields("location_button") != null) {
                CXRDataBlock styleProps = mSectionData.getSubFields("location_button").getCXRDataBlock("style_props");
                if (styleProps != null) {
                    if (styleProps.get("is_hidden") != null) {
                        auxShowGetPosition = !styleProps.getBoolean("is_hidden");
                    }
                }
            }
            showGetPosition.set(auxShowGetPosition);

            //Default
            Boolean auxShow = true;
            if (mSectionData.getSubFields("descrizione") != null) {
                CXRDataBlock styleProps = mSectionData.getSubFields("descrizione").getCXRDataBlock("style_props");
                if (styleProps != null) {
                    if (styleProps.get("is_hidden") != null) {
                        auxShow = !styleProps.getBoolean("is_hidden");
                    }
                }
            }
            showDescrizione.set(auxShow);

            //Default
            auxShow = true;
            if (mSectionData.getSubFields("indirizzo") != null) {
                CXRDataBlock styleProps = mSectionData.getSubFields("indirizzo").getCXRDataBlock("style_props");
                if (styleProps != null) {
                    if (styleProps.get("is_hidden") != null) {
                        auxShow = !styleProps.getBoolean("is_hidden");
                    }
                }
            }
            showVia.set(auxShow);

            //Default
            auxShow = true;
            if (mSectionData.getSubFields("cap") != null) {
                CXRDataBlock styleProps = mSectionData.getSubFields("cap").getCXRDataBlock("style_props");
                if (styleProps != null) {
                    if (styleProps.get("is_hidden") != null) {
                        auxShow = !styleProps.getBoolean("is_hidden");
                    }
                }
            }
            showCap.set(auxShow);

            //Default
            auxShow = true;
            if (mSectionData.getSubFields("comune") != null) {
                CXRDataBlock styleProps = mSectionData.getSubFields("comune").getCXRDataBlock("style_props");
                if (styleProps != null) {
                    if (styleProps.get("is_hidden") != null) {
                        auxShow = !styleProps.getBoolean("is_hidden");
                    }
                }
            }
            showComune.set(auxShow);

            //Default
            auxShow = true;
            if (mSectionData.getSubFields("prov") != null) {
                CXRDataBlock styleProps = mSectionData.getSubFields("prov").getCXRDataBlock("style_props");
                if (styleProps != null) {
                    if (styleProps.get("is_hidden") != null) {
                        auxShow = !styleProps.getBoolean("is_hidden");
                    }
                }
            }
            showProvincia.set(auxShow);

            //Default
            auxShow = true;
            if (mSectionData.getSubFields("nazione") != null) {
                CXRDataBlock styleProps = mSectionData.getSubFields("nazione").getCXRDataBlock("style_props");
                if (styleProps != null) {
                    if (styleProps.get("is_hidden") != null) {
                        auxShow = !styleProps.getBoolean("is_hidden");
                    }
                }
            }
            showNazione.set(auxShow);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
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
    public ObservableField<String> getComune() {
        return mComune;
    }

    @Bindable
    public ObservableField<String> getProvincia() {
        return mProvincia;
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

    @Bindable
    public ObservableField<Boolean> getShowGetPosition() {
        return showGetPosition;
    }

    @Bindable
    public ObservableField<Boolean> getShowDescrizione() {
        return showDescrizione;
    }

    @Bindable
    public ObservableField<Boolean> getShowTipo() {
        return showTipo;
    }

    @Bindable
    public ObservableField<Boolean> getShowVia() {
        return showVia;
    }

    @Bindable
    public ObservableField<Boolean> getShowCap() {
        return showCap;
    }

    @Bindable
    public ObservableField<Boolean> getShowComune() {
        return showComune;
    }

    @Bindable
    public ObservableField<Boolean> getShowProvincia() {
        return showProvincia;
    }

    @Bindable
    public ObservableField<Boolean> getShowNazione() {
        return showNazione;
    }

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


    /**
     * Requests fine and coarse location, then shows the cached last-known location at once and
     * registers for one GPS update. Every failure path, whether denial, error or a missing
     * permission after grant, ends in the same error toast.
     */
    public void onGetPosition() {
        TedRxPermission.Builder builder = TedRxPermission.with(mContext)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .setRationaleMessage(R.string.permission_rationale_geoloc)
                .setRationaleConfirmText(R.string.permission_rationale_confirm_text)
                .setDeniedMessage(R.string.permission_denied_geoloc);

        builder.request()
                .subscribe(tedPermissionResult -> {
                    if (tedPermissionResult.isGranted()) {

                        // After the grant, the permissions are checked again directly, and the
                        // method stops only when both are missing.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ImageToast.makeErrorText(mContext, mContext.getString(R.string.error_position), Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The cached fix is shown first. It may be null, in which case
                        // displayLocation shows the error toast and the GPS request below still
                        // goes ahead.
                        displayLocation(Util.getLastKnownLocation(mContext));

                        // Register the listener with the Location Manager to receive location updates
                        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                        // Updates come at most every 5000 ms and after moving 100 m;
                        // onLocationChanged unregisters after the first fix, so this works as a
                        // single refresh. With send-and-reload, the callback can fire twice: once
                        // for the cached fix and once for the fresh one.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 100, this);
                    } else {
                        ImageToast.makeErrorText(mContext, mContext.getString(R.string.error_position), Toast.LENGTH_LONG).show();
                    }
                }, throwable -> {
                    ImageToast.makeErrorText(mContext, mContext.getString(R.string.error_position), Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Builds a geo URI that centres on the point and labels it with the address text, for example
     * "geo:45.0,9.0?q=45.0,9.0(label)". A null position falls back to the same fixed coordinates
     * that initMap uses.
     */
    public void onViewOnMap(LatLng position, String address) {
        if (position == null) {
            position = new LatLng(41.890175901097706, 12.492216146200839);
        }
        Uri location = Uri.parse("geo:" + position.latitude + "," + position.longitude + "?q=" + position.latitude + "," + position.longitude + "(" + address + ")");

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
        // The intent names one explicit activity class, so it does not go to a chooser.
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        mContext.startActivity(mapIntent);
    }

    /**
     * Binding adapter that attaches whatever focus listener the layout supplies to an EditText.
     */
    @androidx.databinding.BindingAdapter(value = {"onFocusChange"})
    public static void onFocusChange(EditText view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    /**
     * On blur, the edited text is written into indirizzo under the view's tag, which must hold the
     * address field name. The view must be a TextInputEditText with a non-null tag, or the cast or
     * toString throws.
     */
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    TextInputEditText editText = (TextInputEditText) v;
                    if (editText != null && editText.getText() != null) {
                        String newVal = editText.getText().toString();
                        String field = editText.getTag().toString();
                        indirizzo.set(field, newVal);
                        mSectionData.setValueObject(indirizzo);

                        // Each blur updates the section value, but the reload callback fires only
                        // once all five address parts are non-empty.
                        if (mSectionData.getFieldAction().getSendAndReload() && addressIsCompleted()) {
                            mDso.actionCallback(mSectionData);
                        }
                    }
                }
            }
        };
    }

    @Bindable
    public boolean isTextStileItalic() {
        return mTextStileItalic;
    }

    /**
     * The flag picks between bold italic and plain bold; text is bold in both cases.
     */
    @androidx.databinding.BindingAdapter(value = {"setBold"})
    public static void setBold(TextView view, boolean isItalic) {
        if (isItalic) {
            view.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            view.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Stores the italic flag and raises a property-change notification under id 194 so bound views
     * refresh.
     */
    public void setTextStileItalic(boolean textStileItalic) {
        this.mTextStileItalic = textStileItalic;
        notifyPropertyChanged(194);
    }

    /**
     * Width and height adapters truncate the float toward zero, so 300.7 becomes 300. They assume
     * the view already has layout params.
     */
    @androidx.databinding.BindingAdapter(value = {"android:layout_width"})
    public static void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
    }

    @androidx.databinding.BindingAdapter(value = {"android:layout_height"})
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * An empty code is rejected, and an empty or missing list allows any country. Otherwise the
     * code must match a row key ignoring case, so "it" matches "IT".
     */
    public boolean isNationPermitted(String newCountryCode) {
        if (SM.isEmpty(newCountryCode)) {
            return false;
        }

        if (mNazioneListValues == null || mNazioneListValues.getNumRows() == 0) {
            return true;
        }

        for (int i = 0; i < mNazioneListValues.getNumRows(); i++) {
            CXRDataBlock currBlock = mNazioneListValues.getRow(i);
            if (currBlock != null && !SM.isEmpty(currBlock.getString("key"))) {
                if (newCountryCode.equalsIgnoreCase(currBlock.getString("key"))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Shows the allowed countries as a dialog list, using "-" for null rows so indices still line
     * up with table rows. The chosen key is stored under the tapped view's tag, so that tag must
     * name the country field.
     */
    public void openSelector(View view) {
        if (mNazioneListValues != null) {
            CharSequence[] nazioneListLabels = new CharSequence[mNazioneListValues.getNumRows()];
            int i = 0;
            for (CXRDataBlock currBlock : mNazioneListValues.getRows()) {
                if (currBlock != null) {
                    nazioneListLabels[i] = currBlock.getString("label");
                } else {
                    nazioneListLabels[i] = "-";
                }
                i++;
            }

            new AlertDialog.Builder(mContext)
                    .setTitle(mSectionData.getFieldTitle())
                    .setItems(nazioneListLabels, (dialogInterface, which) -> {
                        // Guards against an index beyond the table in case the list shrank while
                        // the dialog was open.
                        if (mNazioneListValues.getNumRows() <= which) {
                            return;
                        }
                        String nazioneKey = mNazioneListValues.getRow(which).getString("key");
                        mNazione.set(nazioneKey);
                        indirizzo.set(view.getTag().toString(), nazioneKey);

                        mSectionData.setValueObject(indirizzo);

                        if (mSectionData.getFieldAction().getSendAndReload() && addressIsCompleted()) {
                            mDso.actionCallback(mSectionData);
                        }
                    })
                    .show();
        }
    }

    /**
     * Binding adapter that starts the map view and, once the map is ready, draws one marker at the
     * given point with the view's own zoom. A null point falls back to fixed default coordinates.
     */
    @BindingAdapter("custommap")
    public static void initMap(CustomMapView mapView, LatLng latLng) {
        if (mapView == null) {
            return;
        }
        // The map view is created with an empty bundle, so no saved map state is restored.
        mapView.onCreate(new Bundle());
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mapView.onResume();

                if (googleMap == null) {
                    return;
                }

                // Clearing first drops the marker from an earlier binding, so repeated binds leave
                // only one marker.
                googleMap.clear();

                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                LatLng pos;
                if (latLng == null) {
                    pos = new LatLng(41.890175901097706, 12.492216146200839);
                } else {
                    pos = latLng;
                }

                final CameraPosition cameraPosition = new CameraPosition.Builder().target(pos).zoom(mapView.getZoom()).build();

                // The camera jumps to the target first, then animates to the same position.
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                googleMap.addMarker(new MarkerOptions().position(pos));
            }
        });
    }

    /**
     * True only when street, postal code, municipality, province and country all pass the
     * SM.isEmpty check; description, code and GPS are not required.
     */
    public boolean addressIsCompleted() {
        return !SM.isEmpty(indirizzo.getIndirizzo()) &&
                !SM.isEmpty(indirizzo.getCap()) &&
                !SM.isEmpty(indirizzo.getComune()) &&
                !SM.isEmpty(indirizzo.getProv()) &&
                !SM.isEmpty(indirizzo.getNazione());
    }

    /**
     * Maps a region width in metres to a zoom level: 500 m gives 16, and each doubling removes one
     * level. The cast truncates toward zero, so 3000 m gives 16 minus about 2.58, which is 13.42
     * and becomes 13. The result is clamped to 1..20; 0 m gives infinity, which the cast turns
     * into the largest int and the clamp brings down to 20.
     */
    public int getZoomLevel(double mapRegionDistanceMeters) {
        int zoomLevel24 = 16;
        int zoomLevel = (int) (zoomLevel24 - Math.log(mapRegionDistanceMeters / 500) / Math.log(2));

        // Levels above 20 are lowered to 20.
        if (zoomLevel > 20) {
            zoomLevel = 20;
        }

        // Distances above about 32,768 km would give zero or less and are raised to the minimum
        // level 1.
        if (zoomLevel < 1) {
            zoomLevel = 1;
        }

        return zoomLevel;
    }

    @Override
    public void onLocationChanged(Location location) {
        displayLocation(location);

        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Reverse-geocodes a fix into the address fields and the map centre. A geocoder IOException
     * leaves the address list null, so only the coordinates are saved. A null location shows the
     * error toast and changes nothing.
     */
    public void displayLocation(Location location) {
        try {
            if (location == null) {
                ImageToast.makeErrorText(mContext, mContext.getString(R.string.error_position), Toast.LENGTH_LONG).show();
                return;
            }

            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = null;
            try {
                // Only the first geocoder result is used.
                addresses = geocoder.getFromLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        1); // 1 = max number of results returned
            } catch (IOException e) {
                e.printStackTrace();
            }

            LatLng pos = new LatLng(location.getLatitude(), location.getLongitude());
            mMapLatLngObservable.set(pos);

            if (addresses != null && addresses.size() > 0) {
                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String country = addresses.get(0).getCountryCode();

                String postalCode = addresses.get(0).getPostalCode();

                String fn = addresses.get(0).getFeatureName();
                String tf = addresses.get(0).getThoroughfare();
                String subAdminArea = addresses.get(0).getSubAdminArea();


                // A country outside the permitted list aborts the whole update with a toast, so
                // neither the address fields nor the coordinates are saved, although the map
                // centre has already moved.
                if (isNationPermitted(country)) {
                    // The street is built from thoroughfare then feature name, with missing parts
                    // blanked and the result trimmed, so "Main St" and "12" give "Main St 12", and
                    // a missing thoroughfare gives "12".
                    mVia.set(((tf == null ? "" : tf) + " " + (fn == null ? "" : fn)).trim());
                    mCap.set(postalCode);
                    mComune.set(city);
                    mNazione.set(country);
                    if (!SM.isEmpty(subAdminArea)) {
                        // A two-character sub-admin area is used as the province directly; longer
                        // names go through Util.provinceDecoder.
                        if (subAdminArea.length() == 2) {
                            mProvincia.set(subAdminArea);
                        } else {
                            mProvincia.set(Util.provinceDecoder(subAdminArea));
                        }
                    } else {
                        mProvincia.set("");
                    }

                    // The address is copied from the observables rather than the raw geocoder
                    // values, so it matches what is on screen, including the decoded province.
                    indirizzo.setIndirizzo(mVia.get());
                    indirizzo.setCap(mCap.get());
                    indirizzo.setComune(mComune.get());
                    indirizzo.setProv(mProvincia.get());
                    indirizzo.setNazione(mNazione.get());
                    indirizzo.setGPSLatitude(location.getLatitude());
                    indirizzo.setGPSLongitude(location.getLongitude());

                    mSectionData.setValueObject(indirizzo);

                    // Unlike manual edits, a geocoded fix triggers the reload without the
                    // completeness check.
                    if (mSectionData.getFieldAction().getSendAndReload()) {
                        mDso.actionCallback(mSectionData);
                    }
                } else {
                    ImageToast.makeErrorText(mContext, mContext.getString(R.string.contact_address_not_permitted), Toast.LENGTH_LONG).show();
                }
            } else {
                // When no address is found, only the coordinates are stored; the text fields keep
                // their previous values.
                indirizzo.setGPSLatitude(location.getLatitude());
                indirizzo.setGPSLongitude(location.getLongitude());

                mSectionData.setValueObject(indirizzo);
                if (mSectionData.getFieldAction().getSendAndReload()) {
                    mDso.actionCallback(mSectionData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
