/*
 * Wraps one data-bound category tile. On each bind it gives the tile a new
 * CategoriesListItemViewModel and runs pending bindings at once, so a recycled row shows the new
 * category before it is drawn.
 */
package it.isplus.isplus.ecommerce.category.root_list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.EcommerceCategoriesListItemBinding;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;

class CategoriesListViewHolder extends RecyclerView.ViewHolder{

    private EcommerceCategoriesListItemBinding mBinding;

    CategoriesListViewHolder(@NonNull EcommerceCategoriesListItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(Context context, Category category) {
        // A fresh view model per bind means a recycled row may start its image fetch again.
        mBinding.setViewModel(new CategoriesListItemViewModel(context, category));
        mBinding.executePendingBindings();
    }

}
