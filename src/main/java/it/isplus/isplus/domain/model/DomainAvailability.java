package it.isplus.isplus.domain.model;

import android.app.Activity;
import android.app.ProgressDialog;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

/**
 * Availability of one domain (request "name", "single" true): row 0 of the answer holds its
 * domain and status.
 */
public class DomainAvailability extends DomainTask {

    public DomainAvailability(Activity activity, CXRRequest request, ProgressDialog pd, AsyncTaskResults results) {
        super(activity, request, pd, results);
    }

    @Override
    protected String getMethod() {
        return "cxr.domain.availability.search";
    }

    @Override
    protected void onSuccess(CXRResponse response) {
        CXRDataTable table = response.getCXRDataTable(TABLE_DOMAINS);
        if (table != null)
            mResults.onResultDomainAvailability(table);
    }
}
