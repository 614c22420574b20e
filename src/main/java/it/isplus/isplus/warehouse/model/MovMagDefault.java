/*
 * Loads the movement defaults in three AsyncTask phases. Before the work starts, the dialog is
 * shown unless it is already visible. The background phase checks that the getdefault function is
 * available, executes it with the given request, and keeps the response only when it is neither an
 * error nor an expired session. After the work, the dialog is dismissed on every path. Then either
 * the callback receives the kept response as the defaults block, or the stored message is shown as
 * an error toast.
 */
package it.isplus.isplus.warehouse.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;

/**
 * Fetches the movmag default values (causali, inhibition reasons, barcode types, warehouses). Like
 * ProductList, it dismisses the dialog and reports errors itself, and it calls back only on
 * success; a warning is ignored.
 */
public class MovMagDefault extends AsyncTask<Void, Void, Boolean> {
    public interface AsyncTaskResults {
        void onResultDefault(CXRDataBlock defaultValue);
    }

    private AsyncTaskResults mResult;
    private Activity mActivity;
    private ProgressDialog mPd;
    private CXRRequest mRequest;
    private CXRDataBlock mDefaultValue;
    private String mErrorMessage;

    public MovMagDefault(Activity activity, CXRRequest request, ProgressDialog pd, AsyncTaskResults result) {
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

            // Checking availability first means a function the session may not call yields the
            // localized method_not_allowed text without any request being sent.
            if (!cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault")) {
                mErrorMessage = mActivity.getString(R.string.method_not_allowed);
                return false;
            }

            CXRResponse response = cxr.execute("com.britevo.clacgest.movmag.getdefault", mRequest);
            // An expired or missing session is treated like any error, and the server's result
            // message is reported.
            if (response.isSessionNotFoundOrExpired() || response.isError()) {
                mErrorMessage = response.getResultMessage();
                return false;
            }

            // The response itself serves as the defaults block handed to the callback.
            mDefaultValue = response;
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // toString still gives text, including the class name, when the exception has no
            // message.
            mErrorMessage = e.toString();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // The dialog is dismissed before either branch, so it closes both on success and on
        // failure.
        MyAppCompatActivity.dismissProgressDialog(mPd);

        // Unboxing is safe here, because doInBackground only ever returns the literals true or
        // false.
        if (success)
            mResult.onResultDefault(mDefaultValue);
        else
            ImageToast.makeErrorText(
                MyApplication.getContext(),
                mErrorMessage,
                1
            ).show();
    }
}
