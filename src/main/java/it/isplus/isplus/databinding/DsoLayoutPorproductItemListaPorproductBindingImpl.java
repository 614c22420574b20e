/*
 * Binds one product list row: it maps nine views from the inflated row, observes one
 * PORProductItemViewModel and turns its properties into text, text sizes, images, visibilities and
 * click handlers. Changes arrive through setViewModel or onFieldChange; each sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs are marked. Bits 0 to 11 are set from outside,
 * while higher bits are set only inside one executeBindings pass to choose which dependent values
 * to compute. Clicks on four views go through numbered callbacks back into this object, which
 * forward them to the current model.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel;
import it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel;

public class DsoLayoutPorproductItemListaPorproductBindingImpl extends DsoLayoutPorproductItemListaPorproductBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views to map
     * beyond the row's bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The digit in each name is the view's slot in the bindings array. Slot 6 is missing here
     * because that TextView is the superclass's listProductPriceTextView.
     */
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
    // listeners
    private final android.view.View.OnClickListener mCallback57;
    /**
     * Each callback wraps this binding with a source id: mCallback54 is 1, mCallback55 is 2,
     * mCallback56 is 3 and mCallback57 is 4. _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;

    public DsoLayoutPorproductItemListaPorproductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 9 views. The private constructor then picks
        // each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DsoLayoutPorproductItemListaPorproductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the view model, registered
        // at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each mapped view's tag right after mapping leaves the tags free for other code.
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
        mCallback57 = new it.isplus.isplus.generated.callback.OnClickListener(this, 4);
        mCallback55 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback56 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        mCallback54 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // This overwrites the all-ones starting value of mDirtyFlags with only bit 11. The first
        // pass therefore goes through the full-rebind path, which also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. Every group mask in
                // executeBindings includes 0x800, so this one bit recomputes every value and also
                // runs the one-time block that sets listeners and the strike.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, including bits from property changes that no
            // rebind has handled yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 220, the same id setViewModel passes to notifyPropertyChanged, is accepted. Any
        // other id returns false and leaves the binding unchanged. A value of the wrong type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        // viewModel
        if (220 == variableId) {
            setViewModel((PORProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PORProductItemViewModel ViewModel) {
        // Registering the model at local field 0 routes its property change notifications to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every group mask, so a new model recomputes all values. Bit 11 is not
            // set, so click listeners and the strike are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PORProductItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model dirty (bit 0). Each other recognised id sets one bit, named
     * in the flag mapping below, so only the views that read that property are refreshed. For
     * example, fieldId 174 sets 0x10, which falls in the 0x811 mask and so reruns only the
     * showPrice visibility. Unknown ids return false.
     */
    private boolean onChangeViewModel(PORProductItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and is picked up by the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean showPrice = false;
        int showPriceViewVISIBLEViewGONE = 0;
        boolean viewModelCanBuy = false;
        boolean viewModelShowImageLeft = false;
        int viewModelShowImageLeftViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPriceListino = null;
        boolean priceListinoGetLengthGreaterThen6 = false;
        float priceListinoTextSize = 0f;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelImageUrl = null;
        boolean showImageRight = false;
        int viewModelShowImageRightViewVISIBLEViewGONE = 0;
        boolean viewModelShowPriceListino = false;
        int showPriceListinoViewVISIBLEViewGONE = 0;
        boolean lenghPriceTextGreaterthen6 = false;
        boolean showPriceListinoAndLongPrice = false;
        float showPriceListinoTextSize = 0f;
        boolean goneButtonAddToCart = false;
        // Both later branches overwrite this starting value, so it never reaches a view directly.
        int goneButtonAddToCartViewGONEViewINVISIBLE = View.GONE;
        int canBuyViewVISIBLEOtherwiseHidden = 0;
        it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel viewModel = mViewModel;

        // 0xfff covers the externally set bits 0 to 11. The blocks below each read a property only
        // when the model, that property or the full-rebind bit is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPrice
                        showPrice = viewModel.getShowPrice();
                    }
                if((dirtyFlags & 0x811L) != 0) {
                    if(showPrice) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.showPrice ? View.VISIBLE : View.GONE
                    showPriceViewVISIBLEViewGONE = ((showPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask includes both canBuy (bit 9) and goneButtonAddToCart (bit 10), because the
            // add-to-cart view's visibility depends on both.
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
                            // Bit 18, set only when canBuy is false, is what later gates reading
                            // goneButtonAddToCart. When canBuy is true, that property is not read
                            // at all.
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
                    viewModelShowImageLeftViewVISIBLEViewGONE = ((viewModelShowImageLeft) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Lengths over 6 select the smaller list-price dimension. For example, "1.234,00" (8
            // characters) gets the small size and "9,99" (4 characters) gets the normal size. A
            // null string counts as length 0 and gets the normal size.
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceListino
                        viewModelPriceListino = viewModel.getPriceListino();
                    }


                    // read (viewModel.priceListino).length() > 6
                    priceListinoGetLengthGreaterThen6 = ((viewModelPriceListino) != null ? (viewModelPriceListino).length() : 0) > (6);
                if((dirtyFlags & 0x821L) != 0) {
                    if(priceListinoGetLengthGreaterThen6) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read (viewModel.priceListino).length() > 6 ? @dimen/ecommerce_prezzo_listino_module_size_small : @dimen/ecommerce_prezzo_listino_module_size
                    priceListinoTextSize = ((priceListinoGetLengthGreaterThen6) ? (mboundView5.getResources().getDimension(R.dimen.ecommerce_prezzo_listino_module_size_small)) : (mboundView5.getResources().getDimension(R.dimen.ecommerce_prezzo_listino_module_size)));
            }
            // The price is read here when the model, price or full-rebind bit is dirty; the value
            // is used for the price text.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            // The same pattern as showImageLeft, but mask 0x901 ties it to bit 8.
            if ((dirtyFlags & 0x901L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showImageRight
                    showImageRight = viewModel.isShowImageRight();
                }
                if((dirtyFlags & 0x901L) != 0) {
                    if(showImageRight) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.showImageRight ? View.VISIBLE : View.GONE
                    viewModelShowImageRightViewVISIBLEViewGONE = ((showImageRight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x809L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            // The mask includes price (bit 7) as well as showPriceListino (bit 6), because the
            // price view's text size depends on both.
            if ((dirtyFlags & 0x8c1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPriceListino
                        viewModelShowPriceListino = viewModel.getShowPriceListino();
                    }
                if((dirtyFlags & 0x8c1L) != 0) {
                    if(viewModelShowPriceListino) {
                            // Bit 15 (showPriceListino true) gates measuring the price length
                            // further down.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Visibility uses the narrower 0x841 mask because a price change alone cannot
                // affect whether the list price is shown.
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
                    showPriceListinoViewVISIBLEViewGONE = ((viewModelShowPriceListino) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // the price length is only needed when the list price is shown
        if ((dirtyFlags & 0x8000L) != 0) {

                // When only bit 6 is dirty, the earlier read under 0x881 is skipped, so price must
                // be read again here before measuring it.
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }

                // read (viewModel.price).length() > 6
                lenghPriceTextGreaterthen6 = ((viewModelPrice) != null ? (viewModelPrice).length() : 0) > (6);
        }
        // This is reached only when canBuy is false, so goneButtonAddToCart is consulted only when
        // the add-to-cart view is hidden.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goneButtonAddToCart
                    goneButtonAddToCart = viewModel.getGoneButtonAddToCart();
                }
            if((dirtyFlags & 0x40000L) != 0) {
                if(goneButtonAddToCart) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModel.goneButtonAddToCart ? View.GONE : View.INVISIBLE
                goneButtonAddToCartViewGONEViewINVISIBLE = ((goneButtonAddToCart) ? (android.view.View.GONE) : (android.view.View.INVISIBLE));
        }
        else {
                // With canBuy true this stays 0 (View.VISIBLE) and has no effect, because canBuy
                // alone then decides the visibility.
                goneButtonAddToCartViewGONEViewINVISIBLE = 0;
        }
        // lenghPriceTextGreaterthen6 stays false unless bit 15 was set, so a long price shrinks
        // only when the list price is shown. For example, showPriceListino true with price
        // "12.345,00" (9 characters) uses ecommerce_prezzo_list_size_small. With showPriceListino
        // false, the normal size is used whatever the length.
        if ((dirtyFlags & 0x8c1L) != 0) {

                // read viewModel.showPriceListino && (viewModel.price).length() > 6
                showPriceListinoAndLongPrice = viewModelShowPriceListino && lenghPriceTextGreaterthen6;
            if((dirtyFlags & 0x8c1L) != 0) {
                if(showPriceListinoAndLongPrice) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read showPriceListinoAndLongPrice ? @dimen/ecommerce_prezzo_list_size_small : @dimen/ecommerce_prezzo_list_size
                showPriceListinoTextSize = listProductPriceTextView.getResources().getDimension((showPriceListinoAndLongPrice) ? (R.dimen.ecommerce_prezzo_list_size_small) : (R.dimen.ecommerce_prezzo_list_size));
        }
        // canBuy true gives VISIBLE. canBuy false gives GONE if goneButtonAddToCart is set,
        // otherwise INVISIBLE, which keeps the view's space in the row.
        if ((dirtyFlags & 0xe01L) != 0) {

                // read viewModel.canBuy ? View.VISIBLE : (viewModel.goneButtonAddToCart ? View.GONE : View.INVISIBLE)
                canBuyViewVISIBLEOtherwiseHidden = ((viewModelCanBuy) ? (android.view.View.VISIBLE) : (goneButtonAddToCartViewGONEViewINVISIBLE));
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.mboundView5.setVisibility(showPriceListinoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView7.setVisibility(viewModelShowImageRightViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe01L) != 0) {

            this.mboundView8.setVisibility(canBuyViewVISIBLEOtherwiseHidden);
        }
        // Runs only on the full-rebind bit, so listeners and the strike are set once after
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView1.setOnClickListener(mCallback54);
            this.mboundView2.setOnClickListener(mCallback55);
            // Called with true on the list-price view (mboundView5), whose text is priceListino.
            ArticoloItemViewModel.setStrike(this.mboundView5, true);
            this.mboundView7.setOnClickListener(mCallback56);
            this.mboundView8.setOnClickListener(mCallback57);
        }
        // Size and text of the list price share mask 0x821, so both follow any change to
        // priceListino.
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView5, priceListinoTextSize);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPriceListino);
        }
        // The same image URL goes into both the left and right image views; showImageLeft and
        // showImageRight decide which of them are visible.
        if ((dirtyFlags & 0x803L) != 0) {

            it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel.loadImage(this.mboundView1, viewModelImageUrl);
            it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel.loadImage(this.mboundView7, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
        if ((dirtyFlags & 0x8c1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.listProductPriceTextView, showPriceListinoTextSize);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listProductPriceTextView, viewModelPrice);
        }
        // showPrice hides or shows the price TextView and the mboundView4 container together.
        if ((dirtyFlags & 0x811L) != 0) {

            this.listProductPriceTextView.setVisibility(showPriceViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(showPriceViewVISIBLEViewGONE);
        }
        // A dirty showImageLeft (bit 2) or model updates only the left image's visibility; its
        // click listener was set in the full-rebind block.
        if ((dirtyFlags & 0x805L) != 0) {

            this.mboundView1.setVisibility(viewModelShowImageLeftViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1, 2 and 3 (mboundView1, mboundView2, mboundView7) all call onSelectItem, and
        // 4 (mboundView8) calls onAddToCartEvent. If no model is set the click does nothing, and
        // any other id is ignored.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddToCartEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSelectItem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSelectItem();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSelectItem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.showImageLeft
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.showPrice
        flag 5 (0x20L): viewModel.priceListino
        flag 6 (0x40L): viewModel.showPriceListino
        flag 7 (0x80L): viewModel.price
        flag 8 (0x100L): viewModel.showImageRight
        flag 9 (0x200L): viewModel.canBuy
        flag 10 (0x400L): viewModel.goneButtonAddToCart
        flag 11 (0x800L): null
        flag 15 (0x8000L): viewModel.showPriceListino is true
        flag 18 (0x40000L): viewModel.canBuy is false
    flag mapping end*/
    //end
}
