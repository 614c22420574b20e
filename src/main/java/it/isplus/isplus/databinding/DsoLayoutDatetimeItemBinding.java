/*
 * Declares the binding for layout dso_layout_datetime_item; it exposes no views as fields and
 * carries a DatetimeItemViewModel. Instances come from the inflate and bind factories, all of
 * which resolve that layout. The concrete setViewModel in DsoLayoutDatetimeItemBindingImpl stores
 * the model in mViewModel and requests a rebind.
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
import it.isplus.isplus.displayobjs.elements.datetimeitem.DatetimeItemViewModel;

public abstract class DsoLayoutDatetimeItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; getViewModel returns it, or null before any model is
   * set.
   */
  @Bindable
  protected DatetimeItemViewModel mViewModel;

  /**
   * Takes no view arguments because this layout exposes no views as fields.
   */
  protected DsoLayoutDatetimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DatetimeItemViewModel viewModel);

  @Nullable
  public DatetimeItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutDatetimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument selects the DataBindingComponent used for binding adapters; the
   * non-deprecated overloads pass the default one.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutDatetimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutDatetimeItemBinding>inflateInternal(inflater, R.layout.dso_layout_datetime_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutDatetimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutDatetimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutDatetimeItemBinding>inflateInternal(inflater, R.layout.dso_layout_datetime_item, null, false, component);
  }

  public static DsoLayoutDatetimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for an existing view of this layout.
   */
  @Deprecated
  public static DsoLayoutDatetimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsoLayoutDatetimeItemBinding)bind(component, view, R.layout.dso_layout_datetime_item);
  }
}
