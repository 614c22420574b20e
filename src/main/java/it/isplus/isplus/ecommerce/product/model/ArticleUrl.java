/*
 * Reads the name, url and descr strings from a url_list row once, in the constructor. The getters
 * return these stored strings and do not read the block again.
 */
package it.isplus.isplus.ecommerce.product.model;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * One row of url_list: a link with its name and description.
 */
public class ArticleUrl {

    private String mName;
    private String mUrl;
    private String mDescr;

    ArticleUrl(CXRDataBlock data) {
        mName = data.getString("name");
        mUrl = data.getString("url");
        mDescr = data.getString("descr");
    }

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getDescr() {
        return mDescr;
    }
}
