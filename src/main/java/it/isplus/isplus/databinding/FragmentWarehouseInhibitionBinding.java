/*
 * Declares the abstract binding type for the fragment_warehouse_inhibition layout. It holds an
 * InhibitionViewModel in a @Bindable field that subclasses assign in setViewModel. Every inflate
 * and bind overload ends in inflateInternal or ViewDataBinding.bind with that same layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentWarehouseInhibitionBinding extends ViewDataBinding {

    /**
     * This class never assigns the field; getViewModel returns whatever the subclass's
     * setViewModel stored, or null before that call.
     */
    @Bindable
    protected it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel mViewModel;

    protected FragmentWarehouseInhibitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is the number of observable slots that the subclass registers objects
        // in.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel viewModel);
    @Nullable
    public it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentWarehouseInhibitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWarehouseInhibitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWarehouseInhibitionBinding>inflateInternal(inflater, it.isplus.isplus.R.layout.fragment_warehouse_inhibition, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWarehouseInhibitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWarehouseInhibitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // view tree.
        return ViewDataBinding.<FragmentWarehouseInhibitionBinding>inflateInternal(inflater, it.isplus.isplus.R.layout.fragment_warehouse_inhibition, null, false, component);
    }
    @NonNull
    public static FragmentWarehouseInhibitionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWarehouseInhibitionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_warehouse_inhibition, whose id is
        // passed so that bind can choose the binding class.
        return (FragmentWarehouseInhibitionBinding)bind(component, view, it.isplus.isplus.R.layout.fragment_warehouse_inhibition);
    }
}
