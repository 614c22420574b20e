/*
 * Runs the public user name check off the main thread and passes the status string of the response
 * to the callback on the main thread. An unavailable method, an expired session, a server error or
 * an exception all give false with no message.
 */
package it.isplus.isplus.login.model;

import android.app.Activity;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.utility.IsApplication;

/**
 * Checks whether the user name ({username}) can register here. The status is EXISTS,
 * EXISTS_IN_OTHER_ISTANZA, NOT_EXISTS or ROLE_ENDS.
 */
public class CheckPublic extends AsyncTask<Void, Void, Boolean> {

    public static final String METHOD = "com.britevo.xmlrpc.account.username.check.public";

    public interface CheckPublicResult {
        void onCheckPublicResult(boolean success, String status);
    }

    private final Activity mActivity;
    private final CXRRequest mRequest;
    private final CheckPublicResult mResult;
    private String mStatus;

    public CheckPublic(Activity activity, CXRRequest request, CheckPublicResult result) {
        mActivity = activity;
        mRequest = request;
        mResult = result;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            // An unavailable method returns false without calling the server.
            if (!cxr.isFunctionAvailable(METHOD)) return false;
            CXRResponse response = cxr.execute(METHOD, mRequest);
            if (response.isSessionNotFoundOrExpired() || response.isError()) return false;
            mStatus = response.getString("status");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // On any failure mStatus is still null, so callers should read the status only when
        // success is true.
        mResult.onCheckPublicResult(success, mStatus);
    }
}
