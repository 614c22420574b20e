/*
 * DrawerRouter turns a menu label into navigation. goToRoute walks an if-else chain of string
 * resource ids, and the first match wins. Most branches build an Intent through the small open
 * helpers and start it from the Activity given at construction. The card, badge and stamping
 * branches first fetch a default from the server on an io thread, then start their screen on the
 * main thread. The feedback and account branches show a dialog or run a logout instead, and a
 * label with no branch is only logged.
 */
package it.isplus.isplus.drawer;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRRequest;

import it.isplus.isplus.R;
import it.isplus.isplus.aziende.views.GenAziendeActivity;
import it.isplus.isplus.badgedetection.BadgeDetectionRequestManager;
import it.isplus.isplus.badgedetection.view.BadgeListActivity;
import it.isplus.isplus.badgedetection.view.BadgeStampingActivity;
import it.isplus.isplus.contacts.model.ContactsData;
import it.isplus.isplus.contacts.old_contacts.ListaContattiActivity;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivityBase;
import it.isplus.isplus.documento.view.DSOWHHandlingActivity;
import it.isplus.isplus.documento.view.DSOWHInventoryActivity;
import it.isplus.isplus.documento.view.DSOWHLoadActivity;
import it.isplus.isplus.documento.view.DSOWHUnloadActivity;
import it.isplus.isplus.domain.DomainActivity;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.fidygest.FidygestRequestManager;
import it.isplus.isplus.fidygest.view.CardListActivity;
import it.isplus.isplus.fidygest.view.CardSearchActivity;
import it.isplus.isplus.login.AccountDsoActivity;
import it.isplus.isplus.login.LoginDsoActivity;
import it.isplus.isplus.model.UserLogout;
import it.isplus.isplus.taskmanager.views.TMStartRequestHomeActivity;
import it.isplus.isplus.taskmanager.views.TMTaskProdActivity;
import it.isplus.isplus.utility.ApplicationHomeRouter;
import it.isplus.isplus.utility.CallableRequestManager;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.SettingsActivity;
import it.isplus.isplus.view.magazzino.ListMovmagActivity;
import it.isplus.isplus.view.magazzino.ListaMovmagTraceActivity;
import it.isplus.isplus.view.magazzino.MovmagMuoviDaCaricoActivity;
import it.isplus.isplus.view.news_hashtag.FollownewsHomeActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opens the screen of a drawer entry or home card, keyed by the entry's label resource id.
 */
public class DrawerRouter {

    /**
     * Log tag for failed default fetches and for labels that have no screen.
     */
    private static final String TAG = DrawerRouter.class.getSimpleName();

    /**
     * Used for every Intent, dialog and request manager here, so each screen starts on this
     * activity's task.
     */
    private final Activity mActivity;

