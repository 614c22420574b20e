/*
 * Abstract binding base for the dso_layout_task_detail layout, holding a TaskItemViewModel that
 * subclasses apply through setViewModel. The inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which take it
 * explicitly. Those overloads call inflateInternal or the base bind with this layout's resource
 * id.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel;

public abstract class DsoLayoutTaskDetailBinding extends ViewDataBinding {
  @Bindable
  protected TaskItemViewModel mViewModel;

  protected DsoLayoutTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount 
      ) {
    super(_bindingComponent, _root, _localFieldCount 
        );
  }
    public abstract void setViewModel(@Nullable TaskItemViewModel ViewModel);
  @Nullable
  public TaskItemViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static DsoLayoutTaskDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DsoLayoutTaskDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<DsoLayoutTaskDetailBinding>inflateInternal(inflater, it.isplus.isplus.R.layout.dso_layout_task_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DsoLayoutTaskDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DsoLayoutTaskDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated view is returned unattached, and the
    // caller must add it to a hierarchy itself.
    return androidx.databinding.ViewDataBinding.<DsoLayoutTaskDetailBinding>inflateInternal(inflater, it.isplus.isplus.R.layout.dso_layout_task_detail, null, false, bindingComponent);
  }
  @NonNull
  public static DsoLayoutTaskDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DsoLayoutTaskDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the base bind producing the binding generated for this layout id.
    return (DsoLayoutTaskDetailBinding) bind(bindingComponent, view, it.isplus.isplus.R.layout.dso_layout_task_detail);
  }
}
