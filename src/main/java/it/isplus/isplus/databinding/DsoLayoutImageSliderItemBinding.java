/*
 * Abstract binding for the image slider item layout. It holds the ImageSliderViewModel variable
 * and offers static factories that either inflate R.layout.dso_layout_image_slider_item or wrap a
 * view that is already inflated. Concrete subclasses such as DsoLayoutImageSliderItemBindingImpl
 * supply setViewModel and the view updates.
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
import it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel;

public abstract class DsoLayoutImageSliderItemBinding extends ViewDataBinding {
  @Bindable
  protected ImageSliderViewModel mViewModel;

  protected DsoLayoutImageSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ImageSliderViewModel viewModel);

  @Nullable
  public ImageSliderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutImageSliderItemBinding>inflateInternal(inflater, R.layout.dso_layout_image_slider_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached until a caller
    // adds it somewhere.
    return ViewDataBinding.<DsoLayoutImageSliderItemBinding>inflateInternal(inflater, R.layout.dso_layout_image_slider_item, null, false, component);
  }

  @NonNull
  public static DsoLayoutImageSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutImageSliderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding class to create for the view; the
    // result is cast to this type.
    return (DsoLayoutImageSliderItemBinding)bind(component, view, R.layout.dso_layout_image_slider_item);
  }
}
