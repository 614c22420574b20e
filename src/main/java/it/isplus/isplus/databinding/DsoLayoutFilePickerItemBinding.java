/*
 * Declares the binding type for the file-picker item layout. It exposes the layout's RecyclerView
 * and a bindable FilePickerItemViewModel, and its static inflate and bind helpers obtain the
 * concrete binding through ViewDataBinding for R.layout.dso_layout_file_picker_item.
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
import it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel;

public abstract class DsoLayoutFilePickerItemBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView boxRecyclerViewDSOFilePickerFilesUploaded;
    /**
     * Subclasses store the model here in setViewModel; getViewModel returns it, and it is null
     * until set.
     */
    @Bindable
    protected FilePickerItemViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observer slots the subclass will register.
     */
    protected DsoLayoutFilePickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView boxRecyclerViewDSOFilePickerFilesUploaded
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxRecyclerViewDSOFilePickerFilesUploaded = boxRecyclerViewDSOFilePickerFilesUploaded;
    }

    public abstract void setViewModel(@Nullable FilePickerItemViewModel ViewModel);

    @Nullable
    public FilePickerItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DsoLayoutFilePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component; the
        // deprecated ones let a caller pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutFilePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return (DsoLayoutFilePickerItemBinding)ViewDataBinding.<DsoLayoutFilePickerItemBinding>inflateInternal(inflater, R.layout.dso_layout_file_picker_item, root, attachToRoot, component);
    }
    @NonNull
    public static DsoLayoutFilePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutFilePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and gets no parent layout
        // parameters.
        return (DsoLayoutFilePickerItemBinding)ViewDataBinding.<DsoLayoutFilePickerItemBinding>inflateInternal(inflater, R.layout.dso_layout_file_picker_item, null, false, component);
    }
    public static DsoLayoutFilePickerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DsoLayoutFilePickerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // This wraps a view of this layout that is already inflated, instead of inflating a new
        // one.
        return (DsoLayoutFilePickerItemBinding)bind(component, view, R.layout.dso_layout_file_picker_item);
    }
}
