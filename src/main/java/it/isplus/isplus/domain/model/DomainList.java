package it.isplus.isplus.domain.model;

import android.app.Activity;
import android.app.ProgressDialog;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.domain.DomainActivity;

/**
 * Loads the domains of the screen: the user's own ones when the screen was opened for "mine",
 * else the domains matching the search filter.
 */
public class DomainList extends DomainTask {

    public DomainList(Activity activity, CXRRequest request, ProgressDialog pd, AsyncTaskResults results) {
        super(activity, request, pd, results);
    }

    @Override
    protected String getMethod() {
        return DomainActivity.TYPE_MINE.equals(mActivity.getIntent().getStringExtra(DomainActivity.EXTRA_TYPE))
                ? "cxr.domain.mine.list" : "cxr.domain.availability.search";
    }

    @Override
    protected void onSuccess(CXRResponse response) {
        CXRDataTable table = response.getCXRDataTable(TABLE_DOMAINS);
        mResults.onResultDomainList(table != null ? table : new CXRDataTable());
    }
}
