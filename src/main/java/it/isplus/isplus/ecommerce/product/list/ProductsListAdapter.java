/*
 * Feeds a RecyclerView with the products held by a Products object, inflating one of three item
 * layouts chosen by a display type fixed at construction. The type is 0 for module, 1 for list,
 * and any other value for stream. Creation and binding switch on the same field, so each holder is
 * cast back to the class that was created for it. The fragment builds a new adapter whenever the
 * display type changes.
 */
package it.isplus.isplus.ecommerce.product.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceProductItemTypeListBinding;
import it.isplus.isplus.databinding.EcommerceProductItemTypeModuleBinding;
import it.isplus.isplus.databinding.EcommerceProductItemTypeStreamBinding;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Products;
import it.isplus.isplus.ecommerce.product.list.type_list.ProductsListTypeListViewHolder;
import it.isplus.isplus.ecommerce.product.list.type_module.ProductsListTypeModuleViewHolder;
import it.isplus.isplus.ecommerce.product.list.type_stream.ProductsListTypeStreamViewHolder;

class ProductsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MODULE = 0;
    private static final int TYPE_LIST = 1;
    /**
     * Shared with the view model; pages appended to its list are counted by getItemCount.
     */
    private Products mProducts;
    /**
     * Assigned only in the constructor, so every row in one adapter uses the same layout.
     */
    private int mType;


    ProductsListAdapter(Products products, int type) {
        this.mProducts = products;
        this.mType = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;

        switch (mType) {
            case TYPE_MODULE:
                EcommerceProductItemTypeModuleBinding itemModuleBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.ecommerce_product_item_type_module, parent, false);
                viewHolder = new ProductsListTypeModuleViewHolder(itemModuleBinding);
                break;
            case TYPE_LIST:
                EcommerceProductItemTypeListBinding itemListBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.ecommerce_product_item_type_list, parent, false);
                viewHolder = new ProductsListTypeListViewHolder(itemListBinding);
                break;
            default:
                EcommerceProductItemTypeStreamBinding itemStreamBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.ecommerce_product_item_type_stream, parent, false);
                viewHolder = new ProductsListTypeStreamViewHolder(itemStreamBinding);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mType) {
            case TYPE_MODULE:
                ProductsListTypeModuleViewHolder productModuleHolder = (ProductsListTypeModuleViewHolder) holder;
                productModuleHolder.bind(mProducts.getProducts().get(position));
                break;
            case TYPE_LIST:
                ProductsListTypeListViewHolder productListHolder = (ProductsListTypeListViewHolder) holder;
                productListHolder.bind(mProducts.getProducts().get(position));
                break;
            default:
                ProductsListTypeStreamViewHolder productStreamHolder = (ProductsListTypeStreamViewHolder) holder;
                productStreamHolder.bind(mProducts.getProducts().get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list size on every call, so products added by later pages are counted
        // once the adapter is notified.
        return mProducts.getProducts().size();
    }
}
