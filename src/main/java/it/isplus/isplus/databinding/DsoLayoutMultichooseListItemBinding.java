/*
 * Declares the binding type for the multichoose list item layout. It holds the bound
 * MultiChooseListItemViewModel and offers static inflate and bind helpers, while a subclass
 * supplies setViewModel. The helpers without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads, which work on
 * R.layout.dso_layout_multichoose_list_item.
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
import it.isplus.isplus.displayobjs.elements.multichooselistitem.MultiChooseListItemViewModel;

public abstract class DsoLayoutMultichooseListItemBinding extends ViewDataBinding {
  /**
   * Returned as is by getViewModel, so it may be null.
   */
  @Bindable
  protected MultiChooseListItemViewModel mViewModel;

  protected DsoLayoutMultichooseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MultiChooseListItemViewModel viewModel);

  @Nullable
  public MultiChooseListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutMultichooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutMultichooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root, which may be null.
    return ViewDataBinding.<DsoLayoutMultichooseListItemBinding>inflateInternal(inflater, R.layout.dso_layout_multichoose_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutMultichooseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutMultichooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<DsoLayoutMultichooseListItemBinding>inflateInternal(inflater, R.layout.dso_layout_multichoose_list_item, null, false, component);
  }

  public static DsoLayoutMultichooseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutMultichooseListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (DsoLayoutMultichooseListItemBinding)bind(component, view, R.layout.dso_layout_multichoose_list_item);
  }
}
