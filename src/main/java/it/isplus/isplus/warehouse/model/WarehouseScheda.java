/*
 * Runs the warehouse getscheda call on a background thread and passes its outcome to the caller's
 * callback on the main thread. onPreExecute shows the dialog if it is not already showing.
 * doInBackground checks that the function is available, executes the request and stores the result
 * code, block and messages in fields. onPostExecute hands those fields to onResultWarehouseScheda,
 * so the fields are the only state the two threads share.
 */
package it.isplus.isplus.warehouse.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;

/**
 * Looks up a warehouse by barcode (magazzino getscheda) off the main thread and hands back its
 * obj_magazzino block. Like MovMagRecalculate, it shows the dialog but never dismisses it.
 */
public class WarehouseScheda extends AsyncTask<Void, Void, Boolean> {
    public interface AsyncTaskResults {
        void onResultWarehouseScheda(CXRDataBlock result, Boolean success, String resultMessage, String resultCode);
    }

    private final AsyncTaskResults mResult;
    private final Activity mActivity;
    private final ProgressDialog mPd;
    private final CXRRequest mRequest;
    private CXRDataBlock mWarehouse;
    private String mErrorMessage, mWarningMessage, mResultCode;

    public WarehouseScheda(Activity activity, CXRRequest request, ProgressDialog pd, AsyncTaskResults result) {
        this.mActivity = activity;
        this.mRequest = request;
        this.mPd = pd;
        this.mResult = result;
    }

    @Override
    protected void onPreExecute() {
        if (mPd != null && !mPd.isShowing())
            mPd.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            if (!cxr.isFunctionAvailable("com.britevo.clacgest.magazzino.getscheda")) {
                // The activity is used only to load this message; no server call is made when the
                // function is unavailable.
                mErrorMessage = mActivity.getString(R.string.method_not_allowed);
                return false;
            }

            CXRResponse response = cxr.execute("com.britevo.clacgest.magazzino.getscheda", mRequest);
            // Read before the error checks so the callback gets the server's code on failures too;
            // it stays null when the availability check fails or execute throws.
            mResultCode = response.getResultCode();

            if (response.isSessionNotFoundOrExpired() || response.isError()) {
                mErrorMessage = response.getResultMessage();
                return false;
            }

            if (response.isWarning())
                mWarningMessage = response.getResultMessage();

            mWarehouse = response.getCXRDataBlock("obj_magazzino");
            // Success also needs the block: an ok or warning answer without obj_magazzino yields
            // false with no error message, so the callback then gets the warning text, or null.
            return mWarehouse != null;

        } catch (Exception e) {
            e.printStackTrace();
            mErrorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // An empty error message lets the warning through, so a warning answer that carries the
        // block arrives as success true with the warning text; on every failure path the block
        // passed is null.
        mResult.onResultWarehouseScheda(mWarehouse, success, SM.isEmpty(mErrorMessage) ? mWarningMessage : mErrorMessage, mResultCode);
    }
}
