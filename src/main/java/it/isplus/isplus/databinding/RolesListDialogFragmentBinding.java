/*
 * Gives typed access to the roles-list dialog layout. It holds a RolesListViewModel under the name
 * roleListViewModel and a RolesListHandler, and exposes no views as public fields. Setting either
 * variable is left abstract for a subclass; the getters return the last stored value, or null.
 * Overloads without a component pass DataBindingUtil's default component to the component-taking
 * overloads. Those call ViewDataBinding.inflateInternal or bind with roles_list_dialog_fragment.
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
import it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListHandler;
import it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListViewModel;

public abstract class RolesListDialogFragmentBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setRoleListViewModel; null until one is supplied.
   */
  @Bindable
  protected RolesListViewModel mRoleListViewModel;

  @Bindable
  protected RolesListHandler mHandler;

  /**
   * No views are passed up, so this layout's views are reachable only through getRoot().
   */
  protected RolesListDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRoleListViewModel(@Nullable RolesListViewModel roleListViewModel);

  @Nullable
  public RolesListViewModel getRoleListViewModel() {
    return mRoleListViewModel;
  }

  public abstract void setHandler(@Nullable RolesListHandler handler);

  @Nullable
  public RolesListHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static RolesListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.roles_list_dialog_fragment, root,
   *                   attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RolesListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<RolesListDialogFragmentBinding>inflateInternal(inflater, R.layout.roles_list_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RolesListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.roles_list_dialog_fragment, null,
   *                   false, component)
   */
  @NonNull
  @Deprecated
  public static RolesListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<RolesListDialogFragmentBinding>inflateInternal(inflater, R.layout.roles_list_dialog_fragment, null, false, component);
  }

  public static RolesListDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RolesListDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against roles_list_dialog_fragment and casts the
    // ViewDataBinding result to this type.
    return (RolesListDialogFragmentBinding)bind(component, view, R.layout.roles_list_dialog_fragment);
  }
}
