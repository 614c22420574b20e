/*
 * Shows the category chips as a horizontal list. The layout manager is set once in the
 * constructor, and each bind installs a new ChipsAdapter for the given Chips.
 */
package it.isplus.isplus.ecommerce.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.EcommerceHomeChipListBinding;
import it.isplus.isplus.ecommerce.home.chip.ChipsAdapter;
import it.isplus.isplus.ecommerce.home.chip.model.Chips;

class TypeChipViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private EcommerceHomeChipListBinding mChipListBinding;

    TypeChipViewHolder(Context context, EcommerceHomeChipListBinding chipListBinding) {
        super(chipListBinding.getRoot());

        mContext = context;
        mChipListBinding = chipListBinding;
        // Set once here because bind may run many times for the same holder.
        mChipListBinding.ecommerceHomeFilterChipsList
                .setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

    }

    public void bind(Chips chips) {
        mChipListBinding.ecommerceHomeFilterChipsList
                .setAdapter(new ChipsAdapter(mContext, chips));
    }

}
