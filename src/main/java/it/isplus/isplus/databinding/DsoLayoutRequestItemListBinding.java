/*
 * Declares the binding type for the dso_layout_request_item_list layout: it holds a
 * RequestItemViewModel in mViewModel and leaves setViewModel abstract. Its static factories either
 * inflate that layout or wrap an already inflated view. Every variant without a component forwards
 * to the one taking DataBindingUtil's default component, which passes the layout id to
 * ViewDataBinding.inflateInternal or bind.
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
import it.isplus.isplus.displayobjs.elements.requestitem.RequestItemViewModel;

public abstract class DsoLayoutRequestItemListBinding extends ViewDataBinding {
  @Bindable
  protected RequestItemViewModel mViewModel;

  protected DsoLayoutRequestItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RequestItemViewModel viewModel);

  @Nullable
  public RequestItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutRequestItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutRequestItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DsoLayoutRequestItemListBinding>inflateInternal(inflater, R.layout.dso_layout_request_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutRequestItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutRequestItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<DsoLayoutRequestItemListBinding>inflateInternal(inflater, R.layout.dso_layout_request_item_list, null, false, component);
  }

  public static DsoLayoutRequestItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutRequestItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a view built from dso_layout_request_item_list, since the
    // result is cast to this binding type.
    return (DsoLayoutRequestItemListBinding)bind(component, view, R.layout.dso_layout_request_item_list);
  }
}
