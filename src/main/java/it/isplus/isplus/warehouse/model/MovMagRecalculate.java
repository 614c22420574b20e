/*
 * Calls the server's movement recalculate function on a background thread and reports the outcome
 * through a single callback. Before calling, it checks that the session exposes the function. It
 * then stores the result code, treats session expiry or an error as failure, and keeps any warning
 * message on success. The callback runs on the UI thread on both success and failure. It receives
 * the response only on success and null otherwise. The progress dialog is shown here, but
 * dismissing it is left to the caller.
 */
package it.isplus.isplus.warehouse.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;

public class MovMagRecalculate extends AsyncTask<Void, Void, Boolean> {
    public interface AsyncTaskResults {
        void onResultRecalculate(CXRResponse response, Boolean success, String resultMessage, String resultCode);
    }

    private final AsyncTaskResults mResult;
    private final Activity mActivity;
    private final ProgressDialog mPd;
    private final CXRRequest mRequest;
    private CXRResponse mResponse;
    private String mErrorMessage, mWarningMessage, mResultCode;

    public MovMagRecalculate(Activity activity, CXRRequest request, ProgressDialog pd, AsyncTaskResults result) {
        this.mActivity = activity;
        this.mRequest = request;
        this.mPd = pd;
        this.mResult = result;
    }

    @Override
    protected void onPreExecute() {
        // A dialog that the caller has already shown is reused rather than shown twice.
        if (mPd != null && !mPd.isShowing())
            mPd.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            if (!cxr.isFunctionAvailable("com.britevo.clacgest.movmag.recalculate")) {
                mErrorMessage = mActivity.getString(R.string.method_not_allowed);
                return false;
            }

            CXRResponse response = cxr.execute("com.britevo.clacgest.movmag.recalculate", mRequest);
            // Stored before the error check, so the callback gets the server's result code even
            // when the call failed.
            mResultCode = response.getResultCode();

            if (response.isSessionNotFoundOrExpired() || response.isError()) {
                mErrorMessage = response.getResultMessage();
                return false;
            }

            if (response.isWarning())
                mWarningMessage = response.getResultMessage();

            mResponse = response;
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // Uses toString when the exception has no message, so the callback still receives some
            // text.
            mErrorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // An error message takes precedence over a warning.
        mResult.onResultRecalculate(mResponse, success, SM.isEmpty(mErrorMessage) ? mWarningMessage : mErrorMessage, mResultCode);
    }
}
