/*
 * Declares the typed handle for the ecommerce_home_filters_product_item_grid layout, which exposes
 * no named views and only a FilterProductsViewModel variable. The model is held in mViewModel.
 * setViewModel is abstract, so the concrete class decides how the model is stored, observed and
 * pushed to the views. getViewModel returns whatever was last stored. Every inflate and bind
 * overload resolves to this layout id through ViewDataBinding, adding DataBindingUtil's default
 * component when the caller gives none.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.home.filters.FilterProductsViewModel;

public abstract class EcommerceHomeFiltersProductItemGridBinding extends ViewDataBinding {
    @Bindable
    protected FilterProductsViewModel mViewModel;

    /**
     * There are no view fields to assign, so only the local field count reaches ViewDataBinding,
     * where it sizes observable tracking.
     */
    protected EcommerceHomeFiltersProductItemGridBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations are expected to store the model in mViewModel; otherwise getViewModel keeps
     * returning the earlier value.
     */
    public abstract void setViewModel(@Nullable FilterProductsViewModel viewModel);

    /**
     * Returns null before any model is set, so callers must check before using it.
     */
    @Nullable
    public FilterProductsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static EcommerceHomeFiltersProductItemGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ecommerce_home_filters_product_item_grid, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static EcommerceHomeFiltersProductItemGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EcommerceHomeFiltersProductItemGridBinding>inflateInternal(inflater, R.layout.ecommerce_home_filters_product_item_grid, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and unattached, as adapter item views are typically created.
     */
    @NonNull
    public static EcommerceHomeFiltersProductItemGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ecommerce_home_filters_product_item_grid, null, false, component)
     */
    @NonNull
    @Deprecated
    public static EcommerceHomeFiltersProductItemGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<EcommerceHomeFiltersProductItemGridBinding>inflateInternal(inflater, R.layout.ecommerce_home_filters_product_item_grid, null, false, component);
    }

    /**
     * Wraps a view already inflated from the grid item layout. The overload below casts the
     * result, which assumes that layout.
     */
    public static EcommerceHomeFiltersProductItemGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static EcommerceHomeFiltersProductItemGridBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (EcommerceHomeFiltersProductItemGridBinding)bind(component, view, R.layout.ecommerce_home_filters_product_item_grid);
    }
}
