/*
 * Fetches the product table named "lista_articoli" from the server's article list function on a
 * background thread. It follows the same availability, session and error checks as the recalculate
 * task. It differs in handling its own feedback: it dismisses the progress dialog and reports
 * errors or warnings as toasts. The callback is invoked only on success, with the fetched table.
 */
package it.isplus.isplus.warehouse.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;

public class ProductList extends AsyncTask<Void, Void, Boolean> {
    public interface AsyncTaskResults {
        void onResultProductList(CXRDataTable productList);
    }

    private AsyncTaskResults mResult;
    private Activity mActivity;
    private ProgressDialog mPd;
    private CXRRequest mRequest;
    /**
     * Set only on success, so it stays null after any failure.
     */
    private CXRDataTable mProductList;
    private String mErrorMessage, mWarningMessage;

    public ProductList(Activity activity, CXRRequest request, ProgressDialog pd, AsyncTaskResults result) {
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

            if (!cxr.isFunctionAvailable("com.britevo.clacgest.articolo.lista")) {
                // Fails before any network call when the session lacks the function.
                mErrorMessage = mActivity.getString(R.string.method_not_allowed);
                return false;
            }

            CXRResponse response = cxr.execute("com.britevo.clacgest.articolo.lista", mRequest);
            if (response.isSessionNotFoundOrExpired() || response.isError()) {
                mErrorMessage = response.getResultMessage();
                return false;
            }

            if (response.isWarning())
                mWarningMessage = response.getResultMessage();

            mProductList = response.getTable("lista_articoli");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // toString includes the exception class name along with any message.
            mErrorMessage = e.toString();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // Dismissed before the result is examined, so the dialog closes on both success and
        // failure.
        MyAppCompatActivity.dismissProgressDialog(mPd);

        // On failure the callback is never called.
        if (success) {
            // A warning does not block the result: the toast is shown first, then the table is
            // still delivered.
            if (!SM.isEmpty(mWarningMessage))
                ImageToast.makeAllertText(
                    MyApplication.getContext(),
                    mWarningMessage,
                    1
                ).show();

            mResult.onResultProductList(mProductList);
        } else
            ImageToast.makeErrorText(
                MyApplication.getContext(),
                mErrorMessage,
                1
            ).show();
    }
}
