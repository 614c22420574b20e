/*
 * Declares the binding type for the dso_layout_recapito_editable_item layout: it holds the current
 * RecapitoEditableItemViewModel and leaves setViewModel to the implementation. Its static
 * factories either inflate that layout or wrap an already inflated view. Each variant without a
 * component argument forwards to the matching one that takes DataBindingUtil's default component.
 * That variant passes the layout id to ViewDataBinding.inflateInternal or bind.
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
import it.isplus.isplus.displayobjs.elements.recapitoitem.RecapitoEditableItemViewModel;

public abstract class DsoLayoutRecapitoEditableItemBinding extends ViewDataBinding {
  @Bindable
  protected RecapitoEditableItemViewModel mViewModel;

  protected DsoLayoutRecapitoEditableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RecapitoEditableItemViewModel viewModel);

  @Nullable
  public RecapitoEditableItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutRecapitoEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutRecapitoEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. When it is false, root is only
    // used for layout parameters.
    return ViewDataBinding.<DsoLayoutRecapitoEditableItemBinding>inflateInternal(inflater, R.layout.dso_layout_recapito_editable_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutRecapitoEditableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutRecapitoEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and the caller must add the returned
    // root view itself.
    return ViewDataBinding.<DsoLayoutRecapitoEditableItemBinding>inflateInternal(inflater, R.layout.dso_layout_recapito_editable_item, null, false, component);
  }

  public static DsoLayoutRecapitoEditableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutRecapitoEditableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a view built from dso_layout_recapito_editable_item,
    // since the result is cast to this binding type.
    return (DsoLayoutRecapitoEditableItemBinding)bind(component, view, R.layout.dso_layout_recapito_editable_item);
  }
}
