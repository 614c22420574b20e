/*
 * Binds a FilterProductsViewModel to a product card in a grid: an image, a name, a brand line, a
 * list price drawn struck through, a current price, and a click on the whole card. setViewModel
 * observes the view model in slot 0. onChangeViewModel turns each reported property change into
 * one bit of mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock, reads only the properties whose bits are set, and pushes the results into the
 * views. Both price texts shrink when a price string is longer than six characters, and a card
 * click sends the product id back to the view model.
 */
package it.isplus.isplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel;
import it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel;
import it.isplus.isplus.ecommerce.home.filters.FilterProductsViewModel;

/**
 * Implements the callback Listener so the shared click listener object can route card clicks back
 * into _internalCallbackOnClick with its source id.
 */
public class EcommerceHomeFiltersProductItemGridBindingImpl extends EcommerceHomeFiltersProductItemGridBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because nothing is included and no views are looked up by id alone, so mapBindings
     * fills the array only from the seven tagged views.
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
    private final ImageView productItemGridImageView;
    @NonNull
    private final TextView productItemNome;
    @NonNull
    private final TextView productItemSubtitle;
    @NonNull
    private final LinearLayout productItemGridPriceLayout;
    @NonNull
    private final TextView productItemPrezzoListino;
    @NonNull
    private final TextView productItemPrezzo;
    // listeners
    private final View.OnClickListener mCallback2;

    /**
     * Collects the seven views, indices 0 to 6, from the inflated tree in one pass, with index 0
     * as the root card, and hands the array to the private constructor.
     */
    public EcommerceHomeFiltersProductItemGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EcommerceHomeFiltersProductItemGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each view's tag is cleared once the view has been found, and setRootTag stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        this.productItemGridImageView = (ImageView) bindings[1];
        this.productItemGridImageView.setTag(null);
        this.productItemNome = (TextView) bindings[2];
        this.productItemNome.setTag(null);
        this.productItemSubtitle = (TextView) bindings[3];
        this.productItemSubtitle.setTag(null);
        this.productItemGridPriceLayout = (LinearLayout) bindings[4];
        this.productItemGridPriceLayout.setTag(null);
        this.productItemPrezzoListino = (TextView) bindings[5];
        this.productItemPrezzoListino.setTag(null);
        this.productItemPrezzo = (TextView) bindings[6];
        this.productItemPrezzo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Sets the one-time bit 0x100 so the first executeBindings pass applies every binding,
        // including the click listener and the strike-through, which are set only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. Bit 0x100 is inside every mask
                // tested in executeBindings, so each block runs once; for example 0x100 & 0x121 is
                // non-zero, so the list price text and size are both rebound.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 220 is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 220: viewModel
        if (220 == variableId) {
            setViewModel((FilterProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FilterProductsViewModel ViewModel) {
        // Moves observation in slot 0 from the old view model to the new one; passing null only
        // drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 stands for the whole view model and is part of every read mask, so a new
            // view model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FilterProductsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FilterProductsViewModel ViewModel, int fieldId) {
        // Id 0 means all properties changed and marks the whole view model dirty; each other known
        // id marks its own bit. Returning true asks the base class to schedule a rebind, while an
        // unknown id returns false and causes none.
        if (fieldId == 0) {
            // viewModel._all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            // viewModel.imageUrl
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // viewModel.name
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // viewModel.brand
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 174) {
            // viewModel.showPrice
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 137) {
            // viewModel.priceListino
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 175) {
            // viewModel.showPriceListino
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 136) {
            // viewModel.price
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so a concurrent setViewModel cannot swap it
        // midway. When it is null every value keeps its default: null texts, false flags and
        // therefore GONE price views, and normal text sizes.
        FilterProductsViewModel viewModel = mViewModel;
        java.lang.String viewModelGetBrand = null;
        java.lang.String viewModelPrice = null;
        float productItemPrezzoJavaLangObjectNullproductItemPrezzoAndroidDimenEcommercePrezzoHomeSizeProductItemPrezzoAndroidDimenEcommercePrezzoHomeSizeSmall = 0f;
        int productItemGridPriceLayoutAndroidVisibilityViewModelShowPriceViewVISIBLEViewGONE = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelPriceListino = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelShowPrice = false;
        boolean viewModelShowPriceListino = false;
        float productItemPrezzoListinoJavaLangObjectNullproductItemPrezzoListinoAndroidDimenEcommercePrezzoListinoHomeSizeProductItemPrezzoListinoAndroidDimenEcommercePrezzoListinoHomeSizeSmall = 0f;
        boolean javaLangObjectNullproductItemPrezzoListinoLengthGt6 = false;
        boolean javaLangObjectNullproductItemPrezzoLengthGt6 = false;
        boolean viewModelShowPriceListinoJavaLangObjectNullproductItemPrezzoLengthGt6 = false;
        int productItemPrezzoListinoViewModelShowPriceListinoViewVISIBLEViewGONE = 0;
        // 0x1ff covers the view model bit, the seven property bits and the one-time bit; the bits
        // above 0x100 are only set on this local copy during the pass.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Runs for a new view model, a showPrice change or the first pass, which is the
            // combination 0x111 expresses.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPrice
                        viewModelShowPrice = viewModel.isShowPrice();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(viewModelShowPrice) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.showPrice ? View.VISIBLE : View.GONE
                    productItemGridPriceLayoutAndroidVisibilityViewModelShowPriceViewVISIBLEViewGONE = ((viewModelShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null priceListino counts as length 0. For example "12,50 €" has 7 characters, and
            // 7 > 6 picks the small list price size; "9,99" with 4 characters keeps the normal
            // size.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceListino
                        viewModelPriceListino = viewModel.getPriceListino();
                    }


                        // read viewModel.priceListino.length() > 6
                        javaLangObjectNullproductItemPrezzoListinoLengthGt6 = ((viewModelPriceListino != null) ? (viewModelPriceListino.length()) : (0)) > (6);
                    if((dirtyFlags & 0x121L) != 0) {
                        if(javaLangObjectNullproductItemPrezzoListinoLengthGt6) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read priceListino.length() > 6 ? @dimen/ecommerce_prezzo_listino_home_size_small : @dimen/ecommerce_prezzo_listino_home_size
                    productItemPrezzoListinoJavaLangObjectNullproductItemPrezzoListinoAndroidDimenEcommercePrezzoListinoHomeSizeProductItemPrezzoListinoAndroidDimenEcommercePrezzoListinoHomeSizeSmall = ((javaLangObjectNullproductItemPrezzoListinoLengthGt6) ? (productItemPrezzoListino.getResources().getDimension(R.dimen.ecommerce_prezzo_listino_home_size_small)) : (productItemPrezzoListino.getResources().getDimension(R.dimen.ecommerce_prezzo_listino_home_size)));
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brand
                        viewModelGetBrand = viewModel.getBrand();
                    }
            }
            // The price is read here for its text; it may be read again below for the size check.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            // 0x1c1 ties showPriceListino to price because the current price's size depends on
            // both, while 0x141 alone drives the list price visibility.
            if ((dirtyFlags & 0x1c1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPriceListino
                        viewModelShowPriceListino = viewModel.isShowPriceListino();
                    }
                if((dirtyFlags & 0x1c1L) != 0) {
                    if(viewModelShowPriceListino) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelShowPriceListino) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                    // read viewModel.showPriceListino ? View.VISIBLE : View.GONE
                    productItemPrezzoListinoViewModelShowPriceListinoViewVISIBLEViewGONE = ((viewModelShowPriceListino) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Bit 0x1000 is set above only when showPriceListino is true, so the price length is
        // measured only when it can change the size.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }


                    // read viewModel.price.length() > 6
                    javaLangObjectNullproductItemPrezzoLengthGt6 = ((viewModelPrice != null) ? (viewModelPrice.length()) : (0)) > (6);
        }
        // The current price shrinks only when the list price is shown and the price is longer than
        // six characters. For example, showPriceListino true with "149,90 €" (8 characters) gives
        // the small size; with showPriceListino false the normal size is used at any length.
        if ((dirtyFlags & 0x1c1L) != 0) {

                // read viewModel.showPriceListino ? viewModel.price.length() > 6 : false
                viewModelShowPriceListinoJavaLangObjectNullproductItemPrezzoLengthGt6 = ((viewModelShowPriceListino) ? (javaLangObjectNullproductItemPrezzoLengthGt6) : (false));
            if((dirtyFlags & 0x1c1L) != 0) {
                if(viewModelShowPriceListinoJavaLangObjectNullproductItemPrezzoLengthGt6) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read (showPriceListino && price.length() > 6) ? @dimen/ecommerce_prezzo_home_size_small : @dimen/ecommerce_prezzo_home_size
                productItemPrezzoJavaLangObjectNullproductItemPrezzoAndroidDimenEcommercePrezzoHomeSizeProductItemPrezzoAndroidDimenEcommercePrezzoHomeSizeSmall = productItemPrezzo.getResources().getDimension((viewModelShowPriceListinoJavaLangObjectNullproductItemPrezzoLengthGt6) ? (R.dimen.ecommerce_prezzo_home_size_small) : (R.dimen.ecommerce_prezzo_home_size));
        }
        // The listener and the strike-through do not depend on data, so they are applied only on
        // the first pass or after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
            ArticoloItemViewModel.setStrike(this.productItemPrezzoListino, true);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The URL passed here is null when there is no view model.
            ImageSliderViewModel.loadImage(this.productItemGridImageView, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.productItemNome, viewModelName);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.productItemSubtitle, viewModelGetBrand);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The same showPrice value controls the visibility of both the price row and the
            // current price view.
            this.productItemGridPriceLayout.setVisibility(productItemGridPriceLayoutAndroidVisibilityViewModelShowPriceViewVISIBLEViewGONE);
            this.productItemPrezzo.setVisibility(productItemGridPriceLayoutAndroidVisibilityViewModelShowPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.productItemPrezzoListino, viewModelPriceListino);
            // getDimension returns a size in pixels, and that pixel value is the one handed to
            // setTextSize.
            TextViewBindingAdapter.setTextSize(this.productItemPrezzoListino, productItemPrezzoListinoJavaLangObjectNullproductItemPrezzoListinoAndroidDimenEcommercePrezzoListinoHomeSizeProductItemPrezzoListinoAndroidDimenEcommercePrezzoListinoHomeSizeSmall);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.productItemPrezzoListino.setVisibility(productItemPrezzoListinoViewModelShowPriceListinoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.productItemPrezzo, viewModelPrice);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            TextViewBindingAdapter.setTextSize(this.productItemPrezzo, productItemPrezzoJavaLangObjectNullproductItemPrezzoAndroidDimenEcommercePrezzoHomeSizeProductItemPrezzoAndroidDimenEcommercePrezzoHomeSizeSmall);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FilterProductsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied to a local before the check so it cannot become null between
        // the check and the call; with no view model the click is ignored. sourceId is not
        // consulted because mCallback2 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The id is read at click time, so it belongs to the product bound at that moment.
            viewModel.onSelectProduct(viewModel.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.brand
        flag 4 (0x10L): viewModel.showPrice
        flag 5 (0x20L): viewModel.priceListino
        flag 6 (0x40L): viewModel.showPriceListino
        flag 7 (0x80L): viewModel.price
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.showPrice ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showPrice ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showPriceListino ? viewModel.price.length() > 6 : false
        flag 12 (0x1000L): viewModel.showPriceListino ? viewModel.price.length() > 6 : false
        flag 13 (0x2000L): viewModel.showPriceListino ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.showPriceListino ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.priceListino.length() > 6 ? @dimen/ecommerce_prezzo_listino_home_size_small : @dimen/ecommerce_prezzo_listino_home_size
        flag 16 (0x10000L): viewModel.priceListino.length() > 6 ? @dimen/ecommerce_prezzo_listino_home_size_small : @dimen/ecommerce_prezzo_listino_home_size
        flag 17 (0x20000L): (showPriceListino && price.length() > 6) ? @dimen/ecommerce_prezzo_home_size_small : @dimen/ecommerce_prezzo_home_size
        flag 18 (0x40000L): (showPriceListino && price.length() > 6) ? @dimen/ecommerce_prezzo_home_size_small : @dimen/ecommerce_prezzo_home_size
    flag mapping end*/
}
