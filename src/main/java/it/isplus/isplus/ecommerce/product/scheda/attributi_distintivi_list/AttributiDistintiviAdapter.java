/*
 * Lists the distinctive attributes of an article, binding each AttributoDistintivo to a new
 * AttributiDistintiviViewModel. Each view model shares the adapter's Context and selection
 * listener. It needs the Context to build its value dialog and read its prompt string. The
 * listener receives the attribute each time a value is chosen in a row.
 */
package it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceProductAttributiDistintiviListItemBinding;
import it.isplus.isplus.ecommerce.product.model.AttributiDistintivi;

/**
 * One row per distinctive attribute of the article.
 */
public class AttributiDistintiviAdapter extends RecyclerView.Adapter<AttributiDistintiviAdapter.AttributoViewHolder> {

    /**
     * May be null; the view model checks it before calling.
     */
    private AttributiDistintiviViewModel.OnAttributeSelectedListener mListener;
    private Context mContext;
    private AttributiDistintivi mAttributiDistintivi;

    public AttributiDistintiviAdapter(AttributiDistintiviViewModel.OnAttributeSelectedListener listener, Context context, AttributiDistintivi attributiDistintivi) {
        mListener = listener;
        mContext = context;
        mAttributiDistintivi = attributiDistintivi;
    }

    @Override
    public AttributoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EcommerceProductAttributiDistintiviListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.ecommerce_product_attributi_distintivi_list_item, parent, false);
        return new AttributoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AttributoViewHolder holder, int position) {
        // The view model wraps the shared attribute object, so a chosen value is stored on the
        // model and survives recycling. A new view model for the same position shows that value
        // again.
        holder.mBinding.setViewModel(new AttributiDistintiviViewModel(mContext,
                mAttributiDistintivi.getAttributiDistintivi().get(position), mListener));
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null model gives zero rows, so the unchecked access in onBindViewHolder is not
        // reached.
        return mAttributiDistintivi != null ? mAttributiDistintivi.getAttributiDistintivi().size() : 0;
    }

    static class AttributoViewHolder extends RecyclerView.ViewHolder {
        private final EcommerceProductAttributiDistintiviListItemBinding mBinding;

        AttributoViewHolder(EcommerceProductAttributiDistintiviListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
