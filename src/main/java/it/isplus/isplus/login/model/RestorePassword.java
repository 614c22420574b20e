/*
 * Runs the password restore call off the main thread and reports one message either way.
 * doInBackground stores the server's result message whenever the call returns, and otherwise the
 * availability error or the exception text; onPostExecute passes that message and the success flag
 * to the callback.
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
 * Asks the server to send a new password to the e-mail of the request ({email, username}). The
 * callback gets the server message (HTML) on success and the error text otherwise.
 */
public class RestorePassword extends AsyncTask<Void, Void, Boolean> {

    public static final String METHOD = "com.britevo.xmlrpc.account.password.restore";

    public interface RestorePasswordResult {
        void onRestorePasswordResult(boolean success, String message);
    }

    private final Activity mActivity;
    private final CXRRequest mRequest;
    private final RestorePasswordResult mResult;
    private String mMessage;

    public RestorePassword(Activity activity, CXRRequest request, RestorePasswordResult result) {
        mActivity = activity;
        mRequest = request;
        mResult = result;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            if (!cxr.isFunctionAvailable(METHOD)) {
                mMessage = mActivity.getString(R.string.method_not_allowed) + " : " + METHOD;
                return false;
            }
            CXRResponse response = cxr.execute(METHOD, mRequest);
            // The message is kept before the result is judged, so a refused request still shows
            // the server's explanation.
            mMessage = response.getResultMessage();
            // Success only when the session is valid and the server reports no error; an expired
            // session gives false even though a message was stored.
            return !(response.isSessionNotFoundOrExpired() || response.isError());
        } catch (Exception e) {
            e.printStackTrace();
            mMessage = e.getMessage();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        mResult.onRestorePasswordResult(success, mMessage);
    }
}
