/*
 * Wraps one catalogue category as an entry of the open category path. Building it starts loading
 * the category's direct children when it has any. loadProduct opens the product list for that
 * category in the main e-commerce layout.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.models;

import android.content.Context;
import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel;
import it.isplus.isplus.ecommerce.product.list.ProductsListFragment;

public class Category
{
    //region Private Properties

    private Context                     mContext;
    private it.isplus.isplus.ecommerce.ecommerce_global_models.Category    mCategory;
    /**
     * Null when the wrapped category reports no subcategories; getDirectChildren then returns
     * null, and SubCategories.getChildren hands that null on.
     */
    private Children                    mDirectChildren;

    //endregion


    //region Costructor - Init

    Category (Context context, it.isplus.isplus.ecommerce.ecommerce_global_models.Category category, SubCategoriesContainerViewModel subCategoriesContainerViewModel, SubCategories subCategories)
    {
        mContext = context;
        mCategory = category;

        // Building Children starts the asynchronous fetch at once, so creating this wrapper
        // already triggers a request.
        if (mCategory.hasSubCategories())
            mDirectChildren = new Children(context, category, subCategoriesContainerViewModel, subCategories);
    }

    //endregion


    //region Public Methods

    public it.isplus.isplus.ecommerce.ecommerce_global_models.Category getCategory ()
    {
        return mCategory;
    }

    Children getDirectChildren()
    {
        return mDirectChildren;
    }

    public void loadProduct()
    {
        Bundle args = new Bundle();
        // The category travels as a parcelable under the key "category" in the args bundle given
        // to runNewFragment along with the new fragment.
        args.putParcelable("category", mCategory);

        Utility.runNewFragment(mContext, R.id.layout_ecommerce, ProductsListFragment.newInstance(), args);
    }

    //endregion
}
