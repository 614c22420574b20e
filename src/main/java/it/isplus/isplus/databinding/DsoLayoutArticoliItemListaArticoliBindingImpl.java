/*
 * Binds one row of an article list to an ArticoloItemViewModel: the name, the price, the list
 * price, the left and right images and an add-to-cart image. Property changes from the view model
 * set bits in mDirtyFlags through onChangeViewModel. executeBindings takes those bits and clears
 * them, reads only the properties whose bits are set, and writes the results into the views.
 * Clicks reach _internalCallbackOnClick through four numbered listeners, which forward them to
 * onSelectItem or onAddToCartEvent. Until setViewModel supplies a model, every read keeps its
 * default (false or null), so the toggled views are hidden.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel;
import it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel;
import it.isplus.isplus.generated.callback.OnClickListener;

public class DsoLayoutArticoliItemListaArticoliBindingImpl extends DsoLayoutArticoliItemListaArticoliBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit set of pending work, guarded by synchronized(this). 0x1 marks the whole view model, 0x2
     * to 0x400 each mark one property (see onChangeViewModel), and 0x800 asks for a full rebind.
     * Starting at -1 sets every bit, so nothing is skipped before the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // 4
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // 2
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // 3
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // 1
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings finds 9 views, indices 0 to 8, in the inflated layout. Index 6 goes to the
     * superclass as listProductPriceTextView, and the rest fill the mboundView fields with the
     * same numbers.
     */
    public DsoLayoutArticoliItemListaArticoliBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DsoLayoutArticoliItemListaArticoliBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved: slot 0, which holds the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            );
        // Each view's tag is cleared once the view has been picked out of bindings.
        this.listProductPriceTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new it.isplus.isplus.generated.callback.OnClickListener(this, 4);
        mCallback2 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the click listeners are attached even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. This is enough because every property
                // mask in executeBindings includes 0x800, so every view is recomputed anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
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
            setViewModel((it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel ViewModel) {
        // Observing the view model in slot 0 sends its property changes back through onFieldChange
        // with localFieldId 0. This replaces any earlier model's registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every property mask, so a new model recomputes every bound value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed property id into its dirty bit and returns true, so the base class schedules
     * a rebind. fieldId 0 means the whole object changed. An unknown id returns false and nothing
     * is redrawn.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // imageUrl
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // showImageLeft
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // name
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showPrice
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // priceListino
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showPriceListino
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // price
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showImageRight
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // canBuy
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // goneButtonAddToCart
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives during this bind
        // therefore sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel viewModel = mViewModel;
        boolean viewModelShowPrice = false;
        int viewModelShowPriceViewVISIBLEViewGONE = 0;
        boolean viewModelCanBuy = false;
        boolean viewModelShowImageLeft = false;
        int viewModelShowImageLeftViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPriceListino = null;
        boolean viewModelPriceListinoLengthGreaterThan6 = false;
        float viewModelPriceListinoTextSize = 0f;
        java.lang.String viewModelPrice1 = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelShowImageRight = false;
        int viewModelShowImageRightViewVISIBLEViewGONE = 0;
        java.lang.String viewModelName = null;
        boolean viewModelShowPriceListino = false;
        int viewModelShowPriceListinoViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPrice = null;
        boolean viewModelPriceLengthGreaterThan6 = false;
        boolean viewModelGoneButtonAddToCart = false;
        int viewModelGoneButtonAddToCartViewGONEViewINVISIBLE = 0;
        boolean viewModelShowPriceListinoAndPriceLong = false;
        float viewModelPriceTextSize = 0f;
        int viewModelCanBuyViewVISIBLEViewGoneButtonAddToCart = 0;

        // 0xfff covers every input bit from 0x1 to 0x800. The extra bits above it are only set
        // inside this method.
        if ((dirtyFlags & 0xfffL) != 0) {


            // A mask is the full-rebind bit, plus the property's bit, plus 0x1. For example, 0x811
            // = 0x800 | showPrice 0x10 | 0x1, so a showPrice change re-reads only showPrice.
            if ((dirtyFlags & 0x811L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPrice
                    viewModelShowPrice = viewModel.getShowPrice();
                }
            if((dirtyFlags & 0x811L) != 0) {
                if(viewModelShowPrice) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.showPrice ? View.VISIBLE : View.GONE
                viewModelShowPriceViewVISIBLEViewGONE = ((viewModelShowPrice) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe01 includes both canBuy (0x200) and goneButtonAddToCart (0x400), because the cart
            // image's visibility depends on both.
            if ((dirtyFlags & 0xe01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canBuy
                    viewModelCanBuy = viewModel.isCanBuy();
                }
            if((dirtyFlags & 0xe01L) != 0) {
                if(viewModelCanBuy) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        // 0x40000 marks canBuy as false. It gates the goneButtonAddToCart read
                        // further down, so that property is read only when it can affect the
                        // result.
                        dirtyFlags |= 0x40000L;
                }
            }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showImageLeft
                    viewModelShowImageLeft = viewModel.isShowImageLeft();
                }
            if((dirtyFlags & 0x805L) != 0) {
                if(viewModelShowImageLeft) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read viewModel.showImageLeft ? View.VISIBLE : View.GONE
                viewModelShowImageLeftViewVISIBLEViewGONE = ((viewModelShowImageLeft) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x821 = full | priceListino 0x20 | model 0x1.
            if ((dirtyFlags & 0x821L) != 0) {

                if (viewModel != null) {
                    // read viewModel.priceListino
                    viewModelPriceListino = viewModel.getPriceListino();
                }


                // read viewModel.priceListino.length() > 6
                viewModelPriceListinoLengthGreaterThan6 = ((((viewModelPriceListino) != null) ? ((viewModelPriceListino).length()) : (0)) > (6));
            if((dirtyFlags & 0x821L) != 0) {
                if(viewModelPriceListinoLengthGreaterThan6) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // long list prices get the smaller text size
                viewModelPriceListinoTextSize = ((viewModelPriceListinoLengthGreaterThan6) ? (mboundView5.getResources().getDimension(R.dimen.ecommerce_prezzo_listino_module_size_small)) : (mboundView5.getResources().getDimension(R.dimen.ecommerce_prezzo_listino_module_size)));
            }
            // The price text is read here under 0x881. The price is read a second time below, only
            // to decide its text size.
            if ((dirtyFlags & 0x881L) != 0) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice1 = viewModel.getPrice();
                }
            }
            if ((dirtyFlags & 0x803L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showImageRight
                    viewModelShowImageRight = viewModel.isShowImageRight();
                }
            if((dirtyFlags & 0x901L) != 0) {
                if(viewModelShowImageRight) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read viewModel.showImageRight ? View.VISIBLE : View.GONE
                viewModelShowImageRightViewVISIBLEViewGONE = ((viewModelShowImageRight) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x809L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            // 0x8c1 adds price 0x80 to showPriceListino 0x40, because the price text size depends
            // on both. The plain 0x841 mask below covers only the list price's own visibility.
            if ((dirtyFlags & 0x8c1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPriceListino
                    viewModelShowPriceListino = viewModel.getShowPriceListino();
                }
            if((dirtyFlags & 0x8c1L) != 0) {
                if(viewModelShowPriceListino) {
                        // 0x8000 marks showPriceListino as true. It lets the price length check
                        // below run only in that case.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x841L) != 0) {
                if(viewModelShowPriceListino) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x841L) != 0) {

                    // read viewModel.showPriceListino ? View.VISIBLE : View.GONE
                    viewModelShowPriceListinoViewVISIBLEViewGONE = ((viewModelShowPriceListino) ? (View.VISIBLE) : (View.GONE));
            }
            }
        }
        // When showPriceListino is false, this block is skipped and
        // viewModelPriceLengthGreaterThan6 stays false.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }


                // read viewModel.price.length() > 6
                viewModelPriceLengthGreaterThan6 = ((((viewModelPrice) != null) ? ((viewModelPrice).length()) : (0)) > (6));
        }

        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goneButtonAddToCart
                    viewModelGoneButtonAddToCart = viewModel.getGoneButtonAddToCart();
                }
            if((dirtyFlags & 0x40000L) != 0) {
                if(viewModelGoneButtonAddToCart) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModel.goneButtonAddToCart ? View.GONE : View.INVISIBLE
                viewModelGoneButtonAddToCartViewGONEViewINVISIBLE = ((viewModelGoneButtonAddToCart) ? (View.GONE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x8c1L) != 0) {

                // the price is shrunk only when the list price is shown too and the price is long
                viewModelShowPriceListinoAndPriceLong = ((viewModelShowPriceListino) ? (viewModelPriceLengthGreaterThan6) : (false));
            if((dirtyFlags & 0x8c1L) != 0) {
                if(viewModelShowPriceListinoAndPriceLong) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                viewModelPriceTextSize = listProductPriceTextView.getResources().getDimension(((viewModelShowPriceListinoAndPriceLong) ? (R.dimen.ecommerce_prezzo_list_size_small) : (R.dimen.ecommerce_prezzo_list_size)));
        }
        if ((dirtyFlags & 0xe01L) != 0) {

                // read viewModel.canBuy ? View.VISIBLE : (viewModel.goneButtonAddToCart ? View.GONE : View.INVISIBLE)
                viewModelCanBuyViewVISIBLEViewGoneButtonAddToCart = ((viewModelCanBuy) ? (View.VISIBLE) : (viewModelGoneButtonAddToCartViewGONEViewINVISIBLE));
        }
        if ((dirtyFlags & 0x881L) != 0) {

            TextViewBindingAdapter.setText(this.listProductPriceTextView, viewModelPrice1);
        }
        if ((dirtyFlags & 0x8c1L) != 0) {

            TextViewBindingAdapter.setTextSize(this.listProductPriceTextView, viewModelPriceTextSize);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // showPrice hides or shows both the price text and its container mboundView4 together.
            this.listProductPriceTextView.setVisibility(viewModelShowPriceViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelShowPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // Both images get the same URL. The showImageLeft and showImageRight visibilities
            // decide which one is seen.
            AziendaItemViewModel.loadImage(this.mboundView1, viewModelImageUrl);
            AziendaItemViewModel.loadImage(this.mboundView7, viewModelImageUrl);
        }
        // Only a full rebind reaches here. The listeners and the strike setting take no view-model
        // data, so they are applied once, not on every property change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            ArticoloItemViewModel.setStrike(this.mboundView5, true);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            this.mboundView1.setVisibility(viewModelShowImageLeftViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelPriceListino);
            TextViewBindingAdapter.setTextSize(this.mboundView5, viewModelPriceListinoTextSize);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.mboundView5.setVisibility(viewModelShowPriceListinoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView7.setVisibility(viewModelShowImageRightViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe01L) != 0) {

            this.mboundView8.setVisibility(viewModelCanBuyViewVISIBLEViewGoneButtonAddToCart);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel viewModel = mViewModel;



        // mViewModel is read once into a local variable, so the null check and the call use the
        // same object even if setViewModel runs meanwhile. Ids 1 to 3 (left image, middle layout,
        // right image) all select the item, and id 4 (cart image) adds it to the cart. Any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any view model is set is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectItem();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectItem();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectItem();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAddToCartEvent();
                }
                break;
            }
        }
    }
}
