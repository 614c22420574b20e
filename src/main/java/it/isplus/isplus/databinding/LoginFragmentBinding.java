/*
 * Declares the typed binding for the login_fragment layout. It holds that layout's six views as
 * final fields, plus two bindable variables: a LoginViewModel and a LoginHandler. Callers get an
 * instance from the inflate overloads, which build a new view tree, or from bind, which attaches
 * to a view already inflated from the same layout; each path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.login_fragment. The variable setters are abstract, so a
 * subclass decides how assigning a variable schedules view updates, while the getters here return
 * the stored references.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.login.login.LoginHandler;
import it.isplus.isplus.login.login.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView singUp;

  @NonNull
  public final TextView txtRecoverPassword;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  @Bindable
  protected LoginHandler mHandler;

  /**
   * View references arrive already resolved from the layout and are assigned once; the local field
   * count tells the base class how many observable objects the subclass may register.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, Button emailSignInButton, ProgressBar loginProgressBar, EditText password,
      TextView singUp, TextView txtRecoverPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailSignInButton = emailSignInButton;
    this.loginProgressBar = loginProgressBar;
    this.password = password;
    this.singUp = singUp;
    this.txtRecoverPassword = txtRecoverPassword;
  }

  /**
   * Implementations store the model in mLoginViewModel, which getLoginViewModel then returns as
   * is.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  public abstract void setHandler(@Nullable LoginHandler handler);

  @Nullable
  public LoginHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached and gets no layout params
    // from a container.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from login_fragment, because the base bind looks the
    // binding up by that layout id.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
