/*
 * Abstract binding for one home chip layout, holding the bound ChipViewModel that the subclass
 * setter fills. All inflate and bind factories target ecommerce_home_chip_list_item. The overloads
 * without a component supply DataBindingUtil's default component.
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
import it.isplus.isplus.ecommerce.home.chip.ChipViewModel;

/**
 * Binding for one ecommerce_home_chip_list_item chip, bound to a ChipViewModel.
 */
public abstract class EcommerceHomeChipListItemBinding extends ViewDataBinding {
  @Bindable
  protected ChipViewModel mChipViewModel;

  protected EcommerceHomeChipListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setChipViewModel(@Nullable ChipViewModel chipViewModel);

  @Nullable
  public ChipViewModel getChipViewModel() {
    return mChipViewModel;
  }

  @NonNull
  public static EcommerceHomeChipListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated chip is added to root; with false, root is used only to
    // build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceHomeChipListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcommerceHomeChipListItemBinding>inflateInternal(inflater, R.layout.ecommerce_home_chip_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceHomeChipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceHomeChipListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent leaves the chip view without layout parameters until it is added to a
    // container.
    return ViewDataBinding.<EcommerceHomeChipListItemBinding>inflateInternal(inflater, R.layout.ecommerce_home_chip_list_item, null, false, component);
  }

  public static EcommerceHomeChipListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceHomeChipListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This is valid only for a view inflated from ecommerce_home_chip_list_item.
    return (EcommerceHomeChipListItemBinding)bind(component, view, R.layout.ecommerce_home_chip_list_item);
  }
}
