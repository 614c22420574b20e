/*
 * Shows one contact's card. onCreate takes ContactsData from saved state or the "contact_data"
 * extra. A recreated activity that already holds the loaded card shows it at once; otherwise
 * CallContattoSchedaTask loads it. The task loads the contact defaults into ContactsManager if the
 * process has none, then fetches the contact by idContactSelected and stores the card in
 * contactsData. showScheda then places a TabContactDataFragment built from that data.
 * onSaveInstanceState keeps contactsData, so recreation skips the reload, and onDestroy cancels a
 * pending task.
 */
package it.isplus.isplus.contacts.old_contacts;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.ContactsManager;
import it.isplus.isplus.contacts.TabContactDataFragment;
import it.isplus.isplus.contacts.model.ContactsData;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.MyAppCompatActivity;

/**
 * Contact card. Loads the contact chosen in "contact_data" (the ecommerce method when
 * FROM_ECOMMERCE) and, when missing, the contact defaults the card needs for its labels; then
 * shows the data tab.
 */
public class ContactSchedaActivity extends MyAppCompatActivity {

    private static final String TAG = "ContactSchedaActivity";

    /**
     * Holds the selected id and, once loaded, the card. It is saved under "contact_data", the same
     * key as the intent extra, so both sources are read the same way.
     */
    private ContactsData contactsData;
    private boolean fromEcommerce;
    private ProgressBar mProgress;
    /**
     * Non-null only while a load is pending; cleared in onPostExecute and in onDestroy.
     */
    private CallContattoSchedaTask mCallContattoSchedaTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contatti_scheda);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mProgress = findViewById(R.id.list_progress);

        // Without the extra, the default false selects the non-ecommerce methods.
        fromEcommerce = getIntent().getBooleanExtra(ListaContattiActivity.EXTRA_FROM_ECOMMERCE, false);
        if (savedInstanceState != null) {
            contactsData = savedInstanceState.getParcelable("contact_data");
        } else {
            // On a first start the caller must supply extras holding "contact_data", because the
            // next check reads contactsData directly.
            contactsData = getIntent().getExtras().getParcelable("contact_data");
        }

        // A first start always loads, even when the extra already carries a card. Only a recreated
        // activity that holds a card skips the server calls.
        if (contactsData.getContactScheda() != null && savedInstanceState != null) {
            showScheda();
        } else {
            mCallContattoSchedaTask = new CallContattoSchedaTask();
            mCallContattoSchedaTask.execute();
        }
    }

    private void showScheda() {
        setTitle(contactsData.getContactScheda().getDenominazione());
        // After recreation the FragmentManager restores the fragment in container_scheda by
        // itself. Adding it again would stack a second copy, so the fragment is added only when
        // the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.container_scheda) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_scheda, TabContactDataFragment.newInstance(contactsData))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow simply finishes this activity, returning to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves contactsData, including any loaded card, so that onCreate can show the card
        // without reloading it.
        outState.putParcelable("contact_data", contactsData);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mCallContattoSchedaTask != null) {
            // cancel(false) lets doInBackground run to its end, but AsyncTask then calls
            // onCancelled instead of onPostExecute, so the destroyed activity's views are not
            // touched.
            mCallContattoSchedaTask.cancel(false);
            mCallContattoSchedaTask = null;
        }
        super.onDestroy();
    }

    /**
     * Loads the defaults (once per process) and then the contact by its id.
     */
    private class CallContattoSchedaTask extends AsyncTask<Void, Void, Boolean> {
        private String result_message = "";

        @Override
        protected void onPreExecute() {
            mProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... ignore) {
            // The ecommerce variant uses its "detail" method for the card, while the plain variant
            // uses "getscheda".
            String methodDefault = fromEcommerce ? "com.britevo.clacgest.ecommerce.contatto.getdefault" : "com.britevo.clacgest.contatto.getdefault";
            String methodScheda = fromEcommerce ? "com.britevo.clacgest.ecommerce.contatto.detail" : "com.britevo.clacgest.contatto.getscheda";
            try {
                // Both methods must be allowed even when the defaults are already cached, because
                // this check comes before the cache test.
                if (!cxr.isFunctionAvailable(methodScheda) || !cxr.isFunctionAvailable(methodDefault)) {
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }
                // Loaded at most once per process and shared through ContactsManager with
                // ContactsDefault. The request marks the contacts context with context_fe
                // "contatti".
                if (ContactsManager.getInstance().getRespDefault() == null) {
                    CXRRequest reqDefault = new CXRRequest();
                    reqDefault.set("context_fe", "contatti");
                    CXRResponse respDefault = cxr.execute(methodDefault, reqDefault);
                    if (respDefault.isSessionNotFoundOrExpired() || respDefault.isError()) {
                        result_message = respDefault.getResultMessage();
                        return false;
                    }
                    ContactsManager.getInstance().setRespDefault(respDefault);
                }

                CXRRequest request = new CXRRequest();
                // Only the id from contactsData is sent; CGContatto is then built from the whole
                // response.
                request.set("id", contactsData.getIdContactSelected());
                CXRResponse resp = cxr.execute(methodScheda, request);
                if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                    result_message = resp.getResultMessage();
                    return false;
                }
                // Set on the worker thread and read by showScheda on the UI thread, which runs
                // only after onPostExecute.
                contactsData.setContactScheda(new CGContatto(resp));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // An exception gives the generic error message rather than server text.
                result_message = getString(R.string.errore);
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            mCallContattoSchedaTask = null;
            mProgress.setVisibility(View.GONE);
            // A successful load is dropped if the activity is finishing, while a failure still
            // shows its toast.
            if (success && !isFinishing()) {
                showScheda();
            } else if (!success) {
                Log.e(TAG, "" + result_message);
                // An empty server message falls back to the generic error text, so the toast
                // always says something.
                ImageToast.makeErrorText(ContactSchedaActivity.this, SM.isEmpty(result_message) ? getString(R.string.errore) : result_message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
