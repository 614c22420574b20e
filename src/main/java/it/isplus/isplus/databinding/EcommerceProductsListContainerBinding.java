/*
 * Gives typed access to the IsplusRecyclerView of the ecommerce_products_list_container layout and
 * to the ProductsListViewModel bound to it. Inflating the layout and wrapping an existing view
 * both go through ViewDataBinding, which returns a subclass that provides setViewModel. Overloads
 * without a component use DataBindingUtil's default component.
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
import it.isplus.isplus.ecommerce.product.list.ProductsListViewModel;
import it.isplus.isplus.utility.IsplusRecyclerView;

public abstract class EcommerceProductsListContainerBinding extends ViewDataBinding {
  @NonNull
  public final IsplusRecyclerView productsListRecyclerView;

  /**
   * Null until setViewModel is called on the concrete binding; getViewModel returns whatever was
   * stored.
   */
  @Bindable
  protected ProductsListViewModel mViewModel;

  /**
   * The recycler view is found by the subclass and handed in; _localFieldCount sizes the base
   * class's observer slots.
   */
  protected EcommerceProductsListContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IsplusRecyclerView productsListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsListRecyclerView = productsListRecyclerView;
  }

  public abstract void setViewModel(@Nullable ProductsListViewModel viewModel);

  @Nullable
  public ProductsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceProductsListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductsListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root; with false, a non-null root only
    // lends layout parameters.
    return ViewDataBinding.<EcommerceProductsListContainerBinding>inflateInternal(inflater, R.layout.ecommerce_products_list_container, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceProductsListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductsListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied and the caller must
    // attach the root itself.
    return ViewDataBinding.<EcommerceProductsListContainerBinding>inflateInternal(inflater, R.layout.ecommerce_products_list_container, null, false, component);
  }

  public static EcommerceProductsListContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceProductsListContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from ecommerce_products_list_container.
    return (EcommerceProductsListContainerBinding)bind(component, view, R.layout.ecommerce_products_list_container);
  }
}
