/*
 * Declares the typed binding for the dso_layout_url_item layout: it holds the bindable
 * UrlItemViewModel and leaves setViewModel to the generated implementation. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or bind with that layout id, and
 * DataBindingUtil's default component is used when none is given.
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

public abstract class DsoLayoutUrlItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the implementation
     * passes 7.
     */
    protected DsoLayoutUrlItemBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
            );
    }
    public abstract void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewModel ViewModel);

    @Nullable
    public it.isplus.isplus.displayobjs.elements.urlitem.UrlItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static DsoLayoutUrlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutUrlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DsoLayoutUrlItemBinding>inflateInternal(inflater, it.isplus.isplus.R.layout.dso_layout_url_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and with attachToRoot false.
     */
    @NonNull
    public static DsoLayoutUrlItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutUrlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DsoLayoutUrlItemBinding>inflateInternal(inflater, it.isplus.isplus.R.layout.dso_layout_url_item, null, false, component);
    }
    /**
     * Binds a view that was already inflated; the cast assumes that view came from
     * dso_layout_url_item.
     */
    @NonNull
    public static DsoLayoutUrlItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutUrlItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DsoLayoutUrlItemBinding)bind(component, view, it.isplus.isplus.R.layout.dso_layout_url_item);
    }
}
