/*
 * Declares the binding type for the subcategories children list layout. It holds the bindable
 * view-model field and offers static inflate and bind factories, while setViewModel is left to a
 * subclass. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.ecommerce_subcategories_children_list. Overloads without a component argument take one
 * from DataBindingUtil.getDefaultComponent().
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
import it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListViewModel;

public abstract class EcommerceSubcategoriesChildrenListBinding extends ViewDataBinding {
  /**
   * Read by getViewModel and written by a subclass's setViewModel; it is null until a view model
   * is set.
   */
  @Bindable
  protected SubCategoriesChildrenListViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observed slots the subclass uses.
   */
  protected EcommerceSubcategoriesChildrenListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SubCategoriesChildrenListViewModel viewModel);

  @Nullable
  public SubCategoriesChildrenListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceSubcategoriesChildrenListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceSubcategoriesChildrenListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot pass straight through; with attachToRoot true, the inflated view is
    // added to root.
    return ViewDataBinding.<EcommerceSubcategoriesChildrenListBinding>inflateInternal(inflater, R.layout.ecommerce_subcategories_children_list, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceSubcategoriesChildrenListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceSubcategoriesChildrenListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<EcommerceSubcategoriesChildrenListBinding>inflateInternal(inflater, R.layout.ecommerce_subcategories_children_list, null, false, component);
  }

  public static EcommerceSubcategoriesChildrenListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceSubcategoriesChildrenListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view should be the root of this layout.
    return (EcommerceSubcategoriesChildrenListBinding)bind(component, view, R.layout.ecommerce_subcategories_children_list);
  }
}
