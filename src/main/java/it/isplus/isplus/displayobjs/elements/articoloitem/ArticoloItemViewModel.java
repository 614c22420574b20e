/*
 * Builds the data-binding view model for one article card: the constructor reads the article from
 * the section data (or from the main object) and fills every display field through setters that
 * each fire notifyPropertyChanged. It derives the image position, formatted prices, photo list,
 * texts, attributes, URLs, attachments and whether the add-to-cart button is usable. Toggle
 * methods open and close collapsible sections and swap the arrow drawable from a shared two-entry
 * map. Static binding adapters apply layout attributes to RecyclerViews, a WebView, images, text
 * paint and animations. onAddToCartEvent picks a quantity, and addToCart appends a movement to the
 * shared purchase document and publishes the new movement count.
 */
package it.isplus.isplus.displayobjs.elements.articoloitem;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.BR;
import it.isplus.isplus.R;
import it.isplus.isplus.data.CGArticolo;
import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderAdapter;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.product.model.ArticleAttachments;
import it.isplus.isplus.ecommerce.product.model.ArticleUrls;
import it.isplus.isplus.ecommerce.product.model.Attributes;
import it.isplus.isplus.ecommerce.product.model.AttributiDistintivi;
import it.isplus.isplus.ecommerce.product.scheda.attachments_list.ArticleAttachmentsAdapter;
import it.isplus.isplus.ecommerce.product.scheda.attributes_list.AttributesAdapter;
import it.isplus.isplus.ecommerce.product.scheda.urls_list.ArticleUrlsAdapter;
import it.isplus.isplus.presenter.CartPresenter;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.LinePagerIndicatorUnderLayoutDecoration;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * All state is filled once in the constructor. An exception there is caught and printed, so fields
 * set before the failing step keep their values and the rest stay at their defaults (for example
 * mCanBuy stays false and mImages stays null).
 */
@SuppressWarnings("WeakerAccess")
public class ArticoloItemViewModel extends DisplayObjsItemViewModel {
    /**
     * Tag for the debug log of the image subfield in the constructor.
     */
    protected final static String TAG = ArticoloItemViewModel.class.getCanonicalName();

    private String mName;
    private String mImageUrl;
    /**
     * Photo URLs shown by the slider binding adapter; only setImages assigns it, and it also
     * raises the image-loaded flag.
     */
    private List<String> mImages;
    private String mBrand;
    private String mCodice;
    private String mDettaglio;
    private String mDettaglioHtml;
    private String mDescrizioneEcommerceRitiro;
    private String mDescrizioneEcommerceConsegna;
    private boolean hasAttributesDistintivi;
    private boolean hasDettaglioHtml;
    private AttributiDistintivi mAttributesDistintivi;
    /**
     * Becomes true on any call to setImages, including one with an empty list, so it means the
     * list has been computed rather than that an image exists.
     */
    private boolean mImageLoaded;

    private boolean hasAttributes;
    private boolean loading;
    private Drawable mIndicatorDescription;
    private Drawable mIndicatorAttributes;
    private Drawable mIndicatorUrls;
    private Drawable mIndicatorAttachments;

    private Attributes mAttributes;
    private ArticleUrls mArticleUrls;
    private ArticleAttachments mArticleAttachments;

    private boolean mDescriptionOpened;
    private boolean mAttributesOpened;
    private boolean mUrlsOpened;
    private boolean mAttachmentsOpened;
    private boolean hasUrls;
    private boolean hasAttachments;

