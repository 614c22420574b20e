/*
 * Declares the binding for the product module layout: it holds the image, name and price views and
 * the observed ProductItemViewModel, and offers static factories that either inflate
 * R.layout.ecommerce_product_item_type_module or attach to an already inflated view. The views
 * arrive through the constructor from EcommerceProductItemTypeModuleBindingImpl, which also
 * implements setViewModel to fill mViewModel for getViewModel.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;

public abstract class EcommerceProductItemTypeModuleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView listProductImageImageView;
    @NonNull
    public final android.widget.TextView listProductNameTextView;
    @NonNull
    public final android.widget.TextView listProductPriceTextView;
    @Bindable
    protected it.isplus.isplus.ecommerce.product.list.ProductItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed objects the base class tracks; the subclass
     * passes 1.
     */
    protected EcommerceProductItemTypeModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView listProductImageImageView
        , android.widget.TextView listProductNameTextView
        , android.widget.TextView listProductPriceTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listProductImageImageView = listProductImageImageView;
        this.listProductNameTextView = listProductNameTextView;
        this.listProductPriceTextView = listProductPriceTextView;
    }
    public abstract void setViewModel(@Nullable it.isplus.isplus.ecommerce.product.list.ProductItemViewModel viewModel);
    @Nullable
    public it.isplus.isplus.ecommerce.product.list.ProductItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EcommerceProductItemTypeModuleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; the overloads taking a
        // component are deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EcommerceProductItemTypeModuleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // inflateInternal inflates the module layout under root, attaching it only if attachToRoot
        // is true, and returns the binding it creates cast to this type.
        return (EcommerceProductItemTypeModuleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.ecommerce_product_item_type_module, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EcommerceProductItemTypeModuleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EcommerceProductItemTypeModuleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the root view to a
        // parent itself.
        return (EcommerceProductItemTypeModuleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.ecommerce_product_item_type_module, null, false, bindingComponent);
    }
    @NonNull
    public static EcommerceProductItemTypeModuleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EcommerceProductItemTypeModuleBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Binds a view already inflated from the module layout instead of inflating a new one.
        return (EcommerceProductItemTypeModuleBinding)bind(bindingComponent, view, R.layout.ecommerce_product_item_type_module);
    }
}
