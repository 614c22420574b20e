/*
 * Data-binding model for one row of the category path. It shows the category name and decides
 * whether the products button is visible. A tap on that button opens the product list for that
 * category, and loadParent steps the path back one level.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.parents_list;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.isplus.isplus.ecommerce.category.subcategories_list.models.Category;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories;

public class SubCategoriesParentsListItemViewModel extends BaseObservable
{
    //region Private Properties

    private String          mName;
    /**
     * Set from hasSubArticles, so the button appears only for categories that contain products.
     */
    private boolean         mShowButton;

    private Category        mCategory;
    private SubCategories   mSubCategories;

    //endregion


    //region Costructor - Init

    SubCategoriesParentsListItemViewModel(Category category, SubCategories subCategories)
    {
        mCategory       = category;
        mSubCategories  = subCategories;

        mShowButton     = category.getCategory().hasSubArticles();
        // Both values are read once and no change notification is raised. A changed category shows
        // up only when the row is bound again with a new view model.
        mName           = category.getCategory().getName();

        Log.d("SubCategoriesParent=", "" + category.getCategory().toString());
        Log.d("SubCategoriesParent=", "*************");
    }

    //endregion


    //region Public Methods

    @Bindable
    public String getName()
    {
        return mName;
    }


    @Bindable
    public boolean isShowButton()
    {
        return mShowButton;
    }

    public void onClickProduct()
    {
        mCategory.loadProduct();
    }

    public void loadParent()
    {
        // removeCategory pops the last entry of the path, whichever row was tapped.
        mSubCategories.removeCategory();
    }

    //endregion
}
