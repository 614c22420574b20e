/*
 * Feeds the home RecyclerView with three kinds of row, each of which hosts its own nested list.
 * The row kind comes from the position alone: position 0 is the header slider, 1 is the chip row,
 * and 2 onward are filter sections. onCreateViewHolder inflates the data-binding layout for that
 * kind, and onBindViewHolder casts the item at that position to the model the holder expects.
 * Callers must therefore order the list as Filters, Chips, Filters.
 */
package it.isplus.isplus.ecommerce.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceHomeChipListBinding;
import it.isplus.isplus.databinding.EcommerceHomeFiltersListBinding;
import it.isplus.isplus.databinding.EcommerceHomeHeaderListBinding;
import it.isplus.isplus.ecommerce.home.chip.model.Chips;
import it.isplus.isplus.ecommerce.home.filters.model.Filters;

import java.util.ArrayList;
import java.util.List;

class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every view holder, which uses it to build nested adapters and to fetch data.
     */
    private Context mContext;
    private List<Object> mItems = new ArrayList<>();

    /**
     * These values double as positions in getItemViewType.
     */
    static private final int TYPE_HEADER = 0;
    static private final int TYPE_CHIPS = 1;
    static private final int TYPE_FILTERS_LIST = 2;

    HomeAdapter(Context context,
                List<Object> items) {
        mItems = items;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Any unknown type falls back to the filter list layout.
        switch (viewType) {
            case TYPE_HEADER:
                EcommerceHomeHeaderListBinding headerBinding =
                        DataBindingUtil.inflate(inflater,
                                R.layout.ecommerce_home_header_list,
                                parent,
                                false);
                viewHolder = new TypeHeaderViewHolder(mContext, headerBinding);
                break;
            case TYPE_CHIPS:
                EcommerceHomeChipListBinding chipListBinding =
                        DataBindingUtil.inflate(inflater,
                                R.layout.ecommerce_home_chip_list,
                                parent,
                                false);
                viewHolder = new TypeChipViewHolder(mContext, chipListBinding);
                break;
            case TYPE_FILTERS_LIST:
            default:
                EcommerceHomeFiltersListBinding filterListBinding =
                        DataBindingUtil.inflate(inflater,
                                R.layout.ecommerce_home_filters_list,
                                parent,
                                false);
                viewHolder = new TypeFilterViewHolder(mContext, filterListBinding);
                break;

        }

        return viewHolder;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // Bind The Data For The View Holder
        if(holder instanceof TypeHeaderViewHolder) {
            TypeHeaderViewHolder headerViewHolder = (TypeHeaderViewHolder) holder;
            Filters headerObj = (Filters) mItems.get(position);
            headerViewHolder.bind(headerObj, true);
        }
        if(holder instanceof TypeChipViewHolder) {
            TypeChipViewHolder chipViewHolder = (TypeChipViewHolder) holder;
            Chips filterChipObj = (Chips) mItems.get(position);
            chipViewHolder.bind(filterChipObj);
        }
        if(holder instanceof TypeFilterViewHolder) {
            TypeFilterViewHolder filterViewHolder = (TypeFilterViewHolder) holder;
            Filters filterListObj = (Filters) mItems.get(position);
            filterViewHolder.bind(filterListObj);
        }
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 gives the header, 1 the chips, and 2 or 5 the filter list.
        switch (position) {
            case TYPE_HEADER:
                return TYPE_HEADER;
            case TYPE_CHIPS:
                return TYPE_CHIPS;
            default:
                return TYPE_FILTERS_LIST;
        }
    }
}
