/*
 * Declares the binding type for the task item list layout. It holds the TaskItemViewModel and
 * offers static inflate and bind factories, each of which ends in the data binding library's
 * inflateInternal or bind with the dso_layout_task_item_list layout id. Subclasses implement
 * setViewModel to store and observe the model.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel;

public abstract class DsoLayoutTaskItemListBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TaskItemViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass tracks; it goes straight to
     * ViewDataBinding.
     */
    protected DsoLayoutTaskItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public abstract void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel ViewModel);
    @Nullable
    public it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DsoLayoutTaskItemListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutTaskItemListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot work as in LayoutInflater.inflate; the cast assumes the layout's
        // binding is of this type.
        return (DsoLayoutTaskItemListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.isplus.isplus.R.layout.dso_layout_task_item_list, root, attachToRoot, component);
    }
    @NonNull
    public static DsoLayoutTaskItemListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutTaskItemListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a parent.
        return (DsoLayoutTaskItemListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.isplus.isplus.R.layout.dso_layout_task_item_list, null, false, component);
    }
    @NonNull
    public static DsoLayoutTaskItemListBinding bind (@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DsoLayoutTaskItemListBinding bind (@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout; the cast relies on the view coming from
        // dso_layout_task_item_list.
        return (DsoLayoutTaskItemListBinding)bind(component, view, it.isplus.isplus.R.layout.dso_layout_task_item_list);
    }
}
