/*
 * Runs the two blocking "getdefault" server calls, one for article defaults and one for contact
 * defaults, and returns the response or null. Each checks that the function is available, executes
 * the request and shows any server message or failure as a toast posted to the main looper. A
 * warning is shown, but the response is still returned. ArticoloGetDefault and ContactGetDefault
 * call these from an io thread and cache the result.
 */
package it.isplus.isplus.ecommerce.ecommerce_global_models;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

public class GetDefaultFetcher {

    private Context mContext;

    public static GetDefaultFetcher newInstance(Context context) {
        GetDefaultFetcher defaultFetcher = new GetDefaultFetcher();
        defaultFetcher.setContext(context);
        return defaultFetcher;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Returns null when the function is unavailable, the session is missing or expired, the server
     * reports an error, or an exception is thrown.
     */
    public CXRResponse articoloGetDefault() {
        CXRRequest request = new CXRRequest();
        // Context keys naming the category and home-body contexts the defaults are read for.
        request.set("context_fe_categorie", "categorie");
        request.set("context_fe_body_home", "ecommerce_body_home");

		// Price contact id as in the category queries: the invoice customer id first, then the
		// logged-in user's instance contact id, otherwise omitted.
		String idCli2String = null;
		if (!SM.isEmpty(MyApplication.getCGFattura().getIdCli2String())) {
			idCli2String = MyApplication.getCGFattura().getIdCli2String();
		}
		if (SM.isEmpty(idCli2String)) {
			if (IsApplication.getInstance().getCXR().isLoggedIn()) {
				idCli2String = Utility.getIdContattoIstanza();
			}
		}
		if (!SM.isEmpty(idCli2String)) {
			request.set("id_contatto_prezzo", idCli2String);
		}

        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            String functionCode = "com.britevo.clacgest.ecommerce.articolo.getdefault";
            if (cxr.isFunctionAvailable(functionCode)) {
                CXRResponse response = cxr.execute(functionCode, request);
                if (response.isSessionNotFoundOrExpired() || response.isError()) {
                    showToast(response.getResultMessage());
                    return null;
                } else {
                    if (response.isWarning()) {
                        showToast(response.getResultMessage());
                    }
                    return response;
                }
            } else {
                showToast(mContext.getString(R.string.method_not_allowed));
            }
        } catch (Exception e) {
            showToast("Exception");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sends an empty request; null results follow the same cases as articoloGetDefault.
     */
    public CXRResponse contattoGetDefault() {
        CXRRequest request = new CXRRequest();

        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            String functionCode = "com.britevo.clacgest.ecommerce.contatto.getdefault";
            if (cxr.isFunctionAvailable(functionCode)) {
                CXRResponse response = cxr.execute(functionCode, request);
                if (response.isSessionNotFoundOrExpired() || response.isError()) {
                    showToast(response.getResultMessage());
                    return null;
                } else {
                    if (response.isWarning()) {
                        showToast(response.getResultMessage());
                    }
                    return response;
                }
            } else {
                // Same main-looper toast as showToast, built with an anonymous Runnable.
                new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, mContext.getString(R.string.method_not_allowed), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            // Exceptions here show the generic error string, not the text
                            // "Exception" used by articoloGetDefault.
                            Toast.makeText(mContext, mContext.getString(R.string.errore), Toast.LENGTH_SHORT).show();
                        }
                    });
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The fetch methods run on an io thread, so the toast is posted to the main looper.
     */
    private void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show());
    }
}
