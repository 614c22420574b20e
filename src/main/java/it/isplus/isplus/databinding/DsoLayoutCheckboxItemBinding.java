/*
 * Declares the typed binding for the checkbox item layout, which exposes no view fields and keeps
 * only the bound CheckboxItemViewModel. Each inflate and bind overload without a component
 * argument supplies DataBindingUtil's default component and forwards to its deprecated twin. That
 * twin resolves R.layout.dso_layout_checkbox_item through inflateInternal or bind. setViewModel is
 * abstract, so the concrete binding decides how the model reaches the views.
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
import it.isplus.isplus.displayobjs.elements.checkboxitem.CheckboxItemViewModel;

public abstract class DsoLayoutCheckboxItemBinding extends ViewDataBinding {
  @Bindable
  protected CheckboxItemViewModel mViewModel;

  /**
   * Takes no view arguments, since the layout publishes no views to callers; the local field count
   * is passed straight to ViewDataBinding.
   */
  protected DsoLayoutCheckboxItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CheckboxItemViewModel viewModel);

  @Nullable
  public CheckboxItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutCheckboxItemBinding>inflateInternal(inflater, R.layout.dso_layout_checkbox_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutCheckboxItemBinding>inflateInternal(inflater, R.layout.dso_layout_checkbox_item, null, false, component);
  }

  public static DsoLayoutCheckboxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutCheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found or created for the view belongs to this layout.
    return (DsoLayoutCheckboxItemBinding)bind(component, view, R.layout.dso_layout_checkbox_item);
  }
}
