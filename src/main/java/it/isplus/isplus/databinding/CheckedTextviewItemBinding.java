/*
 * Binding for the checked_textview_item layout. It exposes a CheckedTextView and two bindable
 * variables, handler and viewmodel, both typed CheckedTextviewRowViewModel, so one object of that
 * type can serve as both data source and event target. Static factories inflate the layout or
 * attach to a view that already exists. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which give R.layout.checked_textview_item to
 * ViewDataBinding.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel;

public abstract class CheckedTextviewItemBinding extends ViewDataBinding {

	@Bindable
	protected CheckedTextviewRowViewModel mHandler;
	@NonNull
	public final CheckedTextView ckTxt;
	@Bindable
	protected CheckedTextviewRowViewModel mViewmodel;

	/**
	 * The subclass constructor passes the located CheckedTextView here; ckTxt is final and is set
	 * only once.
	 */
	protected CheckedTextviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView ckTxt) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ckTxt = ckTxt;
	}

	/**
	 * mHandler and mViewmodel are separate fields, so setting one does not set the other even when
	 * the same object is meant for both.
	 */
	public abstract void setHandler(@Nullable CheckedTextviewRowViewModel handler);
	@Nullable
	public CheckedTextviewRowViewModel getHandler() {
		return mHandler;
	}

	/**
	 * The getter returns whatever the subclass setter last stored, or null before any call.
	 */
	public abstract void setViewmodel(@Nullable CheckedTextviewRowViewModel viewmodel);
	@Nullable
	public CheckedTextviewRowViewModel getViewmodel() {
		return mViewmodel;
	}

	@NonNull
	public static CheckedTextviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static CheckedTextviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.<CheckedTextviewItemBinding>inflateInternal(inflater, R.layout.checked_textview_item, root, attachToRoot, component);
	}
	@NonNull
	public static CheckedTextviewItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static CheckedTextviewItemBinding inflate(LayoutInflater inflater, Object component) {
		// The parent is null and attachToRoot is false, so the row view comes back detached, for
		// example for a list adapter to attach itself.
		return ViewDataBinding.<CheckedTextviewItemBinding>inflateInternal(inflater, R.layout.checked_textview_item, null, false, component);
	}
	@NonNull
	public static CheckedTextviewItemBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static CheckedTextviewItemBinding bind(View view, Object component) {
		// The cast assumes the view is the root of checked_textview_item, the layout id passed to
		// bind.
		return (CheckedTextviewItemBinding)bind(component, view, R.layout.checked_textview_item);
	}
}
