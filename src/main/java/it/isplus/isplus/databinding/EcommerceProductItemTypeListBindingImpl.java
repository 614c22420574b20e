/*
 * Binds a ProductItemViewModel to a card that shows a product image, name, price and list price,
 * and forwards card clicks back to the view model. Property changes on the observed view model set
 * bits in mDirtyFlags and schedule a rebind; executeBindings then takes and clears those bits,
 * reads only the properties whose bits are set and writes the results onto the views. Low bits
 * stand for single inputs (0x1 view model, 0x2 imageUrl, 0x4 name, 0x8 showPrice, 0x10
 * priceListino, 0x20 showPriceListino, 0x40 price) and 0x80 for a full refresh, while higher bits
 * record branch results inside one pass. Price text shrinks when a price string is longer than six
 * characters.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.R;

public class EcommerceProductItemTypeListBindingImpl extends EcommerceProductItemTypeListBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Routes clicks on the card root to _internalCallbackOnClick with source id 1; it is created
     * once in the constructor and attached to the card only when the full-refresh bit 0x80 is
     * processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EcommerceProductItemTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views are expected, mapped into bindings[0] through bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EcommerceProductItemTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local slot (slot 0, the view model) and hands bindings[5] to the
        // base class, where it becomes listProductPriceTextView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is cleared after mapping, so the tags used to find the views do
        // not stay on them.
        this.listProductPriceTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Associates this binding with the root view so a later lookup on the same view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback53 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; the click listener must already exist because that pass
        // is what attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so this
                // bit alone refreshes every view, including the listener and setStrike step that
                // runs on nothing else.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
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
        // Registers an observer on the new view model in local slot 0 and drops the one on the
        // previous object, so its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model re-reads every property,
            // while the 0x80-only listener step is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is observed; a change reported for any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.ecommerce.product.list.ProductItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.ecommerce.product.list.ProductItemViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as assigning a new
        // view model.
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
        // Takes and clears the pending bits under the lock, so changes arriving during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one object; with a null view model every
        // value keeps its default (false, null, 0), which hides both prices.
        it.isplus.isplus.ecommerce.product.list.ProductItemViewModel viewModel = mViewModel;
        int viewModelShowPriceVISIBLEViewModelShowPriceGONE = 0;
        boolean viewModelShowPrice = false;
        boolean viewModelShowPriceListino = false;
        java.lang.String viewModelPriceListino = null;
        java.lang.String viewModelPrice = null;
        boolean viewModelPriceListinoLength6 = false;
        boolean viewModelPriceLength6 = false;
        boolean viewModelShowPriceListinoViewModelPriceLength6False = false;
        float listProductPriceTextViewAndroidDimenEcommercePrezzoListSizeSmallAndroidDimenEcommercePrezzoListSize = 0.0f;
        float mboundView4AndroidDimenEcommercePrezzoListinoModuleSizeSmallAndroidDimenEcommercePrezzoListinoModuleSize = 0.0f;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelName = null;
        int mboundView4VISIBLEMboundView4GONE = 0;

        // 0xff covers every property bit plus 0x80; the higher branch bits are only ever set
        // inside this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 = full refresh, view model or showPrice; the resulting visibility is shared by
            // the price text and its LinearLayout container.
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


            // 0x91 = full refresh, view model or priceListino. A list price of, for example, 8
            // characters gives 8 > 6 and selects the smaller listino dimension; a null list price
            // counts as length 0 and keeps the normal size.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceListino
                        viewModelPriceListino = viewModel.getPriceListino();
                    }


                    // read ((viewModel.priceListino) != null ? viewModel.priceListino.length() : 0) > 6
                    viewModelPriceListinoLength6 = (((viewModelPriceListino) != (null)) ? (viewModelPriceListino.length()) : (0)) > (6);
                if((dirtyFlags & 0x91L) != 0) {
                    if(viewModelPriceListinoLength6) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read (priceListino too long) ? @dimen/ecommerce_prezzo_listino_module_size_small : @dimen/ecommerce_prezzo_listino_module_size
                    mboundView4AndroidDimenEcommercePrezzoListinoModuleSizeSmallAndroidDimenEcommercePrezzoListinoModuleSize = mboundView4.getResources().getDimension(((viewModelPriceListinoLength6) ? (R.dimen.ecommerce_prezzo_listino_module_size_small) : (R.dimen.ecommerce_prezzo_listino_module_size)));
            }


            // 0xc1 = full refresh, view model or price; the price text itself needs nothing else.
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


            // 0xe1 = full refresh, view model, showPriceListino or price, because the price text
            // size depends on both showPriceListino and the price length.
            if ((dirtyFlags & 0xe1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showPriceListino
                        viewModelShowPriceListino = viewModel.isShowPriceListino();
                    }
                // Bit 0x800 records that showPriceListino is true; it is the bit that later makes
                // the pass measure the price.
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
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0xa1 leaves out the price bit, so a price change alone does not touch the
                // list-price visibility.
                if((dirtyFlags & 0xa1L) != 0) {
                    // read viewModel.showPriceListino ? VISIBLE : GONE
                    mboundView4VISIBLEMboundView4GONE = ((viewModelShowPriceListino) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }

        // Runs only when showPriceListino was true in this pass; price is read again here because
        // the 0xc1 read is skipped when only showPriceListino (0x20) changed, which would
        // otherwise leave it null.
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
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read (...) ? @dimen/ecommerce_prezzo_list_size_small : @dimen/ecommerce_prezzo_list_size
            listProductPriceTextViewAndroidDimenEcommercePrezzoListSizeSmallAndroidDimenEcommercePrezzoListSize = listProductPriceTextView.getResources().getDimension(((viewModelShowPriceListinoViewModelPriceLength6False) ? (R.dimen.ecommerce_prezzo_list_size_small) : (R.dimen.ecommerce_prezzo_list_size)));
        }
        // Each view write is gated by the same mask as the value it uses, so untouched properties
        // cause no view updates.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listProductPriceTextView, viewModelPrice);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.listProductPriceTextView, listProductPriceTextViewAndroidDimenEcommercePrezzoListSizeSmallAndroidDimenEcommercePrezzoListSize);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.listProductPriceTextView.setVisibility(viewModelShowPriceVISIBLEViewModelShowPriceGONE);
            this.mboundView3.setVisibility(viewModelShowPriceVISIBLEViewModelShowPriceGONE);
        }
        // Only a full refresh (the first pass or invalidateAll) attaches the click listener and
        // calls setStrike with true on the list-price view.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback53);
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setStrike(this.mboundView4, true);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Hands the URL, which may be null, to the static ImageSliderViewModel.loadImage
            // helper.
            it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel.loadImage(this.mboundView1, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Text and size of the list price are written together since both come from the 0x91
            // block.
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



        // mViewModel is copied to a local before the test, so the null check and the call use the
        // same object; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Sends the product's own id back to the view model's onSelectProduct.
            viewModel.onSelectProduct(viewModel.getId());
        }
    }
}
