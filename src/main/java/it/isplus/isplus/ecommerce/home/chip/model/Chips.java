/*
 * Wraps the home's filters table in a list of Filter objects, one per row, kept with the Context
 * it was built from. A null table gives an empty list through Filters.
 */
package it.isplus.isplus.ecommerce.home.chip.model;

import android.content.Context;

import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.List;

import it.isplus.isplus.ecommerce.home.filters.model.Filter;
import it.isplus.isplus.ecommerce.home.filters.model.Filters;

/**
 * The category filters of the home (filters_categorie.filters), one chip each.
 */
public class Chips {

    private Context mContext;
    private List<Filter> mChips;

    public Chips(Context context, CXRDataTable filters) {
        mContext = context;
        mChips = new Filters(filters).getFilters();
    }

    public Context getContext() {
        return mContext;
    }

    public List<Filter> getChips() {
        return mChips;
    }
}
