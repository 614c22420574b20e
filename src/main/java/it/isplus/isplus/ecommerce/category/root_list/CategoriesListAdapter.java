/*
 * Feeds a RecyclerView with one data-bound tile per Category held by a Categories object, creating
 * each view through CategoriesListViewHolder. Both the count and the bound item are read from the
 * live list on every call, so rows appended by later page loads show up once notifyDataSetChanged
 * runs.
 */
package it.isplus.isplus.ecommerce.category.root_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceCategoriesListItemBinding;
import it.isplus.isplus.ecommerce.category.Categories;

class CategoriesListAdapter extends RecyclerView.Adapter<CategoriesListViewHolder> {

    private Context mContext;
    private Categories mCategories;

    CategoriesListAdapter(Context context, Categories categories) {
        mContext = context;
        mCategories = categories;
    }

    @NonNull
    @Override
    public CategoriesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the item view itself.
        EcommerceCategoriesListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.ecommerce_categories_list_item, parent, false);
        return new CategoriesListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesListViewHolder holder, int position) {
        // position indexes the same mutable list that getItemCount sizes.
        holder.bind(mContext, mCategories.getCategories().get(position));
    }

    @Override
    public int getItemCount() {
        return mCategories.getCategories().size();
    }
}
