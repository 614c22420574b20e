/*
 * Declares the typed binding for the camera reader item layout. It holds the layout's top
 * LinearLayout and the bound CameraReaderItemViewModel, and offers static factories that inflate
 * or bind that layout. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. For inflate, that twin
 * calls inflateInternal with R.layout.dso_layout_camera_reader_item; for bind, it resolves an
 * already inflated view against the same layout. setViewModel is abstract, so a subclass assigns
 * the view model and schedules the rebind.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewModel;

public abstract class DsoLayoutCameraReaderItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topContainer;

  @Bindable
  protected CameraReaderItemViewModel mViewModel;

  protected DsoLayoutCameraReaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
  }

  public abstract void setViewModel(@Nullable CameraReaderItemViewModel viewModel);

  @Nullable
  public CameraReaderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutCameraReaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutCameraReaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutCameraReaderItemBinding>inflateInternal(inflater, R.layout.dso_layout_camera_reader_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutCameraReaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutCameraReaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree comes back detached and
    // without layout params taken from a parent.
    return ViewDataBinding.<DsoLayoutCameraReaderItemBinding>inflateInternal(inflater, R.layout.dso_layout_camera_reader_item, null, false, component);
  }

  public static DsoLayoutCameraReaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutCameraReaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsoLayoutCameraReaderItemBinding)bind(component, view, R.layout.dso_layout_camera_reader_item);
  }
}
