/*
 * Keeps the path of opened categories as a stack of Category wrappers, with the current category
 * last. The constructor pushes the starting category. addCategory pushes a deeper one, and
 * removeCategory pops back one level or, at the start, returns to the root category list. The
 * parents adapter must be registered through setParentAdapter before addCategory or removeCategory
 * runs, because both notify it.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.models;

import android.content.Context;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.category.root_list.CategoriesListFragment;
import it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel;
import it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListFragment;
import it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubCategories
{
    //region Private Properties

    private Context                         mContext;
    private SubCategoriesContainerViewModel mContainerViewModel;
    private SubCategoriesParentsListAdapter mParentAdapter;

    /**
     * Used as a stack. It holds one entry after the constructor, and removeCategory never drops
     * below one.
     */
    private List<Category>                  mCategories = new ArrayList<>();

    //endregion


    //region Costructor - Init

    public SubCategories(Context context, it.isplus.isplus.ecommerce.ecommerce_global_models.Category category, SubCategoriesContainerViewModel containerViewModel)
    {
        mContext            = context;
        mContainerViewModel = containerViewModel;

        // Passing this lets the entry's Children hand this path to the children list fragment.
        mCategories.add( new Category(context, category, containerViewModel, this) );
    }

    //endregion


    //region Public Methods

    public void setParentAdapter(SubCategoriesParentsListAdapter adapter)
    {
        mParentAdapter = adapter;
    }

    public void addCategory (it.isplus.isplus.ecommerce.ecommerce_global_models.Category category)
    {
        // The flags are set before the new Category is built, because its Children fetch sets
        // finish-load back to true when it completes. The children list stays hidden for a
        // category without subcategories.
        mContainerViewModel.setHideChildrenList(true);

        if (category.hasSubCategories())
        {
            mContainerViewModel.setHideChildrenList(false);
            mContainerViewModel.setFinishLoad(false);
        }

        mCategories.add(new Category(mContext, category, mContainerViewModel, this));
        // Needs setParentAdapter to have been called first.
        mParentAdapter.notifyDataSetChanged();

    }

    public void removeCategory()
    {
        // For example, the path [A, B, C] becomes [A, B] and B's children are shown again. The
        // path [A] leaves this screen for the root category list.
        if (mCategories.size() > 1)
        {
            mCategories.remove(mCategories.size() - 1);
            mParentAdapter.notifyDataSetChanged();

            // Reuses the Children already held by the new last entry, so no request is made.
            Utility.runNewFragment(mContext, R.id.subcategory_children_fragment, SubCategoriesChildrenListFragment.newInstance(getChildren(), this), null, false);
        }
        else Utility.runNewFragment(mContext, R.id.layout_ecommerce, CategoriesListFragment.newInstance(), null, false);
    }

    public Children getChildren()
    {
        // Returns the children of the current, deepest category.
        if (mCategories.size() > 0)
            return mCategories.get(mCategories.size() - 1).getDirectChildren();

        return null;
    }

    public List<Category> getCategories()
    {
        return mCategories;
    }

    //endregion
}