    public DrawerRouter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The label is compared with == against resource ids, so it must be the id itself and not a
     * resolved string. Each branch starts at most one screen.
     */
    public void goToRoute(int label) {
        if (label == R.string.label_home_drawer) {
            // Home navigation is handed to ApplicationHomeRouter instead of opening a fixed
            // activity.
            ApplicationHomeRouter.exec(mActivity);
        } else if (label == R.string.label_news_drawer) {
            open(FollownewsHomeActivity.class);
        } else if (label == R.string.label_contact_drawer) {
            // Tags the contacts list as opened from the drawer; it travels as the "contact_data"
            // extra.
            ContactsData contactsData = new ContactsData();
            contactsData.setActivityCalling("drawer");
            Intent intent = new Intent(mActivity, ListaContattiActivity.class);
            intent.putExtra("contact_data", contactsData);
            mActivity.startActivity(intent);
        } else if (label == R.string.label_ecommerce_home_drawer) {
            // Every e-commerce entry opens the same HomeActivity and differs only by the
            // "fragment" extra; the home entry passes an empty key.
            openEcommerce("");
        } else if (label == R.string.label_ecommerce_my_carts_drawer) {
            openEcommerce("mycarts");
        } else if (label == R.string.label_ecommerce_my_quotations_drawer) {
            openEcommerce("myquotations");
        } else if (label == R.string.label_ecommerce_my_orders_drawer) {
            openEcommerce("myorders");
        } else if (label == R.string.label_ecommerce_my_invoices_drawer) {
            openEcommerce("myinvoices");
        } else if (label == R.string.label_my_purchaseorder_drawer) {
            openEcommerce("myacqorders");
        } else if (label == R.string.label_home_purchaseorder_drawer) {
            // The purchase-order home has no screen of its own; the generic display screen
            // receives the server method to show through BE_METHOD.
            Intent intent = new Intent(mActivity, DisplayObjsActivityBase.class);
            intent.putExtra(DisplayObjsActivity.BE_METHOD, "com.britevo.clacgest.purchaseorder.supplier.dynamic.detail");
            mActivity.startActivity(intent);
        } else if (label == R.string.label_start_request_drawer) {
            open(TMStartRequestHomeActivity.class);
        } else if (label == R.string.label_fidygest_my_card_drawer) {
            // getCardDefault is a blocking call, so it runs on Schedulers.io and only the
            // startActivity is moved to the main thread. If it throws, the error is logged and no
            // screen opens.
            Observable.fromCallable(() -> FidygestRequestManager.newInstance(mActivity).getCardDefault())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cardDefault -> mActivity.startActivity(CardListActivity.getStartIntent(mActivity, cardDefault)),
                            e -> Log.e(TAG, "card default", e));
        } else if (label == R.string.label_fidygest_point_management_drawer) {
            // Same pattern as the card entry, but it fetches the management default and opens the
            // card search instead.
            Observable.fromCallable(() -> FidygestRequestManager.newInstance(mActivity).getManagementCardDefault())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cardDefault -> mActivity.startActivity(CardSearchActivity.getStartIntent(mActivity, cardDefault)),
                            e -> Log.e(TAG, "management card default", e));
        } else if (label == R.string.label_badgedetection_drawer) {
            // Same pattern: the badge default is fetched off the main thread, then the badge list
            // opens with it.
            Observable.fromCallable(() -> BadgeDetectionRequestManager.newInstance(mActivity).getBadgeDefault())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(badgeDefault -> mActivity.startActivity(BadgeListActivity.getStartIntent(mActivity, badgeDefault)),
                            e -> Log.e(TAG, "badge default", e));
        } else if (label == R.string.label_badgestamping_drawer) {
            // Same pattern again, with the stamping default and the stamping screen.
            Observable.fromCallable(() -> BadgeDetectionRequestManager.newInstance(mActivity).getStampingDefault())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stampingDefault -> mActivity.startActivity(BadgeStampingActivity.getStartIntent(mActivity, stampingDefault)),
                            e -> Log.e(TAG, "stamping default", e));
        } else if (label == R.string.label_load_drawer) {
            open(DSOWHLoadActivity.class);
        } else if (label == R.string.label_unload_drawer) {
            open(DSOWHUnloadActivity.class);
        } else if (label == R.string.label_mov_internal_drawer) {
            open(DSOWHHandlingActivity.class);
        } else if (label == R.string.label_inventory_drawer) {
            open(DSOWHInventoryActivity.class);
        } else if (label == R.string.label_trace_in_drawer) {
            // The five trace entries share one screen and differ only by the ModTracciamento mode
            // handed to openTrace.
            openTrace(ListaMovmagTraceActivity.ModTracciamento.ENTRATA);
        } else if (label == R.string.label_trace_deposit_drawer) {
            openTrace(ListaMovmagTraceActivity.ModTracciamento.VERSAMENTO);
        } else if (label == R.string.label_trace_picking_drawer) {
            openTrace(ListaMovmagTraceActivity.ModTracciamento.PRELIEVO);
        } else if (label == R.string.label_trace_out_drawer) {
            openTrace(ListaMovmagTraceActivity.ModTracciamento.USCITA);
        } else if (label == R.string.label_trace_int_drawer) {
            openTrace(ListaMovmagTraceActivity.ModTracciamento.INTERNA);
        } else if (label == R.string.label_mov_mag_list_drawer) {
            open(ListMovmagActivity.class);
        } else if (label == R.string.label_mov_int_from_load_drawer) {
            open(MovmagMuoviDaCaricoActivity.class);
        } else if (label == R.string.tm_task_prod_title) {
            open(TMTaskProdActivity.class);
        } else if (label == R.string.label_domain_search_drawer) {
            // Search and "mine" open the same DomainActivity, told apart by its type extra.
            openDomains(DomainActivity.TYPE_SEARCH);
        } else if (label == R.string.label_my_domain_drawer) {
            openDomains(DomainActivity.TYPE_MINE);
        } else if (label == R.string.label_change_company_around_you_drawer) {
            // "Around you" passes false so the companies list uses the GPS position; "all" passes
            // true to skip it.
            openCompanies(false);
        } else if (label == R.string.label_change_company_all_drawer) {
            openCompanies(true);
        } else if (label == R.string.label_settings_drawer) {
            open(SettingsActivity.class);
        } else if (label == R.string.label_feedback_drawer) {
            sendFeedback();
        } else if (label == R.string.title_account_activity) {
            // The entry is offered on logout availability: without the account screen it logs out.
            if (IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.account.detail.dynamic.detail")) {
                open(AccountDsoActivity.class);
            } else {
                // The logout runs on the parallel thread-pool executor rather than AsyncTask's
                // default serial one. Its callback opens login with NEW_TASK and CLEAR_TASK, so
                // Back cannot return to screens of the logged-out session.
                new UserLogout(mActivity, sp -> {
                    Intent intent = new Intent(mActivity, LoginDsoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(intent);
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            // getString throws if the label is not a string resource, so only valid ids should
            // reach this point.
            Log.d(TAG, "No screen for " + mActivity.getString(label));
        }
    }

    /**
     * Asks the text and sends it; the answer (or the server's message) is shown as a toast.
     */
    private void sendFeedback() {
        // The field is created in code and read only when the positive button is pressed, so the
        // text is taken at send time.
        final EditText input = new EditText(mActivity);
        input.setHint(R.string.hint_feedback);
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.label_feedback_drawer)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.button_feedback_send, (dialog, which) -> {
                    // The text is sent under "testo" as typed, so an empty text is sent too.
                    CXRRequest request = new CXRRequest();
                    request.set("testo", input.getText().toString());
                    // The request blocks, so it runs on io; the success or error toast is shown on
                    // the main thread. String.valueOf turns a null exception message into "null"
                    // rather than failing.
                    Observable.fromCallable(() -> CallableRequestManager.newInstance().launchMethod("com.britevo.clacgest.feedback.insert", request))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> ImageToast.makeSuccessText(mActivity, R.string.feedback_sent, Toast.LENGTH_SHORT).show(),
                                    e -> ImageToast.makeErrorText(mActivity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show());
                })
                .show();
    }

    /**
     * Starts the class with no extras; screens that need parameters use the helpers below.
     */
    private void open(Class<?> activityClass) {
        mActivity.startActivity(new Intent(mActivity, activityClass));
    }

    /**
     * The key says which e-commerce section to show, for example "myorders" for the orders entry.
     */
    private void openEcommerce(String fragment) {
        Intent intent = new Intent(mActivity, HomeActivity.class);
        intent.putExtra("fragment", fragment);
        mActivity.startActivity(intent);
    }

    /**
     * The mode is wrapped in a CXRDataBlock under "mod_tracciamento" and passed as the single
     * "params" extra.
     */
    private void openTrace(ListaMovmagTraceActivity.ModTracciamento mod) {
        CXRDataBlock params = new CXRDataBlock();
        params.set("mod_tracciamento", mod);
        Intent intent = new Intent(mActivity, ListaMovmagTraceActivity.class);
        intent.putExtra("params", params);
        mActivity.startActivity(intent);
    }

    /**
     * type is one of DomainActivity's type constants and is read back through EXTRA_TYPE.
     */
    private void openDomains(String type) {
        Intent intent = new Intent(mActivity, DomainActivity.class);
        intent.putExtra(DomainActivity.EXTRA_TYPE, type);
        mActivity.startActivity(intent);
    }

    /**
     * The "skip_gps_position" extra is read by the companies screen.
     */
    private void openCompanies(boolean skipGpsPosition) {
        Intent intent = new Intent(mActivity, GenAziendeActivity.class);
        intent.putExtra("skip_gps_position", skipGpsPosition);
        mActivity.startActivity(intent);
    }
}
