/*
 * Shows the home filter sections as a vertical nested list. Each bind installs a new layout
 * manager and a new FiltersListAdapter for the given Filters.
 */
package it.isplus.isplus.ecommerce.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.EcommerceHomeFiltersListBinding;
import it.isplus.isplus.ecommerce.home.filters.FiltersListAdapter;
import it.isplus.isplus.ecommerce.home.filters.model.Filters;

class TypeFilterViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private EcommerceHomeFiltersListBinding mFiltersListBinding;

    TypeFilterViewHolder(Context context, EcommerceHomeFiltersListBinding filterListBinding) {
        super(filterListBinding.getRoot());

        mContext = context;
        mFiltersListBinding = filterListBinding;
    }

    public void bind(Filters filters) {
        mFiltersListBinding.ecommerceHomeFiltersListContainer
                .setLayoutManager(new LinearLayoutManager(mContext));

        mFiltersListBinding.ecommerceHomeFiltersListContainer
                .setAdapter(new FiltersListAdapter(mContext, filters));

        // Applies pending data-binding changes now, so the row is measured with its new content.
        mFiltersListBinding.executePendingBindings();
    }

}
