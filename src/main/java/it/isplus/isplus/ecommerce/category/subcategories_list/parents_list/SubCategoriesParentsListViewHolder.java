/*
 * Holds the generated binding for one path row. Each call to binding attaches a new item view
 * model and applies it at once.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.parents_list;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.EcommerceSubcategoriesParentListItemBinding;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.Category;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories;

class SubCategoriesParentsListViewHolder extends RecyclerView.ViewHolder
{
    //region Private Properties

    private EcommerceSubcategoriesParentListItemBinding mBinding;

    //endregion


    //region Costructor - Init

    SubCategoriesParentsListViewHolder(final EcommerceSubcategoriesParentListItemBinding dataBinding)
    {
        super(dataBinding.getRoot());

        mBinding = dataBinding;
    }

    //endregion


    //region Public Methods

    public void binding(Category category, SubCategories subCategories)
    {
        mBinding.setViewModel(new SubCategoriesParentsListItemViewModel(category, subCategories));
        // Applying the bindings now, not on the next frame, keeps a recycled row from briefly
        // showing the previous category's values.
        mBinding.executePendingBindings();
    }

    //endregion
}
