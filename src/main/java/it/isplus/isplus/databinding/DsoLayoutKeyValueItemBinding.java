/*
 * Abstract base binding for the dso_layout_key_value_item layout, holding the
 * KeyValueItemViewModel that a concrete subclass stores in setViewModel. Every inflate and bind
 * overload resolves to inflateInternal or bind with this layout id, using DataBindingUtil's
 * default component unless one is given.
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
import it.isplus.isplus.displayobjs.elements.keyvalueitem.KeyValueItemViewModel;

public abstract class DsoLayoutKeyValueItemBinding extends ViewDataBinding {
  /**
   * Set only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected KeyValueItemViewModel mViewModel;

  protected DsoLayoutKeyValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementing binding stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable KeyValueItemViewModel viewModel);

  public KeyValueItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component and forwards to the four-argument overload.
   */
  @NonNull
  public static DsoLayoutKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DsoLayoutKeyValueItemBinding)inflateInternal(inflater, R.layout.dso_layout_key_value_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DsoLayoutKeyValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DsoLayoutKeyValueItemBinding)inflateInternal(inflater, R.layout.dso_layout_key_value_item, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DsoLayoutKeyValueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutKeyValueItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DsoLayoutKeyValueItemBinding)bind(bindingComponent, view, R.layout.dso_layout_key_value_item);
  }
}
