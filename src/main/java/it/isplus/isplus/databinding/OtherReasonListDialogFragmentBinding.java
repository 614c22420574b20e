/*
 * Declares the binding type for the other_reason_list_dialog_fragment layout: it holds the
 * bindable OtherReasonListViewModel and offers static factories. Each inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's
 * default component when none is given. setViewModel is left to the concrete subclass, which also
 * decides how the model reaches the views.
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
import it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListViewModel;

public abstract class OtherReasonListDialogFragmentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; getViewModel returns it, and it is null until then.
   */
  @Bindable
   protected OtherReasonListViewModel mViewModel;

  protected OtherReasonListDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable OtherReasonListViewModel viewModel);

  @Nullable
  public OtherReasonListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OtherReasonListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static OtherReasonListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherReasonListDialogFragmentBinding>inflateInternal(inflater, R.layout.other_reason_list_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated view starts detached from any container.
   */
  @NonNull
  public static OtherReasonListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static OtherReasonListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherReasonListDialogFragmentBinding>inflateInternal(inflater, R.layout.other_reason_list_dialog_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static OtherReasonListDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherReasonListDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OtherReasonListDialogFragmentBinding)bind(component, view, R.layout.other_reason_list_dialog_fragment);
  }
}
