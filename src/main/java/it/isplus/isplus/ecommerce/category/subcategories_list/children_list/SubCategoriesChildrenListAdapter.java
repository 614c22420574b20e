/*
 * Feeds a vertical list of child categories. It reads the Category list from the Children model on
 * every count and bind, and inflates one data-bound row per item. Each row also gets the shared
 * SubCategories model, so a tap on it can move the browser one level deeper.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.children_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceSubcategoriesChildrenListItemBinding;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.Children;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;

class SubCategoriesChildrenListAdapter extends RecyclerView.Adapter<SubCategoriesChildrenListViewHolder> {
    private Context mContext;
    private Children mChildren;
    private SubCategories mSubcategories;

    SubCategoriesChildrenListAdapter(Context context, Children children, SubCategories subcategories) {
        this.mContext = context;
        this.mChildren = children;
        this.mSubcategories = subcategories;
    }

    @Override
    public SubCategoriesChildrenListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        EcommerceSubcategoriesChildrenListItemBinding binding = DataBindingUtil.inflate(layoutInflater
                , R.layout.ecommerce_subcategories_children_list_item, viewGroup, false);
        return new SubCategoriesChildrenListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SubCategoriesChildrenListViewHolder viewHolder, final int i) {
        // The list is read live, so the Children list must not change without the adapter being
        // notified, or position i may fall outside it.
        final Category category = mChildren.getChildren().get(i);
        // The holder builds a fresh item view model on each bind, so a recycled row never keeps
        // the previous category or its click target.
        viewHolder.binding(mContext, category, mSubcategories);
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the Children list, for example three children give
        // three rows.
        return mChildren.getChildren().size();
    }
}
