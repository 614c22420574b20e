/*
 * Declares the abstract binding for the comment-item layout. It holds the bound
 * CommentoItemViewModel and offers static inflate and bind factories, which all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.dso_layout_fnw_commento_item. Subclasses
 * supply setViewModel and the view updates.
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
import it.isplus.isplus.displayobjs.elements.commentoitem.CommentoItemViewModel;

public abstract class DsoLayoutFnwCommentoItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back through getViewModel; null until a view
   * model is set.
   */
  @Bindable
  protected CommentoItemViewModel mViewModel;

  protected DsoLayoutFnwCommentoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public CommentoItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(CommentoItemViewModel viewModel);

  @NonNull
  public static DsoLayoutFnwCommentoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutFnwCommentoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutFnwCommentoItemBinding>inflateInternal(inflater, R.layout.dso_layout_fnw_commento_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutFnwCommentoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutFnwCommentoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DsoLayoutFnwCommentoItemBinding>inflateInternal(inflater, R.layout.dso_layout_fnw_commento_item, null, false, component);
  }

  @NonNull
  public static DsoLayoutFnwCommentoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutFnwCommentoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this binding type.
    return (DsoLayoutFnwCommentoItemBinding)bind(component, view, R.layout.dso_layout_fnw_commento_item);
  }
}
