/*
 * Product turns one article row of a server response (a CXRDataBlock) into display-ready fields:
 * id, name, brand, image data, a type flag and four prices. Each price is formatted once in the
 * constructor and paired with a flag that says whether the server sent it. The two comparison
 * methods compare formatted text, fetchImage loads a Drawable off the main thread, and
 * loadProductScheda opens the detail fragment. Only a subset of fields crosses a Parcel, so the
 * parcel constructor and writeToParcel must keep the same order.
 */
package it.isplus.isplus.ecommerce.ecommerce_global_models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.product.scheda.ProductSchedaFragment;

import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Product implements Parcelable {

    /**
     * Used by fetchImage and loadProductScheda; only the CXRDataBlock constructor sets it, so it
     * is null on an instance rebuilt from a Parcel.
     */
    protected Context mContext;

    private String mId;

    private String mName;

    private String mBrand;

    /**
     * Never null after the CXRDataBlock constructor: a missing value is formatted as zero, so use
     * the paired has flag, not the text, to tell a real zero from an absent price.
     */
    private String mPriceCalcolato;
    private boolean mHasPriceCalcolato;

    private String mPriceCalcolatoIvato;
    private boolean mHasPriceCalcolatoIvato;

    private String mPriceListino;
    private boolean mHasPriceListino;

    private String mPriceListinoIvato;
    private boolean mHasPriceListinoIvato;

    private String mImageUrl;
    private boolean mHasImage;

    private Integer mFlagTipo;

    /**
     * Built from decimal_price: "3" gives "€ %.3f", which formats 12.5 as "€ 12.500" with the
     * default locale's separator; an empty or missing decimal_price falls back to two places.
     */
    private String mDecimalFormat;
    private String mDecimalPrice;

    private ImageView.ScaleType mScaleTypeImage;

    public Product(Context context, CXRDataBlock articolo) {
        mContext = context;
        mId = articolo.getString("id");
        mName = articolo.getString("nome");
        mBrand = articolo.getString("marca");
        mDecimalPrice = articolo.getString("decimal_price");
        mDecimalFormat = "€ %." + (TextUtils.isEmpty(mDecimalPrice) ? "2" : mDecimalPrice) + "f";
        // Each of the four price blocks works the same way: a null value yields the zero text with
        // its flag false, and any other value is formatted with mDecimalFormat.
        mPriceCalcolato = (articolo.getDouble("prezzo_calcolato") == null) ?
                String.format(Locale.getDefault(), mDecimalFormat, 0.00) : String.format(Locale.getDefault(), mDecimalFormat, articolo.getDouble("prezzo_calcolato"));
        mHasPriceCalcolato = articolo.getDouble("prezzo_calcolato") != null;

        mPriceCalcolatoIvato = (articolo.getDouble("prezzo_calcolato_ivato") == null) ?
                String.format(Locale.getDefault(), mDecimalFormat, 0.00) : String.format(Locale.getDefault(), mDecimalFormat, articolo.getDouble("prezzo_calcolato_ivato"));
        mHasPriceCalcolatoIvato = articolo.getDouble("prezzo_calcolato_ivato") != null;

        mPriceListino = (articolo.getDouble("prezzo_listino") == null) ?
                String.format(Locale.getDefault(), mDecimalFormat, 0.00) : String.format(Locale.getDefault(), mDecimalFormat, articolo.getDouble("prezzo_listino"));
        mHasPriceListino = articolo.getDouble("prezzo_listino") != null;

        mPriceListinoIvato = (articolo.getDouble("prezzo_listino_ivato") == null) ?
                String.format(Locale.getDefault(), mDecimalFormat, 0.00) : String.format(Locale.getDefault(), mDecimalFormat, articolo.getDouble("prezzo_listino_ivato"));
        mHasPriceListinoIvato = articolo.getDouble("prezzo_listino_ivato") != null;

        mImageUrl = articolo.getString("image_url");
        // A missing has_image key means false; getBoolean is only reached when the key exists.
        mHasImage = articolo.get("has_image") != null ? articolo.getBoolean("has_image") : false;

        mFlagTipo = articolo.getInteger("flag_tipo");
    }

    /**
     * ImageFetcher.getSingleImage runs on an RxJava io thread and the Drawable reaches action on
     * the Android main thread, so action may touch views; url comes from the caller, not from
     * mImageUrl.
     */
    public void fetchImage(Action1<Drawable> action, String url) {
        Observable.fromCallable(() -> ImageFetcher.getSingleImage(mContext, url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    public Context getContext() {
        return mContext;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getBrand() {
        return mBrand;
    }

    public String getPrice() {
        return mPriceCalcolato;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public boolean hasPriceCalcolato() {
        return mHasPriceCalcolato;
    }
    public boolean hasPriceCalcolatoIvato() {
        return mHasPriceCalcolatoIvato;
    }
    public boolean hasPriceListino() {
        return mHasPriceListino;
    }
    public boolean hasPriceListinoIvato() {
        return mHasPriceListinoIvato;
    }

    public boolean hasImage() {
        return mHasImage;
    }

    public Integer getFlagTipo() {
        return mFlagTipo;
    }

    public ImageView.ScaleType getScaleTypeImage() {
        return mScaleTypeImage;
    }

    public void setScaleTypeImage(ImageView.ScaleType scaleTypeImage) {
        mScaleTypeImage = scaleTypeImage;
    }

    /**
     * True when either price is absent or their texts differ. Because formatted text is compared,
     * values that round alike count as equal: 10.001 and 10.004 with two decimals both give "€
     * 10.00", so the result is false.
     */
    public boolean isPriceListinoDifferentFromCalcolato() {
        return !hasPriceListino() || !hasPriceCalcolato() || !mPriceListino.equals(mPriceCalcolato);
    }

    public boolean isPriceListinoIvatoDifferentFromCalcolatoIvato() {
        return !hasPriceListinoIvato() || !hasPriceCalcolatoIvato() || !mPriceListinoIvato.equals(mPriceCalcolatoIvato);
    }

    public String getPriceCalcolato() {
        return mPriceCalcolato;
    }

    public String getPriceCalcolatoIvato() {
        return mPriceCalcolatoIvato;
    }

    public String getPriceListino() {
        return mPriceListino;
    }

    public String getPriceListinoIvato() {
        return mPriceListinoIvato;
    }

    /**
     * Hands a ProductSchedaFragment for idProduct, which need not be this product's mId, to
     * Utility.runNewFragment for the layout_ecommerce container with null extra arguments;
     * mContext must be set.
     */
    public void loadProductScheda(String idProduct) {
        Utility.runNewFragment(mContext, R.id.layout_ecommerce, ProductSchedaFragment.newInstance(idProduct), null);
    }

    public void loadProductScheda(String idProduct, Bundle args) {
        Utility.runNewFragment(mContext, R.id.layout_ecommerce, ProductSchedaFragment.newInstance(idProduct), args);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the other prices, every has
     * flag, mContext, the decimal fields and the scale type keep Java defaults (null or false).
     */
    protected Product(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mBrand = in.readString();
        mPriceCalcolato = in.readString();
        mImageUrl = in.readString();
        mFlagTipo = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mBrand);
        dest.writeString(mPriceCalcolato);
        dest.writeString(mImageUrl);
        // writeValue also carries a null Integer, which readValue in the parcel constructor
        // restores as null.
        dest.writeValue(mFlagTipo);
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

}
