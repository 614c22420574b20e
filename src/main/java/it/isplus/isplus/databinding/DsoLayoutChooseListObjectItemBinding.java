/*
 * Declares the typed binding for the dso_layout_choose_list_object_item layout. It holds the
 * bindable ChooseListObjectItemViewModel and offers static ways to inflate that layout or attach
 * to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. Those call ViewDataBinding's
 * inflateInternal or bind with this layout id. Because the class is abstract, the returned object
 * is a subclass that implements setViewModel.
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

public abstract class DsoLayoutChooseListObjectItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read back through getViewModel. It is null until
     * a view model is set.
     */
    @Bindable
    protected it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected DsoLayoutChooseListObjectItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewModel ViewModel);

    @Nullable
    public it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DsoLayoutChooseListObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutChooseListObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DsoLayoutChooseListObjectItemBinding>inflateInternal(inflater, it.isplus.isplus.R.layout.dso_layout_choose_list_object_item, root, attachToRoot, component);
    }
    @NonNull
    public static DsoLayoutChooseListObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutChooseListObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<DsoLayoutChooseListObjectItemBinding>inflateInternal(inflater, it.isplus.isplus.R.layout.dso_layout_choose_list_object_item, null, false, component);
    }
    @NonNull
    public static DsoLayoutChooseListObjectItemBinding bind(@NonNull View view) {
        // Uses the default component, so plain callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutChooseListObjectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return (DsoLayoutChooseListObjectItemBinding)bind(component, view, it.isplus.isplus.R.layout.dso_layout_choose_list_object_item);
    }
}
