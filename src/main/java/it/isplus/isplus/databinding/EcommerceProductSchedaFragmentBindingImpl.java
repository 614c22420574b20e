/*
 * Binds a ProductSchedaViewModel to the views of a product detail screen. It reads text,
 * drawables, lists and visibility flags from the view model, writes them into the views captured
 * from a 37-slot array, and routes six clicks back to view-model methods. Each property change the
 * view model reports sets one bit in the mDirtyFlags mask. A later executeBindings pass snapshots
 * and clears that mask, then rewrites only the views whose guard masks overlap it. Bit 0 means the
 * whole view model changed and bits 1 to 37 each stand for one property. Bit 38, set by
 * invalidateAll, forces every view plus the one-time listener and strike-through setup. With no
 * view model set, every read falls back to null, false or zero.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.R;

public class EcommerceProductSchedaFragmentBindingImpl extends EcommerceProductSchedaFragmentBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts whose bindings would need wiring.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that mapBindings finds by id instead
     * of by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ScrollView lands in slot 36, the last of the 37 slots, which the private constructor
        // passes to the superclass.
        sViewsWithIds.put(R.id.scrollView, 36);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the brand text; written only when the brand bit 0x2 or a full-rebind bit is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Container whose visibility follows showPrice, together with the price text in mboundView12.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * List-price text: it gets a permanent strike-through on the first full pass, and its text and
     * visibility are driven by separate bits.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView15;
    /**
     * List fed by setAdapterAttributiDistintivi, which also receives the context and fragment.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView16;
    /**
     * Button shown only when canBuy is true; its click runs onClickAddToCart through source id 1.
     */
    @NonNull
    private final android.widget.Button mboundView17;
    /**
     * Button shown only when component is true; its click runs onOpenComponents through source id
     * 2.
     */
    @NonNull
    private final android.widget.Button mboundView18;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Tappable header whose click toggles the description through source id 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView23;
    /**
     * Tappable header for the attributes section (source id 4); mboundView25 holds its indicator
     * drawable and mboundView26 its list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView26;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView27;
    /**
     * Tappable header for the URLs section (source id 5); mboundView29 holds its indicator and
     * mboundView30 its list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView30;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView31;
    /**
     * Tappable header for the attachments section (source id 6); mboundView33 holds its indicator
     * and mboundView34 its list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final android.widget.ImageView mboundView33;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView34;
    /**
     * Container that is VISIBLE only while the view model reports loading.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView35;
    /**
     * Progress bar that is visible until imageLoaded turns true, and that also receives the
     * imageLoaded flag through setAnimationBar.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Image list fed with the products list, hidden when that list is empty.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    /**
     * Text that is shown only while dettaglio is non-null; an empty string still counts as
     * present.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on. The field
     * number does not match the id: mCallback10 carries 1 and mCallback15 carries 6, so match
     * listeners by id.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root view and fills a 37-element array: slot n holds the view the
     * layout tags with number n, and sViewsWithIds supplies the id-mapped views.
     */
    public EcommerceProductSchedaFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private EcommerceProductSchedaFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects this binding tracks, matching the single slot 0
        // that setViewModel registers and onFieldChange switches on. Slots 6, 21, 22 and 36 go to
        // fields held by the superclass.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.webkit.WebView) bindings[22]
            , (android.widget.ScrollView) bindings[36]
            );
        // Each captured view's layout tag has served its purpose for mapBindings and is cleared.
        // The ScrollView in slot 36 was found by id, so it is not cleared here.
        this.emptyImage.setTag(null);
        this.imgListExpandibleDescription.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.cardview.widget.CardView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.recyclerview.widget.RecyclerView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.cardview.widget.CardView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (androidx.cardview.widget.CardView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.recyclerview.widget.RecyclerView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (androidx.cardview.widget.CardView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (androidx.recyclerview.widget.RecyclerView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (androidx.cardview.widget.CardView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (androidx.recyclerview.widget.RecyclerView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.FrameLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.productDescription.setTag(null);
        // Stores this binding on the root so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback15 = new it.isplus.isplus.generated.callback.OnClickListener(this, 6);
        mCallback11 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback12 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        mCallback13 = new it.isplus.isplus.generated.callback.OnClickListener(this, 4);
        mCallback14 = new it.isplus.isplus.generated.callback.OnClickListener(this, 5);
        // The listeners are created once and reused; on click they read mViewModel, so swapping
        // the view model needs no rewiring.
        mCallback10 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs last so every view field and listener is assigned before the first bind is
        // requested. It also replaces the all-ones values the dirty-flag fields start with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 38 alone is enough for a full rebind because every guard mask in
                // executeBindings contains it. It is also the only bit that attaches the click
                // listeners and the strike-through.
                mDirtyFlags = 0x4000000000L;
                // The second word is reset together with the first so hasPendingBindings does not
                // report stale work.
                mDirtyFlags2 = 0x0L;
        }
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // before the next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in either word means a pass is due. After construction bit 38 is set, so
            // a new binding reports pending until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (220 == variableId) {
            // 220 is the id of the viewModel variable. A value of another type throws
            // ClassCastException at this cast.
            setViewModel((it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched, and the false result tells the caller
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel ViewModel) {
        // Moves the slot 0 property listener to the new view model, so its later change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every guard mask except the listener block, so a new view model rebinds
            // every value but does not reattach click listeners, which need bit 38.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own variable 220 changed.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel ViewModel, int fieldId) {
        // Returning true makes the caller schedule a rebind. fieldId 0 means every property
        // changed and maps to bit 0, the same bit a new view model sets. Each branch below maps
        // one property id to its own bit; for example brand id 14 sets 0x2, which the mask
        // 0x4000000003L tests before writing mboundView1.
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) { // brand
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) { // codice
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) { // name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) { // imageLoaded
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 139) { // products
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) { // context
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 118) { // loading
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 50) { // dettaglio
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 49) { // descrizioneEcommerceRitiro
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 48) { // descrizioneEcommerceConsegna
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 174) { // showPrice
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 137) { // priceListino
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 175) { // showPriceListino
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 136) { // price
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 165) { // showGiacenza
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 79) { // giacenza
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 86) { // hasAttributesDistintivi
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 12) { // attributiDistintivi
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 78) { // fragment
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 20) { // canBuy
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 37) { // component
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 88) { // hasDescription
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 106) { // indicatorDescription
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 46) { // descriptionOpened
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 45) { // description
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 85) { // hasAttributes
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 105) { // indicatorAttributes
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 11) { // attributesOpened
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 10) { // attributes
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 91) { // hasUrls
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 107) { // indicatorUrls
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 213) { // urlsOpened
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 5) { // articleUrls
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 84) { // hasAttachments
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 104) { // indicatorAttachments
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 6) { // attachmentsOpened
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 4) { // articleAttachments
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        // An unrecognized property id sets no bit and returns false, so changes to properties this
        // layout does not use cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change arriving mid-pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // The second word is cleared with the first, even though every test below reads only
            // the snapshot of the first.
            mDirtyFlags2 = 0;
        }
        // Copied once so the whole pass works on a single view model even if setViewModel runs
        // concurrently.
        it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel viewModel = mViewModel;
        // These locals start at 0 (View.VISIBLE), null or false, and each is read only by writer
        // blocks guarded by the same mask that computed it.
        int viewModelShowPriceViewVISIBLEViewGONE = 0;
        int viewModelCanBuyViewVISIBLEViewGONE = 0;
        android.content.Context viewModelContext = null;
        int viewModelHasUrlsViewVISIBLEViewGONE = 0;
        int viewModelComponentViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPrice = null;
        android.graphics.drawable.Drawable viewModelIndicatorAttributes = null;
        it.isplus.isplus.ecommerce.product.scheda.ProductSchedaFragment viewModelFragment = null;
        it.isplus.isplus.ecommerce.product.model.AttributiDistintivi viewModelAttributiDistintivi = null;
        android.graphics.drawable.Drawable viewModelIndicatorAttachments = null;
        java.lang.String viewModelCodice = null;
        android.graphics.drawable.Drawable viewModelIndicatorUrls = null;
        int viewModelHasAttachmentsViewVISIBLEViewGONE = 0;
        boolean viewModelImageLoaded = false;
        int viewModelImageLoadedViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDescription = null;
        android.graphics.drawable.Drawable viewModelIndicatorDescription = null;
        int viewModelHasDescriptionViewVISIBLEViewGONE = 0;
        int viewModelHasAttributesViewVISIBLEViewGONE = 0;
        java.util.List<it.isplus.isplus.ecommerce.ecommerce_global_models.Product> viewModelProducts = null;
        int viewModelProductsSize = 0;
        int viewModelProductsEmptyViewGONEViewVISIBLE = 0;
        int viewModelAttachmentsOpenedViewVISIBLEViewGONE = 0;
        it.isplus.isplus.ecommerce.product.model.ArticleAttachments viewModelArticleAttachments = null;
        int viewModelAttributesOpenedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDettaglio = null;
        int viewModelDettaglioViewVISIBLEViewGONE = 0;
        it.isplus.isplus.ecommerce.product.model.ArticleUrls viewModelArticleUrls = null;
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGiacenza = null;
        int viewModelDescriptionOpenedViewVISIBLEViewGONE = 0;
        int viewModelUrlsOpenedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPriceListino = null;
        java.lang.String viewModelBrand = null;
        int viewModelHasAttributesDistintiviViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDescrizioneEcommerceConsegna = null;
        int viewModelDescrizioneEcommerceConsegnaViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDescrizioneEcommerceRitiro = null;
        int viewModelDescrizioneEcommerceRitiroViewVISIBLEViewGONE = 0;
        it.isplus.isplus.ecommerce.product.model.Attributes viewModelAttributes = null;
        int viewModelShowGiacenzaViewVISIBLEViewGONE = 0;
        java.lang.String viewModelName = null;
        int viewModelShowPriceListinoViewVISIBLEViewGONE = 0;
        int viewModelProductsEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewGONEViewModelProductsEmptyViewVISIBLEViewGONE = 0;

        // 0x7fffffffffL covers bits 0 to 38, every bit set outside this method. If none of them is
        // set, no view-model getter is called. Bits above 38 are only ever set on the local copy
        // below.
        if ((dirtyFlags & 0x7fffffffffL) != 0) {

                // Every guard mask is bit 38 plus bit 0 plus the bits of the properties the value
                // depends on; 0x4000000801L adds showPrice's 0x800.
                if ((dirtyFlags & 0x4000000801L) != 0) {

                        // read viewModel.isShowPrice()
                        boolean viewModelShowPrice = false;

                        if (viewModel != null) {
                            viewModelShowPrice = viewModel.isShowPrice();
                        }
                        // The branch outcome is recorded in bits above 38 of the local dirtyFlags
                        // only; these bits are never written back to mDirtyFlags.
                        if((dirtyFlags & 0x4000000801L) != 0) {
                            if(viewModelShowPrice) {
                                    dirtyFlags |= 0x10000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000000L;
                            }
                        }


                        // read (viewModel.isShowPrice()) ? View.VISIBLE : View.GONE
                        viewModelShowPriceViewVISIBLEViewGONE = ((viewModelShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // canBuy maps to bit 0x100000, so this mask is 0x4000000000 + 0x100000 + 0x1.
                if ((dirtyFlags & 0x4000100001L) != 0) {

                        // read viewModel.isCanBuy()
                        boolean viewModelCanBuy = false;

                        if (viewModel != null) {
                            viewModelCanBuy = viewModel.isCanBuy();
                        }
                        if((dirtyFlags & 0x4000100001L) != 0) {
                            if(viewModelCanBuy) {
                                    dirtyFlags |= 0x1000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000000L;
                            }
                        }


                        // read (viewModel.isCanBuy()) ? View.VISIBLE : View.GONE
                        viewModelCanBuyViewVISIBLEViewGONE = ((viewModelCanBuy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The context is read whenever any adapter that takes it may run: the mask
                // combines products 0x20, context 0x40, attributiDistintivi 0x40000, fragment
                // 0x80000, attributes 0x20000000, articleUrls 0x200000000, articleAttachments
                // 0x2000000000, bit 0 and bit 38.
                if ((dirtyFlags & 0x62200c0061L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getContext()
                            viewModelContext = viewModel.getContext();
                        }
                }
                // hasUrls only sets the visibility of the URL card mboundView27; the list inside
                // follows urlsOpened separately.
                if ((dirtyFlags & 0x4040000001L) != 0) {

                        // read viewModel.isHasUrls()
                        boolean viewModelHasUrls = false;

                        if (viewModel != null) {
                            viewModelHasUrls = viewModel.isHasUrls();
                        }


                        // read (viewModel.isHasUrls()) ? View.VISIBLE : View.GONE
                        viewModelHasUrlsViewVISIBLEViewGONE = ((viewModelHasUrls) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4000200001L) != 0) {

                        // read viewModel.isComponent()
                        boolean viewModelComponent = false;

                        if (viewModel != null) {
                            viewModelComponent = viewModel.isComponent();
                        }
                        if((dirtyFlags & 0x4000200001L) != 0) {
                            if(viewModelComponent) {
                                    dirtyFlags |= 0x100000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000000L;
                            }
                        }


                        // read (viewModel.isComponent()) ? View.VISIBLE : View.GONE
                        viewModelComponentViewVISIBLEViewGONE = ((viewModelComponent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4000004001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPrice()
                            viewModelPrice = viewModel.getPrice();
                        }
                }
                if ((dirtyFlags & 0x4008000001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIndicatorAttributes()
                            viewModelIndicatorAttributes = viewModel.getIndicatorAttributes();
                        }
                }
                // Fragment and attributiDistintivi are read together because
                // setAdapterAttributiDistintivi takes both, plus the context.
                if ((dirtyFlags & 0x40000c0041L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getFragment()
                            viewModelFragment = viewModel.getFragment();
                            // read viewModel.getAttributiDistintivi()
                            viewModelAttributiDistintivi = viewModel.getAttributiDistintivi();
                        }
                }
                if ((dirtyFlags & 0x4800000001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIndicatorAttachments()
                            viewModelIndicatorAttachments = viewModel.getIndicatorAttachments();
                        }
                }
                // codice maps to bit 0x4; the same mask later guards the mboundView2 text.
                if ((dirtyFlags & 0x4000000005L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getCodice()
                            viewModelCodice = viewModel.getCodice();
                        }
                }
                if ((dirtyFlags & 0x4080000001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIndicatorUrls()
                            viewModelIndicatorUrls = viewModel.getIndicatorUrls();
                        }
                }
                if ((dirtyFlags & 0x4400000001L) != 0) {

                        // read viewModel.isHasAttachments()
                        boolean viewModelHasAttachments = false;

                        if (viewModel != null) {
                            viewModelHasAttachments = viewModel.isHasAttachments();
                        }
                        if((dirtyFlags & 0x4400000001L) != 0) {
                            if(viewModelHasAttachments) {
                                    dirtyFlags |= 0x400000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000000000L;
                            }
                        }


                        // read (viewModel.isHasAttachments()) ? View.VISIBLE : View.GONE
                        viewModelHasAttachmentsViewVISIBLEViewGONE = ((viewModelHasAttachments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The mapping is inverted: imageLoaded true gives GONE and false gives VISIBLE, so
                // a missing view model leaves the progress bar showing.
                if ((dirtyFlags & 0x4000000011L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isImageLoaded()
                            viewModelImageLoaded = viewModel.isImageLoaded();
                        }
                        if((dirtyFlags & 0x4000000011L) != 0) {
                            if(viewModelImageLoaded) {
                                    dirtyFlags |= 0x4000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000000L;
                            }
                        }


                        // read (viewModel.isImageLoaded()) ? View.GONE : View.VISIBLE
                        viewModelImageLoadedViewGONEViewVISIBLE = ((viewModelImageLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x4002000001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDescription()
                            viewModelDescription = viewModel.getDescription();
                        }
                }
                if ((dirtyFlags & 0x4000800001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIndicatorDescription()
                            viewModelIndicatorDescription = viewModel.getIndicatorDescription();
                        }
                }
                if ((dirtyFlags & 0x4000400001L) != 0) {

                        // read viewModel.isHasDescription()
                        boolean viewModelHasDescription = false;

                        if (viewModel != null) {
                            viewModelHasDescription = viewModel.isHasDescription();
                        }


                        // read (viewModel.isHasDescription()) ? View.VISIBLE : View.GONE
                        viewModelHasDescriptionViewVISIBLEViewGONE = ((viewModelHasDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4004000001L) != 0) {

                        // read viewModel.isHasAttributes()
                        boolean viewModelHasAttributes = false;

                        if (viewModel != null) {
                            viewModelHasAttributes = viewModel.isHasAttributes();
                        }


                        // read (viewModel.isHasAttributes()) ? View.VISIBLE : View.GONE
                        viewModelHasAttributesViewVISIBLEViewGONE = ((viewModelHasAttributes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Products are re-read when either products (0x20) or context (0x40) is dirty,
                // because setAdapterImages takes both.
                if ((dirtyFlags & 0x4000000061L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getProducts()
                            viewModelProducts = viewModel.getProducts();
                        }
                        // Size and image-list visibility depend only on the list, so a
                        // context-only change skips them. Example: a list of 3 items gives size 3
                        // and VISIBLE; a null list keeps size 0 and gives GONE.
                        if ((dirtyFlags & 0x4000000021L) != 0) {

                            if (viewModelProducts != null) {
                                // read viewModel.getProducts().size()
                                viewModelProductsSize = viewModelProducts.size();
                            }


                            // read (viewModel.getProducts().size() == 0) ? View.GONE : View.VISIBLE
                            viewModelProductsEmptyViewGONEViewVISIBLE = ((viewModelProductsSize == 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        }
                }
                // attachmentsOpened drives only the visibility of the attachments list
                // mboundView34, not the card around it.
                if ((dirtyFlags & 0x5000000001L) != 0) {

                        // read viewModel.isAttachmentsOpened()
                        boolean viewModelAttachmentsOpened = false;

                        if (viewModel != null) {
                            viewModelAttachmentsOpened = viewModel.isAttachmentsOpened();
                        }
                        if((dirtyFlags & 0x5000000001L) != 0) {
                            if(viewModelAttachmentsOpened) {
                                    dirtyFlags |= 0x100000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000000000L;
                            }
                        }


                        // read (viewModel.isAttachmentsOpened()) ? View.VISIBLE : View.GONE
                        viewModelAttachmentsOpenedViewVISIBLEViewGONE = ((viewModelAttachmentsOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x6000000041L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getArticleAttachments()
                            viewModelArticleAttachments = viewModel.getArticleAttachments();
                        }
                }
                if ((dirtyFlags & 0x4010000001L) != 0) {

                        // read viewModel.isAttributesOpened()
                        boolean viewModelAttributesOpened = false;

                        if (viewModel != null) {
                            viewModelAttributesOpened = viewModel.isAttributesOpened();
                        }


                        // read (viewModel.isAttributesOpened()) ? View.VISIBLE : View.GONE
                        viewModelAttributesOpenedViewVISIBLEViewGONE = ((viewModelAttributesOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // dettaglio maps to bit 0x100. Its text and its non-null check are computed
                // together because mboundView7 receives both.
                if ((dirtyFlags & 0x4000000101L) != 0) {

                        // read viewModel.getDettaglio() != null
                        boolean viewModelDettaglioNotNull = false;

                        if (viewModel != null) {
                            // read viewModel.getDettaglio()
                            viewModelDettaglio = viewModel.getDettaglio();
                        }

                        // Only a null value hides the view; an empty string still yields VISIBLE.
                        viewModelDettaglioNotNull = viewModelDettaglio != null;
                        if((dirtyFlags & 0x4000000101L) != 0) {
                            if(!viewModelDettaglioNotNull) {
                                    dirtyFlags |= 0x8000000000000000L;
                            }
                        }


                        // read (viewModel.getDettaglio() != null) ? View.VISIBLE : View.GONE
                        viewModelDettaglioViewVISIBLEViewGONE = ((viewModelDettaglioNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4200000041L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getArticleUrls()
                            viewModelArticleUrls = viewModel.getArticleUrls();
                        }
                }
                // The mask holds bits 0, 5 (products), 7 (loading) and 38, since the empty
                // placeholder depends on both loading and products.
                if ((dirtyFlags & 0x40000000a1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading()
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        if((dirtyFlags & 0x40000000a1L) != 0) {
                            if(viewModelIsLoading) {
                                    dirtyFlags |= 0x10000000000000L;
                            }
                            else {
                                    // the empty-list placeholder depends on the products only while not loading
                                    dirtyFlags |= 0x8000000000000L;
                            }
                        }
                        // The narrower mask 0x4000000081L leaves out products, because the loading
                        // overlay depends on loading alone.
                        if((dirtyFlags & 0x4000000081L) != 0) {
                            if(viewModelIsLoading) {
                                    dirtyFlags |= 0x40000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000000L;
                            }
                        }


                        // read (viewModel.isLoading()) ? View.VISIBLE : View.GONE
                        if ((dirtyFlags & 0x4000000081L) != 0 && !viewModelIsLoading) {
                            // If only products changed, the narrow mask is clear and the value
                            // falls to VISIBLE. That value is never applied, because mboundView35
                            // is written only under 0x4000000081L.
                            viewModelIsLoadingViewVISIBLEViewGONE = android.view.View.GONE;
                        }
                        else {
                            viewModelIsLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
                        }
                }
                // giacenza maps to bit 0x10000; its visibility comes separately from showGiacenza
                // under bit 0x8000.
                if ((dirtyFlags & 0x4000010001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getGiacenza()
                            viewModelGiacenza = viewModel.getGiacenza();
                        }
                }
                if ((dirtyFlags & 0x4001000001L) != 0) {

                        // read viewModel.isDescriptionOpened()
                        boolean viewModelDescriptionOpened = false;

                        if (viewModel != null) {
                            viewModelDescriptionOpened = viewModel.isDescriptionOpened();
                        }


                        // read (viewModel.isDescriptionOpened()) ? View.VISIBLE : View.GONE
                        viewModelDescriptionOpenedViewVISIBLEViewGONE = ((viewModelDescriptionOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4100000001L) != 0) {

                        // read viewModel.isUrlsOpened()
                        boolean viewModelUrlsOpened = false;

                        if (viewModel != null) {
                            viewModelUrlsOpened = viewModel.isUrlsOpened();
                        }
                        if((dirtyFlags & 0x4100000001L) != 0) {
                            if(viewModelUrlsOpened) {
                                    dirtyFlags |= 0x400000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000000L;
                            }
                        }


                        // read (viewModel.isUrlsOpened()) ? View.VISIBLE : View.GONE
                        viewModelUrlsOpenedViewVISIBLEViewGONE = ((viewModelUrlsOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4000001001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPriceListino()
                            viewModelPriceListino = viewModel.getPriceListino();
                        }
                }
                if ((dirtyFlags & 0x4000000003L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getBrand()
                            viewModelBrand = viewModel.getBrand();
                        }
                }
                if ((dirtyFlags & 0x4000020001L) != 0) {

                        // read viewModel.isHasAttributesDistintivi()
                        boolean viewModelHasAttributesDistintivi = false;

                        if (viewModel != null) {
                            viewModelHasAttributesDistintivi = viewModel.isHasAttributesDistintivi();
                        }


                        // read (viewModel.isHasAttributesDistintivi()) ? View.VISIBLE : View.GONE
                        viewModelHasAttributesDistintiviViewVISIBLEViewGONE = ((viewModelHasAttributesDistintivi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The delivery text is hidden only when it is null, following the same rule as
                // dettaglio and the pickup text below.
                if ((dirtyFlags & 0x4000000401L) != 0) {

                        // read viewModel.getDescrizioneEcommerceConsegna() != null
                        boolean viewModelDescrizioneEcommerceConsegnaNotNull = false;

                        if (viewModel != null) {
                            // read viewModel.getDescrizioneEcommerceConsegna()
                            viewModelDescrizioneEcommerceConsegna = viewModel.getDescrizioneEcommerceConsegna();
                        }

                        viewModelDescrizioneEcommerceConsegnaNotNull = viewModelDescrizioneEcommerceConsegna != null;
                        if((dirtyFlags & 0x4000000401L) != 0) {
                            if(viewModelDescrizioneEcommerceConsegnaNotNull) {
                                    dirtyFlags |= 0x1000000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000000000L;
                            }
                        }


                        // read (viewModel.getDescrizioneEcommerceConsegna() != null) ? View.VISIBLE : View.GONE
                        viewModelDescrizioneEcommerceConsegnaViewVISIBLEViewGONE = ((viewModelDescrizioneEcommerceConsegnaNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4000000201L) != 0) {

                        // read viewModel.getDescrizioneEcommerceRitiro() != null
                        boolean viewModelDescrizioneEcommerceRitiroNotNull = false;

                        if (viewModel != null) {
                            // read viewModel.getDescrizioneEcommerceRitiro()
                            viewModelDescrizioneEcommerceRitiro = viewModel.getDescrizioneEcommerceRitiro();
                        }

                        viewModelDescrizioneEcommerceRitiroNotNull = viewModelDescrizioneEcommerceRitiro != null;
                        if((dirtyFlags & 0x4000000201L) != 0) {
                            if(viewModelDescrizioneEcommerceRitiroNotNull) {
                                    dirtyFlags |= 0x4000000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000000000L;
                            }
                        }


                        // read (viewModel.getDescrizioneEcommerceRitiro() != null) ? View.VISIBLE : View.GONE
                        viewModelDescrizioneEcommerceRitiroViewVISIBLEViewGONE = ((viewModelDescrizioneEcommerceRitiroNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4020000041L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAttributes()
                            viewModelAttributes = viewModel.getAttributes();
                        }
                }
                if ((dirtyFlags & 0x4000008001L) != 0) {

                        // read viewModel.isShowGiacenza()
                        boolean viewModelShowGiacenza = false;

                        if (viewModel != null) {
                            viewModelShowGiacenza = viewModel.isShowGiacenza();
                        }
                        if((dirtyFlags & 0x4000008001L) != 0) {
                            if(viewModelShowGiacenza) {
                                    dirtyFlags |= 0x40000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000L;
                            }
                        }


                        // read (viewModel.isShowGiacenza()) ? View.VISIBLE : View.GONE
                        viewModelShowGiacenzaViewVISIBLEViewGONE = ((viewModelShowGiacenza) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4000000009L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getName()
                            viewModelName = viewModel.getName();
                        }
                }
                // showPriceListino uses bit 0x2000, apart from the listino text bit 0x1000, so
                // either can change without recomputing the other.
                if ((dirtyFlags & 0x4000002001L) != 0) {

                        // read viewModel.isShowPriceListino()
                        boolean viewModelShowPriceListino = false;

                        if (viewModel != null) {
                            viewModelShowPriceListino = viewModel.isShowPriceListino();
                        }


                        // read (viewModel.isShowPriceListino()) ? View.VISIBLE : View.GONE
                        viewModelShowPriceListinoViewVISIBLEViewGONE = ((viewModelShowPriceListino) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Bit 51 is set on the local copy only in the not-loading branch, so while loading this
        // step is skipped and the placeholder stays GONE. The products list and its size are read
        // again here. Example: not loading with an empty list gives size 0 and VISIBLE; with 2
        // items it gives GONE.
        if ((dirtyFlags & 0x8000000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProducts()
                        viewModelProducts = viewModel.getProducts();
                    }
                    if (viewModelProducts != null) {
                        // read viewModel.getProducts().size()
                        viewModelProductsSize = viewModelProducts.size();
                    }


                    // read (viewModel.getProducts().size() == 0) ? View.VISIBLE : View.GONE
                    viewModelProductsEmptyViewVISIBLEViewGONE = ((viewModelProductsSize == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When loading, the placeholder is GONE. Otherwise it takes the empty-list result computed
        // just above.
        if ((dirtyFlags & 0x40000000a1L) != 0) {

                    // read (viewModel.isLoading()) ? View.GONE : ((viewModel.getProducts().size() == 0) ? View.VISIBLE : View.GONE)
                    viewModelIsLoadingViewGONEViewModelProductsEmptyViewVISIBLEViewGONE = ((viewModelIsLoading) ? (android.view.View.GONE) : (viewModelProductsEmptyViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x40000000a1L) != 0) {

            // The empty image is visible only when the view model is not loading and the products
            // list is empty or null.
            this.emptyImage.setVisibility(viewModelIsLoadingViewGONEViewModelProductsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000800001L) != 0) {

            // The same description-indicator drawable is re-applied whenever indicatorDescription
            // or a full-rebind bit is dirty; a null drawable clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgListExpandibleDescription, viewModelIndicatorDescription);
        }
        if ((dirtyFlags & 0x4000000003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBrand);
        }
        if ((dirtyFlags & 0x4000000801L) != 0) {

            // The price container and the price text share one visibility computed from showPrice.
            this.mboundView10.setVisibility(viewModelShowPriceViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelShowPriceViewVISIBLEViewGONE);
        }
        // Guarded by bit 38 alone, so this runs after invalidateAll but not after a plain
        // setViewModel. The listeners read mViewModel at click time, so they never need rebinding.
        if ((dirtyFlags & 0x4000000000L) != 0) {

            // The strike-through on the list-price text is fixed to true, not taken from the view
            // model.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setStrike(this.mboundView11, true);
            this.mboundView17.setOnClickListener(mCallback10);
            this.mboundView18.setOnClickListener(mCallback11);
            this.mboundView20.setOnClickListener(mCallback12);
            this.mboundView24.setOnClickListener(mCallback13);
            this.mboundView28.setOnClickListener(mCallback14);
            this.mboundView32.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x4000001001L) != 0) {

            // The listino text is written under its own bit 0x1000, apart from its visibility
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPriceListino);
        }
        if ((dirtyFlags & 0x4000002001L) != 0) {

            this.mboundView11.setVisibility(viewModelShowPriceListinoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000004001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelPrice);
        }
        if ((dirtyFlags & 0x4000008001L) != 0) {

            this.mboundView13.setVisibility(viewModelShowGiacenzaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000010001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelGiacenza);
        }
        if ((dirtyFlags & 0x4000020001L) != 0) {

            this.mboundView15.setVisibility(viewModelHasAttributesDistintiviViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40000c0041L) != 0) {

            // Re-run when the attribute list, the context or the fragment changes, since the
            // adapter call takes all three.
            it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive.ChooseListItemAttrDistViewModel.setAdapterAttributiDistintivi(this.mboundView16, viewModelAttributiDistintivi, viewModelContext, viewModelFragment);
        }
        if ((dirtyFlags & 0x4000100001L) != 0) {

            // Add-to-cart button: hidden unless canBuy. Its listener stays attached while hidden.
            this.mboundView17.setVisibility(viewModelCanBuyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000200001L) != 0) {

            this.mboundView18.setVisibility(viewModelComponentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000400001L) != 0) {

            this.mboundView19.setVisibility(viewModelHasDescriptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000000005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCodice);
        }
        if ((dirtyFlags & 0x4004000001L) != 0) {

            this.mboundView23.setVisibility(viewModelHasAttributesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4008000001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView25, viewModelIndicatorAttributes);
        }
        if ((dirtyFlags & 0x4010000001L) != 0) {

            this.mboundView26.setVisibility(viewModelAttributesOpenedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4020000041L) != 0) {

            // Runs on attributes (0x20000000) or context (0x40) changes, since the call takes
            // both.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterAttributes(this.mboundView26, viewModelAttributes, viewModelContext);
        }
        if ((dirtyFlags & 0x4040000001L) != 0) {

            this.mboundView27.setVisibility(viewModelHasUrlsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4080000001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView29, viewModelIndicatorUrls);
        }
        if ((dirtyFlags & 0x4000000009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
        if ((dirtyFlags & 0x4100000001L) != 0) {

            this.mboundView30.setVisibility(viewModelUrlsOpenedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4200000041L) != 0) {

            // Runs on articleUrls or context changes, since the call takes both.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterArticleUrls(this.mboundView30, viewModelArticleUrls, viewModelContext);
        }
        if ((dirtyFlags & 0x4400000001L) != 0) {

            this.mboundView31.setVisibility(viewModelHasAttachmentsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4800000001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView33, viewModelIndicatorAttachments);
        }
        if ((dirtyFlags & 0x5000000001L) != 0) {

            this.mboundView34.setVisibility(viewModelAttachmentsOpenedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6000000041L) != 0) {

            // Runs on articleAttachments or context changes, since the call takes both.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterArticleAttachments(this.mboundView34, viewModelArticleAttachments, viewModelContext);
        }
        // The loading container is VISIBLE while loading and GONE otherwise.
        if ((dirtyFlags & 0x4000000081L) != 0) {

            this.mboundView35.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000000011L) != 0) {

            // The progress bar hides once imageLoaded is true. The same flag goes to both
            // animation helpers so the bar and the image list mboundView5 switch together.
            this.mboundView4.setVisibility(viewModelImageLoadedViewGONEViewVISIBLE);
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAnimationBar(this.mboundView4, viewModelImageLoaded);
            it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel.setAnimationList(this.mboundView5, viewModelImageLoaded);
        }
        if ((dirtyFlags & 0x4000000021L) != 0) {

            // The image list is hidden when the products list is empty or null, the reverse of the
            // empty placeholder when not loading.
            this.mboundView5.setVisibility(viewModelProductsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4000000061L) != 0) {

            // A null view model passes a null list and a null context to setAdapterImages.
            it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel.setAdapterImages(this.mboundView5, viewModelProducts, viewModelContext);
        }
        if ((dirtyFlags & 0x4000000101L) != 0) {

            // Text and visibility are written under the same guard, so a change to dettaglio
            // updates both at once.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDettaglio);
            this.mboundView7.setVisibility(viewModelDettaglioViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000000201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDescrizioneEcommerceRitiro);
            this.mboundView8.setVisibility(viewModelDescrizioneEcommerceRitiroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000000401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDescrizioneEcommerceConsegna);
            this.mboundView9.setVisibility(viewModelDescrizioneEcommerceConsegnaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4001000001L) != 0) {

            // Visibility follows descriptionOpened, which toggleDescription on the mboundView20
            // click is meant to change; the content is set separately under the description bit.
            this.productDescription.setVisibility(viewModelDescriptionOpenedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4002000001L) != 0) {

            // The description string goes through setHtml instead of
            // TextViewBindingAdapter.setText.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setHtml(this.productDescription, viewModelDescription);
        }
    }
    /**
     * Each listener calls this with its source id. Every case copies mViewModel once so the null
     * check and the call use the same reference, and clicks made while no view model is set do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 belongs to mCallback10 on mboundView17, the button shown only when canBuy is
            // true.
            case 1: {
                // localize variables for thread safety
                it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.onClickAddToCart();
                }
                break;
            }
            // Id 2 belongs to mCallback11 on mboundView18, the button shown only when component is
            // true.
            case 2: {
                // localize variables for thread safety
                it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.onOpenComponents();
                }
                break;
            }
            // Id 3 belongs to mCallback12 on mboundView20, the description header.
            case 3: {
                // localize variables for thread safety
                it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.toggleDescription();
                }
                break;
            }
            // Id 4 belongs to mCallback13 on mboundView24, the attributes header.
            case 4: {
                // localize variables for thread safety
                it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.toggleAttributes();
                }
                break;
            }
            // Id 5 belongs to mCallback14 on mboundView28, the URLs header.
            case 5: {
                // localize variables for thread safety
                it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.toggleUrls();
                }
                break;
            }
            // Id 6 belongs to mCallback15 on mboundView32, the attachments header.
            case 6: {
                // localize variables for thread safety
                it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.toggleAttachments();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones; the constructor's invalidateAll replaces them with bit 38
     * alone before any pass can run.
     */
    private  long mDirtyFlags2 = 0xffffffffffffffffL;
}
