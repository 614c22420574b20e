/*
 * A RecyclerView adapter that lists the domain rows held in the shared DataManager, each with a
 * lock icon showing its status. A status comes either from the row's own "status" field or, when
 * the DataManager type is "search", from a per-row DomainAvailability request. The reply arrives
 * in mAsyncTaskResults, which updates the matching holders. mStatusDomain is a cache keyed by
 * domain name that binding, reattaching and async replies all read and write. mViewHolderList lets
 * a late reply reach holders already on screen. A click hides the keyboard, records the selected
 * row and opens the detail fragment unless the domain is UNAVAILABLE.
 */
package it.isplus.isplus.domain;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;

import it.isplus.isplus.R;
import it.isplus.isplus.domain.model.AsyncTaskResults;
import it.isplus.isplus.domain.model.DomainAvailability;
import it.isplus.isplus.domain.model.data.DataManager;

import java.util.ArrayList;
import java.util.HashMap;

class DomainListAdapter extends RecyclerView.Adapter<DomainListAdapter.ViewHolder> {

    /**
     * Source of the rows and of the search mode; the same instance is passed on to the detail
     * fragment.
     */
    private DataManager mDataManager;
    private Activity mActivity;
    /**
     * Maps domain name to status. Only statuses with an entry in mDrawableDomain are stored, so
     * every cached value maps to an icon.
     */
    private HashMap<String, String> mStatusDomain;
    /**
     * Every holder attached so far. Holders are added once and not removed here, and each
     * availability reply scans the whole list.
     */
    private ArrayList<ViewHolder> mViewHolderList;
    /**
     * Maps each of the four recognised statuses to an icon. It also acts as the filter: any other
     * status string is neither cached nor drawn.
     */
    private HashMap<String, Integer> mDrawableDomain;

