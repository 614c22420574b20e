/*
 * Feeds a list of products to a RecyclerView as image slides. The constructor stores the list, an
 * action string and a scale type. onCreateViewHolder inflates the slide layout through data
 * binding. onBindViewHolder copies the adapter's scale type onto each product before handing the
 * product and the action to the view holder.
 */
package it.isplus.isplus.ecommerce.product.scheda.image_slider;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceImageSliderItemBinding;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderViewHolder> {
    private List<Product> mProducts;
    private String mAction;
    private ImageView.ScaleType mScaleTypeImage;

    public ImageSliderAdapter(List<Product> mProducts, String action, ImageView.ScaleType mScaleTypeImage) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of dereferencing
        // null.
        if (mProducts == null) {
            this.mProducts = new ArrayList<>();
        } else {
            // The caller's list is kept by reference, not copied, so changes to it reach this
            // adapter.
            this.mProducts = mProducts;
        }
        mAction = action;
        this.mScaleTypeImage = mScaleTypeImage;
    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EcommerceImageSliderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.ecommerce_image_slider_item, parent, false);
        return new ImageSliderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageSliderViewHolder holder, final int position) {
        Product product = getItemForPosition(position);
        // Writes into the shared Product object, and the scale type stays on it after binding. The
        // view model reads the scale type back from the product, not from the adapter.
        product.setScaleTypeImage(mScaleTypeImage);
        holder.bind(product, mAction);
    }

    private Product getItemForPosition(int position) {
        return mProducts.get(position);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }
}
