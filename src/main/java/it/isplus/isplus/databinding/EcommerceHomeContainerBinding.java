/*
 * Gives typed entry points for the ecommerce_home_container layout, whose only named view is a
 * RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and every bind overload ends in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil's default component. The concrete subclass hands the RecyclerView reference to
 * the protected constructor, which stores it in the single public field.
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
 * Callers hold this type, but the instance they get back is a subclass that supplies the view
 * reference and the binding logic.
 */
public abstract class EcommerceHomeContainerBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never changed, so an adapter or fragment can keep this
     * reference for as long as it keeps the binding.
     */
    @NonNull
    public final RecyclerView ecommerceHomeContainerRv;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
     * from it; the subclass passes 0 because it observes nothing.
     */
    protected EcommerceHomeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView ecommerceHomeContainerRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ecommerceHomeContainerRv = ecommerceHomeContainerRv;
    }

    /**
     * Delegates with the default component; when attachToRoot is false, root only supplies layout
     * parameters, following LayoutInflater.inflate.
     */
    @NonNull
    public static EcommerceHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ecommerce_home_container, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static EcommerceHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EcommerceHomeContainerBinding>inflateInternal(inflater, R.layout.ecommerce_home_container, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static EcommerceHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ecommerce_home_container, null, false, component)
     */
    @NonNull
    @Deprecated
    public static EcommerceHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<EcommerceHomeContainerBinding>inflateInternal(inflater, R.layout.ecommerce_home_container, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout. The cast in the overload below depends on
     * the view having come from ecommerce_home_container.
     */
    public static EcommerceHomeContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static EcommerceHomeContainerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (EcommerceHomeContainerBinding)bind(component, view, R.layout.ecommerce_home_container);
    }
}
