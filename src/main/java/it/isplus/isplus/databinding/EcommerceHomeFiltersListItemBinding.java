/*
 * Exposes the views and the FiltersViewModel variable of the ecommerce_home_filters_list_item
 * layout: a more button, a product RecyclerView and a title TextView. The model is kept in
 * mFiltersViewModel. The subclass writes it in setFiltersViewModel and observes it, so changes to
 * the title and to product visibility reach the views. Every inflate and bind overload resolves to
 * this layout id through ViewDataBinding and uses DataBindingUtil's default component unless one
 * is passed.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.home.filters.FiltersViewModel;

/**
 * The three views are fixed when the binding is built; only the view model can change afterwards.
 */
public abstract class EcommerceHomeFiltersListItemBinding extends ViewDataBinding {
    @NonNull
    public final Button ecommerceHomeFiltersListMore;
    @NonNull
    public final RecyclerView ecommerceHomeFiltersListProductItem;
    @NonNull
    public final TextView ecommerceHomeFiltersListTitle;
    @Bindable
    protected FiltersViewModel mFiltersViewModel;

    /**
     * The subclass passes the views in the order mapBindings found them, and a local field count
     * of 1 for the one slot that observes the view model.
     */
    protected EcommerceHomeFiltersListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button ecommerceHomeFiltersListMore, RecyclerView ecommerceHomeFiltersListProductItem,
        TextView ecommerceHomeFiltersListTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ecommerceHomeFiltersListMore = ecommerceHomeFiltersListMore;
        this.ecommerceHomeFiltersListProductItem = ecommerceHomeFiltersListProductItem;
        this.ecommerceHomeFiltersListTitle = ecommerceHomeFiltersListTitle;
    }

    /**
     * The implementation moves observation slot 0 to the new model, stores it and schedules a
     * rebind. For null, the next pass leaves the title null, treats products as hidden and so
     * shows the progress bar while the list is GONE.
     */
    public abstract void setFiltersViewModel(@Nullable FiltersViewModel filtersViewModel);

    @Nullable
    public FiltersViewModel getFiltersViewModel() {
        return mFiltersViewModel;
    }

    /**
     * With attachToRoot false, root is used only for layout parameters, as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static EcommerceHomeFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ecommerce_home_filters_list_item, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static EcommerceHomeFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EcommerceHomeFiltersListItemBinding>inflateInternal(inflater, R.layout.ecommerce_home_filters_list_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, which suits RecyclerView adapters that attach item views
     * themselves.
     */
    @NonNull
    public static EcommerceHomeFiltersListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ecommerce_home_filters_list_item, null, false, component)
     */
    @NonNull
    @Deprecated
    public static EcommerceHomeFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<EcommerceHomeFiltersListItemBinding>inflateInternal(inflater, R.layout.ecommerce_home_filters_list_item, null, false, component);
    }

    /**
     * Wraps an item view already inflated from ecommerce_home_filters_list_item. The cast in the
     * overload below assumes that layout.
     */
    public static EcommerceHomeFiltersListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static EcommerceHomeFiltersListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (EcommerceHomeFiltersListItemBinding)bind(component, view, R.layout.ecommerce_home_filters_list_item);
    }
}
