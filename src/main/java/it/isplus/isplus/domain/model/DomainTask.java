/*
 * Base of the domain tasks: onPreExecute shows the dialog, doInBackground checks and runs the
 * remote method, and onPostExecute toasts the warning or error. Only a successful call reaches the
 * subclass's onSuccess, on the UI thread. Subclasses supply just the method name and what to do
 * with the response.
 */
package it.isplus.isplus.domain.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;

/**
 * One domain call: shows the dialog (if any), runs the method, toasts errors and warnings and
 * hands the response to onSuccess only when the call succeeded.
 */
abstract class DomainTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Name of the response table holding the domain rows, read by the subclasses.
     */
    static final String TABLE_DOMAINS = "domain_list";

    protected final Activity mActivity;
    protected final AsyncTaskResults mResults;
    private final CXRRequest mRequest;
    private final ProgressDialog mPd;
    private CXRResponse mResponse;
    private String mErrorMessage, mWarningMessage;

    DomainTask(Activity activity, CXRRequest request, ProgressDialog pd, AsyncTaskResults results) {
        this.mActivity = activity;
        this.mRequest = request;
        this.mPd = pd;
        this.mResults = results;
    }

    protected abstract String getMethod();

    protected abstract void onSuccess(CXRResponse response);

    @Override
    protected void onPreExecute() {
        if (mPd != null && !mPd.isShowing())
            mPd.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            // getMethod is called up to three times, so a subclass must return the same name each
            // time.
            if (!cxr.isFunctionAvailable(getMethod())) {
                mErrorMessage = mActivity.getString(R.string.method_not_allowed) + " : " + getMethod();
                return false;
            }
            mResponse = cxr.execute(getMethod(), mRequest);
            // An expired or missing session counts as an error, with the service message shown.
            if (mResponse.isSessionNotFoundOrExpired() || mResponse.isError()) {
                mErrorMessage = mResponse.getResultMessage();
                return false;
            }
            // A warning still counts as success; its message is toasted before onSuccess.
            if (mResponse.isWarning())
                mWarningMessage = mResponse.getResultMessage();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception becomes the generic error text.
            mErrorMessage = mActivity.getString(R.string.errore);
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // The dialog is dismissed on both paths, success and failure.
        MyAppCompatActivity.dismissProgressDialog(mPd);
        if (success) {
            if (!SM.isEmpty(mWarningMessage))
                ImageToast.makeAllertText(mActivity, mWarningMessage, 1).show();
            onSuccess(mResponse);
        } else {
            // An empty error message falls back to the generic error text.
            ImageToast.makeErrorText(mActivity, SM.isEmpty(mErrorMessage) ? mActivity.getString(R.string.errore) : mErrorMessage, 1).show();
        }
    }
}
