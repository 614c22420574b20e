/*
 * Gives typed access to the product image view and the name and price text views of the
 * ecommerce_product_item_type_stream layout, and to the ProductItemViewModel shown in them. Every
 * inflate overload and bind call ends in ViewDataBinding, which builds or wraps the view tree for
 * that layout. It returns an instance of a subclass that supplies setViewModel. The overloads that
 * take no component pass DataBindingUtil's default one.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.product.list.ProductItemViewModel;

public abstract class EcommerceProductItemTypeStreamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView listProductImageImageView;

  @NonNull
  public final TextView listProductNameTextView;

  @NonNull
  public final TextView listProductPriceTextView;

  /**
   * Assigned by the subclass's setViewModel and returned unchanged by getViewModel; null until
   * then.
   */
  @Bindable
  protected ProductItemViewModel mViewModel;

  /**
   * The views arrive already found by the subclass, in the order image, name, price;
   * _localFieldCount tells the base class how many observables it may track.
   */
  protected EcommerceProductItemTypeStreamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView listProductImageImageView, TextView listProductNameTextView,
      TextView listProductPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listProductImageImageView = listProductImageImageView;
    this.listProductNameTextView = listProductNameTextView;
    this.listProductPriceTextView = listProductPriceTextView;
  }

  public abstract void setViewModel(@Nullable ProductItemViewModel viewModel);

  @Nullable
  public ProductItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceProductItemTypeStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductItemTypeStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, a non-null root only lends
    // its layout parameters.
    return ViewDataBinding.<EcommerceProductItemTypeStreamBinding>inflateInternal(inflater, R.layout.ecommerce_product_item_type_stream, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceProductItemTypeStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductItemTypeStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must attach the returned root itself.
    return ViewDataBinding.<EcommerceProductItemTypeStreamBinding>inflateInternal(inflater, R.layout.ecommerce_product_item_type_stream, null, false, component);
  }

  public static EcommerceProductItemTypeStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceProductItemTypeStreamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from ecommerce_product_item_type_stream.
    return (EcommerceProductItemTypeStreamBinding)bind(component, view, R.layout.ecommerce_product_item_type_stream);
  }
}
