/*
 * Declares the binding for dso_layout_string_item around a StringItemViewModel: subclasses
 * implement setViewModel, while getViewModel returns whatever mViewModel currently holds. The
 * static inflate and bind overloads route to inflateInternal or bind with that layout, filling in
 * DataBindingUtil's default component whenever none is given.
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
import it.isplus.isplus.displayobjs.elements.stringitem.StringItemViewModel;

public abstract class DsoLayoutStringItemBinding extends ViewDataBinding {
  @Bindable
  protected StringItemViewModel mViewModel;

  protected DsoLayoutStringItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StringItemViewModel viewModel);

  @Nullable
  public StringItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding belongs to
    // the layout's own root view either way.
    return ViewDataBinding.<DsoLayoutStringItemBinding>inflateInternal(inflater, R.layout.dso_layout_string_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutStringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned binding's root view.
    return ViewDataBinding.<DsoLayoutStringItemBinding>inflateInternal(inflater, R.layout.dso_layout_string_item, null, false, component);
  }

  public static DsoLayoutStringItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutStringItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dso_layout_string_item.
    return (DsoLayoutStringItemBinding)bind(component, view, R.layout.dso_layout_string_item);
  }
}
