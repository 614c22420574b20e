/*
 * Declares the binding type for the login item layout. It holds the bound LoginItemViewModel and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The inflate and bind overloads without a component forward to the ones that take one,
 * passing DataBindingUtil's default component. The concrete subclass supplies setViewModel, which
 * stores the model in mViewModel and schedules a rebind.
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
import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;

public abstract class DsoLayoutLoginItemBinding extends ViewDataBinding {
  /**
   * Written only by setViewModel in subclasses. getViewModel returns it as is, so it is null until
   * a model is set.
   */
  @Bindable
  protected LoginItemViewModel mViewModel;

  protected DsoLayoutLoginItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoginItemViewModel viewModel);

  @Nullable
  public LoginItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutLoginItemBinding>inflateInternal(inflater, R.layout.dso_layout_login_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, without parent layout params.
    return ViewDataBinding.<DsoLayoutLoginItemBinding>inflateInternal(inflater, R.layout.dso_layout_login_item, null, false, component);
  }

  public static DsoLayoutLoginItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutLoginItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view. The cast holds only for views
    // inflated from dso_layout_login_item.
    return (DsoLayoutLoginItemBinding)bind(component, view, R.layout.dso_layout_login_item);
  }
}
