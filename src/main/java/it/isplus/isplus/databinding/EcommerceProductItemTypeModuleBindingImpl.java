/*
 * Binds a ProductItemViewModel to the module-style product card, writing image, name, price and
 * list price onto views and forwarding card clicks back to the view model. The observed view model
 * sets bits in mDirtyFlags (0x1 view model, 0x2 imageUrl, 0x4 name, 0x8 showPrice, 0x10
 * priceListino, 0x20 showPriceListino, 0x40 price, 0x80 full refresh), each change scheduling a
 * rebind; executeBindings takes and clears them, reads only what changed and updates the matching
 * views. Image, name and price views come from the base class fields, and price sizes use the
 * module dimensions.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.R;

public class EcommerceProductItemTypeModuleBindingImpl extends EcommerceProductItemTypeModuleBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings works without any included-layout or id-to-index
     * lookup.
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
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Routes clicks on the card root to _internalCallbackOnClick with source id 1; attached only
     * when the full-refresh bit 0x80 is processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EcommerceProductItemTypeModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views are expected, mapped into bindings[0] through bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EcommerceProductItemTypeModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local slot (the view model); bindings[1], [2] and [5] become the base
        // class's image, name and price fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Bound views have their tags cleared once mapped, so the lookup tags do not stay on them.
        this.listProductImageImageView.setTag(null);
        this.listProductNameTextView.setTag(null);
        this.listProductPriceTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Associates this binding with the root view so a later lookup on the same view returns
        // it.
        setRootTag(root);
        // listeners
        mCallback36 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; the listener is created first because that pass attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is in every mask in executeBindings, so it alone
                // refreshes all views, including the 0x80-only listener and setStrike step.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            setViewModel((it.isplus.isplus.ecommerce.product.list.ProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.ecommerce.product.list.ProductItemViewModel ViewModel) {
        // Observes the new view model in local slot 0 and stops observing the previous one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model re-reads all properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.ecommerce.product.list.ProductItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.ecommerce.product.list.ProductItemViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and is handled like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.imageUrl
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.name
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.showPrice
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.priceListino
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.showPriceListino
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.price
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: changes during the pass set fresh bits and cause another
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mViewModel for the whole pass; if it is null all values stay at defaults, so
        // both prices are hidden and texts are null.
        it.isplus.isplus.ecommerce.product.list.ProductItemViewModel viewModel = mViewModel;
        int viewModelShowPriceVISIBLEViewModelShowPriceGONE = 0;
        boolean viewModelShowPrice = false;
        boolean viewModelShowPriceListino = false;
        java.lang.String viewModelPriceListino = null;
        java.lang.String viewModelPrice = null;
        boolean viewModelPriceListinoLength6 = false;
        boolean viewModelPriceLength6 = false;
        boolean viewModelShowPriceListinoViewModelPriceLength6False = false;
        float listProductPriceTextViewAndroidDimenEcommercePrezzoModuleSizeSmallAndroidDimenEcommercePrezzoModuleSize = 0.0f;
        float mboundView4AndroidDimenEcommercePrezzoListinoModuleSizeSmallAndroidDimenEcommercePrezzoListinoModuleSize = 0.0f;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelName = null;
        int mboundView4VISIBLEMboundView4GONE = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 = full refresh, view model or showPrice; the visibility applies to the price
            // text and its LinearLayout.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPrice
                        viewModelShowPrice = viewModel.isShowPrice();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelShowPrice) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.showPrice ? VISIBLE : GONE
                    viewModelShowPriceVISIBLEViewModelShowPriceGONE = ((viewModelShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // 0x91 = full refresh, view model or priceListino; a list price over six characters,
            // e.g. 7, picks ecommerce_prezzo_listino_module_size_small, while null counts as 0 and
            // keeps the normal size.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceListino
                        viewModelPriceListino = viewModel.getPriceListino();
                    }


                    // read ((viewModel.priceListino) != null ? viewModel.priceListino.length() : 0) > 6
                    viewModelPriceListinoLength6 = (((viewModelPriceListino) != (null)) ? (viewModelPriceListino.length()) : (0)) > (6);
                if((dirtyFlags & 0x91L) != 0) {
                    if(viewModelPriceListinoLength6) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read (priceListino too long) ? @dimen/ecommerce_prezzo_listino_module_size_small : @dimen/ecommerce_prezzo_listino_module_size
                    mboundView4AndroidDimenEcommercePrezzoListinoModuleSizeSmallAndroidDimenEcommercePrezzoListinoModuleSize = mboundView4.getResources().getDimension(((viewModelPriceListinoLength6) ? (R.dimen.ecommerce_prezzo_listino_module_size_small) : (R.dimen.ecommerce_prezzo_listino_module_size)));
            }


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
            }


            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }


            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }


            // 0xe1 = full refresh, view model, showPriceListino or price, since the price text
            // size depends on both.
            if ((dirtyFlags & 0xe1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPriceListino
                        viewModelShowPriceListino = viewModel.isShowPriceListino();
                    }
                // Bit 0x800 marks showPriceListino as true and gates the price-length check below.
                if((dirtyFlags & 0xe1L) != 0) {
                    if(viewModelShowPriceListino) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelShowPriceListino) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0xa1 omits the price bit, so a price change alone keeps the list-price
                // visibility as is.
                if((dirtyFlags & 0xa1L) != 0) {
                    // read viewModel.showPriceListino ? VISIBLE : GONE
                    mboundView4VISIBLEMboundView4GONE = ((viewModelShowPriceListino) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }

        // Re-reads price because the 0xc1 read is skipped when only showPriceListino (0x20)
        // changed; without it the length check would see null.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }


                // read ((viewModel.price) != null ? viewModel.price.length() : 0) > 6
                viewModelPriceLength6 = (((viewModelPrice) != (null)) ? (viewModelPrice.length()) : (0)) > (6);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
                // read viewModel.showPriceListino ? (price too long) : false
                viewModelShowPriceListinoViewModelPriceLength6False = ((viewModelShowPriceListino) ? (viewModelPriceLength6) : (false));
            if((dirtyFlags & 0xe1L) != 0) {
                if(viewModelShowPriceListinoViewModelPriceLength6False) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read (...) ? @dimen/ecommerce_prezzo_module_size_small : @dimen/ecommerce_prezzo_module_size
            listProductPriceTextViewAndroidDimenEcommercePrezzoModuleSizeSmallAndroidDimenEcommercePrezzoModuleSize = listProductPriceTextView.getResources().getDimension(((viewModelShowPriceListinoViewModelPriceLength6False) ? (R.dimen.ecommerce_prezzo_module_size_small) : (R.dimen.ecommerce_prezzo_module_size)));
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Passes the URL, possibly null, to the static ImageSliderViewModel.loadImage helper.
            it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel.loadImage(this.listProductImageImageView, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listProductNameTextView, viewModelName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listProductPriceTextView, viewModelPrice);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.listProductPriceTextView.setVisibility(viewModelShowPriceVISIBLEViewModelShowPriceGONE);
            this.mboundView3.setVisibility(viewModelShowPriceVISIBLEViewModelShowPriceGONE);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.listProductPriceTextView, listProductPriceTextViewAndroidDimenEcommercePrezzoModuleSizeSmallAndroidDimenEcommercePrezzoModuleSize);
        }
        // Only on a full refresh: attaches the card click listener and calls setStrike with true
        // on the list-price view.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback36);
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setStrike(this.mboundView4, true);
        }
        // Text and size of the list price share the 0x91 mask because both come from priceListino.
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPriceListino);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView4, mboundView4AndroidDimenEcommercePrezzoListinoModuleSizeSmallAndroidDimenEcommercePrezzoListinoModuleSize);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView4.setVisibility(mboundView4VISIBLEMboundView4GONE);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        it.isplus.isplus.ecommerce.product.list.ProductItemViewModel viewModel = mViewModel;



        // Local copy keeps the null check and the call on one object; without a view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Sends the product's own id back to the view model's onSelectProduct.
            viewModel.onSelectProduct(viewModel.getId());
        }
    }
}
