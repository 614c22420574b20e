/*
 * Runs one of three domain methods picked by the caller and, on success, calls the matching result
 * callback. The method string is both the remote call name and the switch key.
 */
package it.isplus.isplus.domain.model;

import android.app.Activity;
import android.app.ProgressDialog;

import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

/**
 * Lock, unlock or confirm (registration) of one domain, request "name".
 */
public class DomainAction extends DomainTask {

    /**
     * These strings are the remote method names passed to getMethod and checked by the task.
     */
    public static final String LOCK = "cxr.domain.lock";
    public static final String UNLOCK = "cxr.domain.unlock";
    public static final String CONFIRM = "cxr.domain.confirm";

    private final String mMethod;

    public DomainAction(Activity activity, String method, CXRRequest request, ProgressDialog pd, AsyncTaskResults results) {
        super(activity, request, pd, results);
        this.mMethod = method;
    }

    @Override
    protected String getMethod() {
        return mMethod;
    }

    @Override
    protected void onSuccess(CXRResponse response) {
        // Any method other than LOCK or UNLOCK is treated as a confirm. The argument is always
        // true because onSuccess runs only after a successful call.
        switch (mMethod) {
            case LOCK:
                mResults.onResultDomainLock(true);
                break;
            case UNLOCK:
                mResults.onResultDomainUnlock(true);
                break;
            default:
                mResults.onResultDomainConfirm(true);
                break;
        }
    }
}
