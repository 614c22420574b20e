/*
 * Binds each attachment row of an ArticleAttachments model to a data-bound list item. On every
 * bind it wraps the raw data block in a new ArticleAttachmentsViewModel, which holds the name
 * fallback and the click handling. A null model makes getItemCount return zero, so
 * onBindViewHolder is not reached without one.
 */
package it.isplus.isplus.ecommerce.product.scheda.attachments_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceProductAttachmentsListItemBinding;
import it.isplus.isplus.ecommerce.product.model.ArticleAttachments;

/**
 * Rows of the article attachments.
 */
public class ArticleAttachmentsAdapter extends RecyclerView.Adapter<ArticleAttachmentsAdapter.AttachmentViewHolder> {

    private ArticleAttachments mArticleAttachments;

    public ArticleAttachmentsAdapter(ArticleAttachments articleAttachments) {
        mArticleAttachments = articleAttachments;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EcommerceProductAttachmentsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.ecommerce_product_attachments_list_item, parent, false);
        return new AttachmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        // executePendingBindings applies the new name and url at once, so a recycled row does not
        // briefly show the previous attachment.
        holder.mBinding.setViewModel(new ArticleAttachmentsViewModel(mArticleAttachments.getAttachments().get(position)));
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mArticleAttachments != null ? mArticleAttachments.getAttachments().size() : 0;
    }

    static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        private final EcommerceProductAttachmentsListItemBinding mBinding;

        AttachmentViewHolder(EcommerceProductAttachmentsListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
