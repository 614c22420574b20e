/*
 * Pairs a displayed title with a key as a Searchable item for the search dialog library; both
 * setters return this, so updates can be chained.
 */
package it.isplus.isplus.utility;

import ir.mirrajabi.searchdialog.core.Searchable;

public class SearchModel implements Searchable {
    private String mTitle;
    private String mKey;

    public SearchModel(String mTitle, String mKey) {
        this.mTitle = mTitle;
        this.mKey = mKey;
    }

    public SearchModel setTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public String getKey() {
        return mKey;
    }

    public SearchModel setKey(String mKey) {
        this.mKey = mKey;
        return this;
    }
}
