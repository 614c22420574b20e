/*
 * Abstract binding for the home chip list layout, exposing its single RecyclerView as a public
 * final field so callers can attach an adapter directly. The inflate and bind factories all
 * resolve to the ecommerce_home_chip_list layout. Those without a component argument pass
 * DataBindingUtil's default component.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import it.isplus.isplus.R;

/**
 * Binding for ecommerce_home_chip_list: the horizontal list of home chips.
 */
public abstract class EcommerceHomeChipListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ecommerceHomeFilterChipsList;

  protected EcommerceHomeChipListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView ecommerceHomeFilterChipsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ecommerceHomeFilterChipsList = ecommerceHomeFilterChipsList;
  }

  @NonNull
  public static EcommerceHomeChipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceHomeChipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcommerceHomeChipListBinding>inflateInternal(inflater, R.layout.ecommerce_home_chip_list, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceHomeChipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceHomeChipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters until it is placed in a container.
    return ViewDataBinding.<EcommerceHomeChipListBinding>inflateInternal(inflater, R.layout.ecommerce_home_chip_list, null, false, component);
  }

  public static EcommerceHomeChipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceHomeChipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ecommerce_home_chip_list.
    return (EcommerceHomeChipListBinding)bind(component, view, R.layout.ecommerce_home_chip_list);
  }
}
