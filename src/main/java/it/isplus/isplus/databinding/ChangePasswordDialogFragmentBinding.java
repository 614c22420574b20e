/*
 * Binding for the change_password_dialog_fragment layout. It exposes the save button, the progress
 * bar and the two password fields as public views, and keeps a ChangePasswordViewModel and a
 * ChangePasswordHandler as bindable variables. Static factories either inflate the layout or
 * attach to a view that already exists. Overloads without a component use DataBindingUtil's
 * default component. The deprecated overloads hand the layout id to inflateInternal or bind, and
 * subclasses implement the setters so that assigning a variable schedules a rebind.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.login.change_password.ChangePasswordHandler;
import it.isplus.isplus.login.change_password.ChangePasswordViewModel;

public abstract class ChangePasswordDialogFragmentBinding extends ViewDataBinding {

	@Bindable
	protected ChangePasswordViewModel mChangePasswordViewModel;
	@NonNull
	public final Button emailSignInButton;
	@NonNull
	public final ProgressBar loginProgressBar;
	@Bindable
	protected ChangePasswordHandler mHandler;
	@NonNull
	public final EditText password1;
	@NonNull
	public final EditText password2;

	/**
	 * Views arrive in this fixed order: button, progress bar, first password field, second
	 * password field; the subclass below fills them from its located-view array in that order.
	 */
	protected ChangePasswordDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button emailSignInButton, ProgressBar loginProgressBar, EditText password1, EditText password2) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emailSignInButton = emailSignInButton;
		this.loginProgressBar = loginProgressBar;
		this.password1 = password1;
		this.password2 = password2;
	}

	/**
	 * The subclass below stores the model, registers it for property changes and refreshes every
	 * view the model drives.
	 */
	public abstract void setChangePasswordViewModel(@Nullable ChangePasswordViewModel changePasswordViewModel);
	@Nullable
	public ChangePasswordViewModel getChangePasswordViewModel() {
		return mChangePasswordViewModel;
	}

	/**
	 * The handler receives save clicks. The subclass below stores it without registering it, and
	 * reads it only when a click arrives.
	 */
	public abstract void setHandler(@Nullable ChangePasswordHandler handler);
	@Nullable
	public ChangePasswordHandler getHandler() {
		return mHandler;
	}

	@NonNull
	public static ChangePasswordDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ChangePasswordDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<ChangePasswordDialogFragmentBinding>inflateInternal(inflater, R.layout.change_password_dialog_fragment, root, attachToRoot, component);
	}
	@NonNull
	public static ChangePasswordDialogFragmentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ChangePasswordDialogFragmentBinding inflate(LayoutInflater inflater, Object component) {
		// The parent is null and attachToRoot is false, so the dialog's view comes back detached
		// for the caller to place.
		return ViewDataBinding.<ChangePasswordDialogFragmentBinding>inflateInternal(inflater, R.layout.change_password_dialog_fragment, null, false, component);
	}
	@NonNull
	public static ChangePasswordDialogFragmentBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ChangePasswordDialogFragmentBinding bind(View view, Object component) {
		// The cast assumes the view is the root of change_password_dialog_fragment.
		return (ChangePasswordDialogFragmentBinding)bind(component, view, R.layout.change_password_dialog_fragment);
	}
}
