/*
 * Loads the contact defaults in one AsyncTask run. doInBackground checks that the chosen method is
 * allowed, calls it with the caller's request and stores a good response in ContactsManager.
 * onPostExecute then runs on the UI thread: it closes the dialog and, depending on the Boolean
 * result, either passes the stored block to the callback or shows resultMessage. Because the
 * response is stored in the process-wide manager, other contact screens can reuse it without
 * calling the server again.
 */
package it.isplus.isplus.contacts.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.ContactsManager;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;

/**
 * Loads the contact getdefault response (the ecommerce variant when fromEcommerce) into
 * ContactsManager, then hands it to the result callback. The progress dialog passed in is
 * dismissed at the end; on failure a toast shows the server message and the callback is not run.
 */
public class ContactsDefault extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = "ContactsDefault";

    private final Activity mActivity;
    private final CXRRequest mRequest;
    private final ProgressDialog mDialog;
    private final ContactsDefaultResult mResult;
    private final String mMethodName;
    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask runs onPostExecute after
     * doInBackground has finished.
     */
    private String resultMessage = "";

    public interface ContactsDefaultResult {
        void contactsDefaultResult(CXRDataBlock contactsDefaultData);
    }

    public ContactsDefault(Activity activity, CXRRequest request, ProgressDialog dialog, ContactsDefaultResult result, boolean fromEcommerce) {
        mActivity = activity;
        mRequest = request;
        mDialog = dialog;
        mResult = result;
        // Only the server method changes with fromEcommerce; the request passed in is sent
        // unchanged.
        mMethodName = fromEcommerce ? "com.britevo.clacgest.ecommerce.contatto.getdefault" : "com.britevo.clacgest.contatto.getdefault";
    }

    @Override
    protected Boolean doInBackground(Void... ignore) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            // Checked before calling, so a method the session may not use gives a localized
            // message instead of a server error.
            if (cxr.isFunctionAvailable(mMethodName)) {
                CXRResponse resp = cxr.execute(mMethodName, mRequest);
                // An expired session is treated like a server error, and the server's message is
                // kept for the toast.
                if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                    resultMessage = resp.getResultMessage();
                    return false;
                }
                // Stored before returning true, because onPostExecute reads the block back from
                // the manager rather than from a field of this task.
                ContactsManager.getInstance().setRespDefault(resp);
                return true;
            } else {
                Log.e("METHOD_NOT_ALLOWED", mMethodName);
                resultMessage = mActivity.getString(R.string.method_not_allowed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // The dialog is dismissed on both outcomes, before the callback or the toast, so the
        // callback can show its own UI.
        MyAppCompatActivity.dismissProgressDialog(mDialog);
        if (success) {
            // The callback receives the block stored in the manager, which is the response just
            // saved in doInBackground.
            mResult.contactsDefaultResult(ContactsManager.getInstance().getRespDefault());
        } else {
            Log.e(TAG, "getDefault KO");
            ImageToast.makeErrorText(mActivity, resultMessage, Toast.LENGTH_LONG).show();
        }
    }
}
