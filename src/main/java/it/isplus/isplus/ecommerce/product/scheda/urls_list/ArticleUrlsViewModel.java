/*
 * Copies an ArticleUrl's name, URL and description when constructed and exposes them to the row
 * layout as bindable getters. Later changes to the ArticleUrl are not reflected, because no field
 * is ever updated or notified.
 */
package it.isplus.isplus.ecommerce.product.scheda.urls_list;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.isplus.isplus.ecommerce.product.model.ArticleUrl;

public class ArticleUrlsViewModel extends BaseObservable {
    private String nName;
    private String mUrl;
    private String mDescr;

    ArticleUrlsViewModel(ArticleUrl articleUrl) {
        nName = articleUrl.getName();
        mUrl = articleUrl.getUrl();
        mDescr = articleUrl.getDescr();
    }

    @Bindable
    public String getName() {
        return nName;
    }

    @Bindable
    public String getUrl() {
        return mUrl;
    }

    @Bindable
    public String getDescr() {
        return mDescr;
    }
}
