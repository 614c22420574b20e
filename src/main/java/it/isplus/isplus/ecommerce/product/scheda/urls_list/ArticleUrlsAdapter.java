/*
 * Shows the entries of an ArticleUrls object as a RecyclerView list, one data-bound row per
 * ArticleUrl. Both the row lookup and the count ask the ArticleUrls object for its list on every
 * call, so they follow whatever list it returns at that moment.
 */
package it.isplus.isplus.ecommerce.product.scheda.urls_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceProductUrlsListItemBinding;
import it.isplus.isplus.ecommerce.product.model.ArticleUrl;
import it.isplus.isplus.ecommerce.product.model.ArticleUrls;

public class ArticleUrlsAdapter extends RecyclerView.Adapter<ArticleUrlsViewHolder> {
    private ArticleUrls mArticleUrls;

    /**
     * Must be non-null: getItemCount calls into it directly with no check.
     */
    public ArticleUrlsAdapter(ArticleUrls articleUrls) {
        mArticleUrls = articleUrls;
    }

    @Override
    public ArticleUrlsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EcommerceProductUrlsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.ecommerce_product_urls_list_item, parent, false);
        return new ArticleUrlsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ArticleUrlsViewHolder holder, final int position) {
        ArticleUrl articleUrl = getItemForPosition(position);
        // Each bind builds a fresh view model in the holder, so rows carry no state between
        // bindings.
        holder.bind(articleUrl);
    }

    private ArticleUrl getItemForPosition(int position) {
        return mArticleUrls.getArticleUrls().get(position);
    }

    @Override
    public int getItemCount() {
        return mArticleUrls.getArticleUrls().size();
    }
}
