/*
 * Binds the Filters held by a Chips model into a RecyclerView, one data-bound chip item per
 * filter. Each bind creates a fresh ChipViewModel from the adapter's Context and the filter at
 * that position. Both the item count and the bound filter are read from the same Chips list on
 * every call.
 */
package it.isplus.isplus.ecommerce.home.chip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceHomeChipListItemBinding;
import it.isplus.isplus.ecommerce.home.chip.model.Chips;

/**
 * Horizontal row of category chips.
 */
public class ChipsAdapter extends RecyclerView.Adapter<ChipsAdapter.ChipViewHolder> {

    private Context mContext;
    private Chips mChips;

    public ChipsAdapter(Context context, Chips chips) {
        mContext = context;
        mChips = chips;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        EcommerceHomeChipListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.ecommerce_home_chip_list_item, parent, false);
        return new ChipViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        // A new view model is made on every bind, so a recycled holder never keeps the previous
        // position's filter. executePendingBindings applies it at once, so the old title does not
        // show while scrolling.
        holder.mBinding.setChipViewModel(new ChipViewModel(mContext, mChips.getChips().get(position)));
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // mChips must not be null; its list is created by Filters as an empty ArrayList, so it is
        // never null.
        return mChips.getChips().size();
    }

    static class ChipViewHolder extends RecyclerView.ViewHolder {
        private final EcommerceHomeChipListItemBinding mBinding;

        ChipViewHolder(EcommerceHomeChipListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
