/*
 * Binds an article-detail layout to an ArticoloItemViewModel. It captures the layout's views once,
 * observes the view model, and copies its texts, prices, drawables, lists and visibility flags
 * onto those views. Property changes reported through onFieldChange set bits in mDirtyFlags.
 * executeBindings then reads only the getters whose bits are set and writes the results to the
 * matching views. Bit 31 marks a full refresh: invalidateAll sets it, and every refresh mask
 * contains it, so the first pass after construction writes every view and attaches the click
 * listeners. Clicks return through _internalCallbackOnClick, which calls one of four toggle
 * methods on the current view model.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so the four OnClickListener objects built in the constructor
 * can route clicks back here by an integer id. The base class holds mViewModel and the three named
 * views emptyImage, imgListExpandibleDescription and productDescription, which this class writes
 * alongside its own mboundView fields.
 */
public class DsoLayoutArticoloDetailBindingImpl extends DsoLayoutArticoloDetailBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are passed to mapBindings, so every captured view belongs directly
     * to this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id alone; each field below is taken from the bindings array by its
     * index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Root container at bindings index 0; every other captured view sits below it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Price row container whose visibility follows showPrice, in step with mboundView12.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shows priceListino; its visibility follows showPriceListino, and setStrike is applied to it
     * on full refreshes only.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Description card, shown only when hasDettaglioHtml is true; its inner mboundView14 is the
     * click target for callback id 1.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Attributes card, shown only when hasAttributes is true; mboundView18 inside it is the click
     * target for callback id 2.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Attributes list, visible only while attributesOpened is true and filled through
     * setAdapterAttributes.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView20;
    /**
     * URLs card, shown when hasUrls is true; mboundView22 is its click target (id 3), mboundView23
     * its indicator and mboundView24 its list.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView24;
    /**
     * Attachments card, shown when hasAttachments is true; mboundView26 is its click target (id
     * 4), mboundView27 its indicator and mboundView28 its list.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Progress bar that stays VISIBLE until imageLoaded turns true, then becomes GONE.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Image list, hidden when the images list is null or has zero entries, and filled by
     * setAdapterImages.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Pending-change bits, laid out as in the flag mapping at the end of the class (bit 0 = whole
     * view model, bits 1 to 30 = single properties, bit 31 = full refresh). Every read and write
     * happens under synchronized(this). The -1 start value is replaced by invalidateAll before the
     * constructor returns.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second pending word; invalidateAll and executeBindings reset it to zero, and
     * hasPendingBindings reports it.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Carries callback id 4; attached to mboundView26 and leads to toggleAttachments.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Carries callback id 2; attached to mboundView18 and leads to toggleAttributes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Carries callback id 1; attached to mboundView14 and leads to toggleDescription.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Carries callback id 3; attached to mboundView22 and leads to toggleUrls.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    /**
     * mapBindings walks the inflated root and collects the layout's bound views into a 29-slot
     * array (indices 0 to 28). The private constructor then casts each slot to its field.
     */
    public DsoLayoutArticoloDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DsoLayoutArticoloDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the base class's table of observed objects; its single slot 0 holds the view
        // model registered in setViewModel. The three views passed here become the base class's
        // named fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.webkit.WebView) bindings[16]
            );
        // The tag of each captured view is cleared once the view is stored, so later code sees no
        // leftover tag on these views.
        this.emptyImage.setTag(null);
        this.imgListExpandibleDescription.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.cardview.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (androidx.cardview.widget.CardView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.recyclerview.widget.RecyclerView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.cardview.widget.CardView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.recyclerview.widget.RecyclerView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (androidx.cardview.widget.CardView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (androidx.recyclerview.widget.RecyclerView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        // Associates the root view with this binding object so the binding can be reached from the
        // view.
        setRootTag(root);
        // listeners
        mCallback67 = new it.isplus.isplus.generated.callback.OnClickListener(this, 4);
        // Each listener is created once, holding this binding and the id that
        // _internalCallbackOnClick switches on. They are attached only in the bit-31 block of
        // executeBindings.
        mCallback65 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback64 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        mCallback66 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        // Called last, after every field is assigned, because it schedules a rebind that reads all
        // of them.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with bit 31 alone instead of OR-ing. Every mask in
     * executeBindings contains bit 31, so the next pass re-reads all properties, rewrites every
     * view and re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The rebind request is made outside the lock, so the scheduled pass can take the same
        // monitor without contention from this call.
        requestRebind();
    }

    /**
     * True while either pending word has any bit set, meaning a pass of executeBindings is still
     * owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 220, which it forwards to setViewModel; any other id returns false
     * so the caller knows the variable doesn't belong to this layout. A non-null object of another
     * type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the observed object in slot 0 so change events now come from the new model, then sets
     * bit 0. Every mask except the bit-31-only block contains bit 0, so texts, drawables, lists
     * and visibilities are all rewritten, while the listeners stay as they are. A null model is
     * allowed: every getter call is guarded, so the views receive the defaults, e.g. texts null,
     * flagged sections GONE, progress bar VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 220 changed, before the rebind is
        // requested.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    /**
     * Only local slot 0 is registered, so any other localFieldId is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the view model into one bit of mDirtyFlags; returning true
     * makes the base class schedule a rebind. fieldId 0 stands for the whole object and sets bit
     * 0, which refreshes everything. Example: fieldId 14 sets 0x2, and executeBindings tests 0x2
     * only in mask 0x80000003, so only the brand is re-read and written to mboundView1.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // fieldId 124 sets bit 3, the one bit that makes executeBindings re-read the name for
            // mboundView3.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
            // fieldId 100 sets bit 4, which drives the progress bar's visibility and both
            // animation calls.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 118) {
            // fieldId 118 sets bit 7, which re-reads isLoading() and so can change emptyImage even
            // when the images are unchanged.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // An id not listed above sets no bit and returns false, so no rebind is scheduled for it.
        return false;
    }

    /**
     * Runs one update pass: it reads the dirty bits, fetches only the needed view-model values in
     * the first batch, and then writes each view whose mask matches.
     */
    @Override
    protected void executeBindings() {
        // The snapshot is taken and the fields are cleared in one locked step. A change arriving
        // while the views are being written then sets fresh bits for a later pass instead of being
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Reads mViewModel once so the whole pass uses one model, even if setViewModel runs
        // meanwhile.
        it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel viewModel = mViewModel;
        // These defaults (false, 0, null) are what the views receive for any value whose block is
        // skipped or whose model is null.
        boolean viewModelShowPrice = false;
        int viewModelShowPriceVisibility = 0;
        java.util.List<java.lang.String> viewModelImages = null;
        int viewModelImagesSize = 0;
        int viewModelImagesVisibility = 0;
        android.content.Context viewModelContext = null;
        boolean viewModelHasUrls = false;
        int viewModelHasUrlsVisibility = 0;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelDettaglioHtml = null;
        android.graphics.drawable.Drawable viewModelIndicatorAttributes = null;
        android.graphics.drawable.Drawable viewModelIndicatorAttachments = null;
        java.lang.String viewModelCodice = null;
        android.graphics.drawable.Drawable viewModelIndicatorUrls = null;
        boolean viewModelHasAttachments = false;
        int viewModelHasAttachmentsVisibility = 0;
        boolean viewModelImageLoaded = false;
        int viewModelImageLoadedVisibility = 0;
        android.graphics.drawable.Drawable viewModelIndicatorDescription = null;
        boolean viewModelHasAttributes = false;
        int viewModelHasAttributesVisibility = 0;
        boolean viewModelAttachmentsOpened = false;
        int viewModelAttachmentsOpenedVisibility = 0;
        it.isplus.isplus.ecommerce.product.model.ArticleAttachments viewModelArticleAttachments = null;
        boolean viewModelAttributesOpened = false;
        int viewModelAttributesOpenedVisibility = 0;
        java.lang.String viewModelDettaglio = null;
        int viewModelDettaglioVisibility = 0;
        it.isplus.isplus.ecommerce.product.model.ArticleUrls viewModelArticleUrls = null;
        boolean viewModelIsLoading = false;
        boolean viewModelDescriptionOpened = false;
        int viewModelDescriptionOpenedVisibility = 0;
        boolean viewModelUrlsOpened = false;
        int viewModelUrlsOpenedVisibility = 0;
        java.lang.String viewModelPriceListino = null;
        java.lang.String viewModelBrand = null;
        boolean viewModelHasDettaglioHtml = false;
        int viewModelHasDettaglioHtmlVisibility = 0;
        java.lang.String viewModelDescrizioneEcommerceConsegna = null;
        int viewModelConsegnaVisibility = 0;
        java.lang.String viewModelDescrizioneEcommerceRitiro = null;
        int viewModelRitiroVisibility = 0;
        it.isplus.isplus.ecommerce.product.model.Attributes viewModelAttributes = null;
        java.lang.String viewModelName = null;
        boolean viewModelShowPriceListino = false;
        int viewModelShowPriceListinoVisibility = 0;
        int emptyImageVisibility = 0;

        // Skips the whole read batch unless at least one of the low 32 bits (model, properties or
        // full refresh) is set.
        if ((dirtyFlags & 0xffffffffL) != 0) {


            // Each mask below is bit 31 plus bit 0 plus the property's own bit; here that is
            // showPrice (bit 11), giving 0x80000801.
            if ((dirtyFlags & 0x80000801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPrice
                        viewModelShowPrice = viewModel.getShowPrice();
                    }
                // Records the branch taken in bits above 31 of the local copy only; these bits
                // never reach mDirtyFlags.
                if((dirtyFlags & 0x80000801L) != 0) {
                    if(viewModelShowPrice) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read viewModel.showPrice ? View.VISIBLE : View.GONE
                    viewModelShowPriceVisibility = ((viewModelShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Images are read when either images (bit 5) or context (bit 6) changed, because
            // setAdapterImages needs both arguments.
            if ((dirtyFlags & 0x80000061L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.images
                        viewModelImages = viewModel.getImages();
                    }


                // The visibility test uses the narrower mask without the context bit, since it
                // depends only on the list. Example: a list of 3 gives size 3, which is not empty,
                // so mboundView5 is VISIBLE; a null list leaves size at 0, so it is GONE.
                if ((dirtyFlags & 0x80000021L) != 0) {

                        if (viewModelImages != null) {
                            // read viewModel.images.size()
                            viewModelImagesSize = viewModelImages.size();
                        }

                        // read viewModel.images.size() == 0
                        boolean viewModelImagesEmpty = (viewModelImagesSize) == (0);
                    if((dirtyFlags & 0x1000000000L) != 0) {
                        if(viewModelImagesEmpty) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0x80000021L) != 0) {
                        if(viewModelImagesEmpty) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                        // read viewModel.images.size() == 0 ? View.GONE : View.VISIBLE
                        viewModelImagesVisibility = ((viewModelImagesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // Context is re-read when images, attributes, articleUrls or articleAttachments
            // changed, because each of the four adapter calls at the end takes it as its third
            // argument.
            if ((dirtyFlags & 0xc4400061L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.context
                        viewModelContext = viewModel.getContext();
                    }
            }
            // hasUrls true gives VISIBLE for the URLs card mboundView21, false gives GONE.
            if ((dirtyFlags & 0x80800001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasUrls
                        viewModelHasUrls = viewModel.isHasUrls();
                    }
                if((dirtyFlags & 0x80800001L) != 0) {
                    if(viewModelHasUrls) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                    // read viewModel.hasUrls ? View.VISIBLE : View.GONE
                    viewModelHasUrlsVisibility = ((viewModelHasUrls) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Price text for mboundView12; it is re-read only on bit 14, the model or a full
            // refresh.
            if ((dirtyFlags & 0x80004001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
            }
            if ((dirtyFlags & 0x80040001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dettaglioHtml
                        viewModelDettaglioHtml = viewModel.getDettaglioHtml();
                    }
            }
            if ((dirtyFlags & 0x80100001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.indicatorAttributes
                        viewModelIndicatorAttributes = viewModel.getIndicatorAttributes();
                    }
            }
            // Indicator drawable for the attachments header image mboundView27.
            if ((dirtyFlags & 0x90000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.indicatorAttachments
                        viewModelIndicatorAttachments = viewModel.getIndicatorAttachments();
                    }
            }
            // Mask 0x80000005 is bit 31, codice (bit 2) and the model (bit 0); the value goes to
            // mboundView2.
            if ((dirtyFlags & 0x80000005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.codice
                        viewModelCodice = viewModel.getCodice();
                    }
            }
            if ((dirtyFlags & 0x81000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.indicatorUrls
                        viewModelIndicatorUrls = viewModel.getIndicatorUrls();
                    }
            }
            // hasAttachments decides whether the attachments card mboundView25 is shown.
            if ((dirtyFlags & 0x88000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasAttachments
                        viewModelHasAttachments = viewModel.isHasAttachments();
                    }
                if((dirtyFlags & 0x88000001L) != 0) {
                    if(viewModelHasAttachments) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                    // read viewModel.hasAttachments ? View.VISIBLE : View.GONE
                    viewModelHasAttachmentsVisibility = ((viewModelHasAttachments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mapping is inverted: imageLoaded true gives GONE, so the progress bar hides once
            // loading finishes.
            if ((dirtyFlags & 0x80000011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageLoaded
                        viewModelImageLoaded = viewModel.isImageLoaded();
                    }
                if((dirtyFlags & 0x80000011L) != 0) {
                    if(viewModelImageLoaded) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                    // read viewModel.imageLoaded ? View.GONE : View.VISIBLE
                    viewModelImageLoadedVisibility = ((viewModelImageLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Indicator drawable for imgListExpandibleDescription, the description header's icon.
            if ((dirtyFlags & 0x80010001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.indicatorDescription
                        viewModelIndicatorDescription = viewModel.getIndicatorDescription();
                    }
            }
            if ((dirtyFlags & 0x80080001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasAttributes
                        viewModelHasAttributes = viewModel.isHasAttributes();
                    }
                if((dirtyFlags & 0x80080001L) != 0) {
                    if(viewModelHasAttributes) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                    // read viewModel.hasAttributes ? View.VISIBLE : View.GONE
                    viewModelHasAttributesVisibility = ((viewModelHasAttributes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // attachmentsOpened controls the attachments list mboundView28.
            if ((dirtyFlags & 0xa0000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.attachmentsOpened
                        viewModelAttachmentsOpened = viewModel.isAttachmentsOpened();
                    }
                if((dirtyFlags & 0xa0000001L) != 0) {
                    if(viewModelAttachmentsOpened) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // read viewModel.attachmentsOpened ? View.VISIBLE : View.GONE
                    viewModelAttachmentsOpenedVisibility = ((viewModelAttachmentsOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0000041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.articleAttachments
                        viewModelArticleAttachments = viewModel.getArticleAttachments();
                    }
            }
            // attributesOpened controls the attributes list mboundView20.
            if ((dirtyFlags & 0x80200001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.attributesOpened
                        viewModelAttributesOpened = viewModel.isAttributesOpened();
                    }
                if((dirtyFlags & 0x80200001L) != 0) {
                    if(viewModelAttributesOpened) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                    // read viewModel.attributesOpened ? View.VISIBLE : View.GONE
                    viewModelAttributesOpenedVisibility = ((viewModelAttributesOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Visibility tests only for null, not for empty text: "" still gives VISIBLE for
            // mboundView7, while null gives GONE.
            if ((dirtyFlags & 0x80000101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dettaglio
                        viewModelDettaglio = viewModel.getDettaglio();
                    }
                if((dirtyFlags & 0x80000101L) != 0) {
                    if(viewModelDettaglio != null) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                        // read viewModel.dettaglio != null ? View.VISIBLE : View.GONE
                        viewModelDettaglioVisibility = ((viewModelDettaglio) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x84000041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.articleUrls
                        viewModelArticleUrls = viewModel.getArticleUrls();
                    }
            }
            // The mask includes the images bit (5) as well as isLoading (bit 7), because
            // emptyImage depends on both. Not loading sets local bit 36, which enables the
            // emptiness block after the batch; loading sets bit 37.
            if ((dirtyFlags & 0x800000a1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                if((dirtyFlags & 0x800000a1L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // descriptionOpened sets the visibility of the productDescription view.
            if ((dirtyFlags & 0x80020001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descriptionOpened
                        viewModelDescriptionOpened = viewModel.isDescriptionOpened();
                    }
                    // read viewModel.descriptionOpened ? View.VISIBLE : View.GONE
                    viewModelDescriptionOpenedVisibility = ((viewModelDescriptionOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // urlsOpened controls the URLs list mboundView24.
            if ((dirtyFlags & 0x82000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.urlsOpened
                        viewModelUrlsOpened = viewModel.isUrlsOpened();
                    }
                if((dirtyFlags & 0x82000001L) != 0) {
                    if(viewModelUrlsOpened) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                    // read viewModel.urlsOpened ? View.VISIBLE : View.GONE
                    viewModelUrlsOpenedVisibility = ((viewModelUrlsOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // List price text for mboundView11.
            if ((dirtyFlags & 0x80001001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceListino
                        viewModelPriceListino = viewModel.getPriceListino();
                    }
            }
            // Brand text for mboundView1, re-read on bit 1, the model or a full refresh.
            if ((dirtyFlags & 0x80000003L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.brand
                        viewModelBrand = viewModel.getBrand();
                    }
            }
            // hasDettaglioHtml decides whether the description card mboundView13 is shown.
            if ((dirtyFlags & 0x80008001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasDettaglioHtml
                        viewModelHasDettaglioHtml = viewModel.getHasDettaglioHtml();
                    }
                if((dirtyFlags & 0x80008001L) != 0) {
                    if(viewModelHasDettaglioHtml) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                    // read viewModel.hasDettaglioHtml ? View.VISIBLE : View.GONE
                    viewModelHasDettaglioHtmlVisibility = ((viewModelHasDettaglioHtml) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // As with dettaglio, only null hides mboundView9; an empty string keeps it VISIBLE.
            if ((dirtyFlags & 0x80000401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descrizioneEcommerceConsegna
                        viewModelDescrizioneEcommerceConsegna = viewModel.getDescrizioneEcommerceConsegna();
                    }
                if((dirtyFlags & 0x80000401L) != 0) {
                    if(viewModelDescrizioneEcommerceConsegna != null) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                        // read viewModel.descrizioneEcommerceConsegna != null ? View.VISIBLE : View.GONE
                        viewModelConsegnaVisibility = ((viewModelDescrizioneEcommerceConsegna) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Only null hides mboundView8; any non-null text, even empty, shows it.
            if ((dirtyFlags & 0x80000201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descrizioneEcommerceRitiro
                        viewModelDescrizioneEcommerceRitiro = viewModel.getDescrizioneEcommerceRitiro();
                    }
                if((dirtyFlags & 0x80000201L) != 0) {
                    if(viewModelDescrizioneEcommerceRitiro != null) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                        // read viewModel.descrizioneEcommerceRitiro != null ? View.VISIBLE : View.GONE
                        viewModelRitiroVisibility = ((viewModelDescrizioneEcommerceRitiro) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Attributes feed the adapter of mboundView20 together with the context.
            if ((dirtyFlags & 0x80400041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.attributes
                        viewModelAttributes = viewModel.getAttributes();
                    }
            }
            // Name text for mboundView3.
            if ((dirtyFlags & 0x80000009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            // showPriceListino decides whether mboundView11 is shown.
            if ((dirtyFlags & 0x80002001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPriceListino
                        viewModelShowPriceListino = viewModel.getShowPriceListino();
                    }
                if((dirtyFlags & 0x80002001L) != 0) {
                    if(viewModelShowPriceListino) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                        // read viewModel.showPriceListino ? View.VISIBLE : View.GONE
                        viewModelShowPriceListinoVisibility = ((viewModelShowPriceListino) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished

        // only evaluated while not loading
        if ((dirtyFlags & 0x1000000000L) != 0) {
                // Runs only when bit 36 was set above, that is, when isLoading() was read as
                // false. It re-reads the images so the emptiness test works even if the list block
                // was skipped.
                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getImages();
                }
                // read viewModel.images.size() == 0
                boolean viewModelImagesEmpty = ((viewModelImages != null) ? viewModelImages.size() : viewModelImagesSize) == (0);
            if((dirtyFlags & 0x1000000000L) != 0) {
                if(viewModelImagesEmpty) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x80000021L) != 0) {
                if(viewModelImagesEmpty) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
                // read viewModel.images.size() == 0 ? View.VISIBLE : View.GONE
                emptyImageVisibility = ((viewModelImagesEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // While loading, the placeholder is forced GONE whatever the list holds, overriding the
        // result above. Example: loading with 0 images gives GONE.
        if ((dirtyFlags & 0x800000a1L) != 0) {
                // read viewModel.isLoading() ? View.GONE : (viewModel.images.size() == 0 ? View.VISIBLE : View.GONE)
                if (viewModelIsLoading) {
                    emptyImageVisibility = android.view.View.GONE;
                }
        } else {
                emptyImageVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x800000a1L) != 0) {
            // api target 1

            this.emptyImage.setVisibility(emptyImageVisibility);
        }
        // Each write below reuses the mask of the read that produced its value, so a view is
        // touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x80010001L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgListExpandibleDescription, viewModelIndicatorDescription);
        }
        if ((dirtyFlags & 0x80000003L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBrand);
        }
        // Both price views share one showPrice visibility.
        if ((dirtyFlags & 0x80000801L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(viewModelShowPriceVisibility);
            this.mboundView12.setVisibility(viewModelShowPriceVisibility);
        }
        // Bit 31 alone gates this block, so the strike call and the four listeners are applied
        // only after invalidateAll. A new view model does not re-attach them; the listeners read
        // mViewModel at click time, so they follow the current model anyway.
        if ((dirtyFlags & 0x80000000L) != 0) {
            // api target 1

            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setStrike(this.mboundView11, true);
            this.mboundView14.setOnClickListener(mCallback64);
            this.mboundView18.setOnClickListener(mCallback65);
            this.mboundView22.setOnClickListener(mCallback66);
            this.mboundView26.setOnClickListener(mCallback67);
        }
        // Text and visibility of mboundView11 come from separate properties, so each has its own
        // mask and can change alone.
        if ((dirtyFlags & 0x80001001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPriceListino);
        }
        if ((dirtyFlags & 0x80002001L) != 0) {
            // api target 1

            this.mboundView11.setVisibility(viewModelShowPriceListinoVisibility);
        }
        if ((dirtyFlags & 0x80004001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelPrice);
        }
        // Shows the description card only when the model reports HTML detail.
        if ((dirtyFlags & 0x80008001L) != 0) {
            // api target 1

            this.mboundView13.setVisibility(viewModelHasDettaglioHtmlVisibility);
        }
        // Shows the attributes card only when hasAttributes is true.
        if ((dirtyFlags & 0x80080001L) != 0) {
            // api target 1

            this.mboundView17.setVisibility(viewModelHasAttributesVisibility);
        }
        // Sets the attributes header indicator.
        if ((dirtyFlags & 0x80100001L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView19, viewModelIndicatorAttributes);
        }
        // Code text for mboundView2.
        if ((dirtyFlags & 0x80000005L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCodice);
        }
        // The attributes list opens or closes with attributesOpened, independently of the adapter
        // contents set below.
        if ((dirtyFlags & 0x80200001L) != 0) {
            // api target 1

            this.mboundView20.setVisibility(viewModelAttributesOpenedVisibility);
        }
        // Mask 0x80400041 covers attributes (bit 22) and context (bit 6), matching the two
        // arguments passed.
        if ((dirtyFlags & 0x80400041L) != 0) {
            // api target 1

            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterAttributes(this.mboundView20, viewModelAttributes, viewModelContext);
        }
        // Shows the URLs card when hasUrls is true.
        if ((dirtyFlags & 0x80800001L) != 0) {
            // api target 1

            this.mboundView21.setVisibility(viewModelHasUrlsVisibility);
        }
        // Sets the URLs header indicator.
        if ((dirtyFlags & 0x81000001L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView23, viewModelIndicatorUrls);
        }
        // The URLs list follows urlsOpened.
        if ((dirtyFlags & 0x82000001L) != 0) {
            // api target 1

            this.mboundView24.setVisibility(viewModelUrlsOpenedVisibility);
        }
        // Fills the URLs list from articleUrls (bit 26) and the context (bit 6).
        if ((dirtyFlags & 0x84000041L) != 0) {
            // api target 1

            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterArticleUrls(this.mboundView24, viewModelArticleUrls, viewModelContext);
        }
        // Shows the attachments card when hasAttachments is true.
        if ((dirtyFlags & 0x88000001L) != 0) {
            // api target 1

            this.mboundView25.setVisibility(viewModelHasAttachmentsVisibility);
        }
        // Sets the attachments header indicator.
        if ((dirtyFlags & 0x90000001L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView27, viewModelIndicatorAttachments);
        }
        // The attachments list follows attachmentsOpened.
        if ((dirtyFlags & 0xa0000001L) != 0) {
            // api target 1

            this.mboundView28.setVisibility(viewModelAttachmentsOpenedVisibility);
        }
        // Fills the attachments list from articleAttachments (bit 30) and the context (bit 6).
        if ((dirtyFlags & 0xc0000041L) != 0) {
            // api target 1

            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterArticleAttachments(this.mboundView28, viewModelArticleAttachments, viewModelContext);
        }
        // Name text for mboundView3.
        if ((dirtyFlags & 0x80000009L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
        // One imageLoaded value drives three effects: the progress bar's visibility,
        // setAnimationBar on that bar, and FilePickerItemViewModel.setAnimationList on the image
        // list mboundView5.
        if ((dirtyFlags & 0x80000011L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(viewModelImageLoadedVisibility);
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAnimationBar(this.mboundView4, viewModelImageLoaded);
            it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel.setAnimationList(this.mboundView5, viewModelImageLoaded);
        }
        // Image list visibility comes from the emptiness test in the first batch.
        if ((dirtyFlags & 0x80000021L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(viewModelImagesVisibility);
        }
        // Passes the list as read, which may be null when there is no model.
        if ((dirtyFlags & 0x80000061L) != 0) {
            // api target 1

            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterImages(this.mboundView5, viewModelImages, viewModelContext);
        }
        // Text and visibility of mboundView7 are written together, since both come from dettaglio.
        if ((dirtyFlags & 0x80000101L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDettaglio);
            this.mboundView7.setVisibility(viewModelDettaglioVisibility);
        }
        // Pickup text and its null-based visibility go to mboundView8.
        if ((dirtyFlags & 0x80000201L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDescrizioneEcommerceRitiro);
            this.mboundView8.setVisibility(viewModelRitiroVisibility);
        }
        // Delivery text and its null-based visibility go to mboundView9.
        if ((dirtyFlags & 0x80000401L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDescrizioneEcommerceConsegna);
            this.mboundView9.setVisibility(viewModelConsegnaVisibility);
        }
        // The description body is shown or hidden by descriptionOpened.
        if ((dirtyFlags & 0x80020001L) != 0) {
            // api target 1

            this.productDescription.setVisibility(viewModelDescriptionOpenedVisibility);
        }
        // setHtml receives the dettaglioHtml string for productDescription, which may be null when
        // there is no model.
        if ((dirtyFlags & 0x80040001L) != 0) {
            // api target 1

            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setHtml(this.productDescription, viewModelDettaglioHtml);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 description, 2
        // attributes, 3 URLs, 4 attachments. Any other id falls through and does nothing, and the
        // clicked view argument is not read.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound the click is ignored.
                if (viewModelJavaLangObjectNull) {




                    // Toggles the description section; any property change the model reports then
                    // sets dirty bits for the next pass.
                    viewModel.toggleDescription();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Same null guard on a local copy as in case 1.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Toggles the attributes section of the current model.
                    viewModel.toggleAttributes();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Same null guard on a local copy as in case 1.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Toggles the attachments section of the current model.
                    viewModel.toggleAttachments();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Same null guard on a local copy as in case 1.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Toggles the URLs section of the current model.
                    viewModel.toggleUrls();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.brand
        flag 2 (0x4L): viewModel.codice
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.imageLoaded
        flag 5 (0x20L): viewModel.images
        flag 6 (0x40L): viewModel.context
        flag 7 (0x80L): viewModel.isLoading()
        flag 8 (0x100L): viewModel.dettaglio
        flag 9 (0x200L): viewModel.descrizioneEcommerceRitiro
        flag 10 (0x400L): viewModel.descrizioneEcommerceConsegna
        flag 11 (0x800L): viewModel.showPrice
        flag 12 (0x1000L): viewModel.priceListino
        flag 13 (0x2000L): viewModel.showPriceListino
        flag 14 (0x4000L): viewModel.price
        flag 15 (0x8000L): viewModel.hasDettaglioHtml
        flag 16 (0x10000L): viewModel.indicatorDescription
        flag 17 (0x20000L): viewModel.descriptionOpened
        flag 18 (0x40000L): viewModel.dettaglioHtml
        flag 19 (0x80000L): viewModel.hasAttributes
        flag 20 (0x100000L): viewModel.indicatorAttributes
        flag 21 (0x200000L): viewModel.attributesOpened
        flag 22 (0x400000L): viewModel.attributes
        flag 23 (0x800000L): viewModel.hasUrls
        flag 24 (0x1000000L): viewModel.indicatorUrls
        flag 25 (0x2000000L): viewModel.urlsOpened
        flag 26 (0x4000000L): viewModel.articleUrls
        flag 27 (0x8000000L): viewModel.hasAttachments
        flag 28 (0x10000000L): viewModel.indicatorAttachments
        flag 29 (0x20000000L): viewModel.attachmentsOpened
        flag 30 (0x40000000L): viewModel.articleAttachments
        flag 31 (0x80000000L): null
        flag 36 (0x1000000000L): !viewModel.isLoading()
        flag 37 (0x2000000000L): viewModel.isLoading()
    flag mapping end*/
}
