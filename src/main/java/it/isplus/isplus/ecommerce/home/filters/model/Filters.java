package it.isplus.isplus.ecommerce.home.filters.model;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a filters table, one Filter each. A null table gives an empty list.
 */
public class Filters {

    private List<Filter> mFilters = new ArrayList<>();

    public Filters(CXRDataTable filters) {
        if (filters != null) {
            for (CXRDataBlock row : filters.getRows()) {
                mFilters.add(new Filter(row));
            }
        }
    }

    public List<Filter> getFilters() {
        return mFilters;
    }
}