    /**
     * Stays false unless the constructor reaches setCanBuy, so a missing section or an early
     * exception leaves the article not purchasable.
     */
    private boolean mCanBuy = false;
    private boolean mGoneButtonAddToCart = false;
    /**
     * Default layout is image on the left with a placeholder; the "image" subfield's style_props
     * may move the image right, hide it, or drop the placeholder.
     */
    private boolean mShowImageLeft = true;
    private boolean mShowImageRight = false;
    private boolean mShowPlaceholder = true;
    private String mPrice;
    private String mPriceListino;
    private CGArticolo mArticolo;
    /**
     * Maps an opened state to its arrow: true gives the up arrow and false the down arrow. Every
     * toggle and the initial indicator setup read from it, so the arrow always matches the flag it
     * was looked up with.
     */
    private HashMap<Boolean, Drawable> mImageDrawable = new HashMap<>();
    /**
     * Filled by the callback passed in the constructor; until that callback runs it is null, and
     * addToCart returns without doing anything.
     */
    private ArticoloGetDefault mArticoloGetDefault;
    private boolean mShowPrice;
    private boolean mShowPriceListino;
    private int mDecimalIn;
    private int mDecimalOut;
    /**
     * Decimal digits for prices as delivered by the article; an empty or null value falls back to
     * two digits when mDecimalFormat is built.
     */
    private String mDecimalPrice;
    private String mDecimalFormat;

