/*
 * Gives typed entry points for the ecommerce_home_filters_list layout, which exposes one
 * RecyclerView named ecommerceHomeFiltersListContainer. The three-argument and one-argument
 * inflate overloads add DataBindingUtil's default component and pass it on to the overloads that
 * call ViewDataBinding.inflateInternal with this layout id. bind does the same through
 * ViewDataBinding.bind. The subclass supplies the view through the protected constructor.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;

/**
 * Callers work with this type; the object they actually receive is a subclass that fills in the
 * RecyclerView field and does the binding.
 */
public abstract class EcommerceHomeFiltersListBinding extends ViewDataBinding {
    /**
     * Final and set only by the constructor, so holding on to this reference is valid for the
     * binding's whole lifetime.
     */
    @NonNull
    public final RecyclerView ecommerceHomeFiltersListContainer;

    /**
     * The local field count is forwarded to ViewDataBinding unchanged; the subclass passes 0, so
     * no observable objects are tracked.
     */
    protected EcommerceHomeFiltersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView ecommerceHomeFiltersListContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ecommerceHomeFiltersListContainer = ecommerceHomeFiltersListContainer;
    }

    /**
     * With attachToRoot false, root only contributes layout parameters and the caller must attach
     * the returned view itself.
     */
    @NonNull
    public static EcommerceHomeFiltersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ecommerce_home_filters_list, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static EcommerceHomeFiltersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EcommerceHomeFiltersListBinding>inflateInternal(inflater, R.layout.ecommerce_home_filters_list, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the resulting view has no parent
     * layout parameters until it is added somewhere.
     */
    @NonNull
    public static EcommerceHomeFiltersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ecommerce_home_filters_list, null, false, component)
     */
    @NonNull
    @Deprecated
    public static EcommerceHomeFiltersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<EcommerceHomeFiltersListBinding>inflateInternal(inflater, R.layout.ecommerce_home_filters_list, null, false, component);
    }

    /**
     * Use for a view already inflated from ecommerce_home_filters_list. The cast in the overload
     * below assumes the view came from that layout.
     */
    public static EcommerceHomeFiltersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static EcommerceHomeFiltersListBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (EcommerceHomeFiltersListBinding)bind(component, view, R.layout.ecommerce_home_filters_list);
    }
}
