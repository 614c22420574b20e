/*
 * Gives typed access to the registration-success layout. It holds a RegistrationSuccessViewModel
 * and a RegistrationSuccessHandler but exposes no views as public fields. Setting either variable
 * is left abstract for a subclass, which applies the values to the layout; the getters return the
 * last stored value, or null. Overloads without a component pass DataBindingUtil's default
 * component to the component-taking overloads. Those call ViewDataBinding.inflateInternal or bind
 * with registration_success_fragment.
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
import it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessHandler;
import it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessViewModel;

public abstract class RegistrationSuccessFragmentBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel; null until one is supplied.
   */
  @Bindable
  protected RegistrationSuccessViewModel mViewModel;

  @Bindable
  protected RegistrationSuccessHandler mHandler;

  /**
   * No views are passed up, so callers reach this layout's views only through getRoot().
   */
  protected RegistrationSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RegistrationSuccessViewModel viewModel);

  @Nullable
  public RegistrationSuccessViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable RegistrationSuccessHandler handler);

  @Nullable
  public RegistrationSuccessHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static RegistrationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.registration_success_fragment, root,
   *                   attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RegistrationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<RegistrationSuccessFragmentBinding>inflateInternal(inflater, R.layout.registration_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.registration_success_fragment, null,
   *                   false, component)
   */
  @NonNull
  @Deprecated
  public static RegistrationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<RegistrationSuccessFragmentBinding>inflateInternal(inflater, R.layout.registration_success_fragment, null, false, component);
  }

  public static RegistrationSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RegistrationSuccessFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against registration_success_fragment and casts the
    // ViewDataBinding result to this type.
    return (RegistrationSuccessFragmentBinding)bind(component, view, R.layout.registration_success_fragment);
  }
}
