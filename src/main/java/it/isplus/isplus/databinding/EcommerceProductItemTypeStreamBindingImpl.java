/*
 * Binds a ProductItemViewModel to one product card: image, name, price, a struck-through list
 * price, and a click that reports the product's id back to the model. Setting a model or receiving
 * one of its property notifications only ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and touches only the
 * views whose inputs changed. Bit 0x1 marks a new model, 0x2 to 0x40 mark single properties, and
 * 0x80 marks a full refresh from invalidateAll.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EcommerceProductItemTypeStreamBindingImpl extends EcommerceProductItemTypeStreamBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {;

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
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback101;

    public EcommerceProductItemTypeStreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views of the layout into an array indexed by tag; no
        // included layouts or id-only views are declared, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EcommerceProductItemTypeStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, slot 0, which setViewModel fills with the view model;
        // indices 1, 2 and 5 become the public image, name and price views.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The views' tags were needed only by mapBindings to find them, so they are cleared here;
        // setRootTag instead marks the root so the binding can be looked up from it.
        this.listProductImageImageView.setTag(null);
        this.listProductNameTextView.setTag(null);
        this.listProductPriceTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x80 alone is part of every mask in executeBindings,
                // so it already means refresh everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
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

    public void setViewModel(@Nullable it.isplus.isplus.ecommerce.product.list.ProductItemViewModel ViewModel) {
        // Moves the observer registration in slot 0 to the new model, or to none for null, so its
        // later property notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask that reads a property in executeBindings, so a new
            // model re-reads all of them.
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
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means the model reported that all its properties changed; it is
                    // handled exactly like a new model.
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
        // name
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showPrice
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // priceListino
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // showPriceListino
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // price
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unknown property id sets no bit and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowPriceListinoViewVisibleViewGone = 0;
        it.isplus.isplus.ecommerce.product.list.ProductItemViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelPriceListino = null;
        int viewModelShowPriceVisibleViewGone = 0;
        boolean viewModelShowPrice = false;
        boolean viewModelShowPriceListino = false;
        java.lang.String viewModelName = null;

        // 0xff covers all eight flag bits that setters and change callbacks can set, so any
        // pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0x83L) != 0) {

                        // With a null model the locals keep their defaults: null texts and false
                        // flags, which hide the price views.
                        if (viewModel != null) {
                            // read viewModel.imageUrl
                            viewModelImageUrl = viewModel.getImageUrl();
                        }
                }
                // Mask 0x89 is showPrice's bit 0x8 plus new model 0x1 and full refresh 0x80; the
                // other masks follow the same pattern with 0x2 image, 0x4 name, 0x10 list price,
                // 0x20 its visibility and 0x40 price.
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


                    // read viewModel.showPrice ? View.VISIBLE : View.GONE
                    viewModelShowPriceVisibleViewGone = ((viewModelShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.priceListino
                            viewModelPriceListino = viewModel.getPriceListino();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showPriceListino
                            viewModelShowPriceListino = viewModel.isShowPriceListino();
                        }
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(viewModelShowPriceListino) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.showPriceListino ? View.VISIBLE : View.GONE
                    viewModelShowPriceListinoViewVisibleViewGone = ((viewModelShowPriceListino) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.getPrice();
                        }
                }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel.loadImage(this.listProductImageImageView, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listProductNameTextView, viewModelName);
        }
        // Example: a price notification (id 136) sets only 0x40; 0x40 & 0xc1 is non-zero, so the
        // price text is re-read and set, while 0x40 & 0x83 is zero, so the image is not reloaded.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listProductPriceTextView, viewModelPrice);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.listProductPriceTextView.setVisibility(viewModelShowPriceVisibleViewGone);
            // showPrice shows or hides both the price text and the layout at index 3 together.
            this.mboundView3.setVisibility(viewModelShowPriceVisibleViewGone);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener and the strike-through never depend on the model, so they are applied
            // only on a full refresh (0x80).
            this.mboundView0.setOnClickListener(mCallback101);
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setStrike(this.mboundView4, true);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPriceListino);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The list price's visibility follows showPriceListino, independently of showPrice.
            this.mboundView4.setVisibility(viewModelShowPriceListinoViewVisibleViewGone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.isplus.isplus.ecommerce.product.list.ProductItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The model is read once into a local, so a concurrent setViewModel cannot change which
        // object is checked and then called.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With only one callback in this binding, sourceId is not checked; a click with no
            // model does nothing.
            viewModel.onSelectProduct(viewModel.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
