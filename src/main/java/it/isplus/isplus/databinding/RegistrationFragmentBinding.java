/*
 * Gives typed access to the registration layout. It exposes txtIntroBarcodeScanner, stores a
 * RegistrationViewModel and a RegistrationHandler, and provides static factories that inflate or
 * bind registration_fragment. Setting either variable is left abstract for a subclass; the getters
 * return the last stored value, or null. Overloads without a component pass DataBindingUtil's
 * default component to the component-taking overloads. Those call ViewDataBinding.inflateInternal
 * or bind with this layout id.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.login.registration.RegistrationHandler;
import it.isplus.isplus.login.registration.RegistrationViewModel;

public abstract class RegistrationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtIntroBarcodeScanner;

  /**
   * Written only through the subclass's setRegistrationViewModel; null until one is supplied.
   */
  @Bindable
  protected RegistrationViewModel mRegistrationViewModel;

  @Bindable
  protected RegistrationHandler mHandler;

  /**
   * Takes a text view the subclass has already found and keeps it in a final field, so it cannot
   * be replaced after construction.
   */
  protected RegistrationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtIntroBarcodeScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtIntroBarcodeScanner = txtIntroBarcodeScanner;
  }

  public abstract void setRegistrationViewModel(@Nullable RegistrationViewModel registrationViewModel);

  @Nullable
  public RegistrationViewModel getRegistrationViewModel() {
    return mRegistrationViewModel;
  }

  public abstract void setHandler(@Nullable RegistrationHandler handler);

  @Nullable
  public RegistrationHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.registration_fragment, root,
   *                   attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<RegistrationFragmentBinding>inflateInternal(inflater, R.layout.registration_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.registration_fragment, null, false,
   *                   component)
   */
  @NonNull
  @Deprecated
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<RegistrationFragmentBinding>inflateInternal(inflater, R.layout.registration_fragment, null, false, component);
  }

  public static RegistrationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RegistrationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against registration_fragment and casts the ViewDataBinding
    // result to this type.
    return (RegistrationFragmentBinding)bind(component, view, R.layout.registration_fragment);
  }
}
