/*
 * Abstract binding for one product attribute row, holding the Attribute it shows in a field named
 * mViewModel. The inflate and bind factories all use ecommerce_product_attributes_list_item. The
 * overloads without a component fall back to DataBindingUtil's default component.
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
import it.isplus.isplus.ecommerce.product.model.Attribute;

/**
 * Binding for one ecommerce_product_attributes_list_item row, bound to an Attribute.
 */
public abstract class EcommerceProductAttributesListItemBinding extends ViewDataBinding {
  @Bindable
  protected Attribute mViewModel;

  protected EcommerceProductAttributesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Attribute viewModel);

  @Nullable
  public Attribute getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceProductAttributesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root is used for layout
    // parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductAttributesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcommerceProductAttributesListItemBinding>inflateInternal(inflater, R.layout.ecommerce_product_attributes_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceProductAttributesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductAttributesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row has no layout parameters until it is added to a list.
    return ViewDataBinding.<EcommerceProductAttributesListItemBinding>inflateInternal(inflater, R.layout.ecommerce_product_attributes_list_item, null, false, component);
  }

  public static EcommerceProductAttributesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceProductAttributesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This is valid only for a view inflated from ecommerce_product_attributes_list_item.
    return (EcommerceProductAttributesListItemBinding)bind(component, view, R.layout.ecommerce_product_attributes_list_item);
  }
}
