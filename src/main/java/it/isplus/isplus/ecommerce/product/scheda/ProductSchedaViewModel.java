/*
 * Holds the state of a product detail screen as observable properties that a data-binding layout
 * reads through the getters. Each setter stores its value and then calls notifyPropertyChanged, so
 * bound views re-read the matching getter. setProductScheda is the main entry point: it fills
 * every field from a ProductScheda and an ArticoloGetDefault, works out the visibility and
 * purchase flags, and builds the image slider items. The toggle methods flip the open state of a
 * collapsible section and swap its arrow drawable. The click handlers pass the last loaded
 * ProductScheda to the fragment, and the static helpers configure RecyclerViews, a WebView,
 * animations and text paint from a view plus a value.
 */
package it.isplus.isplus.ecommerce.product.scheda;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;
import it.isplus.isplus.ecommerce.product.model.ArticleAttachments;
import it.isplus.isplus.ecommerce.product.model.ArticleUrls;
import it.isplus.isplus.ecommerce.product.model.Attributes;
import it.isplus.isplus.ecommerce.product.model.AttributiDistintivi;
import it.isplus.isplus.ecommerce.product.model.ProductScheda;
import it.isplus.isplus.ecommerce.product.scheda.attachments_list.ArticleAttachmentsAdapter;
import it.isplus.isplus.ecommerce.product.scheda.attributes_list.AttributesAdapter;
import it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviAdapter;
import it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel;
import it.isplus.isplus.ecommerce.product.scheda.image_slider.ImageSliderAdapter;
import it.isplus.isplus.ecommerce.product.scheda.urls_list.ArticleUrlsAdapter;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.LinePagerIndicatorUnderLayoutDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductSchedaViewModel extends BaseObservable {

    /**
     * Used to load the arrow drawables, to read the code-visibility resource boolean and to build
     * the slider Product items.
     */
    private Context mContext;
    /**
     * Receives the add-to-cart and open-components actions, each with the ProductScheda stored by
     * setProductScheda.
     */
    private ProductSchedaFragment mFragment;

    private boolean loading;

    /**
     * Text and price fields are stored as the strings ProductScheda supplies; this class does no
     * formatting of its own.
     */
    private String mId;
    private String mCodice;
    private String mBrand;
    private String mName;
    private Integer mFlagTipo;
    private String mPriceListino;
    private String mPrice;
    private String mGiacenza;
    private String mDescription;
    /**
     * Open state of each collapsible section; it is also the key used to pick that section's arrow
     * in mImageDrawable.
     */
    private boolean mAttributesOpened;
    private boolean mDescriptionOpened;
    private boolean mUrlsOpened;
    private boolean mAttachmentsOpened;
    private boolean mCanBuy;
    private boolean mShowPrice;
    private boolean mShowPriceListino;
    private boolean mShowGiacenza;
    /**
     * Arrow currently shown for each section; it is always set from mImageDrawable right after the
     * matching open flag changes.
     */
    private Drawable mIndicatorAttributes;
    private Drawable mIndicatorDescription;
    private Drawable mIndicatorUrls;
    private Drawable mIndicatorAttachments;
    private boolean mImageLoaded;
    /**
     * Keyed by open state: true maps to the up arrow and false to the down arrow, both loaded in
     * the constructor, so every indicator lookup hits one of the two entries.
     */
    private HashMap<Boolean, Drawable> mImageDrawable = new HashMap<>();

    private List<String> mImages;
    private List<Product> mProducts;

    private Attributes mAttributes;
    private AttributiDistintivi mAttributesDistintivi;
    private ArticleUrls mArticleUrls;
    private ArticleAttachments mArticleAttachments;

    private String mDescrizioneEcommerceConsegna;
    private String mDescrizioneEcommerceRitiro;
    private String mDettaglio;

    /**
     * Presence flags copied from the ProductScheda so the layout can hide sections that have no
     * content.
     */
    private boolean hasAttributes;
    private boolean hasAttributesDistintivi;
    private boolean hasDescription;
    private boolean hasUrls;
    private boolean hasAttachments;

    private boolean mIsComponent;

    /**
     * The arrows are loaded before anything else because setProductScheda and the toggles look
     * them up. loading keeps its default false until setLoading is called, and setId already
     * notifies observers.
     */
    ProductSchedaViewModel(Context context, String id, ProductSchedaFragment fragment) {
        mImageDrawable.put(true, AppCompatResources.getDrawable(context, R.drawable.android_ic_arrow_drop_up_black));
        mImageDrawable.put(false, AppCompatResources.getDrawable(context, R.drawable.android_ic_arrow_drop_down_black));

        this.mFragment = fragment;

        this.mContext = context;
        this.setId(id);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    @Bindable
    public String getId() {
        return mId;
    }

    @Bindable
    public String getCodice() {
        // Values that SM.isEmpty reports as empty are replaced with null and stored back, so
        // bindings only ever see null or a non-empty code. The "" that setProductScheda passes
        // when the code is hidden therefore reads as null.
        if (SM.isEmpty(mCodice)) { mCodice = null; }
        return mCodice;
    }

    @Bindable
    public String getBrand() {
        return mBrand;
    }

    @Bindable
    public String getName() {
        return mName;
    }

    @Bindable
    public String getPriceListino() {
        return mPriceListino;
    }

    @Bindable
    public String getPrice() {
        return mPrice;
    }

    @Bindable
    public String getGiacenza() {
        return mGiacenza;
    }

    @Bindable
    public Integer getFlagTipo() {
        return mFlagTipo;
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    @Bindable
    public String getDettaglio() {
        // Same empty-to-null rule as getCodice, applied to the stored field on each read.
        if (SM.isEmpty(mDettaglio)) { mDettaglio = null; }
        return mDettaglio;
    }

    @Bindable
    public String getDescrizioneEcommerceRitiro() {
        // Same empty-to-null rule as getCodice.
        if (SM.isEmpty(mDescrizioneEcommerceRitiro)) { mDescrizioneEcommerceRitiro = null; }
        return mDescrizioneEcommerceRitiro;
    }

    @Bindable
    public String getDescrizioneEcommerceConsegna() {
        // Same empty-to-null rule as getCodice.
        if (SM.isEmpty(mDescrizioneEcommerceConsegna)) { mDescrizioneEcommerceConsegna = null; }
        return mDescrizioneEcommerceConsegna;
    }

    @Bindable
    public boolean isHasUrls() {
        return hasUrls;
    }

    @Bindable
    public boolean isHasAttachments() {
        return hasAttachments;
    }

    @Bindable
    public boolean isHasAttributes() {
        return hasAttributes;
    }

    @Bindable
    public boolean isHasAttributesDistintivi() {
        return hasAttributesDistintivi;
    }

    @Bindable
    public boolean isHasDescription() {
        return hasDescription;
    }

    @Bindable
    public Attributes getAttributes() {
        return mAttributes;
    }

    @Bindable
    public AttributiDistintivi getAttributiDistintivi() {
        return mAttributesDistintivi;
    }

    @Bindable
    public ArticleUrls getArticleUrls() {
        return mArticleUrls;
    }

    @Bindable
    public ArticleAttachments getArticleAttachments() {
        return mArticleAttachments;
    }

    @Bindable
    public List<String> getImages() {
        return mImages;
    }

    @Bindable
    public List<Product> getProducts() {
        return mProducts;
    }

    @Bindable
    public boolean isAttributesOpened() {
        return mAttributesOpened;
    }

    @Bindable
    public boolean isAttributeDistintiviOpened() {
        return mAttributesOpened;
    }

    @Bindable
    public boolean isUrlsOpened() {
        return mUrlsOpened;
    }

    @Bindable
    public boolean isAttachmentsOpened() {
        return mAttachmentsOpened;
    }

    @Bindable
    public boolean isDescriptionOpened() {
        return mDescriptionOpened;
    }

    @Bindable
    public Drawable getIndicatorAttributes() {
        return mIndicatorAttributes;
    }

    @Bindable
    public Drawable getIndicatorDescription() {
        return mIndicatorDescription;
    }

    @Bindable
    public Drawable getIndicatorUrls() {
        return mIndicatorUrls;
    }

    @Bindable
    public Drawable getIndicatorAttachments() {
        return mIndicatorAttachments;
    }

    @Bindable
    public boolean isImageLoaded() {
        return mImageLoaded;
    }

    @Bindable
    public Context getContext() {
        return mContext;
    }

    @Bindable
    public ProductSchedaFragment getFragment() {
        return mFragment;
    }

    @Bindable
    public boolean isCanBuy() {
        return mCanBuy;
    }

    @Bindable
    public boolean isComponent() {
        return mIsComponent;
    }

    @Bindable
    public boolean isShowPrice() {
        return mShowPrice;
    }

    @Bindable
    public boolean isShowPriceListino() {
        return mShowPriceListino;
    }

    @Bindable
    public boolean isShowGiacenza() {
        return mShowGiacenza;
    }

    /**
     * Every setter follows the same pattern: assign the field, then notify with the property's
     * fixed id so that only views bound to it refresh.
     */
    public void setLoading(boolean loading)
    {
        this.loading = loading;
        notifyPropertyChanged(118);
    }

    public void setId(String id) {
        this.mId = id;
        notifyPropertyChanged(97);
    }

    public void setCodice(String codice) {
        this.mCodice = codice;
        notifyPropertyChanged(33);
    }

    public void setBrand(String brand) {
        this.mBrand = brand;
        notifyPropertyChanged(14);
    }

    public void setName(String name) {
        this.mName = name;
        notifyPropertyChanged(124);
    }

    public void setFlagTipo(Integer flagTipo) {
        this.mFlagTipo = flagTipo;
        notifyPropertyChanged(76);
    }

    public void setPriceListino(String priceListino) {
        this.mPriceListino = priceListino;
        notifyPropertyChanged(137);
    }

    public void setPrice(String price) {
        this.mPrice = price;
        notifyPropertyChanged(136);
    }

    public void setGiacenza(String giacenza) {
        this.mGiacenza = giacenza;
        notifyPropertyChanged(79);
    }

    public void setDescription(String description) {
        this.mDescription = description;
        notifyPropertyChanged(45);
    }

    public void setDettaglio(String dettaglio) {
        this.mDettaglio = dettaglio;
        notifyPropertyChanged(50);
    }

    public void setDescrizioneEcommerceRitiro(String descrizioneEcommerceRitiro) {
        this.mDescrizioneEcommerceRitiro = descrizioneEcommerceRitiro;
        notifyPropertyChanged(49);
    }

    public void setDescrizioneEcommerceConsegna(String descrizioneEcommerceConsegna) {
        this.mDescrizioneEcommerceConsegna = descrizioneEcommerceConsegna;
        notifyPropertyChanged(48);
    }

    public void setHasAttributes(boolean hasAttributes) {
        this.hasAttributes = hasAttributes;
        notifyPropertyChanged(85);
    }

    /**
     * Receives product.hasAttributesDistintivi() from setProductScheda, which calls it after the
     * other presence flags.
     */
    public void setmHasAttributesDistintivi(boolean hasAttributesDistintivi) {
        this.hasAttributesDistintivi = hasAttributesDistintivi;
        notifyPropertyChanged(86);
    }

    public void setHasUrls(boolean hasUrls) {
        this.hasUrls = hasUrls;
        notifyPropertyChanged(91);
    }

    public void setHasAttachments(boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
        notifyPropertyChanged(84);
    }

    public void setHasDescription(boolean hasDescription) {
        this.hasDescription = hasDescription;
        notifyPropertyChanged(88);
    }

    public void setAttributes(Attributes attributes) {
        this.mAttributes = attributes;
        notifyPropertyChanged(10);
    }

    public void setAttributiDistintivi(AttributiDistintivi attributesDistintivi) {
        this.mAttributesDistintivi = attributesDistintivi;
        notifyPropertyChanged(12);
    }

    public void setArticleUrls(ArticleUrls articleUrls) {
        this.mArticleUrls = articleUrls;
        notifyPropertyChanged(5);
    }

    public void setArticleAttachments(ArticleAttachments articleAttachments) {
        this.mArticleAttachments = articleAttachments;
        notifyPropertyChanged(4);
    }

    /**
     * Storing the images also marks the image as loaded. No code in this class sets that flag back
     * to false, so once any list arrives, setAnimationList receives true.
     */
    public void setImages(List<String> images) {
        this.mImages = images;

        this.setImageLoaded(true);

        notifyPropertyChanged(102);
    }

    /**
     * Like setImages, this marks the image as loaded before notifying observers about the new
     * slider items.
     */
    public void setProducts(List<Product> products) {
        this.mProducts = products;

        this.setImageLoaded(true);

        notifyPropertyChanged(139);
    }

    public void setAttributesOpened(boolean attributesOpened) {
        this.mAttributesOpened = attributesOpened;
        notifyPropertyChanged(11);
    }

    public void setUrlsOpened(boolean urlsOpened) {
        this.mUrlsOpened = urlsOpened;
        notifyPropertyChanged(213);
    }

    public void setAttachmentsOpened(boolean attachmentsOpened) {
        this.mAttachmentsOpened = attachmentsOpened;
        notifyPropertyChanged(6);
    }

    /**
     * Private, so the description open state changes only through setProductScheda and
     * toggleDescription, which both update the arrow right after.
     */
    private void setDescriptionOpened(boolean descriptionOpened) {
        this.mDescriptionOpened = descriptionOpened;
        notifyPropertyChanged(46);
    }

    private void setIndicatorAttributes(Drawable indicatorAttributes) {
        this.mIndicatorAttributes = indicatorAttributes;
        notifyPropertyChanged(105);
    }

    private void setIndicatorDescription(Drawable indicatorDescription) {
        this.mIndicatorDescription = indicatorDescription;
        notifyPropertyChanged(106);
    }

    private void setIndicatorUrls(Drawable indicatorUrls) {
        this.mIndicatorUrls = indicatorUrls;
        notifyPropertyChanged(107);
    }

    private void setIndicatorAttachments(Drawable indicatorAttachments) {
        this.mIndicatorAttachments = indicatorAttachments;
        notifyPropertyChanged(104);
    }

    /**
     * Called only from setImages and setProducts, and always with true.
     */
    private void setImageLoaded(boolean imageLoaded) {
        this.mImageLoaded = imageLoaded;
        notifyPropertyChanged(100);
    }

    /**
     * Kept for the click handlers. It stays null until setProductScheda runs, so those handlers
     * pass null to the fragment if they fire first.
     */
    private ProductScheda mProductScheda;

    /**
     * Copies one loaded product into the bound fields. The order matters in two places: the open
     * flags are set before the indicators that read them, and the Product list is built last from
     * the same image URLs used for setImages.
     */
    void setProductScheda(ArticoloGetDefault articleGetDefault, ProductScheda product) {
        this.mProductScheda = product;

        // Loading is cleared first, so the progress bar's fade-out starts as soon as the data is
        // applied.
        this.setLoading(false);

        this.setId( product.getId() );

        // A resource boolean decides whether the code appears at all. When it is false, "" is
        // stored, and getCodice turns that into null.
        if (mContext.getResources().getBoolean(R.bool.ecommerce_article_detail_code_visible)) {
            this.setCodice( product.getCodice() );
        } else {
            this.setCodice ( "" );
        }

        this.setBrand( product.getBrand() );
        this.setName( product.getName() );
        this.setFlagTipo( product.getFlagTipo() );

        // When usaPrezziIvati() is true, both prices come from the Ivato getters; otherwise the
        // plain ones are used. The same switch drives the two show flags below, so the price and
        // its show flag always come from the same family.
        this.setPrice( articleGetDefault.usaPrezziIvati() ? product.getPriceCalcolatoIvato() : product.getPriceCalcolato() );
        this.setPriceListino( articleGetDefault.usaPrezziIvati() ? product.getPriceListinoIvato() : product.getPriceListino() );

        this.setShowPrice( (articleGetDefault.usaPrezziIvati() ? product.hasPriceCalcolatoIvato() : product.hasPriceCalcolato()) );
        // The list price is shown only when a calculated price exists and the list price differs
        // from it. For example, with usaPrezziIvati() true, hasPriceCalcolatoIvato() true and
        // equal Ivato prices, the result is false and only one price is shown.
        this.setShowPriceListino( (articleGetDefault.usaPrezziIvati() ? (product.hasPriceCalcolatoIvato() && product.isPriceListinoIvatoDifferentFromCalcolatoIvato()) : (product.hasPriceCalcolato() && product.isPriceListinoDifferentFromCalcolato())) );

        this.setAttributes( product.getAttributes() );
        this.setArticleUrls( product.getArticleUrls() );
        this.setArticleAttachments( product.getArticleAttachments() );

        this.setDescription( product.getDescription() );
        this.setDettaglio( product.getDettaglio() );
        this.setDescrizioneEcommerceRitiro( product.getDescrizioneEcommerceRitiro() );
        this.setDescrizioneEcommerceConsegna( product.getDescrizioneEcommerceConsegna() );

        this.setHasAttributes( product.hasAttributes() );
        this.setHasDescription( product.hasDescrition() );
        this.setHasUrls( product.hasUrls() );
        this.setHasAttachments( product.hasAttachments() );

        // Initial layout: attributes expanded and the other three sections collapsed, regardless
        // of any earlier toggles.
        this.setAttributesOpened( true );
        this.setDescriptionOpened( false );
        this.setUrlsOpened( false );
        this.setAttachmentsOpened( false );

        // Indicators are derived from the flags just set, so attributes gets the up arrow and the
        // other three get the down arrow.
        this.setIndicatorAttributes( mImageDrawable.get(this.isAttributesOpened()) );
        this.setIndicatorDescription( mImageDrawable.get(this.isDescriptionOpened()) );
        this.setIndicatorUrls( mImageDrawable.get(this.isUrlsOpened()) );
        this.setIndicatorAttachments( mImageDrawable.get(this.isAttachmentsOpened()) );

        this.setmHasAttributesDistintivi( product.hasAttributesDistintivi() );
        this.setAttributiDistintivi(product.getAttributiDistintivi());

        // A product counts as a component only when all three conditions hold. Such a product can
        // never be bought from this screen, because canBuy requires !isComponent.
        boolean isComponent = product.isEsplodiMov() && product.isMaster() && product.hasDistinta();

        this.setComponent(isComponent);

        // The server's function availability is queried on each load through the application-wide
        // CXR object. Both functions must be available for buying to be allowed.
        boolean hasFunctionRecalculate = IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.doc.recalculate");
        boolean hasFunctionAddToCart = IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.addtocart");

        this.setImages( product.getImageUrls() );
        this.setGiacenza( product.getGiacenzaFormatted() );
        // Stock is displayed only for products whose getFlMovmag() is true.
        this.setShowGiacenza( product.getFlMovmag() );
        // Out of stock needs all three conditions: movement flag set, order-inhibit flag set, and
        // stock below 1e-05, which treats zero or tiny rounding remainders as none. For example,
        // stock 0 gives true and stock 0.5 gives false. If the inhibit flag is clear, even zero
        // stock does not block buying.
        boolean outOfStock = (product.getFlMovmag() && product.getFlInibisciOrdini() && (product.getGiacenza().doubleValue() < 1e-05));
        // For example, with both functions available, a non-component product and stock 3, canBuy
        // is true. If either function is missing, it is false whatever the stock.
        this.setCanBuy( hasFunctionRecalculate && hasFunctionAddToCart && !isComponent && !outOfStock );

        // Builds one slider Product per image URL. Each shares the product's id, name and
        // flag_tipo and differs only in image_url, so three URLs give three items and an empty
        // list gives an empty slider.
        List<Product> products = new ArrayList<>();
        for( String imageUrl : product.getImageUrls() ) {

            CXRDataBlock dataBlock = new CXRDataBlock();
            dataBlock.set("id", product.getId());
            dataBlock.set("nome", product.getName());
            dataBlock.set("flag_tipo", product.getFlagTipo());
            dataBlock.set("image_url", imageUrl);

            products.add( new Product( mContext, dataBlock ) );

        }
        this.setProducts( products );

    }

    private void setCanBuy(boolean canBuy) {
        this.mCanBuy = canBuy;
        notifyPropertyChanged(20);
    }

    private void setComponent(boolean component) {
        this.mIsComponent = component;
        notifyPropertyChanged(37);
    }

    private void setShowPrice(boolean showPrice) {
        this.mShowPrice = showPrice;
        notifyPropertyChanged(174);
    }

    private void setShowPriceListino(boolean showPriceListino) {
        this.mShowPriceListino = showPriceListino;
        notifyPropertyChanged(175);
    }

    private void setShowGiacenza(boolean showGiacenza) {
        this.mShowGiacenza = showGiacenza;
        notifyPropertyChanged(165);
    }

    /******************************************************************************************
     * Binding Click Events Region
     ******************************************************************************************/
    public void onClickAddToCart() {

        // Passes the whole stored ProductScheda rather than individual fields, so the fragment
        // works with the same object that produced the displayed values.
        mFragment.addToCart(mProductScheda);

    }

    public void onOpenComponents() {

        // Same stored ProductScheda as onClickAddToCart.
        mFragment.openComponents(mProductScheda);

    }

    /**
     * Flips the flag first and then looks up the arrow from the new value. Reversing the two steps
     * would show the arrow for the previous state.
     */
    public void toggleAttributes() {

        this.setAttributesOpened( !this.isAttributesOpened() );
        this.setIndicatorAttributes( mImageDrawable.get(this.isAttributesOpened()) );

    }

    /**
     * Same flip-then-update order as toggleAttributes.
     */
    public void toggleDescription() {

        this.setDescriptionOpened( !this.isDescriptionOpened() );
        this.setIndicatorDescription( mImageDrawable.get(this.isDescriptionOpened()) );

    }

    /**
     * Same flip-then-update order as toggleAttributes.
     */
    public void toggleUrls() {

        this.setUrlsOpened( !this.isUrlsOpened() );
        this.setIndicatorUrls( mImageDrawable.get(this.isUrlsOpened()) );

    }

    /**
     * Same flip-then-update order as toggleAttributes.
     */
    public void toggleAttachments() {

        this.setAttachmentsOpened( !this.isAttachmentsOpened() );
        this.setIndicatorAttachments( mImageDrawable.get(this.isAttachmentsOpened()) );

    }

    /**
     * Sets up a horizontal image pager. A new layout manager and adapter are installed on every
     * call, with an empty string and FIT_CENTER passed to the adapter.
     */
    public static void setAdapterImages(RecyclerView recyclerView, List<Product> products, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( context, RecyclerView.HORIZONTAL, false );
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter( new ImageSliderAdapter(products, "", ImageView.ScaleType.FIT_CENTER) );

        // Create horizontal scroll with snap helper one item at a time
        recyclerView.setOnFlingListener(null);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // Pager indicator under the list
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof LinePagerIndicatorUnderLayoutDecoration)
                recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new LinePagerIndicatorUnderLayoutDecoration());

    }

    /**
     * Vertical list of attributes. A new adapter replaces the old one on each call, and the
     * context is used only for the layout manager.
     */
    public static void setAdapterAttributes(RecyclerView recyclerView, Attributes attributes, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( context, LinearLayoutManager.VERTICAL, false );
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter( new AttributesAdapter(attributes) );
    }

    /**
     * Same vertical setup as setAdapterAttributes, but the selection listener and context are also
     * handed to the adapter.
     */
    public static void setAdapterAttributiDistintivi(RecyclerView recyclerView, AttributiDistintivi attributiDistintivi, Context context, AttributiDistintiviViewModel.OnAttributeSelectedListener attributeSelectedListener) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( context, LinearLayoutManager.VERTICAL, false );
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter( new AttributiDistintiviAdapter(attributeSelectedListener, context, attributiDistintivi) );
    }

    /**
     * Same vertical setup for the URL list.
     */
    public static void setAdapterArticleUrls(RecyclerView recyclerView, ArticleUrls articleUrls, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( context, LinearLayoutManager.VERTICAL, false );
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter( new ArticleUrlsAdapter(articleUrls) );
    }

    /**
     * Same vertical setup for the attachment list.
     */
    public static void setAdapterArticleAttachments(RecyclerView recyclerView, ArticleAttachments articleAttachments, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( context, LinearLayoutManager.VERTICAL, false );
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter( new ArticleAttachmentsAdapter(articleAttachments) );
    }

    public static void setHtml(WebView webView, String content) {
        // The content is loaded as UTF-8 HTML with a null base URL, so any relative links in it
        // have no base to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * loading true plays fade_in and loading false plays fade_out.
     */
    public static void setAnimationBar(ProgressBar progressBar, boolean loading) {
        // Only an animation is started here; the bar's visibility is not changed.
        if (loading) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(progressBar.getContext(), R.anim.fade_in);
            progressBar.startAnimation( fadeInAnimation );
        } else {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(progressBar.getContext(), R.anim.fade_out);
            progressBar.startAnimation( fadeInAnimation );
        }
    }

    public static void setAnimationList(RecyclerView recyclerView, boolean imageLoaded) {
        // Picks the animation the same way setAnimationBar does, keyed on imageLoaded. Since that
        // flag only becomes true, the fade-in branch is the one reached after data arrives.
        if (imageLoaded) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.fade_in);
            recyclerView.startAnimation( fadeInAnimation );
        } else {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.fade_out);
            recyclerView.startAnimation( fadeInAnimation );
        }
    }

    public static void setStrike(TextView textView, boolean needStrike) {
        if (needStrike) {
            // OR sets the strike-through bit, and AND with its complement clears it, so all other
            // paint flags stay as they were.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public static void setLayoutWeight(TextView price, float weight) {
        // A width of 0 with a weight lets the TableRow share the spare width by weight. For
        // example, weights 1 and 2 give one third and two thirds. Any layout params already on the
        // view are replaced.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT, weight );
        price.setLayoutParams(layoutParams);
    }

}
