/*
 * Exposes the context, Children and SubCategories given to the children list fragment as bindable
 * properties. None of them change after construction. The static setAdapterChildren takes the same
 * three values, in binding-adapter shape, to configure the RecyclerView.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.children_list;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.ecommerce.category.subcategories_list.models.Children;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories;

public class SubCategoriesChildrenListViewModel extends BaseObservable {
    private Context mContext;
    private Children mChildren;
    private SubCategories mSubCategories;


    SubCategoriesChildrenListViewModel(Context context, Children children, SubCategories subcategories) {
        this.mContext = context;
        this.mChildren = children;
        this.mSubCategories = subcategories;
    }




    @Bindable
    public Context getContext() {
        return mContext;
    }

    @Bindable
    public Children getChildren() {
        return mChildren;
    }


    @Bindable
    public SubCategories getSubCategories() {
        return mSubCategories;
    }

    /**
     * Every call replaces both the layout manager and the adapter, so rebinding restarts the list
     * from the current Children contents.
     */
    public static void setAdapterChildren(RecyclerView recyclerView, Children children, SubCategories subCategories, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new SubCategoriesChildrenListAdapter(context, children, subCategories));
    }


}
