/*
 * Fetches the general logo from the backend off the UI thread and hands it to a callback supplied
 * by the caller. doInBackground checks that the getlogo function is available and asks for it with
 * url_only set. It leaves the outcome in fields: a URL or an image blob, plus a warning or error
 * message. onPostExecute, which AsyncTask runs on the UI thread after doInBackground, reads those
 * fields and either shows any warning and calls onResultGeneralLogo, or shows the error.
 */
package it.isplus.isplus.model;

import android.app.Activity;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

public class GeneralLogo extends AsyncTask<Void, Void, Boolean> {

    // ======================== Nested ======================== //
    public interface GeneralLogoAsyncTask {
        void onResultGeneralLogo(String logoUrl, CXRDataBlob logoBlob);
    }

    // ====================== Attributi ======================= //
    private Activity mActivity;
    private GeneralLogoAsyncTask mResult;

    private String mLogoUrl;
    /**
     * Read from "image" only when SM.isEmpty(mLogoUrl) holds, so it stays null whenever a URL is
     * returned.
     */
    private CXRDataBlob mLogoBlob;

    private String mErrorMessage;
    private String mWarningMessage;

    // ====================== Costruttori ======================= //
    public GeneralLogo(Activity activity, GeneralLogoAsyncTask result) {
        mActivity = activity;
        mResult = result;
    }

    // ===================== Methods ===================== //
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // Richiesta del logo al BE
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            // An unavailable function fails the task with a localized message before any request
            // is sent.
            if (!cxr.isFunctionAvailable("com.britevo.clacgest.generale.getlogo")) {
                mErrorMessage = mActivity.getString(R.string.method_not_allowed);
                return false;
            }
            CXRRequest request = new CXRRequest();
            request.set("url_only", true);
            CXRResponse response = cxr.execute("com.britevo.clacgest.generale.getlogo", request, true);

            // An expired or missing session is reported the same way as any other error, using the
            // backend's result message.
            if (response.isSessionNotFoundOrExpired() || response.isError()) {
                mErrorMessage = response.getResultMessage();
                return false;
            }
            // Estrazione logo
            if (response.isWarning())
                mWarningMessage = response.getResultMessage();
            mLogoUrl = response.getString("logo_url");
            if (SM.isEmpty(mLogoUrl))
                mLogoBlob = response.getCXRDataBlob("image");
        } catch (Exception e) {
            // Any exception fails the task, and its toString becomes the text of the error toast.
            e.printStackTrace();
            mErrorMessage = e.toString();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // On failure the callback is never called, so the caller learns of it only through the
        // toast.
        if (result) {
            // Notifica eventuali warning
            if (!SM.isEmpty(mWarningMessage))
                ImageToast.makeAllertText(MyApplication.getContext(), mWarningMessage, 1).show();

            // Consegna del logo al chiamante
            mResult.onResultGeneralLogo(mLogoUrl, mLogoBlob);
        } else {
            // Mostra il messaggio d'errore
            ImageToast.makeErrorText(MyApplication.getContext(), mErrorMessage, 1).show();
        }
    }
}
