/*
 * Gives typed access to the recovery-password dialog layout. It exposes the email field and the
 * progress bar, stores a view model and a handler, and provides static factories that inflate or
 * bind that layout. Setting either variable is left to a subclass, which pushes the values into
 * the views. The getters return the last stored value, or null before one is set. Overloads
 * without a component pass DataBindingUtil's default component to the component-taking overloads.
 * Those call ViewDataBinding.inflateInternal or bind with the recovery_password_dialog_fragment
 * layout id.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.login.recovery_password.RecoveryPasswordHandler;
import it.isplus.isplus.login.recovery_password.RecoveryPasswordViewModel;

public abstract class RecoveryPasswordDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final ProgressBar loginProgressBar;

  /**
   * Written only by the subclass's setRecoveryPasswordViewModel; stays null until a view model is
   * supplied.
   */
  @Bindable
  protected RecoveryPasswordViewModel mRecoveryPasswordViewModel;

  @Bindable
  protected RecoveryPasswordHandler mHandler;

  /**
   * Receives views the subclass has already located, so the two public view fields are final and
   * fixed for the binding's lifetime; _localFieldCount goes to ViewDataBinding for observable
   * tracking.
   */
  protected RecoveryPasswordDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText email, ProgressBar loginProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.loginProgressBar = loginProgressBar;
  }

  public abstract void setRecoveryPasswordViewModel(@Nullable RecoveryPasswordViewModel recoveryPasswordViewModel);

  @Nullable
  public RecoveryPasswordViewModel getRecoveryPasswordViewModel() {
    return mRecoveryPasswordViewModel;
  }

  public abstract void setHandler(@Nullable RecoveryPasswordHandler handler);

  @Nullable
  public RecoveryPasswordHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static RecoveryPasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recovery_password_dialog_fragment,
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecoveryPasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<RecoveryPasswordDialogFragmentBinding>inflateInternal(inflater, R.layout.recovery_password_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecoveryPasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recovery_password_dialog_fragment,
   *                   null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecoveryPasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // hierarchy itself.
    return ViewDataBinding.<RecoveryPasswordDialogFragmentBinding>inflateInternal(inflater, R.layout.recovery_password_dialog_fragment, null, false, component);
  }

  public static RecoveryPasswordDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecoveryPasswordDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the ViewDataBinding result
    // to this type.
    return (RecoveryPasswordDialogFragmentBinding)bind(component, view, R.layout.recovery_password_dialog_fragment);
  }
}
