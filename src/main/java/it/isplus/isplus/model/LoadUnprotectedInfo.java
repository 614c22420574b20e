/*
 * Fetches the instance's public information off the main thread and hands the raw response to the
 * callback on the main thread. Every failure, whether a null response, an expired session, a
 * server error or an exception, reaches the callback as null.
 */
package it.isplus.isplus.model;

import android.content.Context;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.utility.IsApplication;

/**
 * Reads the public information of the instance (name, languages, registrable roles) before login.
 * The callback gets null when the call fails.
 */
public class LoadUnprotectedInfo extends AsyncTask<Void, Void, CXRResponse> {

    public static final String METHOD = "com.britevo.xmlrpc.istanza.get.unprotected.info";

    public interface LoadUnprotectedInfoResult {
        void onUnprotectedInfo(CXRResponse response);
    }

    private final Context mContext;
    private final CXRRequest mRequest;
    private final LoadUnprotectedInfoResult mResult;

    public LoadUnprotectedInfo(Context context, CXRRequest request, LoadUnprotectedInfoResult result) {
        mContext = context;
        mRequest = request;
        mResult = result;
    }

    @Override
    protected CXRResponse doInBackground(Void... params) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            // Unlike the account tasks, no availability check comes before this call; the method
            // is called directly.
            CXRResponse response = cxr.execute(METHOD, mRequest);
            // A null response is checked before its flags are read, so it returns null instead of
            // throwing.
            if (response == null || response.isSessionNotFoundOrExpired() || response.isError()) return null;
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(CXRResponse response) {
        mResult.onUnprotectedInfo(response);
    }
}
