/*
 * Declares the binding for the dso_layout_editable_item layout: it holds one EditableItemViewModel
 * and offers static factories that either inflate that layout or bind a view that was already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, and those hand the layout id to the ViewDataBinding base class.
 * setViewModel is abstract, so a subclass must store the model and map its values onto the views.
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
import it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel;

public abstract class DsoLayoutEditableItemBinding extends ViewDataBinding {
  /**
   * Only setViewModel writes this field, so getViewModel returns whatever was set last, including
   * null.
   */
  @Bindable
  protected EditableItemViewModel mViewModel;

  protected DsoLayoutEditableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EditableItemViewModel viewModel);

  @Nullable
  public EditableItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is not null, the root only supplies layout params and
    // the view is not added to it.
    return ViewDataBinding.<DsoLayoutEditableItemBinding>inflateInternal(inflater, R.layout.dso_layout_editable_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutEditableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is never attached and gets no layout params from a parent.
    return ViewDataBinding.<DsoLayoutEditableItemBinding>inflateInternal(inflater, R.layout.dso_layout_editable_item, null, false, component);
  }

  public static DsoLayoutEditableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutEditableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dso_layout_editable_item, because the base bind
    // looks up the binding by that layout id.
    return (DsoLayoutEditableItemBinding)bind(component, view, R.layout.dso_layout_editable_item);
  }
}
