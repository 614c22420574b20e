/*
 * Backs one child-category row. The constructor snapshots the name and the two has-flags from the
 * Category. It picks a dropdown-arrow indicator only when subcategories exist, and onClickChild
 * routes a tap using those snapshots.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.children_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;
import it.isplus.isplus.ecommerce.product.list.ProductsListFragment;

public class SubCategoriesChildrenListItemViewModel extends BaseObservable {
    private Context mContext;
    private Drawable mIndicator;
    private String mName;

    private boolean mHasSubArticles, mHasSubCategories;
    private Category mCategory;
    private SubCategories mSubCategories;


    SubCategoriesChildrenListItemViewModel(Context context, Category category, SubCategories subcategories) {
        this.mContext = context;
        this.mCategory = category;
        this.mSubCategories = subcategories;
        this.mName = category.getName();
        this.mHasSubCategories = category.hasSubCategories();
        this.mHasSubArticles = category.hasSubArticles();
        // A null indicator leaves the row without an arrow when the category has no subcategories.
        this.mIndicator = this.mHasSubCategories ? AppCompatResources.getDrawable(context, R.drawable.android_ic_arrow_drop_down_gray) : null;
    }

    @Bindable
    public String getName() {
        return mName;
    }

    @Bindable
    public Drawable getIndicator() {
        return mIndicator;
    }

    public void onClickChild() {
        // These logs read the Category live, while the branch below uses the values captured at
        // construction.
        Log.d("hasSubArticles", "-" + mCategory.hasSubArticles());
        Log.d("hasSubCategories", "-" + mCategory.hasSubCategories());
        Bundle bundle = new Bundle();
        // Uses the same "category" key that the container fragment reads from its arguments.
        bundle.putParcelable("category", mCategory);
        // Subcategories take precedence. With articles and subcategories both present, the second
        // branch runs and the category is appended to SubCategories instead of opening the product
        // list. Only articles without subcategories opens ProductsListFragment in
        // layout_ecommerce. With neither, a short toast is shown.
        if (this.mHasSubArticles && !this.mHasSubCategories) {
            Utility.runNewFragment(this.mContext, R.id.layout_ecommerce, ProductsListFragment.newInstance(), bundle);
        } else if (this.mHasSubCategories) {
            mSubCategories.addCategory(this.mCategory);
        } else {
            Toast.makeText(this.mContext, this.mContext.getString(R.string.no_subscat_no_art), Toast.LENGTH_SHORT).show();
        }

    }
}
