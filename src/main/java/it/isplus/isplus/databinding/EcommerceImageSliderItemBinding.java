/*
 * Declares the binding for the ecommerce_image_slider_item layout, which holds a bindable image
 * slider view model from the product sheet package and static ways to inflate the layout or bind
 * it. A subclass implements setViewModel, and getViewModel returns whatever was last stored, which
 * is null until a view model is set.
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
import it.isplus.isplus.ecommerce.product.scheda.image_slider.ImageSliderViewModel;

public abstract class EcommerceImageSliderItemBinding extends ViewDataBinding {
  @Bindable
  protected ImageSliderViewModel mViewModel;

  protected EcommerceImageSliderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * EcommerceImageSliderItemBindingImpl also registers the view model for change notifications and
   * schedules a rebind here.
   */
  public abstract void setViewModel(@Nullable ImageSliderViewModel viewModel);

  @Nullable
  public ImageSliderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcommerceImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcommerceImageSliderItemBinding>inflateInternal(inflater, R.layout.ecommerce_image_slider_item, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcommerceImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view detached.
    return ViewDataBinding.<EcommerceImageSliderItemBinding>inflateInternal(inflater, R.layout.ecommerce_image_slider_item, null, false, component);
  }

  public static EcommerceImageSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceImageSliderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EcommerceImageSliderItemBinding)bind(component, view, R.layout.ecommerce_image_slider_item);
  }
}
