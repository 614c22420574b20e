/*
 * Exposes methods that JavaScript in a WebView page can call: one asks for fine location
 * permission and one reloads the hosting display activity. setWebView must be called before a
 * granted permission can call back into the page; without it the grant is only logged.
 */
package it.isplus.isplus.utility;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tedpark.tedpermission.rx1.TedRxPermission;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

public class WebViewJSInterface {
    private static final String TAG = "WebViewJSInterface";
    private Context mContext;
    private WebView mWebView;

    public WebViewJSInterface(Context context) {
        this.mContext = context;
    }

    public void setWebView(WebView webView){
        this.mWebView = webView;
    }

    @JavascriptInterface
    public void askPermissionsGeo() {
        // The request is asynchronous, and the subscriber picks the success or error path from the
        // result.
        TedRxPermission.with(mContext)
                .setPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
                .setDeniedMessage(R.string.permission_denied_geoloc)
                .request()
                .subscribe(tedPermissionResult -> {
                    if (tedPermissionResult.isGranted()) {
                        onSuccessPermissionsGeo();
                    } else {
                        onErrorPermissionsGeo();
                    }
                });
    }

    @JavascriptInterface
    public void refreshActivity() {
        Log.d(TAG, "ESEGUO JS refreshActivity");
        // Only a DisplayObjsActivity context is refreshed; for any other context the call just
        // logs.
        if (mContext instanceof DisplayObjsActivity) {
            Log.d(TAG, "ESEGUO JS refreshActivity : loadRefresh");
            ((DisplayObjsActivity) mContext).loadRefresh(null);
        }
    }

    private void onSuccessPermissionsGeo(){
        Log.d(TAG, "PERMESSO DATO");
        // Calls the page's global onPermissionsReceived function; a denial sends nothing to the
        // page.
        if(mWebView != null) mWebView.loadUrl("javascript:onPermissionsReceived()");
    }

    private void onErrorPermissionsGeo(){
        Log.d(TAG, "PERMESSO NEGATO");
    }
}
