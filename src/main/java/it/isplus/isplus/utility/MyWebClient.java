package it.isplus.isplus.utility;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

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
		boolean granted = mActivity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
				== android.content.pm.PackageManager.PERMISSION_GRANTED;
		callback.invoke(origin, granted, false);
	}
}
