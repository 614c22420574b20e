package it.isplus.isplus.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;

/**
 * Chrome client of the DSO web pages: a page asking for the position gets it once the app holds
 * the location permission (asked by the page through WebViewJSInterface.askPermissionsGeo).
 */
public class MyWebClient extends WebChromeClient
{
	private final Activity mActivity;

	public MyWebClient(Activity activity) {
		this.mActivity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		boolean granted = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED;
		callback.invoke(origin, granted, false);
	}
}