    /**
     * Relies on mSectionData, mDso and mContext provided by the superclass constructor; everything
     * after the null check runs inside one try block.
     */
    ArticoloItemViewModel(Context context, DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        super(context, displayObjsVMCallback, sectionData);

        // Arrows are loaded before the null check so the map is filled even when no section data
        // is given.
        mImageDrawable.put(true, AppCompatResources.getDrawable(context, R.drawable.android_ic_arrow_drop_up_black));
        mImageDrawable.put(false, AppCompatResources.getDrawable(context, R.drawable.android_ic_arrow_drop_down_black));

        // Without section data no article is read and every display field keeps its default.
        if (mSectionData == null) {
            return;
        }

        try {
            // A value object present on the section wins and is wrapped as a data block; otherwise
            // the article is built from the main object of mDso.
            if (mSectionData.getValueObject() != null)
                mArticolo = new CGArticolo(new CXRDataBlock((HashMap) mSectionData.getValueObject()));
            else mArticolo = new CGArticolo(mDso.getMainObject());

            setName(mArticolo.getNome());
            // Looks up style settings for the image; a null subfield keeps the default left image
            // with placeholder.
            CXRDataBlock subfieldImage = mSectionData.getSubFields("image");
            Log.d(TAG, "SUBFIELD:" + subfieldImage);
            if (subfieldImage != null) {
                CXRDataBlock settings = subfieldImage.getCXRDataBlock("style_props");
                // Position "right" (any case) shows only the right image, "none" hides both, and
                // any other non-empty value keeps the left image.
                if (settings != null && !SM.isEmpty(settings.getString("position"))) {
                    if ("right".equalsIgnoreCase(settings.getString("position"))) {
                        mShowImageLeft = false;
                        mShowImageRight = true;
                    } else if ("none".equalsIgnoreCase(settings.getString("position"))) {
                        mShowImageLeft = false;
                        mShowImageRight = false;
                    }
                }
                if (settings != null) {
                    // The placeholder flag is only changed when the key is present, so a missing
                    // key keeps the placeholder on.
                    if (settings.get("image_no_placeholder") != null)
                        mShowPlaceholder = !settings.getBoolean("image_no_placeholder");
                }
            }
            // With placeholders disabled and no first image URL, both image slots are hidden so no
            // empty frame is shown.
            if (!mShowPlaceholder && SM.isEmpty(mArticolo.getFirstUrlImage())) {
                mShowImageLeft = false;
                mShowImageRight = false;
            }

            setImageUrl(mArticolo.getFirstUrlImage());

            mDecimalIn = mArticolo.getDecimalIn() != null ? mArticolo.getDecimalIn() : 0;
            mDecimalOut = mArticolo.getDecimalOut() != null ? mArticolo.getDecimalOut() : 0;
            mDecimalPrice = mArticolo.getDecimalPrice();
            // Example: a decimal price of "3" gives the pattern "€ %.3f", and 12.5 then formats as
            // "€ 12.500" or "€ 12,500" depending on the default locale's decimal separator; an
            // empty value gives "€ %.2f".
            mDecimalFormat = "\u20ac %." + (TextUtils.isEmpty(mDecimalPrice) ? "2" : mDecimalPrice) + "f";

            // A null purchase price is still formatted as zero, but the matching has-price flag is
            // false, so showPrice hides it.
            String priceacq = mArticolo.getPrezzoAcqCalcolato() == null ?
                    String.format(Locale.getDefault(), mDecimalFormat, 0.0) :
                    String.format(Locale.getDefault(), mDecimalFormat,
                            mArticolo.getPrezzoAcqCalcolato());
            Boolean hasPriceAcq = mArticolo.getPrezzoAcqCalcolato() != null;
            String priceacqivato = mArticolo.getPrezzoAcqCalcolatoIvato() == null ?
                    String.format(Locale.getDefault(), mDecimalFormat, 0.0) :
                    String.format(Locale.getDefault(),
                            mDecimalFormat, mArticolo.getPrezzoAcqCalcolatoIvato());
            Boolean hasPriceAcqIvato = mArticolo.getPrezzoAcqCalcolatoIvato() != null;
            // The same article flag picks both the text (VAT-inclusive or not) and which presence
            // flag controls visibility, keeping the shown price and its visibility consistent.
            String price = mArticolo.getFlUsaPrezziIvatiPurchaseorder() ? priceacqivato : priceacq;
            setPrice(price);
            setShowPrice(mArticolo.getFlUsaPrezziIvatiPurchaseorder() ? hasPriceAcqIvato : hasPriceAcq);

            // Checks whether the server offers the purchase-order recalculate function; without it
            // the article can never be bought here.
            boolean backend = IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.purchaseorder.doc.recalculate");
            // Master articles that explode into movements, and articles with any distinctive
            // attributes, are excluded from direct purchase below.
            boolean esplodi = mArticolo.getEsplodiMov() && mArticolo.getMaster();
            boolean noatt = mArticolo.getCountAttributiDistintivi() == 0;
            boolean addToCart = mSectionData.getSubFields("addtocart") != null;
            // Separate try so a failure while requesting defaults only skips that request and the
            // rest of the setup still runs.
            try {
                if (addToCart && IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.getdefault")) {
                    // The defaults are only requested when the section has an add-to-cart subfield
                    // and the server exposes the getdefault function.
                    ArticoloGetDefault.getArticoloGetDefault(mContext, articoloGetDefault -> mArticoloGetDefault = articoloGetDefault);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Example: backend true, add-to-cart subfield present, not an exploding master, zero
            // distinctive attributes gives true; any one of these failing gives false.
            setCanBuy(backend && addToCart && !esplodi && noatt);
            // The button is removed only when the section has no add-to-cart subfield; when the
            // subfield exists but canBuy is false the button stays in the layout.
            setGoneButtonAddToCart(!addToCart);

            setLoading(false);

            // Every photo-table row with a non-empty "url" is used. Only when the table is null or
            // has no rows does the first image URL serve as the single fallback; a table whose
            // rows all lack URLs yields an empty list.
            List<String> images = new ArrayList<>();
            CXRDataTable dataTableFoto = mArticolo.getTableFoto();
            if (dataTableFoto != null && dataTableFoto.getNumRows() > 0) {
                for (int i = 0; i < dataTableFoto.getNumRows(); i++) {
                    CXRDataBlock row = dataTableFoto.getRow(i);
                    if (row != null && !SM.isEmpty(row.getString("url")))
                        images.add(row.getString("url"));
                }
            } else if (!SM.isEmpty(mArticolo.getFirstUrlImage()))
                images.add(mArticolo.getFirstUrlImage());
            setImages(images);
            setBrand(mArticolo.getMarca());
            setCodice(mArticolo.getCodeArt());
            setDettaglio(mArticolo.getDettaglio());
            setDescrizioneEcommerceRitiro(mArticolo.getDescrizioneEcommerceRitiro());
            setDescrizioneEcommerceConsegna(mArticolo.getDescrizioneEcommerceConsegna());
            setHasAttributiDistintivi(mArticolo.hasAttributiDistintivi());

            // Initial section states: description closed, attributes open, URLs and attachments
            // closed, each with its arrow taken from the map for that state.
            setDescriptionOpened(false);
            setIndicatorDescription(mImageDrawable.get(isDescriptionOpened()));
            // The HTML flag is derived from the same web detail text that is stored next, so the
            // WebView section is shown only when that text is non-empty.
            setHasDettaglioHtml(!SM.isEmpty(mArticolo.getDettaglioWeb()));
            setDettaglioHtml(mArticolo.getDettaglioWeb());

            setAttributesOpened(true);
            setIndicatorAttributes(mImageDrawable.get(isAttributesOpened()));
            // Attributes, URLs and attachments are wrapped in their model objects even when the
            // has-flags are false; the flags alone decide visibility.
            setHasAttributes(mArticolo.hasAttributi());
            setAttributes(new Attributes(mArticolo.getListaAttributi()));

            setUrlsOpened(false);
            setIndicatorUrls(mImageDrawable.get(isUrlsOpened()));
            setHasUrls(mArticolo.hasUrls());
            setArticleUrls(new ArticleUrls(mArticolo.getUrlList()));

            setAttachmentsOpened(false);
            setIndicatorAttachments(mImageDrawable.get(isAttachmentsOpened()));
            setHasAttachments(mArticolo.hasAttachments());
            setArticleAttachments(new ArticleAttachments(mArticolo.getListaAllegati()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Bindable
    public Context getContext() {
        return mContext;
    }

    @Bindable
    public String getName() {
        return mName;
    }


    /**
     * Only the constructor sets the name; the BR id lets bound views refresh.
     */
    private void setName(String mName) {
        this.mName = mName;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getImageUrl() {
        return mImageUrl;
    }

    private void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    @Bindable
    public boolean isCanBuy() {
        return mCanBuy;
    }

    public void setCanBuy(boolean mCanBuy) {
        this.mCanBuy = mCanBuy;
        notifyPropertyChanged(BR.canBuy);
    }

    @Bindable
    public boolean getGoneButtonAddToCart() {
        return mGoneButtonAddToCart;
    }

  public void setGoneButtonAddToCart(boolean mGoneButtonAddToCart) {
    this.mGoneButtonAddToCart = mGoneButtonAddToCart;
    notifyPropertyChanged(BR.goneButtonAddToCart);
  }

    @Bindable
    public boolean isShowImageLeft() {
        return mShowImageLeft;
    }

    public void setShowImageLeft(boolean mShowImageLeft) {
        this.mShowImageLeft = mShowImageLeft;
        notifyPropertyChanged(BR.showImageLeft);
    }

    @Bindable
    public boolean isShowImageRight() {
        return mShowImageRight;
    }

    public void setShowImageRight(boolean mShowImageRight) {
        this.mShowImageRight = mShowImageRight;
        notifyPropertyChanged(BR.showImageRight);
    }

    /**
     * An empty URL sets the placeholder drawable directly; otherwise Picasso shows the placeholder
     * while loading the URL into the view.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView iv, String url) {
        if (!SM.isEmpty(url))
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.empty_image)
                    .into(iv);
        else iv.setImageDrawable(AppCompatResources.getDrawable(iv.getContext(), R.drawable.empty_image));
    }

    @Bindable
    public String getPrice() {
        return mPrice;
    }

    private void setPrice(String mPrice) {
        this.mPrice = mPrice;
        notifyPropertyChanged(BR.price);
    }
    @Bindable
    public String getPriceListino() {
        return mPriceListino;
    }
    private void setPriceListino(String priceListino) {
        this.mPriceListino = priceListino;
        notifyPropertyChanged(BR.priceListino);
    }
    @Bindable
    public boolean getShowPrice() {
        return mShowPrice;
    }
    private void setShowPrice(boolean showPrice) {
        this.mShowPrice = showPrice;
        notifyPropertyChanged(BR.showPrice);
    }
    @Bindable
    public boolean getShowPriceListino() {
        return mShowPriceListino;
    }
    private void setShowPriceListino(boolean mShowPriceListino) {
        this.mShowPriceListino = mShowPriceListino;
        notifyPropertyChanged(BR.showPriceListino);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public List<String> getImages() {
        return mImages;
    }

    /**
     * Marks images as loaded before notifying, so observers of the images property already see the
     * loaded flag set.
     */
    public void setImages(List<String> mImages) {
        this.mImages = mImages;
        setImageLoaded(true);
        notifyPropertyChanged(BR.images);
    }

    @Bindable
    public boolean isImageLoaded() {
        return mImageLoaded;
    }

    private void setImageLoaded(boolean mImageLoaded) {
        this.mImageLoaded = mImageLoaded;
        notifyPropertyChanged(BR.imageLoaded);
    }

    @Bindable
    public String getBrand() {
        return mBrand;
    }

    private void setBrand(String mBrand) {
        this.mBrand = mBrand;
        notifyPropertyChanged(BR.brand);
    }

    @Bindable
    public String getCodice() {
        return mCodice;
    }

    private void setCodice(String mCodice) {
        this.mCodice = mCodice;
        notifyPropertyChanged(BR.codice);
    }

    @Bindable
    public String getDettaglio() {
        return mDettaglio;
    }

    private void setDettaglio(String mDettaglio) {
        this.mDettaglio = mDettaglio;
        notifyPropertyChanged(BR.dettaglio);
    }

    @Bindable
    public String getDescrizioneEcommerceRitiro() {
        return mDescrizioneEcommerceRitiro;
    }

    private void setDescrizioneEcommerceRitiro(String mDescrizioneEcommerceRitiro) {
        this.mDescrizioneEcommerceRitiro = mDescrizioneEcommerceRitiro;
        notifyPropertyChanged(BR.descrizioneEcommerceRitiro);
    }

    @Bindable
    public String getDescrizioneEcommerceConsegna() {
        return mDescrizioneEcommerceConsegna;
    }

    private void setDescrizioneEcommerceConsegna(String mDescrizioneEcommerceConsegna) {
        this.mDescrizioneEcommerceConsegna = mDescrizioneEcommerceConsegna;
        notifyPropertyChanged(BR.descrizioneEcommerceConsegna);
    }

    @Bindable
    public boolean getHasAttributiDistintivi() {
        return hasAttributesDistintivi;
    }

    private void setHasAttributiDistintivi(boolean hasAttributesDistintivi) {
        this.hasAttributesDistintivi = hasAttributesDistintivi;
        notifyPropertyChanged(BR.hasAttributiDistintivi);
    }

    @Bindable
    public AttributiDistintivi getAttributiDistintivi() {
        return mAttributesDistintivi;
    }

    public void setAttributiDistintivi(AttributiDistintivi mAttributesDistintivi) {
        this.mAttributesDistintivi = mAttributesDistintivi;
        notifyPropertyChanged(BR.attributiDistintivi);
    }

    @Bindable
    public boolean getHasDettaglioHtml() {
        return hasDettaglioHtml;
    }

    public void setHasDettaglioHtml(boolean hasDettaglioHtml) {
        this.hasDettaglioHtml = hasDettaglioHtml;
        notifyPropertyChanged(BR.hasDettaglioHtml);
    }

    @Bindable
    public String getDettaglioHtml() {
        return mDettaglioHtml;
    }

    public void setDettaglioHtml(String mDettaglioHtml) {
        this.mDettaglioHtml = mDettaglioHtml;
        notifyPropertyChanged(BR.dettaglioHtml);
    }

    @Bindable
    public boolean isDescriptionOpened() {
        return mDescriptionOpened;
    }

    private void setDescriptionOpened(boolean mDescriptionOpened) {
        this.mDescriptionOpened = mDescriptionOpened;
        notifyPropertyChanged(BR.descriptionOpened);
    }

    /**
     * Flips the state first and then reads the map with the new state, so the arrow shows up for
     * an opened section and down for a closed one.
     */
    public void toggleDescription() {
        setDescriptionOpened(!isDescriptionOpened());
        setIndicatorDescription(mImageDrawable.get(isDescriptionOpened()));
    }

    private void setIndicatorDescription(Drawable mIndicatorDescription) {
        this.mIndicatorDescription = mIndicatorDescription;
        notifyPropertyChanged(BR.indicatorDescription);
    }

    @Bindable
    public Drawable getIndicatorDescription() {
        return mIndicatorDescription;
    }


    @Bindable
    public boolean isHasAttributes() {
        return hasAttributes;
    }

    public void setHasAttributes(boolean hasAttributes) {
        this.hasAttributes = hasAttributes;
        notifyPropertyChanged(BR.hasAttributes);
    }

    /**
     * Same order as toggleDescription: new state first, then the matching arrow.
     */
    public void toggleAttributes() {
        setAttributesOpened(!isAttributesOpened());
        setIndicatorAttributes(mImageDrawable.get(isAttributesOpened()));
    }

    @Bindable
    public boolean isAttributesOpened() {
        return mAttributesOpened;
    }

    public void setAttributesOpened(boolean mAttributesOpened) {
        this.mAttributesOpened = mAttributesOpened;
        notifyPropertyChanged(BR.attributesOpened);
    }

    private void setIndicatorAttributes(Drawable mIndicatorAttributes) {
        this.mIndicatorAttributes = mIndicatorAttributes;
        notifyPropertyChanged(BR.indicatorAttributes);
    }

    @Bindable
    public Drawable getIndicatorAttributes() {
        return mIndicatorAttributes;
    }


    @Bindable
    public Attributes getAttributes() {
        return mAttributes;
    }

    public void setAttributes(Attributes mAttributes) {
        this.mAttributes = mAttributes;
        notifyPropertyChanged(BR.attributes);
    }

    /**
     * Same flip-then-indicator order for the URLs section.
     */
    public void toggleUrls() {
        setUrlsOpened(!isUrlsOpened());
        setIndicatorUrls(mImageDrawable.get(isUrlsOpened()));
    }

    public void setUrlsOpened(boolean mUrlsOpened) {
        this.mUrlsOpened = mUrlsOpened;
        notifyPropertyChanged(BR.urlsOpened);
    }

    private void setIndicatorUrls(Drawable mIndicatorUrls) {
        this.mIndicatorUrls = mIndicatorUrls;
        notifyPropertyChanged(BR.indicatorUrls);
    }

    @Bindable
    public boolean isUrlsOpened() {
        return mUrlsOpened;
    }

    @Bindable
    public boolean isHasUrls() {
        return hasUrls;
    }

    @Bindable
    public Drawable getIndicatorUrls() {
        return mIndicatorUrls;
    }

    public void setHasUrls(boolean hasUrls) {
        this.hasUrls = hasUrls;
        notifyPropertyChanged(BR.hasUrls);
    }

    public void setArticleUrls(ArticleUrls mArticleUrls) {
        this.mArticleUrls = mArticleUrls;
        notifyPropertyChanged(BR.articleUrls);
    }

    @Bindable
    public ArticleUrls getArticleUrls() {
        return mArticleUrls;
    }


    @Bindable
    public boolean isHasAttachments() {
        return hasAttachments;
    }

    /**
     * Same flip-then-indicator order for the attachments section.
     */
    public void toggleAttachments() {
        setAttachmentsOpened(!isAttachmentsOpened());
        setIndicatorAttachments(mImageDrawable.get(isAttachmentsOpened()));
    }

    public void setAttachmentsOpened(boolean mAttachmentsOpened) {
        this.mAttachmentsOpened = mAttachmentsOpened;
        notifyPropertyChanged(BR.attachmentsOpened);
    }

    @Bindable
    public boolean isAttachmentsOpened() {
        return mAttachmentsOpened;
    }

    private void setIndicatorAttachments(Drawable mIndicatorAttachments) {
        this.mIndicatorAttachments = mIndicatorAttachments;
        notifyPropertyChanged(BR.indicatorAttachments);
    }

    public void setHasAttachments(boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
        notifyPropertyChanged(BR.hasAttachments);
    }

    public void setArticleAttachments(ArticleAttachments mArticleAttachments) {
        this.mArticleAttachments = mArticleAttachments;
        notifyPropertyChanged(BR.articleAttachments);
    }

    @Bindable
    public Drawable getIndicatorAttachments() {
        return mIndicatorAttachments;
    }

    @Bindable
    public ArticleAttachments getArticleAttachments() {
        return mArticleAttachments;
    }

    /**
     * Rebuilds the horizontal slider on every binding with a new adapter and fit-center scaling.
     */
    @BindingAdapter({"slider_images", "slider_context"})
    public static void setAdapterImages(RecyclerView recyclerView, List<String> adapterImages, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        ImageSliderAdapter adapter = new ImageSliderAdapter(adapterImages, "", ImageView.ScaleType.FIT_CENTER);
        recyclerView.setAdapter(adapter);
        // The fling listener is cleared before attaching a new snap helper because
        // attachToRecyclerView throws when the view already has one, which happens on every
        // rebinding.
        recyclerView.setOnFlingListener(null);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // Walks indices from the end so removals do not shift positions still to be checked; this
        // keeps rebinds from stacking several line indicators.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof LinePagerIndicatorUnderLayoutDecoration)
                recyclerView.removeItemDecorationAt(i);
        }
        // The line indicator appears only for two or more images; a null list, no images or a
        // single image gets none.
        if (adapterImages != null && adapterImages.size() > 1) {
            recyclerView.addItemDecoration(new LinePagerIndicatorUnderLayoutDecoration());
        }
    }

    /**
     * Each binding creates a fresh vertical list and adapter over the attributes; the context is
     * only used for the layout manager.
     */
    @BindingAdapter({"rv_attributes", "rv_context"})
    public static void setAdapterAttributes(RecyclerView recyclerView, Attributes adapterAttributes, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        AttributesAdapter adapter = new AttributesAdapter(adapterAttributes);
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter({"rv_urls", "rv_context"})
    public static void setAdapterArticleUrls(RecyclerView recyclerView, ArticleUrls adapterArticleUrls, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        ArticleUrlsAdapter adapter = new ArticleUrlsAdapter(adapterArticleUrls);
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter({"rv_attachments", "rv_context"})
    public static void setAdapterArticleAttachments(RecyclerView recyclerView, ArticleAttachments adapterArticleAttachments, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        ArticleAttachmentsAdapter adapter = new ArticleAttachmentsAdapter(adapterArticleAttachments);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads the string as UTF-8 HTML with no base URL, so relative links in the text have nothing
     * to resolve against.
     */
    @BindingAdapter("html")
    public static void setHtml(WebView webView, String code) {
        webView.loadDataWithBaseURL(null, code, "text/html", "utf-8", null);
    }

    /**
     * False fades the bar in and true fades it out, the reverse of the mapping in
     * setAnimationList.
     */
    @BindingAdapter("animation")
    public static void setAnimationBar(ProgressBar progressBar, boolean animation) {
        if (!animation)
            progressBar.startAnimation(AnimationUtils.loadAnimation(progressBar.getContext(), R.anim.fade_in));
        else progressBar.startAnimation(AnimationUtils.loadAnimation(progressBar.getContext(), R.anim.fade_out));
    }

    /**
     * True fades the list in, false fades it out.
     */
    @BindingAdapter("animation_list")
    public static void setAnimationList(RecyclerView recyclerView, boolean animation) {
        if (animation)
            recyclerView.startAnimation(AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.fade_in));
        else
            recyclerView.startAnimation(AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.fade_out));
    }

    /**
     * True adds strike-through and false removes it; OR and AND-NOT on the paint flags leave every
     * other flag unchanged.
     */
    @BindingAdapter("RemoveStrike")
    public static void setStrike(TextView textView, boolean flag) {
        if (flag) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }
    /**
     * The float value is not read: every bound view gets zero width with weight 1 inside its
     * TableRow, so the row's width is split among weighted cells.
     */
    @BindingAdapter("SetWeightLayout")
    public static void setLayoutWeight(TextView textView, float flag) {
            textView.setLayoutParams(new TableRow.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    /**
     * Articles with the quaxpre flag ask for a decimal quantity in a dialog and add it on confirm;
     * all others add a quantity of 1 at once.
     */
    public void onAddToCartEvent() {
        if (mArticolo.getQuaxpre()) {
            BaseEcommerceFragment.OnDecimalInputDialogListener listener = new BaseEcommerceFragment.OnDecimalInputDialogListener(mContext.getString(R.string.add_to_cart), mContext.getString(R.string.cancel)) {
                @Override
                public void onValueConfirmed(double value) {
                    ArticoloItemViewModel.this.addToCart(value);
                }
            };
            // The dialog's decimal digits come from the article, defaulting to 2 when missing.
            int decimalIn = mArticolo.getDecimalIn() != null ? mArticolo.getDecimalIn() : 2;
            showDecimalInputDialog(mContext.getString(R.string.select_quantity), decimalIn, listener, null);
        } else
            addToCart(1.0);
    }

    /**
     * Returns silently when the defaults have not arrived or the shared purchase document has no
     * supplier id.
     */
    public void addToCart(double quantita) {
        if (mArticoloGetDefault == null) return;
        Integer idFor = MyApplication.getCGFatturaAcq().getIdFor();
        if (idFor == null) return;

        // The movement is marked as e-commerce and carries the article's combined code, code, id,
        // the supplier id and the fictitious flag.
        CGMovimento movimento = new CGMovimento();
        movimento.setFlagEcommerce(true);
        movimento.setCodeCombinato(mArticolo.getString("code_combinato"));
        movimento.setCodArt(mArticolo.getString("codice"));
        movimento.setIdArt(mArticolo.getId());
        movimento.setIdFor(idFor);
        movimento.setFittizio(mArticolo.getFittizio());

        // Articles with an orderable unit store the amount as ordered quantity in that unit;
        // otherwise it goes into the plain quantity.
        if (!TextUtils.isEmpty(mArticolo.getUnitanOrdinabile())) {
            movimento.setUnitaOrdinabile(mArticolo.getUnitanOrdinabile());
            movimento.setQuantitaOrdinata(quantita);
        } else {
            movimento.setQuantita(quantita);
        }
        // Duplicate check only for articles without quaxpre: if an existing row has the same
        // combined code, an alert toast is shown and nothing is added. TextUtils.equals treats two
        // null codes as equal.
        if (MyApplication.getCGFatturaAcq().getTableMovimenti() != null && !mArticolo.getQuaxpre())
            for (CXRDataBlock row : MyApplication.getCGFatturaAcq().getTableMovimenti().getRows()) {
                if (TextUtils.equals(row.getString("code_combinato"), movimento.getCodeCombinato())) {
                    ImageToast.makeAllertText(mContext, R.string.item_already_in_cart, 0).show();
                    return;
                }
            }

        // Appends the movement data to the shared purchase document and confirms with a success
        // toast.
        MyApplication.getCGFatturaAcq().addMovimentoEcommerce(movimento.getDati(), 0.0);
        ImageToast.makeSuccessText(mContext, R.string.item_added_to_cart, 0).show();
        // Publishes the document's new movement count to the cart observable so its subscribers
        // can refresh.
        CartPresenter.getInstance().itemCartObservable().onNext(MyApplication.getCGFatturaAcq().getNumMovimenti());
    }
}
