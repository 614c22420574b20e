/*
 * Logs each location fix's longitude and latitude at debug level; the status and provider
 * callbacks do nothing.
 */
package it.isplus.isplus.utility;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

public class MyLocationListener implements LocationListener {

    private static final String TAG = "MyLocationListener";

    @Override
    public void onLocationChanged(Location location) {

        // A null location is logged instead of read, so no exception escapes the callback.
        if ( location != null ) {
            String longitude = "Longitude: " +location.getLongitude();
            String latitude = "Latitude: " +location.getLatitude();
            Log.d(TAG, longitude+" - "+latitude);
        } else{
            Log.d(TAG, "LOCATION IS NULL");
        }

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
}
