/*
 * Holds one URL row's data binding. Each bind sets a new ArticleUrlsViewModel built from the
 * ArticleUrl and applies the bindings at once, so the row shows its values before the next frame.
 */
package it.isplus.isplus.ecommerce.product.scheda.urls_list;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.EcommerceProductUrlsListItemBinding;
import it.isplus.isplus.ecommerce.product.model.ArticleUrl;

class ArticleUrlsViewHolder extends RecyclerView.ViewHolder {
    private final EcommerceProductUrlsListItemBinding binding;

    ArticleUrlsViewHolder(EcommerceProductUrlsListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(ArticleUrl articleUrl) {
        binding.setViewModel(new ArticleUrlsViewModel(articleUrl));
        Log.d("TMTM", "Alalal");
        binding.executePendingBindings();
    }
}
