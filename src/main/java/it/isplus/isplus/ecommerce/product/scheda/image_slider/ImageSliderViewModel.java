/*
 * Exposes one product's image URL, click action and scale type to the slide layout through data
 * binding. The constructor copies these from the product once. The static imageUrl binding adapter
 * loads the URL into an ImageView, with the empty-image drawable as fallback. The click handler
 * opens a product or category sheet, but only for the OPEN-CONTENT action.
 */
package it.isplus.isplus.ecommerce.product.scheda.image_slider;

import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;

public class ImageSliderViewModel extends BaseObservable {
    public String mImageUrl;
    public String mAction;
    public ImageView.ScaleType mScaleTypeImage;
    public Product mProduct;

    ImageSliderViewModel(Product product, String action) {
        mProduct = product;
        mImageUrl = product.getImageUrl();
        mAction = action;
        // Falls back to CENTER_CROP when the adapter was given a null scale type, since the
        // adapter always overwrites the product's value.
        mScaleTypeImage = product.getScaleTypeImage() != null ? product.getScaleTypeImage() : ImageView.ScaleType.CENTER_CROP;
    }

    @Bindable
    public String getImage() {
        return mImageUrl;
    }

    @Bindable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Bindable
    public String getAction() {
        return mAction;
    }

    @Bindable
    public ImageView.ScaleType getScaleTypeImage() {
        return mScaleTypeImage;
    }


    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView view, String imageUrl) {
        if (!SM.isEmpty(imageUrl)) {
            // The same drawable is the placeholder while Picasso loads, so both branches show it
            // until an image arrives.
            Picasso.get().load(imageUrl).placeholder(R.drawable.empty_image).into(view);
        } else {
            // Otherwise the placeholder is set directly and Picasso is not called.
            view.setImageDrawable(AppCompatResources.getDrawable(view.getContext(), R.drawable.empty_image));
        }
    }

    public void onClickImageView(Product product) {
        // The literal is the receiver, so a null action simply does not match. The comparison
        // ignores case, and any other action makes the click do nothing.
        if ("OPEN-CONTENT".equalsIgnoreCase(mAction)) {
            // Flag 0 opens the product's own sheet. Any other value treats the product id as a
            // category id and opens that category through a data block holding only the id.
            if (product.getFlagTipo() == 0) {
                product.loadProductScheda(product.getId());
            } else {
                CXRDataBlock dataBlock = new CXRDataBlock();
                dataBlock.set("id", product.getId());
                Category category = new Category(product.getContext(), dataBlock);
                category.loadCategoryScheda();
            }
        }
    }
}
