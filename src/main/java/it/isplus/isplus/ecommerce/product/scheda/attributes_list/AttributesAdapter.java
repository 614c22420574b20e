/*
 * Shows each Attribute of an Attributes model as one data-bound row. It binds the Attribute itself
 * as the view model rather than wrapping it. A null model counts as zero rows.
 */
package it.isplus.isplus.ecommerce.product.scheda.attributes_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceProductAttributesListItemBinding;
import it.isplus.isplus.ecommerce.product.model.Attributes;

/**
 * Label/value rows of the article attributes.
 */
public class AttributesAdapter extends RecyclerView.Adapter<AttributesAdapter.AttributeViewHolder> {

    private Attributes mAttributes;

    public AttributesAdapter(Attributes attributes) {
        mAttributes = attributes;
    }

    @Override
    public AttributeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EcommerceProductAttributesListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.ecommerce_product_attributes_list_item, parent, false);
        return new AttributeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AttributeViewHolder holder, int position) {
        // The model object is bound directly; executePendingBindings applies it at once, so a
        // recycled row does not show the old attribute.
        holder.mBinding.setViewModel(mAttributes.getAttributes().get(position));
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null Attributes gives zero rows, so onBindViewHolder, which does not check for null,
        // is not called.
        return mAttributes != null ? mAttributes.getAttributes().size() : 0;
    }

    static class AttributeViewHolder extends RecyclerView.ViewHolder {
        private final EcommerceProductAttributesListItemBinding mBinding;

        AttributeViewHolder(EcommerceProductAttributesListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
