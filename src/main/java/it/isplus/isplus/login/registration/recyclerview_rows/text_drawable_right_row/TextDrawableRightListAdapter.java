/*
 * Feeds a RecyclerView one row per TextDrawableRightRowViewModel in a list. onCreateViewHolder
 * inflates a data-binding row layout into a new holder, and onBindViewHolder passes the model at
 * that position to the holder's bind. The list is kept by reference, so its size and entries are
 * read at bind time.
 */
package it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.LayoutTextDrawableRightBinding;

import java.util.List;

public class TextDrawableRightListAdapter extends RecyclerView.Adapter<TextDrawableRightViewHolder> {

    private List<TextDrawableRightRowViewModel> mList;

    /**
     * A null list makes getItemCount throw NullPointerException.
     */
    public TextDrawableRightListAdapter(List<TextDrawableRightRowViewModel> mList) {
        this.mList = mList;
    }

    @Override
    public TextDrawableRightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row view to the RecyclerView, which adds it itself.
        LayoutTextDrawableRightBinding binding = LayoutTextDrawableRightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TextDrawableRightViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TextDrawableRightViewHolder holder, int position) {
        holder.bind(getItemForPosition(position));
    }

    private TextDrawableRightRowViewModel getItemForPosition(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
