/*
 * Declares the base binding for the image-picker item layout. It holds the layout's RecyclerView
 * and the bound ImagePickerItemViewModel, and leaves setViewModel to a concrete subclass. The
 * static inflate and bind methods build or attach that subclass for
 * R.layout.dso_layout_image_picker_item through ViewDataBinding, using the default binding
 * component unless one is given.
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
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewModel;

public abstract class DsoLayoutImagePickerItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView boxRecyclerViewDSOImagePickerFilesUploaded;

  @Bindable
  protected ImagePickerItemViewModel mViewModel;

  /**
   * The value _localFieldCount is the number of observable slots the concrete subclass will
   * register, and it is passed straight to the base class.
   */
  protected DsoLayoutImagePickerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView boxRecyclerViewDSOImagePickerFilesUploaded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxRecyclerViewDSOImagePickerFilesUploaded = boxRecyclerViewDSOImagePickerFilesUploaded;
  }

  /**
   * Left to the concrete subclass, which stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ImagePickerItemViewModel viewModel);

  @Nullable
  public ImagePickerItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static DsoLayoutImagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because it takes an explicit component; both inflate paths end in
   * inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutImagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutImagePickerItemBinding>inflateInternal(inflater, R.layout.dso_layout_image_picker_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutImagePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutImagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DsoLayoutImagePickerItemBinding>inflateInternal(inflater, R.layout.dso_layout_image_picker_item, null, false, component);
  }

  /**
   * Attaches a binding to a view that has already been inflated from this layout, using the
   * default component.
   */
  public static DsoLayoutImagePickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutImagePickerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DsoLayoutImagePickerItemBinding)bind(component, view, R.layout.dso_layout_image_picker_item);
  }
}
