package it.isplus.isplus.ecommerce.home.filters.model;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * One filter of the getdefault response (a CGFiltro block: conditions, statics, title); its
 * block is sent as the "filter" of articolo.lista.
 */
public class Filter {

    private CXRDataBlock mFilterDataBlock;

    public Filter(CXRDataBlock filterDataBlock) {
        mFilterDataBlock = filterDataBlock;
    }

    public CXRDataBlock getFilterDataBlock() {
        return mFilterDataBlock;
    }

    public String getTitle() {
        return mFilterDataBlock.getString("title");
    }
}
