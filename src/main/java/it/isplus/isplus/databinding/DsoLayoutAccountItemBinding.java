/*
 * Abstract binding type for the account item layout. It holds the bindable AccountItemViewModel
 * and offers static factories that either inflate R.layout.dso_layout_account_item or attach to a
 * view already built from it. Each factory without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component, so every path ends in inflateInternal or bind
 * with the same layout id.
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
import it.isplus.isplus.displayobjs.elements.accountitem.AccountItemViewModel;

public abstract class DsoLayoutAccountItemBinding extends ViewDataBinding {
  @Bindable
  protected AccountItemViewModel mViewModel;

  protected DsoLayoutAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount fixes how many observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AccountItemViewModel viewModel);

  @Nullable
  public AccountItemViewModel getViewModel() {
    // Returns null until setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutAccountItemBinding>inflateInternal(inflater, R.layout.dso_layout_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached, and the
    // caller must add it to a parent.
    return ViewDataBinding.<DsoLayoutAccountItemBinding>inflateInternal(inflater, R.layout.dso_layout_account_item, null, false, component);
  }

  @NonNull
  public static DsoLayoutAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from this layout.
    return (DsoLayoutAccountItemBinding)bind(component, view, R.layout.dso_layout_account_item);
  }
}
