/*
 * Declares the binding for the dso_layout_file_array_item layout: it holds one FilesArrayViewModel
 * and provides static ways to inflate that layout or attach to a view that is already inflated.
 * Each overload without a component forwards DataBindingUtil's default component to its deprecated
 * counterpart, and that counterpart passes the layout id to ViewDataBinding. setViewModel is left
 * abstract, so the object returned by inflate or bind is of a subclass that supplies it.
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
import it.isplus.isplus.displayobjs.elements.filepicker.FilesArrayViewModel;

public abstract class DsoLayoutFileArrayItemBinding extends ViewDataBinding {
  /**
   * Only setViewModel assigns this field, so getViewModel returns the last value set, which may be
   * null.
   */
  @Bindable
  protected FilesArrayViewModel mViewModel;

  protected DsoLayoutFileArrayItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FilesArrayViewModel viewModel);

  @Nullable
  public FilesArrayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutFileArrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutFileArrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only provides layout params and the
    // view is not added to it.
    return ViewDataBinding.<DsoLayoutFileArrayItemBinding>inflateInternal(inflater, R.layout.dso_layout_file_array_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutFileArrayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutFileArrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<DsoLayoutFileArrayItemBinding>inflateInternal(inflater, R.layout.dso_layout_file_array_item, null, false, component);
  }

  public static DsoLayoutFileArrayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutFileArrayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from dso_layout_file_array_item, because the base
    // bind chooses the binding by that layout id.
    return (DsoLayoutFileArrayItemBinding)bind(component, view, R.layout.dso_layout_file_array_item);
  }
}
