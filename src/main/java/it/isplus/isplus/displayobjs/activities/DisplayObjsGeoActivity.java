/*
 * On creation, optionally narrows the initial data to a GPS radius around the device before
 * running doInitialSetup. Unless the extra skip_gps_position is true, onGetPosition requests fine
 * and coarse location permission. When permission is granted and a last known location exists, it
 * builds a one-row condition table (type field_indirizzo, operator gps_range, latitude, longitude
 * and a radius read from the initial_radius_dso dimension) and installs it through setFilter. Each
 * path ends in exactly one doInitialSetup call.
 */
package it.isplus.isplus.displayobjs.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.tedpark.tedpermission.rx1.TedRxPermission;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.utility.Util;

public abstract class DisplayObjsGeoActivity extends DisplayObjsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras or a missing key leave skip false, so the position lookup is the default.
        Boolean skip = false;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            skip = bundle.getBoolean("skip_gps_position");
        }

        if (!skip) {
            onGetPosition();
        } else {
            doInitialSetup();
        }
    }

    @Override
    protected void initialSetup() {

    }


    @SuppressLint("CheckResult")
    public void onGetPosition() {
        TedRxPermission.with(this)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .request()
                .subscribe(tedPermissionResult -> {

                    if (tedPermissionResult.isGranted()) {
                        // Checks the platform permission state again; either fine or coarse access
                        // is enough to read the last location.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                            try {
                                Location location = Util.getLastKnownLocation(this);

                                // With no known location, setup runs without a filter and the
                                // method returns here, so doInitialSetup is not reached a second
                                // time below.
                                if (location == null){
                                    doInitialSetup();
                                    return;
                                }

                                float radius;
                                TypedValue typed_value = new TypedValue();
                                // Passing true resolves resource references so the float comes
                                // from the final dimension value.
                                getResources().getValue(R.dimen.initial_radius_dso, typed_value, true);
                                radius = typed_value.getFloat();

                                CXRDataBlock rowCondition = new CXRDataBlock();

                                rowCondition.set("type", "field_indirizzo");
                                rowCondition.set("operator", "gps_range");
                                rowCondition.set("field", location.getLatitude());
                                rowCondition.set("field2", location.getLongitude());
                                // The radius goes in as a string built by concatenation (a radius
                                // of 5.0 becomes "5.0"), while latitude and longitude go in as
                                // doubles.
                                rowCondition.set("field3", "" + radius);

                                CXRDataTable tableCondition = new CXRDataTable();
                                tableCondition.addRow(rowCondition);

                                CGFiltro filter = new CGFiltro();
                                filter.setTableConditions(tableCondition);

                                setFilter(filter);

                            } catch (Exception e) {
                                // A failure while building the filter is only printed; setup still
                                // proceeds below, without the filter.
                                e.printStackTrace();
                            }
                        }
                    }

                    // Reached on denied permission, after an exception and after the filter is
                    // set, so creation always finishes with setup.
                    doInitialSetup();
                });
    }

}
