/*
 * Runs the password change call off the main thread and reports back on it. doInBackground checks
 * that the session may call METHOD, sends the caller's request and records an error text on any
 * failure; onPostExecute then hands the outcome, the password taken from that same request and the
 * error text to the callback.
 */
package it.isplus.isplus.login.model;

import android.app.Activity;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;

/**
 * Sends the new password ({password}) of the logged user to the server. The callback gets the
 * result, the new password and the error text.
 */
public class ChangePassword extends AsyncTask<Void, Void, Boolean> {

    public static final String METHOD = "com.britevo.xmlrpc.account.password.change";

    public interface ChangePasswordResult {
        void onChangePasswordResult(boolean result, String password, String error);
    }

    private final Activity mActivity;
    private final CXRRequest mRequest;
    private final ChangePasswordResult mResult;
    private String mError;

    public ChangePassword(Activity activity, CXRRequest request, ChangePasswordResult result) {
        mActivity = activity;
        mRequest = request;
        mResult = result;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            // Checking availability first skips the call and gives a readable error that names the
            // method.
            if (!cxr.isFunctionAvailable(METHOD)) {
                mError = mActivity.getString(R.string.method_not_allowed) + " : " + METHOD;
                return false;
            }
            CXRResponse response = cxr.execute(METHOD, mRequest);
            // An expired session counts as a failure just like a server error, and the server's
            // result message becomes the error text.
            if (response.isSessionNotFoundOrExpired() || response.isError()) {
                mError = response.getResultMessage();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            mError = e.getMessage();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // On success mError stays null; the password is read back from the request, not from the
        // response.
        mResult.onChangePasswordResult(success, mRequest.getString("password"), mError);
    }
}
