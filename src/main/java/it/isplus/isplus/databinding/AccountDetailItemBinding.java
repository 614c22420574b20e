/*
 * Binding for the account_detail_item layout. It holds the email EditText and the
 * LoginItemViewModel variable, and offers static factories that either inflate the layout or
 * attach to a view that already exists. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand the layout
 * id to ViewDataBinding's inflateInternal or bind. Subclasses supply setViewModel, so assigning a
 * model can start a rebind.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;

public abstract class AccountDetailItemBinding extends ViewDataBinding {

	@NonNull
	public final EditText email;
	@Bindable
	protected LoginItemViewModel mViewModel;

	protected AccountDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText email) {
		super(_bindingComponent, _root, _localFieldCount);
		this.email = email;
	}

	/**
	 * In the subclass below, the setter stores the model in mViewModel, registers it for property
	 * changes and requests a rebind; getViewModel only returns that stored field.
	 */
	public abstract void setViewModel(@Nullable LoginItemViewModel viewModel);
	@Nullable
	public LoginItemViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static AccountDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static AccountDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<AccountDetailItemBinding>inflateInternal(inflater, R.layout.account_detail_item, root, attachToRoot, component);
	}
	@NonNull
	public static AccountDetailItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static AccountDetailItemBinding inflate(LayoutInflater inflater, Object component) {
		// The parent is null and attachToRoot is false, so the inflated view comes back detached
		// and the caller must add it to a hierarchy.
		return ViewDataBinding.<AccountDetailItemBinding>inflateInternal(inflater, R.layout.account_detail_item, null, false, component);
	}
	@NonNull
	public static AccountDetailItemBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static AccountDetailItemBinding bind(View view, Object component) {
		// The cast assumes the view is the root of account_detail_item, matching the layout id
		// passed to bind.
		return (AccountDetailItemBinding)bind(component, view, R.layout.account_detail_item);
	}
}