    DomainListAdapter(Activity activity, DataManager dataManager) {
        this.mActivity = activity;
        this.mDataManager = dataManager;
        mDrawableDomain = new HashMap<>();
        mStatusDomain = new HashMap<>();
        mViewHolderList = new ArrayList<>();
        mDrawableDomain.put("AVAILABLE", R.drawable.android_ic_lock_open_green);
        mDrawableDomain.put("UNAVAILABLE", R.drawable.android_ic_lock_red);
        mDrawableDomain.put("UNKNOWN", R.drawable.android_ic_lock_grey);
        mDrawableDomain.put("LOCKED", R.drawable.android_ic_lock_orange);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_domain_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mStatusDomain.get(holder.txtDomain.getText().toString()) != null) {
            holder.progressStaus.setVisibility(View.GONE);
            holder.imgStatus.setImageDrawable(AppCompatResources.getDrawable(mActivity, mDrawableDomain.get(mStatusDomain.get(holder.txtDomain.getText().toString()))));
            Log.w("******************", "holdertxt: " + holder.txtDomain.getText().toString());
        }
        // The contains check keeps a holder that attaches repeatedly from being listed twice.
        if (!mViewHolderList.contains(holder))
            mViewHolderList.add(holder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mDataManager != null) {
            final CXRDataBlock block = mDataManager.getDomainList().getRow(position);
            // An unrecognised or missing status is not cached, so the row falls through to the
            // lookup branch below.
            if (mDrawableDomain.get(block.getString("status")) != null)
                mStatusDomain.put(block.getString("domain"), block.getString("status"));

            // The row block is stored as the tag so the click handler can read it without a
            // position lookup.
            holder.mitemView.setTag(block);
            holder.txtDomain.setText(block.getString("domain"));
            if (mStatusDomain.get(block.getString("domain")) != null) {
                holder.progressStaus.setVisibility(View.GONE);
                holder.imgStatus.setImageDrawable(AppCompatResources.getDrawable(mActivity, mDrawableDomain.get(mStatusDomain.get(block.getString("domain")))));
            } else {
                // Unknown statuses are fetched only in search mode. Each bind of a row that is
                // still uncached starts its own request, so rebinding before a reply arrives sends
                // another one.
                if ("search".equals(mDataManager.getType())) {
                    holder.progressStaus.setVisibility(View.VISIBLE);
                    holder.imgStatus.setImageDrawable(null);
                    CXRRequest request = new CXRRequest();
                    request.set("name", block.getString("domain"));
                    request.set("single", true);
                    // No dialog is passed. The reply goes to mAsyncTaskResults, which finds the
                    // holder by domain text, not by position.
                    DomainAvailability domainAvailability = new DomainAvailability(mActivity, request, null, mAsyncTaskResults);
                    domainAvailability.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    holder.progressStaus.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null domain list counts as zero rows.
        return mDataManager.getDomainList() == null ? 0 : mDataManager.getDomainList().getNumRows();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View mitemView;
        TextView txtDomain;
        ImageView imgStatus;
        ProgressBar progressStaus;

        ViewHolder(View itemView) {
            super(itemView);
            this.mitemView = itemView;
            txtDomain = itemView.findViewById(R.id.txt_item_domain_list);
            imgStatus = itemView.findViewById(R.id.img_domain_status);
            progressStaus = itemView.findViewById(R.id.progress_domain_status);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The soft keyboard, opened by the search field, is closed before navigating.
                    InputMethodManager imm = (InputMethodManager) (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(mitemView.getWindowToken(), 0);

                    // The selection is stored in the shared DataManager before the detail fragment
                    // is created from it, so the fragment can read it.
                    mDataManager.setDomainSelected((CXRDataBlock) itemView.getTag());

                    // Reads the status from the row's own data and from the availability cache.
                    if (!"UNAVAILABLE".equals(((CXRDataBlock) itemView.getTag()).getString("status"))
                            && !"UNAVAILABLE".equals(mStatusDomain.get(((CXRDataBlock) itemView.getTag()).getString("domain")))) {
                        // The detail replaces the list in the same container, and the back stack
                        // entry lets Back return to the list.
                        mActivity.getFragmentManager().beginTransaction()
                                .replace(R.id.layout_for_fragment, SearchDomainDetailFragment.newInstance(mDataManager))
                                .addToBackStack(null).commit();
                    }
                }
            });
        }
    }

    /**
     * Only availability replies matter here; the other callbacks are empty.
     */
    private AsyncTaskResults mAsyncTaskResults = new AsyncTaskResults() {
        @Override
        public void onResultDomainList(CXRDataTable result) {
        }

        @Override
        public void onResultDomainAvailability(CXRDataTable response) {
            // Only the first reply row is read. A status with an icon is cached before the rows
            // are updated, so holders bound or reattached later also pick it up.
            if (response.getRow(0) != null) {
                if (mDrawableDomain.get(response.getRow(0).getString("status")) != null)
                    mStatusDomain.put(response.getRow(0).getString("domain"), response.getRow(0).getString("status"));
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    // Holders are matched by displayed text, so a recycled holder that now shows
                    // another domain is left alone.
                    if (mViewHolderList.get(i).txtDomain.getText().equals(response.getRow(0).getString("domain"))) {
                        mViewHolderList.get(i).progressStaus.setVisibility(View.GONE);
                        // With an unrecognised status the spinner is still hidden but no icon is
                        // drawn.
                        if (mDrawableDomain.get(response.getRow(0).getString("status")) != null)
                            mViewHolderList.get(i).imgStatus.setImageDrawable(AppCompatResources.getDrawable(mActivity, mDrawableDomain.get(response.getRow(0).getString("status"))));
                    }
                }
            }
        }

        @Override
        public void onResultDomainConfirm(boolean isAvailable) {

        }

        @Override
        public void onResultDomainLock(boolean isLocked) {

        }

        @Override
        public void onResultDomainUnlock(boolean isUnlocked) {

        }
    };
}
