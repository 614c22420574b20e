/*
 * Wraps one Product as an observable row model for the product list and supplies static binding
 * adapters used by the item layouts. The constructor copies the product's display fields, then
 * asks ArticoloGetDefault for settings that decide whether VAT-inclusive or net prices are shown.
 * When the product has an image but no URL, the image is fetched through the product and pushed in
 * later through setImage. Selecting a row either opens a nested product list or asks the product
 * to load its detail sheet.
 */
package it.isplus.isplus.ecommerce.product.list;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;

public class ProductItemViewModel extends BaseObservable {
    private String mId;
    private String mName;
    private String mBrand;
    private String mPrice;
    private boolean mShowPrice;
    private String mPriceListino;
    private boolean mShowPriceListino;
    private boolean mHasImage;
    private Drawable mImage;
    private String mImageUrl;
    /**
     * Kept so onSelectProduct can start a new fragment from this row.
     */
    private Context mContext;
    /**
     * Kept so onSelectProduct can read the product's type flag and pass the product on to the next
     * list.
     */
    private Product mProduct;


    public ProductItemViewModel(Context context, Product product) {
        this.mContext = context;
        this.mProduct = product;

        this.mId = product.getId();
        this.mName = product.getName();
        this.mBrand = product.getBrand();
        this.mImageUrl = product.getImageUrl();
        this.mHasImage = product.hasImage();

        // The price fields are filled only inside this callback, so until it runs mPrice and
        // mPriceListino are null and both show flags are false. When usaPrezziIvati is true every
        // choice uses the Ivato variant, otherwise the net one.
        ArticoloGetDefault.getArticoloGetDefault(context, agd -> {
            mShowPrice = agd.usaPrezziIvati() ? product.hasPriceCalcolatoIvato() : product.hasPriceCalcolato();
            // The list price is shown only when it exists and differs from the computed price: a
            // list price of 10.00 against a computed 8.00 shows both, while 8.00 against 8.00
            // shows only the computed price.
            mShowPriceListino = agd.usaPrezziIvati() ? product.hasPriceListinoIvato() && product.isPriceListinoIvatoDifferentFromCalcolatoIvato() : product.hasPriceListino() && product.isPriceListinoDifferentFromCalcolato();

            this.mPrice = agd.usaPrezziIvati() ? product.getPriceCalcolatoIvato() : product.getPriceCalcolato();
            this.mPriceListino = agd.usaPrezziIvati() ? product.getPriceListinoIvato() : product.getPriceListino();
        });

        // A fetch is started only when the product reports an image but gives no URL; with a URL
        // the imageUrl binding adapter loads it instead.
        if (SM.isEmpty(mImageUrl) && mHasImage) {
            mProduct.fetchImage(this::setImage, mId);
        }
    }

    @Bindable
    public String getId() {
        return mId;
    }

    @Bindable
    public String getName() {
        return mName;
    }

    @Bindable
    public String getBrand() {
        return mBrand;
    }

    @Bindable
    public String getPrice() {
        return mPrice;
    }

    @Bindable
    public String getPriceListino() {
        return mPriceListino;
    }

    @Bindable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Bindable
    public Drawable getImage() {
        return mImage;
    }

    /**
     * Used as the fetchImage callback; notifyPropertyChanged makes the bound view pick up the new
     * drawable.
     */
    public void setImage(Drawable image) {
        this.mImage = image;
        notifyPropertyChanged(98);
    }

    @Bindable
    public boolean isShowPrice() {
        return mShowPrice;
    }

    @Bindable
    public boolean isShowPriceListino() {
        return mShowPriceListino;
    }

    /**
     * Starts a fade-out, swaps the drawable, then starts a fade-in on the same view.
     */
    public static void setAnimation(ImageView imageView, Drawable drawable) {
        imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(),
                R.anim.fade_out));
        imageView.setImageDrawable(drawable);
        imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(),
                R.anim.fade_in));
    }

    /**
     * A non-zero flag type marks the product as a category: its contents open in a new
     * ProductsListFragment, with the product stored under the "category" key that
     * ProductsListFragment.onCreate reads. A zero flag hands the message to the product to load
     * its detail sheet.
     */
    public void onSelectProduct(String message) {

        if (mProduct.getFlagTipo() != 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("category", mProduct);
            Utility.runNewFragment(mContext, R.id.layout_ecommerce, ProductsListFragment.newInstance(), bundle);
        }
        else {
            mProduct.loadProductScheda(message);


        }

    }

    /**
     * Loads the URL with Picasso, which shows empty_image while loading. When SM.isEmpty reports
     * the URL as empty, empty_image is set directly.
     */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView imageView, String imageUrl) {
        if (!SM.isEmpty(imageUrl)) {
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.empty_image)
                    .into(imageView);
        } else {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.empty_image));
        }
    }

    @BindingAdapter("strike")
    public static void setStrike(TextView textView, boolean strike) {
        // OR-ing sets only the strike-through bit, and AND-ing with its complement clears only
        // that bit, so other paint flags on the TextView are kept.
        if (strike) {
            textView.setPaintFlags(textView.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() &
                    (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }
}
