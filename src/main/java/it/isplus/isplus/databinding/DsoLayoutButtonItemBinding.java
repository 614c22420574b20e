/*
 * Base type for the binding of the dso_layout_button_item layout, holding its ButtonItemViewModel
 * and exposing static inflate and bind methods. Each method passes that layout id to the data
 * binding helpers and casts the result to this type. The overloads without a component use the
 * default component of DataBindingUtil.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewModel;

public abstract class DsoLayoutButtonItemBinding extends ViewDataBinding {
    /**
     * Set by the concrete subclass in setViewModel; getViewModel returns it unchanged, including
     * null.
     */
    @Bindable
    protected ButtonItemViewModel mViewModel;
    protected DsoLayoutButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    /**
     * Implementations must store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable ButtonItemViewModel viewModel);
    @Nullable
    public ButtonItemViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Attaches to the parent only when attachToRoot is true.
     */
    @NonNull
    public static DsoLayoutButtonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast depends on the layout id passed here being the one this type binds.
     */
    @NonNull
    @Deprecated
    public static DsoLayoutButtonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DsoLayoutButtonItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dso_layout_button_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static DsoLayoutButtonItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutButtonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DsoLayoutButtonItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dso_layout_button_item, null, false, bindingComponent);
    }
    /**
     * The view should be the root of the button item layout, or the cast to this type will not
     * hold.
     */
    @NonNull
    public static DsoLayoutButtonItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutButtonItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DsoLayoutButtonItemBinding)bind(bindingComponent, view, R.layout.dso_layout_button_item);
    }
}
