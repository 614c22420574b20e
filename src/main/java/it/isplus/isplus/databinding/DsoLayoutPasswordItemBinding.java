/*
 * Declares the binding type for the password item layout. It exposes the two TextInputEditText
 * views for the password and its repeat, holds the bound PasswordItemViewModel, and leaves
 * setViewModel to a subclass. Static inflate and bind helpers without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which work on
 * R.layout.dso_layout_password_item.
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

import com.google.android.material.textfield.TextInputEditText;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel;

public abstract class DsoLayoutPasswordItemBinding extends ViewDataBinding {
  /**
   * Public so callers can reach both input fields directly; both are passed in through the
   * constructor and never reassigned.
   */
  @NonNull
  public final TextInputEditText dsoPassord;

  @NonNull
  public final TextInputEditText dsoPassordRepeat;

  /**
   * getViewModel returns this as is, so it may be null.
   */
  @Bindable
  protected PasswordItemViewModel mViewModel;

  protected DsoLayoutPasswordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText dsoPassord, TextInputEditText dsoPassordRepeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsoPassord = dsoPassord;
    this.dsoPassordRepeat = dsoPassordRepeat;
  }

  public abstract void setViewModel(@Nullable PasswordItemViewModel viewModel);

  @Nullable
  public PasswordItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutPasswordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutPasswordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, which may be null.
    return ViewDataBinding.<DsoLayoutPasswordItemBinding>inflateInternal(inflater, R.layout.dso_layout_password_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutPasswordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutPasswordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to place the root view.
    return ViewDataBinding.<DsoLayoutPasswordItemBinding>inflateInternal(inflater, R.layout.dso_layout_password_item, null, false, component);
  }

  public static DsoLayoutPasswordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutPasswordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (DsoLayoutPasswordItemBinding)bind(component, view, R.layout.dso_layout_password_item);
  }
}
