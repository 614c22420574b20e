/*
 * Backs one chip in the home chip row. It exposes its Filter's title to data binding. A tap opens
 * the category list for that filter, passing the filter's data block under the "filter" key.
 */
package it.isplus.isplus.ecommerce.home.chip;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.category.root_list.CategoriesListFragment;
import it.isplus.isplus.ecommerce.home.filters.model.Filter;

/**
 * One home chip: shows the filter title; a tap lists the categories of that filter.
 */
public class ChipViewModel extends BaseObservable {

    private Context mContext;
    private Filter mFilter;

    ChipViewModel(Context context, Filter filter) {
        mContext = context;
        mFilter = filter;
    }

    @Bindable
    public String getTitle() {
        return mFilter.getTitle();
    }

    public void onClickChip() {
        Bundle args = new Bundle();
        // The whole data block is passed rather than only the title, so the category list gets the
        // same filter block.
        args.putSerializable("filter", mFilter.getFilterDataBlock());
        Utility.runNewFragment(mContext, R.id.layout_ecommerce, CategoriesListFragment.newInstance(), args);
    }
}
