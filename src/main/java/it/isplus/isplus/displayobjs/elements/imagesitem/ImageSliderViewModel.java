/*
 * Holds one slide's image URL, click action and scale type, and exposes them to the slide layout
 * through bindable getters. The static loadImage adapter puts the image into an ImageView.
 * onClickImageView sends an OPEN-CONTENT click to either a product page or a category page.
 */
package it.isplus.isplus.displayobjs.elements.imagesitem;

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



    ImageSliderViewModel(String imageUrl, String action, ImageView.ScaleType scaleTypeImage) {

        mImageUrl = imageUrl;
        mAction = action;
        mScaleTypeImage = scaleTypeImage;
    }

    @Bindable
    public String getImage() {
        return mImageUrl;
    }

    // Fornisco l'URL corretto dell'immagine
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

    /**
     * A non-empty URL is loaded through Picasso, with empty_image shown while it loads. A null or
     * empty URL shows empty_image directly, without starting a request.
     */
    @BindingAdapter({"image_url"})
    public static void loadImage(ImageView imageView, String imageUrl) {
        if (!SM.isEmpty(imageUrl)) {

            Picasso.get().load(imageUrl)
                    .placeholder(R.drawable.empty_image)
                    .into(imageView);



        } else {
            // Invece se non ci fornisco ne prendiamo uno in assoluto
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.empty_image));
        }
    }


    public void onClickImageView(Product product) {


        // Only the OPEN-CONTENT action, compared ignoring case, reacts. Any other action,
        // including the empty one the carousel uses, does nothing.
        if ("OPEN-CONTENT".equalsIgnoreCase(mAction)) {

            // A flag type of 0 opens the product page by its id. Any other value treats the same
            // id as a category.
            if (product.getFlagTipo().intValue() == 0) {

                product.loadProductScheda(product.getId());

            } else {

                // --------------------------//-------------------------------
                // CATEGORIA
                // --------------------------//-------------------------------
                CXRDataBlock dataCategory = new CXRDataBlock();
                // The category is built from a data block holding only the id, so
                // loadCategoryScheda works from that id alone.
                dataCategory.set("id", product.getId());

                Category category = new Category(product.getContext(), dataCategory);

                category.loadCategoryScheda();

            }

        }
    }
}
