/*
 * Logs the shared CXR client out off the UI thread while a non-cancelable progress dialog blocks
 * the screen. onPreExecute shows the dialog. doInBackground runs logout then handshake and starts
 * a company-list refresh that it does not wait for. onPostExecute dismisses the dialog and reports
 * the result. Success means the client is no longer logged in; only then is the "login"
 * preferences object passed to the callback and the client saved.
 */
package it.isplus.isplus.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.CallableRequestManager;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserLogout extends AsyncTask<Void, Void, Boolean> {

    // ======================== Nested ======================== //
    public interface UserLogutAsyncTask {
        void onResultLogout(SharedPreferences sp);
    }

    // ====================== Attributi ======================= //
    private Activity mActivity;
    private UserLogutAsyncTask mLogoutResult;
    /**
     * Opened in the constructor in private mode and handed to the callback on success; it is not
     * changed here.
     */
    private SharedPreferences sp;
    private ProgressDialog pd;

    // ====================== Costruttori ====================== //
    public UserLogout(Activity activity, UserLogutAsyncTask logutResult) {
        mActivity = activity;
        mLogoutResult = logutResult;
        sp = mActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    // ====================== Methods ===================== //
    @Override
    protected void onPreExecute() {
        // Inizializzazione progress dialog
        pd = new ProgressDialog(mActivity);
        pd.setTitle(R.string.waiting_title);
        pd.setMessage(mActivity.getString(R.string.logging_out));
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        pd.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            IsApplication.getInstance().getCXR().logout();
            // The handshake follows the logout, so the availability check below sees the state
            // after the new handshake.
            IsApplication.getInstance().getCXR().handshake();
            if (IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.azienda.lista")) {
                // The list request is only started here: doInBackground does not wait for it, so
                // setAziendaList may run after onPostExecute. A null response or a missing
                // "lista_aziende" table leaves the list as it was, and errors are swallowed.
                Observable.fromCallable(() -> CallableRequestManager.newInstance().launchMethod("cxr.azienda.lista", null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response == null)
                                return;
                            CXRDataTable cxrDataTable = response.getCXRDataTable("lista_aziende");
                            if (cxrDataTable != null)
                                IsApplication.getInstance().getCXR().setAziendaList(cxrDataTable);
                        }, e -> {
                        });
            }
            return !IsApplication.getInstance().getCXR().isLoggedIn();
        } catch (Exception e) {
            // Any exception counts as a failed logout and leads to the logout_ko toast.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        MyAppCompatActivity.dismissWithExceptionHandling(pd);
        // Logout terminato correttamente
        if (result) {
            Toast.makeText(mActivity, R.string.logout_ok, Toast.LENGTH_LONG).show();
            mLogoutResult.onResultLogout(sp);
            // The client is saved only after a successful logout, and after the callback has run.
            IsApplication.getInstance().saveCXR();
        } else {
            Toast.makeText(mActivity, R.string.logout_ko, Toast.LENGTH_LONG).show();
        }
    }
}
