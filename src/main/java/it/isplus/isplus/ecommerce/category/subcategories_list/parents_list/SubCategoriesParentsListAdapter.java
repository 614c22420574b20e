/*
 * RecyclerView adapter that shows one row for each category in the SubCategories path. The
 * constructor registers the adapter with SubCategories, so pushing or popping a category refreshes
 * the list through notifyDataSetChanged. Each row is bound through the view holder, which gets a
 * new item view model for the category at that position.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.parents_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceSubcategoriesParentListItemBinding;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories;

public class SubCategoriesParentsListAdapter extends RecyclerView.Adapter<SubCategoriesParentsListViewHolder>
{
    //region Private Properties

    private SubCategories mSubCategories;

    //endregion


    //region Costructor - Init

    public SubCategoriesParentsListAdapter(SubCategories subCategories)
    {
        mSubCategories = subCategories;

        // This registration is what lets addCategory and removeCategory notify the list. Without
        // it those calls have no adapter to notify.
        mSubCategories.setParentAdapter(this);
    }

    //endregion


    //region Override Methods

    @Override
    public SubCategoriesParentsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new SubCategoriesParentsListViewHolder((EcommerceSubcategoriesParentListItemBinding) DataBindingUtil.inflate(layoutInflater
                                                        , R.layout.ecommerce_subcategories_parent_list_item
                                                        , parent
                                                        , false));
    }

    @Override
    public void onBindViewHolder(SubCategoriesParentsListViewHolder holder, int position)
    {
        // The position indexes the path list directly, so row 0 is the starting category and the
        // last row is the current one.
        holder.binding(mSubCategories.getCategories().get(position), mSubCategories);
    }

    @Override
    public int getItemCount()
    {
        // Reads the live list size, so the count follows every push and pop once the adapter is
        // notified.
        return mSubCategories.getCategories().size();
    }

    //endregion
}
