/*
 * Abstract binding for the ecommerce_product_item_type_list layout that exposes its price text
 * view and a ProductItemViewModel variable. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, so each returns whatever binding
 * data binding creates for that layout. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.product.list.ProductItemViewModel;

/**
 * Binding for one ecommerce_product_item_type_list row, bound to a ProductItemViewModel.
 */
public abstract class EcommerceProductItemTypeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView listProductPriceTextView;

  /**
   * Read back by getViewModel; only the implementation's setViewModel assigns it.
   */
  @Bindable
  protected ProductItemViewModel mViewModel;

  protected EcommerceProductItemTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView listProductPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listProductPriceTextView = listProductPriceTextView;
  }

  public abstract void setViewModel(@Nullable ProductItemViewModel viewModel);

  @Nullable
  public ProductItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceProductItemTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductItemTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new row is added to root at once; when false, root only
    // supplies layout params and the caller adds the row later.
    return ViewDataBinding.<EcommerceProductItemTypeListBinding>inflateInternal(inflater, R.layout.ecommerce_product_item_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceProductItemTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductItemTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return ViewDataBinding.<EcommerceProductItemTypeListBinding>inflateInternal(inflater, R.layout.ecommerce_product_item_type_list, null, false, component);
  }

  public static EcommerceProductItemTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceProductItemTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of ecommerce_product_item_type_list, because that layout id is
    // what bind is given.
    return (EcommerceProductItemTypeListBinding)bind(component, view, R.layout.ecommerce_product_item_type_list);
  }
}
