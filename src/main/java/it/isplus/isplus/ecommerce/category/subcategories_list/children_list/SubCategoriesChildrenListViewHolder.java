/*
 * Holds one inflated row binding, and binding() attaches a new item view model to it for each
 * bound position.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.children_list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.EcommerceSubcategoriesChildrenListItemBinding;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;

class SubCategoriesChildrenListViewHolder extends RecyclerView.ViewHolder {
    private EcommerceSubcategoriesChildrenListItemBinding mBinding;

    SubCategoriesChildrenListViewHolder(EcommerceSubcategoriesChildrenListItemBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;

    }

    public void binding(Context context, Category category, SubCategories subcategories) {
        mBinding.setViewModel(new SubCategoriesChildrenListItemViewModel(context, category, subcategories));
        // Applies the bindings immediately, so the RecyclerView measures the row with its new name
        // and indicator instead of waiting for the next frame.
        mBinding.executePendingBindings();
    }

}
