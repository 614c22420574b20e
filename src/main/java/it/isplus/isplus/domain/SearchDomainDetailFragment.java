/*
 * Shows one domain taken from the shared DataManager, asks the service for its current status, and
 * runs lock, unlock or confirm on button taps. Every task reports back through mResults, which
 * updates mStatus and calls showStatus to redraw the text and buttons. Confirm is the only result
 * that leaves the screen, popping the back stack.
 */
package it.isplus.isplus.domain;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;

import it.isplus.isplus.R;
import it.isplus.isplus.domain.model.AsyncTaskResults;
import it.isplus.isplus.domain.model.DomainAction;
import it.isplus.isplus.domain.model.DomainAvailability;
import it.isplus.isplus.domain.model.data.DataManager;

/**
 * Detail of the domain picked in the list: its current status and the actions that status
 * allows (an available domain can be locked; a locked one unlocked or confirmed).
 */
public class SearchDomainDetailFragment extends Fragment {
    private DataManager mDataManager;
    private String mDomain;
    private String mStatus;

    public static SearchDomainDetailFragment newInstance(DataManager dataManager) {
        SearchDomainDetailFragment fragment = new SearchDomainDetailFragment();
        Bundle args = new Bundle();
        // Read back under the same key in onCreate.
        args.putParcelable("data_manager", dataManager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataManager = getArguments().getParcelable("data_manager");
        // Precondition: the DataManager must carry a selected domain, or these lines throw.
        mDomain = mDataManager.getDomainSelected().getString("domain");
        mStatus = mDataManager.getDomainSelected().getString("status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_domain_detail, container, false);
        ((TextView) view.findViewById(R.id.txt_domain_detail_name)).setText(mDomain);
        view.findViewById(R.id.btn_domain_lock).setOnClickListener(v -> launch(DomainAction.LOCK));
        view.findViewById(R.id.btn_domain_unlock).setOnClickListener(v -> launch(DomainAction.UNLOCK));
        view.findViewById(R.id.btn_domain_confirm).setOnClickListener(v -> launch(DomainAction.CONFIRM));
        // Draws the status from the list first; the fresh status replaces it when the availability
        // answer arrives.
        showStatus(view);

        // The status in the list may be missing or old: it is asked again.
        new DomainAvailability(getActivity(), nameRequest(true), null, mResults).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    /**
     * With single true this is the availability request; actions send only "name".
     */
    private CXRRequest nameRequest(boolean single) {
        CXRRequest request = new CXRRequest();
        request.set("name", mDomain);
        if (single)
            request.set("single", true);
        return request;
    }

    /**
     * The non-cancelable dialog is shown by the task before it starts and dismissed when it ends,
     * blocking double taps during the call.
     */
    private void launch(String method) {
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.waiting_title);
        pd.setMessage(getString(R.string.loading));
        pd.setCancelable(false);
        new DomainAction(getActivity(), method, nameRequest(false), pd, mResults).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showStatus(View view) {
        // The view is null when a result arrives after the fragment's view is gone, so the update
        // is skipped.
        if (view == null)
            return;
        ((TextView) view.findViewById(R.id.txt_domain_detail_status)).setText(mStatus == null ? "" : mStatus);
        // Status decides the buttons: AVAILABLE shows only lock, LOCKED shows unlock and confirm,
        // and any other value, null included, shows none.
        view.findViewById(R.id.btn_domain_lock).setVisibility("AVAILABLE".equals(mStatus) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_domain_unlock).setVisibility("LOCKED".equals(mStatus) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_domain_confirm).setVisibility("LOCKED".equals(mStatus) ? View.VISIBLE : View.GONE);
    }

    private final AsyncTaskResults mResults = new AsyncTaskResults() {
        @Override
        public void onResultDomainList(CXRDataTable result) {
        }

        @Override
        public void onResultDomainAvailability(CXRDataTable result) {
            // Only the first row is read, since the request asks for a single domain.
            if (result.getRow(0) != null) {
                mStatus = result.getRow(0).getString("status");
                showStatus(getView());
            }
        }

        @Override
        public void onResultDomainConfirm(boolean isAvailable) {
            // A result that arrives after the fragment has left its activity is dropped.
            if (getActivity() == null)
                return;
            Toast.makeText(getActivity(), R.string.domain_confirmed, Toast.LENGTH_LONG).show();
            // Returns to the previous screen on the back stack after a confirm.
            getFragmentManager().popBackStack();
        }

        @Override
        public void onResultDomainLock(boolean isLocked) {
            if (!isLocked)
                return;
            // The status is set locally without asking the service again.
            mStatus = "LOCKED";
            showStatus(getView());
        }

        @Override
        public void onResultDomainUnlock(boolean isUnlocked) {
            if (!isUnlocked)
                return;
            mStatus = "AVAILABLE";
            showStatus(getView());
        }
    };
}
