/*
 * Abstract binding for one distinctive-attribute row, holding the AttributiDistintiviViewModel
 * that a subclass setter stores. Its inflate and bind factories all resolve to
 * ecommerce_product_attributi_distintivi_list_item. The overloads that take no component pass
 * DataBindingUtil's default component.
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
import it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel;

/**
 * Binding for one ecommerce_product_attributi_distintivi_list_item row, bound to an AttributiDistintiviViewModel.
 */
public abstract class EcommerceProductAttributiDistintiviListItemBinding extends ViewDataBinding {
  @Bindable
  protected AttributiDistintiviViewModel mViewModel;

  protected EcommerceProductAttributiDistintiviListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AttributiDistintiviViewModel viewModel);

  @Nullable
  public AttributiDistintiviViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceProductAttributiDistintiviListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductAttributiDistintiviListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding for its
    // root view.
    return ViewDataBinding.<EcommerceProductAttributiDistintiviListItemBinding>inflateInternal(inflater, R.layout.ecommerce_product_attributi_distintivi_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceProductAttributiDistintiviListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductAttributiDistintiviListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the row has no layout parameters until it is added to
    // a container.
    return ViewDataBinding.<EcommerceProductAttributiDistintiviListItemBinding>inflateInternal(inflater, R.layout.ecommerce_product_attributi_distintivi_list_item, null, false, component);
  }

  public static EcommerceProductAttributiDistintiviListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceProductAttributiDistintiviListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (EcommerceProductAttributiDistintiviListItemBinding)bind(component, view, R.layout.ecommerce_product_attributi_distintivi_list_item);
  }
}
