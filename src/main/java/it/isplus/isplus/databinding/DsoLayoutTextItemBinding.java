/*
 * Abstract binding for the dso_layout_text_item layout that holds a TextItemViewModel and leaves
 * setViewModel to a subclass. Each inflate and bind overload without a component passes
 * DataBindingUtil's default component on to the deprecated overload that takes one.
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

public abstract class DsoLayoutTextItemBinding extends ViewDataBinding {
    /**
     * Inflates with no parent and without attaching, so the returned root is detached.
     */
    @NonNull
    
    public static DsoLayoutTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    

    
    @Deprecated
    public static DsoLayoutTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DsoLayoutTextItemBinding>inflateInternal(inflater, R.layout.dso_layout_text_item, null, false, component);
    }
    
    @NonNull
    
    public static DsoLayoutTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static DsoLayoutTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged; with attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DsoLayoutTextItemBinding>inflateInternal(inflater, R.layout.dso_layout_text_item, root, attachToRoot, component);
    }
    
    @NonNull
    
    public static DsoLayoutTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static DsoLayoutTextItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated view of this layout, cast to this type.
        return (DsoLayoutTextItemBinding)bind(component, view, R.layout.dso_layout_text_item);
    }
    /**
     * _localFieldCount is the number of observed slots the subclass registers.
     */
    protected DsoLayoutTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Nullable
    public it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel getViewModel() { return mViewModel;}
    public abstract void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel viewModel);
    @Bindable
    protected it.isplus.isplus.displayobjs.elements.textitem.TextItemViewModel mViewModel;
}
