package it.isplus.isplus.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.gun0912.tedpermission.TedPermissionResult;
import com.tedpark.tedpermission.rx1.TedRxPermission;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGIndirizzo;

import java.util.ArrayList;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private static final String TAG = "MapsActivity";

    private GoogleMap mMap;
    private ArrayList<LatLng> arrayLatLng = new ArrayList<>();

    private CGIndirizzo mIndirizzo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Si recupera un indirizzo.
        try {
            // On first start the address comes from the intent extras. After recreation it comes
            // from the "indirizzo" key written in onSaveInstanceState.
            if(savedInstanceState == null) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    mIndirizzo = (CGIndirizzo) extras.get("indirizzo");
                }
            } else {
                mIndirizzo = (CGIndirizzo) savedInstanceState.getSerializable("indirizzo");
            }
        } catch(Exception e) {
            // A failed cast is swallowed and leaves mIndirizzo null, which createMarker and
            // createShapes both tolerate by drawing nothing.
            e.printStackTrace();
        }

        setContentView(R.layout.activity_maps);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // setContentView must run first so the fragment exists. onMapReady is called later,
        // asynchronously.
        mapFragment.getMapAsync(this);
    }

    @Override  // Metto il salvataggio dell'indirizzo su rotazione per avere l'indirizzo non null quando è in OnCreate.
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The key must match the one read in onCreate.
        savedInstanceState.putSerializable("indirizzo", mIndirizzo);
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Reimpostiamo del'UX e UI.
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                setInitialZoom();

                // Removing the listener makes the fit happen only on the first idle, so later user
                // pans and zooms are not undone.
                mMap.setOnCameraIdleListener(null);
            }
        });

        setUILayout();
        createMarker();
        createShapes();
    }


    private void setUILayout() {
        // Imposta il tipo di mappa preferito come default.
        mMap.setMapType(getResources().getInteger(R.integer.default_type_map_news_indirizzo));

        // Abilita l'indicatore di direzione (la bussola).
        mMap.getUiSettings().setCompassEnabled(true);

        // Imposta l'action button.
        FabSpeedDial fabSpeedDial = (FabSpeedDial) findViewById(R.id.fab_speed_dial);
        fabSpeedDial.setMenuListener(new SimpleMenuListenerAdapter() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_normal_fab_news: {
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        break;
                    }
                    case R.id.action_satellite_fab_news: {
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        break;
                    }
                    case R.id.action_terrain_fab_news: {
                        mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        break;
                    }
                }

                return false;
            }
        });

        // Il controllo dei permessi.
        TedRxPermission.with(this)
                .setPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .request()
                .subscribe((TedPermissionResult tedPermissionResult) -> {
                    // Either fine or coarse location is enough. The explicit re-check satisfies
                    // setMyLocationEnabled, which needs the permission held at call time.
                    if ((tedPermissionResult.isGranted())
                            && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        mMap.setMyLocationEnabled(true);
                    }
                });
    }

    private void createMarker() {
        // Both coordinates are required; a marker with only one is skipped.
        if ((mIndirizzo != null)
                && (mIndirizzo.getGPSLatitude() != null) && (mIndirizzo.getGPSLongitude() != null)) {

            LatLng icon = new LatLng(mIndirizzo.getGPSLatitude(), mIndirizzo.getGPSLongitude());

            // Si aggiunge il punto alla lista.
            arrayLatLng.add(icon);

            // Si crea il marker.
            MarkerOptions markerOpt = new MarkerOptions().position(icon);

            // The title is set only when non-empty, so an untitled marker gets no title text.
            if (!SM.isEmpty(this.mIndirizzo.getTitleToShow())) {
                markerOpt = markerOpt.title(mIndirizzo.getTitleToShow());
            }

            // Si mostra il marker.
            mMap.addMarker(markerOpt);
        }
    }

    private void createShapes() {
        if ((mIndirizzo != null)
                && (mIndirizzo.getNumGPSPolygon() > 0)) {
            // Se è un poligono:
            // - Si recupera l'area della shape => Poligono
            // - Si recupera il path della shape => Polylines

            switch (mIndirizzo.getGPSPolygonType()) {
                case "PATH": {
                    createPolylines();
                    break;
                }

                case "AREA": {
                    createPolygons();
                    break;
                }
            }
        }
    }

    private void createPolygons() {
        if ((mIndirizzo != null)
                && (mIndirizzo.getTableGPSPolygon().getNumRows() > 0)) {
            // Each row of the polygon table is one shape, and getSingleGPSPolygon(i) returns that
            // shape's point table. A null shape is skipped.
            for (int i = 0; i < mIndirizzo.getTableGPSPolygon().getNumRows(); i++) {
                CXRDataTable singlePoly = mIndirizzo.getSingleGPSPolygon(i);
                if (singlePoly != null) {
                    // Le impostazioni base del poligono.
                    int colorPolygonLine = Color.GREEN;
                    // Defaults are a green 1 px outline and a semi-transparent blue fill. The same
                    // style applies to every shape.
                    int colorPolygonArea = ContextCompat.getColor(this, R.color.blue_semi_transparent);
                    float widthPolygonLine = 1;

                    // Il colore della linea del poligono.
                    if (!SM.isEmpty(mIndirizzo.getGPSPolygonLineColor())) {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException on other strings.
                        colorPolygonLine = Color.parseColor(mIndirizzo.getGPSPolygonLineColor());
                    }

                    // Il colore dell'area di riempimento.
                    if (!SM.isEmpty(mIndirizzo.getGPSPolygonAreaColor())) {
                        colorPolygonArea = Color.parseColor(mIndirizzo.getGPSPolygonAreaColor());
                    }

                    // Definisce la dimesione del tratto del poligono.
                    if (mIndirizzo.getGPSPolygonLineSize() != null) {
                        widthPolygonLine = mIndirizzo.getGPSPolygonLineSize();
                    }

                    // Crea i PolygonOptions.
                    PolygonOptions polyLineOpt = new PolygonOptions()
                            .strokeColor(colorPolygonLine)
                            .fillColor(colorPolygonArea)
                            .strokeWidth(widthPolygonLine);

                    for (int j = 0; j < singlePoly.getNumRows(); j++) {
                        CXRDataBlock point = singlePoly.getRow(j);
                        // "x" is used as latitude and "y" as longitude, in LatLng argument order.
                        Double x = point.getDouble("x");
                        Double y = point.getDouble("y");

                        // Si crea il punto.
                        LatLng icon = new LatLng(x, y);

                        // Si aggiunge il punto alla lista.
                        arrayLatLng.add(icon);

                        // Si aggiunge un punto al poligono.
                        polyLineOpt.add(icon);
                    }

                    // Google Maps closes polygons automatically, so the first point need not be
                    // repeated.
                    mMap.addPolygon(polyLineOpt);
                }
            }
        }
    }

    private void createPolylines() {
        if ((mIndirizzo != null)
                && (mIndirizzo.getTableGPSPolygon().getNumRows() > 0)) {
            for (int i = 0; i < mIndirizzo.getTableGPSPolygon().getNumRows(); i++) {
                CXRDataTable singlePoly = mIndirizzo.getSingleGPSPolygon(i);
                if (singlePoly != null) {
                    // Le impostazioni base della linna.
                    int colorPolygonLine = Color.RED;
                    float widthPolygonLine = 1;

                    // Il colore della linea del poligono.
                    if (!SM.isEmpty(mIndirizzo.getGPSPolygonLineColor())) {
                        colorPolygonLine = Color.parseColor(mIndirizzo.getGPSPolygonLineColor());
                    }

                    // Definisce la dimesione del tratto del poligono.
                    if (mIndirizzo.getGPSPolygonLineSize() != null) {
                        widthPolygonLine = mIndirizzo.getGPSPolygonLineSize();
                    }

                    // Crea i PolylineOptions.
                    PolylineOptions polyLineOpt = new PolylineOptions()
                            .color(colorPolygonLine)
                            .width(widthPolygonLine);

                    for (int j = 0; j < singlePoly.getNumRows(); j++) {
                        CXRDataBlock point = singlePoly.getRow(j);
                        Double x = point.getDouble("x");
                        Double y = point.getDouble("y");

                        // Si crea il punto.
                        LatLng icon = new LatLng(x, y);

                        // Si aggiunge il punto alla lista.
                        arrayLatLng.add(icon);

                        // Si aggiunge un punto alla linea.
                        polyLineOpt.add(icon);
                    }

                    mMap.addPolyline(polyLineOpt);
                }
            }
        }
    }


    private void setInitialZoom() {
        // LatLngBounds.Builder.build throws when no point was included, so an empty list leaves
        // the camera unchanged.
        if ((arrayLatLng != null) && (arrayLatLng.size() > 0)) {
            // Dobbiamo creare il Builder per inserire i punti e lasciare la mappa zommata per visualizzarli tutti.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            // Si aggiungono i punti.
            for (LatLng point : arrayLatLng) {
                builder.include(point);
            }

            // Da impostare la posizione della mappa.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 300);

            // Alla fine di tutto, si sposta la mappa con un'animazione.
            mMap.animateCamera(cu);
        }
    }

}
