/*
 * Declares the binding type for one row of the subcategories children list. It keeps the bindable
 * view model and leaves setViewModel to a subclass. Static inflate and bind factories build
 * instances from R.layout.ecommerce_subcategories_children_list_item. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and the deprecated ones let a caller pass a
 * component of its own.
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
import it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListItemViewModel;

public abstract class EcommerceSubcategoriesChildrenListItemBinding extends ViewDataBinding {
  /**
   * Holds the row's view model for getViewModel; the subclass's setViewModel assigns it, and it
   * may be null.
   */
  @Bindable
  protected SubCategoriesChildrenListItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass registers.
   */
  protected EcommerceSubcategoriesChildrenListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SubCategoriesChildrenListItemViewModel viewModel);

  @Nullable
  public SubCategoriesChildrenListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceSubcategoriesChildrenListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceSubcategoriesChildrenListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root as it is created.
    return ViewDataBinding.<EcommerceSubcategoriesChildrenListItemBinding>inflateInternal(inflater, R.layout.ecommerce_subcategories_children_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceSubcategoriesChildrenListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceSubcategoriesChildrenListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated unattached.
    return ViewDataBinding.<EcommerceSubcategoriesChildrenListItemBinding>inflateInternal(inflater, R.layout.ecommerce_subcategories_children_list_item, null, false, component);
  }

  public static EcommerceSubcategoriesChildrenListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceSubcategoriesChildrenListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so view must be the root of this row layout.
    return (EcommerceSubcategoriesChildrenListItemBinding)bind(component, view, R.layout.ecommerce_subcategories_children_list_item);
  }
}
