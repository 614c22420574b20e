/*
 * Shows a list of checkable row view models in a RecyclerView. It inflates one data-bound item
 * layout per view holder and gives each holder the row model at its position. The list is kept by
 * reference, so its size at each getItemCount call sets how many rows appear.
 */
package it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.CheckedTextviewItemBinding;

import java.util.List;

public class CheckedTextViewAdapter extends RecyclerView.Adapter<CheckedTextviewViewHolder>{

    /**
     * The list given to the constructor is stored as is, not copied, so changes made by the caller
     * are seen on the next layout pass.
     */
    private List<CheckedTextviewRowViewModel> mList;

    public CheckedTextViewAdapter(List<CheckedTextviewRowViewModel> list) {
        mList  =list;
    }

    @Override
    public CheckedTextviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches item views itself.
        final CheckedTextviewItemBinding binding = CheckedTextviewItemBinding
                .inflate(LayoutInflater.
                        from(viewGroup.getContext()), viewGroup, false);

         return new CheckedTextviewViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CheckedTextviewViewHolder genericViewHolder, int position) {
       genericViewHolder.bind(getItemForPosition(position));
    }

    private CheckedTextviewRowViewModel getItemForPosition(int index) {
        return mList.get(index);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
