package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataTable;

/**
 * One section of a display object: a key, a header name, the table of field rows and, for a
 * paged section, its page size and the request key that carries the paging table.
 */
public class CGSection extends CGData {

    public CGSection() {
        super();
    }

    public String getKey() {
        return this.getString("key");
    }

    public String getName() {
        return this.getString("name");
    }

    public CXRDataTable getData() {
        return this.getCXRDataTable("data");
    }

    /**
     * Null when the section is not paged.
     */
    public Integer getPagingNumrows() {
        return this.getInteger("paging_numrows");
    }

    public String getKeyForPagination() {
        return this.getString("key_for_pagination");
    }
}
