/*
 * Keeps a product-detail layout of 29 views in step with one PORProductItemViewModel, feeding its
 * properties into texts, visibilities, indicator drawables, list adapters and an HTML view.
 * setViewModel observes the model in slot 0. Each property change it reports is turned by
 * onChangeViewModel into one bit of mDirtyFlags, and requestRebind later runs executeBindings.
 * executeBindings takes and clears those bits under the object lock, re-reads only the properties
 * whose masks match, and writes only the views fed by them. Four header rows get click listeners
 * that go through _internalCallbackOnClick to the model's toggle methods.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding class for one layout instance; it also acts as the single listener behind the four click
 * callbacks, which tell sources apart by the integer id given to each callback.
 */
public class DsoLayoutPorproductDetailBindingImpl extends DsoLayoutPorproductDetailBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both layout tables are null, so mapBindings looks for no included layouts and no extra
     * id-only views; it collects only the tagged views that the constructor casts below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView20;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView24;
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
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Public entry used to bind an inflated root. The 29 passed to mapBindings is the size of the
     * bindings array, and the constructor reads indices 0 through 28 from it.
     */
    public DsoLayoutPorproductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the views in index order;
        // the private constructor relies on each index holding the view type it casts to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Stores every bound view in a final field, creates the click callbacks and schedules a first
     * full binding; the cast order must match the index layout produced by mapBindings, or a
     * ClassCastException follows.
     */
    private DsoLayoutPorproductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, the one setViewModel fills through
        // updateRegistration(0, ...); indices 6, 15 and 16 become the inherited emptyImage,
        // imgListExpandibleDescription and productDescription views.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.webkit.WebView) bindings[16]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view, so the view's
        // plain tag is free again once binding has taken hold of it.
        this.emptyImage.setTag(null);
        this.imgListExpandibleDescription.setTag(null);
        // From here each mboundViewN is taken from index N of the same array; the indices skipped
        // here (6, 15, 16) are the three views already handed to the superclass.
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
        // productDescription is the WebView at index 16; only its visibility and HTML content are
        // driven by executeBindings below.
        this.productDescription.setTag(null);
        // Stores this binding on the root view so it can be found again from that view later; it
        // must run after all views are stored.
        setRootTag(root);
        // listeners
        mCallback6 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        // Callback ids decide the action in _internalCallbackOnClick: id 1 (mCallback5) toggles
        // the description, 2 (mCallback6) attributes, 3 (mCallback7) URLs and 4 (mCallback8)
        // attachments. They are created once and attached only on a full rebind.
        mCallback5 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        mCallback8 = new it.isplus.isplus.generated.callback.OnClickListener(this, 4);
        mCallback7 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        // Sets the invalidate-all bit and asks for a rebind, so the first executeBindings pass
        // writes every view, including the one-time click listeners and strike-through.
        invalidateAll();
    }

    /**
     * Marks everything stale by setting only bit 31 (0x80000000L). Every mask tested in
     * executeBindings contains that bit, so one full pass re-reads all properties and rewrites all
     * views.
     */
    @Override
    public void invalidateAll() {
        // The lock is the same one executeBindings takes when it copies and clears the flags, so a
        // reset here cannot interleave with a pass that is reading them.
        synchronized(this) {
                // Assignment rather than OR drops any single-property bits already pending; they
                // are not needed because bit 31 already covers them.
                mDirtyFlags = 0x80000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules a binding pass instead of running executeBindings now, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed: true if either flag word has any bit set. After a
     * pass clears both words this returns false until a new change or invalidation arrives.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (220 == variableId) {
            // Variable id 220 is the only one this layout accepts; any other id leaves variableSet
            // false so the caller learns the variable does not belong to this binding. A value of
            // the wrong type throws ClassCastException here.
            setViewModel((it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel) variable);
        }
        else {
            // Unknown ids are ignored without touching state, so calling setVariable with a
            // foreign id is harmless.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound model, marks it changed and schedules a rebind. Passing null is allowed;
     * the next pass then shows the defaults worked out in executeBindings (for example empty texts
     * and most sections hidden).
     */
    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel ViewModel) {
        // Moves the property-change listener of slot 0 from the old model to the new one, so later
        // notifications from the model reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        // The field is written after the registration swap and before the dirty bit, so the pass
        // scheduled below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 (0x1L) is part of every property mask in executeBindings, so swapping the
            // model re-reads every model property on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its viewModel variable (id 220) has a new
        // value.
        notifyPropertyChanged(220);
        // Schedules the pass that applies the new model; nothing is written to views before that
        // pass runs.
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. Only slot 0 exists, so any other
     * localFieldId returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result tells the binding base class to schedule a rebind; the dirty bit
                // it needs has already been set by onChangeViewModel.
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one dirty bit. For example a change to property 136 (price) sets
     * 0x4000L; in the next pass only the blocks whose mask includes 0x4000L run, reading
     * getPrice() and setting the text of mboundView12, and every other view is left untouched.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel ViewModel, int fieldId) {
        // Property id 0 means the model reported that all its properties changed; it sets the same
        // bit as a model swap, so every property is re-read.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // brand
            synchronized(this) {
                    // Each branch below follows the same pattern: OR one bit under the lock and
                    // return true. Bit positions are listed in the flag-mapping comment at the end
                    // of the class.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // codice
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
            // imageLoaded
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 102) {
            // images
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // context
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 118) {
            // loading
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // dettaglio
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // descrizioneEcommerceRitiro
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // descrizioneEcommerceConsegna
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 174) {
            // showPrice
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 137) {
            // priceListino
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 175) {
            // showPriceListino
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 136) {
            // price
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            // hasDettaglioHtml
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 106) {
            // indicatorDescription
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // descriptionOpened
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // dettaglioHtml
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            // hasAttributes
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 105) {
            // indicatorAttributes
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // attributesOpened
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // attributes
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            // hasUrls
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 107) {
            // indicatorUrls
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 213) {
            // urlsOpened
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // articleUrls
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // hasAttachments
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // indicatorAttachments
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // attachmentsOpened
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // articleAttachments
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // Property ids with no mapping return false, so changes to properties this layout does not
        // show never schedule a rebind.
        return false;
    }



    /**
     * Works in two phases: first it reads model values into locals for every dirty group and
     * derives visibilities, then it writes views. Reading all values first means each view is
     * written at most once per pass, from one snapshot of the model.
     */
    @Override
    protected void executeBindings() {
        // Starts at zero; the real flags are copied in under the lock below, and branch bits from
        // 32 upward are then ORed into this local copy only.
        long dirtyFlags = 0;
        it.isplus.isplus.ecommerce.product.model.Attributes viewModelAttributes = null;
        android.graphics.drawable.Drawable viewModelIndicatorAttachments = null;
        android.graphics.drawable.Drawable viewModelIndicatorUrls = null;
        java.lang.String viewModelCodice = null;
        int viewModeldImageVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDescrizioneEcommerceRitiro = null;
        java.lang.String viewModelDettaglio = null;
        int viewModelhasDettaglioHtmlViewVISIBLEViewGONE = 0;
        int viewModelshowPriceListinoViewVISIBLEViewGONE = 0;
        int viewModelhasUrlsViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIndicatorDescription = null;
        java.lang.String viewModelBrand = null;
        int viewModelshowPriceViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDescrizioneEcommerceConsegna = null;
        java.lang.String viewModelDettaglioHtml = null;
        int viewModelisImageLoadedViewVISIBLEViewGONE = 0;
        // The model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs on another thread meanwhile.
        it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel viewModel = mViewModel;
        boolean descriptionOpened = false;
        int viewModelhasDettaglioViewVISIBLEViewGONE = 0;
        int viewModelhasRitiroViewVISIBLEViewGONE = 0;
        int viewModelhasConsegnaViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPrice = null;
        boolean hasAttributes = false;
        java.lang.String nomeArticolo = null;
        boolean showPrice = false;
        java.lang.String viewModelPriceListino = null;
        android.graphics.drawable.Drawable viewModelIndicatorAttributes = null;
        int emptyImageVisibility = 0;
        int viewModelhasAttachmentsViewVISIBLEViewGONE = 0;
        boolean showPriceListino = false;
        int viewModelhasAttributesViewVISIBLEViewGONE = 0;
        int viewModeldescriptionOpenedViewVISIBLEViewGONE = 0;
        int viewModelattachmentsOpenedViewVISIBLEViewGONE = 0;
        boolean urlsOpened = false;
        it.isplus.isplus.ecommerce.product.model.ArticleAttachments viewModelArticleAttachments = null;
        boolean hasDettaglioHtml = false;
        int viewModelattributesOpenedViewVISIBLEViewGONE = 0;
        boolean attachmentsOpened = false;
        boolean attributesOpened = false;
        boolean hasUrls = false;
        boolean hasAttachments = false;
        boolean isImageLoaded = false;
        java.util.List<java.lang.String> viewModelImages = null;
        int viewModelImagesSize = 0;
        boolean viewModelImagesSize0 = false;
        boolean isLoading = false;
        int viewModelurlsOpenedViewVISIBLEViewGONE = 0;
        it.isplus.isplus.ecommerce.product.model.ArticleUrls viewModelArticleUrls = null;
        android.content.Context viewModelContext = null;

        // Copies and clears the flags in one locked step; a change that arrives while this pass
        // runs sets fresh bits in mDirtyFlags and so triggers a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Mask 0x80000801L means invalidate-all, model swap or showPrice (0x800). With a null
        // model showPrice stays false, so both price views below end up GONE.
        if ((dirtyFlags & 0x80000801L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showPrice
                    showPrice = viewModel.getShowPrice();
                }
            if((dirtyFlags & 0x80000801L) != 0) {
                if(showPrice) {
                        // Records which branch of the conditional was taken as a bit above 31 in
                        // the local copy; of these branch bits, only the not-loading bit
                        // 0x1000000000L is tested later in this method.
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read showPrice? VISIBLE : GONE
                viewModelshowPriceViewVISIBLEViewGONE = ((showPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Images are read when they change, when the model changes, or when context changes
        // (0x40), because setAdapterImages below needs both the list and the context together.
        if ((dirtyFlags & 0x80000061L) != 0) {


                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getImages();
                }


            // The size check uses the narrower mask without the context bit, since the image-list
            // visibility depends on the list only.
            if ((dirtyFlags & 0x80000021L) != 0) {
                // A null list leaves the size at its default 0, so null and empty lists are
                // handled the same: for example null gives size 0, size0 true, and the image list
                // is hidden.
                if (viewModelImages != null) {
                    // read viewModel.images != null ? viewModel.images.size() : 0
                    viewModelImagesSize = viewModelImages.size();
                }
                // read viewModel.images != null ? viewModel.images.size() : 0 == 0
                viewModelImagesSize0 = (viewModelImagesSize) == (0);
                // Tests the not-loading branch bit, which the loading block further down sets in
                // this local copy.
                if((dirtyFlags & 0x1000000000L) != 0) {
                    if(viewModelImagesSize0) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // These two branch bits only record whether the image list was found empty in this
                // pass.
                if((dirtyFlags & 0x80000021L) != 0) {
                    if(viewModelImagesSize0) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                // read viewModel.images != null ? viewModel.images.size() : 0 == 0 ? View.GONE : View.VISIBLE
                viewModeldImageVisibilityViewVISIBLEViewGONE = ((viewModelImagesSize0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Context is read whenever any of the four adapters that take it must be rebuilt: mask
        // 0xc4400061L joins images (0x20), context (0x40), attributes (0x400000), articleUrls
        // (0x4000000) and articleAttachments (0x40000000) with the model and invalidate-all bits.
        if ((dirtyFlags & 0xc4400061L) != 0) {


                if (viewModel != null) {
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                }
        }
        // hasUrls drives only the visibility of the URL card mboundView21; a null model leaves it
        // false, so the card is hidden.
        if ((dirtyFlags & 0x80800001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasUrls
                    hasUrls = viewModel.isHasUrls();
                }
            if((dirtyFlags & 0x80800001L) != 0) {
                if(hasUrls) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }


                // read hasUrls? VISIBLE : GONE
                viewModelhasUrlsViewVISIBLEViewGONE = ((hasUrls) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The price text is read only here; it is set on mboundView12 in the writing phase.
        if ((dirtyFlags & 0x80004001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }
        }
        // The HTML source for the description WebView is read when dettaglioHtml, the model or
        // everything changes; setHtml applies it at the end of the pass.
        if ((dirtyFlags & 0x80040001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dettaglioHtml
                    viewModelDettaglioHtml = viewModel.getDettaglioHtml();
                }
        }
        // Indicator drawables are passed straight to the ImageViews; a null drawable from the
        // model or a null model is passed on as null.
        if ((dirtyFlags & 0x80100001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.indicatorAttributes
                    viewModelIndicatorAttributes = viewModel.getIndicatorAttributes();
                }
        }
        if ((dirtyFlags & 0x90000001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.indicatorAttachments
                    viewModelIndicatorAttachments = viewModel.getIndicatorAttachments();
                }
        }
        // Product code text, shown in mboundView2.
        if ((dirtyFlags & 0x80000005L) != 0) {


                if (viewModel != null) {
                    // read viewModel.codice
                    viewModelCodice = viewModel.getCodice();
                }
        }
        // dettaglio decides both its own text and its visibility: a null string hides mboundView7,
        // while an empty string still leaves it VISIBLE.
        if ((dirtyFlags & 0x80000101L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dettaglio
                    viewModelDettaglio = viewModel.getDettaglio();
                }
            if((dirtyFlags & 0x80000101L) != 0) {
                // Same branch-recording pattern as above; only the null test matters for the
                // visibility computed next.
                if(viewModelDettaglio != null) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }


                // read viewModel.dettaglio != null ? View.VISIBLE : View.GONE
                viewModelhasDettaglioViewVISIBLEViewGONE = ((viewModelDettaglio != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The pickup description follows the same rule: null hides mboundView8, any non-null
        // string (even empty) shows it.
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
                viewModelhasRitiroViewVISIBLEViewGONE = ((viewModelDescrizioneEcommerceRitiro != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The delivery description works the same way for mboundView9.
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
                viewModelhasConsegnaViewVISIBLEViewGONE = ((viewModelDescrizioneEcommerceConsegna != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x81000001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.indicatorUrls
                    viewModelIndicatorUrls = viewModel.getIndicatorUrls();
                }
        }
        // hasAttachments controls the attachments card mboundView25 only; the list inside it is
        // governed by attachmentsOpened and articleAttachments.
        if ((dirtyFlags & 0x88000001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasAttachments
                    hasAttachments = viewModel.isHasAttachments();
                }
            if((dirtyFlags & 0x88000001L) != 0) {
                if(hasAttachments) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }


                // read hasAttachments? VISIBLE : GONE
                viewModelhasAttachmentsViewVISIBLEViewGONE = ((hasAttachments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // imageLoaded is inverted for the progress bar: true gives GONE, false gives VISIBLE, so
        // the bar shows until the model reports the images loaded and also while the model is
        // null.
        if ((dirtyFlags & 0x80000011L) != 0) {


                if (viewModel != null) {
                    // read viewModel.imageLoaded
                    isImageLoaded = viewModel.isImageLoaded();
                }
            // Branch bits record the imageLoaded outcome; the same flag is also passed unchanged
            // to the two animation helpers in the writing phase.
            if((dirtyFlags & 0x80000011L) != 0) {
                if(isImageLoaded) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }


                // read imageLoaded ? View.GONE : View.VISIBLE
                viewModelisImageLoadedViewVISIBLEViewGONE = ((isImageLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Drawable for the description header indicator, later set on
        // imgListExpandibleDescription.
        if ((dirtyFlags & 0x80010001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.indicatorDescription
                    viewModelIndicatorDescription = viewModel.getIndicatorDescription();
                }
        }
        // hasAttributes controls the attributes card mboundView17.
        if ((dirtyFlags & 0x80080001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasAttributes
                    hasAttributes = viewModel.isHasAttributes();
                }
            if((dirtyFlags & 0x80080001L) != 0) {
                if(hasAttributes) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }


                // read hasAttributes? VISIBLE : GONE
                viewModelhasAttributesViewVISIBLEViewGONE = ((hasAttributes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // attachmentsOpened shows or hides the attachments list mboundView28 independently of
        // whether the card itself is visible.
        if ((dirtyFlags & 0xa0000001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.attachmentsOpened
                    attachmentsOpened = viewModel.isAttachmentsOpened();
                }
            if((dirtyFlags & 0xa0000001L) != 0) {
                if(attachmentsOpened) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }


                // read attachmentsOpened? VISIBLE : GONE
                viewModelattachmentsOpenedViewVISIBLEViewGONE = ((attachmentsOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Attachments data is re-read when it changes or when context changes, because both go to
        // setAdapterArticleAttachments together.
        if ((dirtyFlags & 0xc0000041L) != 0) {


                if (viewModel != null) {
                    // read viewModel.articleAttachments
                    viewModelArticleAttachments = viewModel.getArticleAttachments();
                }
        }
        // attributesOpened shows or hides the attributes list mboundView20.
        if ((dirtyFlags & 0x80200001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.attributesOpened
                    attributesOpened = viewModel.isAttributesOpened();
                }
            if((dirtyFlags & 0x80200001L) != 0) {
                if(attributesOpened) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }


                // read attributesOpened? VISIBLE : GONE
                viewModelattributesOpenedViewVISIBLEViewGONE = ((attributesOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Article URLs are re-read together with context for setAdapterArticleUrls.
        if ((dirtyFlags & 0x84000041L) != 0) {


                if (viewModel != null) {
                    // read viewModel.articleUrls
                    viewModelArticleUrls = viewModel.getArticleUrls();
                }
        }
        // Loading is read whenever loading, images or the model change, because the empty-image
        // placeholder depends on both loading and the image count.
        if ((dirtyFlags & 0x800000a1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    isLoading = viewModel.isLoading();
                }
            // A false result sets 0x1000000000L, which is what enables the placeholder computation
            // further down; a true result leaves that bit clear so the placeholder stays hidden.
            if((dirtyFlags & 0x800000a1L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // descriptionOpened toggles the WebView productDescription between VISIBLE and GONE.
        if ((dirtyFlags & 0x80020001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.descriptionOpened
                    descriptionOpened = viewModel.isDescriptionOpened();
                }


                // read descriptionOpened? VISIBLE : GONE
                viewModeldescriptionOpenedViewVISIBLEViewGONE = ((descriptionOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // urlsOpened shows or hides the URL list mboundView24.
        if ((dirtyFlags & 0x82000001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.urlsOpened
                    urlsOpened = viewModel.isUrlsOpened();
                }
            if((dirtyFlags & 0x82000001L) != 0) {
                if(urlsOpened) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }


                // read urlsOpened? VISIBLE : GONE
                viewModelurlsOpenedViewVISIBLEViewGONE = ((urlsOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x80000401L) == 0 && false) {
        }
        // Attributes data and context go together to setAdapterAttributes for mboundView20.
        if ((dirtyFlags & 0x80400041L) != 0) {


                if (viewModel != null) {
                    // read viewModel.attributes
                    viewModelAttributes = viewModel.getAttributes();
                }
        }
        // Product name text, set on mboundView3.
        if ((dirtyFlags & 0x80000009L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    nomeArticolo = viewModel.getName();
                }
        }
        // Brand text, set on mboundView1.
        if ((dirtyFlags & 0x80000003L) != 0) {


                if (viewModel != null) {
                    // read viewModel.brand
                    viewModelBrand = viewModel.getBrand();
                }
        }
        // showPriceListino hides or shows the list-price text mboundView11 separately from
        // showPrice, which controls the current-price views.
        if ((dirtyFlags & 0x80002001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showPriceListino
                    showPriceListino = viewModel.getShowPriceListino();
                }
            if((dirtyFlags & 0x80002001L) != 0) {
                if(showPriceListino) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }


                // read showPriceListino? VISIBLE : GONE
                viewModelshowPriceListinoViewVISIBLEViewGONE = ((showPriceListino) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The list-price text itself is read here and set on mboundView11.
        if ((dirtyFlags & 0x80001001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.priceListino
                    viewModelPriceListino = viewModel.getPriceListino();
                }
        }
        // hasDettaglioHtml hides the whole description card mboundView13 when false.
        if ((dirtyFlags & 0x80008001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasDettaglioHtml
                    hasDettaglioHtml = viewModel.getHasDettaglioHtml();
                }
            if((dirtyFlags & 0x80008001L) != 0) {
                if(hasDettaglioHtml) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            }


                // read hasDettaglioHtml? VISIBLE : GONE
                viewModelhasDettaglioHtmlViewVISIBLEViewGONE = ((hasDettaglioHtml) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // the empty placeholder is shown only when not loading and there are no images
        if ((dirtyFlags & 0x1000000000L) != 0) {


                // The model is read again here because this block depends only on the not-loading
                // bit and runs even when the images mask did not match earlier.
                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getImages();
                }
            // A null list again counts as size 0, so the placeholder is shown for both a null and
            // an empty list.
            if (viewModelImages != null) {
                viewModelImagesSize = viewModelImages.size();
            }
            // Example: with loading false and an image list of size 3, size0 is false and the
            // placeholder gets GONE; with size 0 it gets VISIBLE.
            viewModelImagesSize0 = (viewModelImagesSize) == (0);
            if((dirtyFlags & 0x1000000000L) != 0) {
                if(viewModelImagesSize0) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // Reuses the earlier image-emptiness branch bits so they reflect this second reading
            // as well.
            if((dirtyFlags & 0x80000021L) != 0) {
                if(viewModelImagesSize0) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }


                // read viewModel.images != null ? viewModel.images.size() : 0 == 0 ? View.VISIBLE : View.GONE
                emptyImageVisibility = ((viewModelImagesSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Loading overrides the computed placeholder state: while loading is true the placeholder
        // is always GONE, whatever the image count. When loading is false the value from the block
        // above stands.
        if ((dirtyFlags & 0x800000a1L) != 0) {
            if (isLoading) {
                emptyImageVisibility = android.view.View.GONE;
            }
        }


        // The write uses the same mask as the loading block, so the placeholder is updated exactly
        // when loading, images or the model change, or on a full rebind.
        if ((dirtyFlags & 0x800000a1L) != 0) {
            this.emptyImage.setVisibility(emptyImageVisibility);
        }
        // From here on views are written, each guarded by the same mask used to compute its value,
        // so a view is only touched when one of its inputs changed.
        if ((dirtyFlags & 0x80010001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgListExpandibleDescription, viewModelIndicatorDescription);
        }
        // Brand text goes to mboundView1; a null value passes through the text adapter as a null
        // text.
        if ((dirtyFlags & 0x80000003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBrand);
        }
        // Both the price container mboundView10 and the price text mboundView12 share one
        // visibility derived from showPrice.
        if ((dirtyFlags & 0x80000801L) != 0) {
            this.mboundView10.setVisibility(viewModelshowPriceViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelshowPriceViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind (bit 31 alone), so the strike-through and the four click
        // listeners are applied once after construction or invalidateAll, not on every property
        // change.
        if ((dirtyFlags & 0x80000000L) != 0) {
            // The list-price text mboundView11 is always passed true for strike-through; its
            // content and visibility are set separately below.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setStrike(this.mboundView11, true);
            // Attaches the four header rows to their callbacks: mboundView14 to description (id
            // 1), mboundView18 to attributes (id 2), mboundView22 to URLs (id 3) and mboundView26
            // to attachments (id 4).
            this.mboundView14.setOnClickListener(mCallback5);
            this.mboundView18.setOnClickListener(mCallback6);
            this.mboundView22.setOnClickListener(mCallback7);
            this.mboundView26.setOnClickListener(mCallback8);
        }
        // The list-price text is set separately from its visibility, so a change to priceListino
        // does not touch showPriceListino and the reverse.
        if ((dirtyFlags & 0x80001001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPriceListino);
        }
        // Visibility of mboundView11 comes only from showPriceListino.
        if ((dirtyFlags & 0x80002001L) != 0) {
            this.mboundView11.setVisibility(viewModelshowPriceListinoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80004001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelPrice);
        }
        // Description card visibility comes from hasDettaglioHtml.
        if ((dirtyFlags & 0x80008001L) != 0) {
            this.mboundView13.setVisibility(viewModelhasDettaglioHtmlViewVISIBLEViewGONE);
        }
        // Attributes card visibility comes from hasAttributes.
        if ((dirtyFlags & 0x80080001L) != 0) {
            this.mboundView17.setVisibility(viewModelhasAttributesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80100001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView19, viewModelIndicatorAttributes);
        }
        if ((dirtyFlags & 0x80000005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCodice);
        }
        if ((dirtyFlags & 0x80200001L) != 0) {
            this.mboundView20.setVisibility(viewModelattributesOpenedViewVISIBLEViewGONE);
        }
        // The attributes adapter is rebuilt whenever the attribute data, the context or the model
        // changes; the helper receives both values as read in this pass, possibly null.
        if ((dirtyFlags & 0x80400041L) != 0) {
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterAttributes(this.mboundView20, viewModelAttributes, viewModelContext);
        }
        // URL card visibility comes from hasUrls; the list inside it is handled by the next three
        // writes.
        if ((dirtyFlags & 0x80800001L) != 0) {
            this.mboundView21.setVisibility(viewModelhasUrlsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81000001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView23, viewModelIndicatorUrls);
        }
        if ((dirtyFlags & 0x82000001L) != 0) {
            this.mboundView24.setVisibility(viewModelurlsOpenedViewVISIBLEViewGONE);
        }
        // The URL list adapter is rebuilt with the URL data and context from this pass.
        if ((dirtyFlags & 0x84000041L) != 0) {
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterArticleUrls(this.mboundView24, viewModelArticleUrls, viewModelContext);
        }
        if ((dirtyFlags & 0x88000001L) != 0) {
            this.mboundView25.setVisibility(viewModelhasAttachmentsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90000001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView27, viewModelIndicatorAttachments);
        }
        if ((dirtyFlags & 0xa0000001L) != 0) {
            this.mboundView28.setVisibility(viewModelattachmentsOpenedViewVISIBLEViewGONE);
        }
        // The attachments adapter is rebuilt with the attachment data and context from this pass.
        if ((dirtyFlags & 0xc0000041L) != 0) {
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterArticleAttachments(this.mboundView28, viewModelArticleAttachments, viewModelContext);
        }
        if ((dirtyFlags & 0x80000009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nomeArticolo);
        }
        // Progress bar visibility and both animation helpers use the same imageLoaded value, so
        // they stay in step within one pass.
        if ((dirtyFlags & 0x80000011L) != 0) {
            this.mboundView4.setVisibility(viewModelisImageLoadedViewVISIBLEViewGONE);
            // Progress bar mboundView4 and image list mboundView5 both receive the imageLoaded
            // flag from this pass.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAnimationBar(this.mboundView4, isImageLoaded);
            it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel.setAnimationList(this.mboundView5, isImageLoaded);
        }
        // The image list is GONE when the list is null or empty and VISIBLE otherwise, the
        // opposite of the placeholder rule before loading is applied.
        if ((dirtyFlags & 0x80000021L) != 0) {
            this.mboundView5.setVisibility(viewModeldImageVisibilityViewVISIBLEViewGONE);
        }
        // The image adapter gets the list and context; the mask includes context so a context
        // change alone also rebuilds it.
        if ((dirtyFlags & 0x80000061L) != 0) {
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAdapterImages(this.mboundView5, viewModelImages, viewModelContext);
        }
        // Text and visibility of mboundView7 are written together from the same dettaglio value,
        // so they cannot fall out of step.
        if ((dirtyFlags & 0x80000101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDettaglio);
            this.mboundView7.setVisibility(viewModelhasDettaglioViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80000201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDescrizioneEcommerceRitiro);
            this.mboundView8.setVisibility(viewModelhasRitiroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80000401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDescrizioneEcommerceConsegna);
            this.mboundView9.setVisibility(viewModelhasConsegnaViewVISIBLEViewGONE);
        }
        // The WebView is shown or hidden by descriptionOpened, while the card around it depends on
        // hasDettaglioHtml.
        if ((dirtyFlags & 0x80020001L) != 0) {
            this.productDescription.setVisibility(viewModeldescriptionOpenedViewVISIBLEViewGONE);
        }
        // The HTML is applied last; a null dettaglioHtml from the model or a null model is handed
        // to setHtml as null.
        if ((dirtyFlags & 0x80040001L) != 0) {
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setHtml(this.productDescription, viewModelDettaglioHtml);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Dispatches a click by callback id: 1 toggles the description, 2 attributes, 3 URLs, 4
        // attachments. Any other id falls through with no effect.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model bound, a click does nothing, because every branch checks the local
                // copy for null first.
                if (viewModelJavaLangObjectNull) {


                    // Id 2 comes from mCallback6, attached to mboundView18, the attributes header
                    // row.
                    viewModel.toggleAttributes();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3 comes from mCallback7 on mboundView22, the URL header row.
                    viewModel.toggleUrls();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 4 comes from mCallback8 on mboundView26, the attachments header row.
                    viewModel.toggleAttachments();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1 comes from mCallback5 on mboundView14, the description header row.
                    viewModel.toggleDescription();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word. The shown code only sets it to zero (in invalidateAll and executeBindings)
     * and reads it in hasPendingBindings, so once the constructor has run it stays zero. The
     * all-ones start values of both words are replaced by the constructor's call to invalidateAll.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.brand
        flag 2 (0x4L): viewModel.codice
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.imageLoaded
        flag 5 (0x20L): viewModel.images
        flag 6 (0x40L): viewModel.context
        flag 7 (0x80L): viewModel.loading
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
        flag 31 (0x80000000L): invalidate all
        flags 32 and up: branch bits of the conditional expressions
    flag mapping end*/
}
