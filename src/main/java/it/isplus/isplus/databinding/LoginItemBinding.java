/*
 * Declares the typed binding for the login_item layout: two EditTexts, a ProgressBar and a
 * CheckBox as final fields, plus one bindable LoginItemViewModel. Instances come from the inflate
 * overloads, which create a new view tree, or from bind, which attaches to an existing view
 * inflated from login_item; each path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.login_item. setViewModel is abstract, so a subclass decides how a new model triggers
 * view updates, while getViewModel returns the stored reference.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;

public abstract class LoginItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final CheckBox myCheckbox;

  @NonNull
  public final EditText password;

  @Bindable
  protected LoginItemViewModel mViewModel;

  /**
   * The four view references are resolved from the layout by the caller and assigned once.
   */
  protected LoginItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, ProgressBar loginProgressBar, CheckBox myCheckbox, EditText password) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.loginProgressBar = loginProgressBar;
    this.myCheckbox = myCheckbox;
    this.password = password;
  }

  /**
   * Implementations store the model in mViewModel, which getViewModel returns as is.
   */
  public abstract void setViewModel(@Nullable LoginItemViewModel viewModel);

  @Nullable
  public LoginItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginItemBinding>inflateInternal(inflater, R.layout.login_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<LoginItemBinding>inflateInternal(inflater, R.layout.login_item, null, false, component);
  }

  public static LoginItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from login_item, because the base bind looks the
    // binding up by that layout id.
    return (LoginItemBinding)bind(component, view, R.layout.login_item);
  }
}
