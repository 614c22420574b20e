/*
 * Feeds a RecyclerView one row per TitleSubtitleRowViewModel, the role rows. onCreateViewHolder
 * inflates a data-binding layout into a holder, and onBindViewHolder passes the model at that
 * position to the holder's bind. The list is kept by reference, so size and entries are read at
 * bind time.
 */
package it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.LayoutTitleSubtitleBinding;

import java.util.List;

public class TitleSubtitleListAdapter extends RecyclerView.Adapter<TitleSubtitleViewHolder> {

    private List<TitleSubtitleRowViewModel> mList;

    /**
     * A null list makes getItemCount throw NullPointerException.
     */
    public TitleSubtitleListAdapter(List<TitleSubtitleRowViewModel> list) {
        mList = list;
    }

    @Override
    public TitleSubtitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutTitleSubtitleBinding binding = LayoutTitleSubtitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleSubtitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TitleSubtitleViewHolder holder, int position) {
        holder.bind(getItemForPosition(position));
    }

    private TitleSubtitleRowViewModel getItemForPosition(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
