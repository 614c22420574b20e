/*
 * Declares the binding type for a parent subcategory list item, holding its
 * SubCategoriesParentsListItemViewModel in a bindable field and leaving setViewModel to the
 * concrete class. The static methods create instances in two ways. Each inflate overload inflates
 * the item layout through inflateInternal, while bind wraps a view already inflated from that
 * layout. The overloads without a component argument pass DataBindingUtil's default component.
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
import it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListItemViewModel;

public abstract class EcommerceSubcategoriesParentListItemBinding extends ViewDataBinding {
  // variables

  @Bindable
  protected SubCategoriesParentsListItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass shown
   * passes 1, for its view model.
   */
  protected EcommerceSubcategoriesParentListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable

  public SubCategoriesParentsListItemViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null before one is set.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SubCategoriesParentsListItemViewModel mViewModel);

  // methods

  @NonNull

  public static EcommerceSubcategoriesParentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so binding adapters set globally through DataBindingUtil take
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static EcommerceSubcategoriesParentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the item view is not
    // added to it.
    return ViewDataBinding.<EcommerceSubcategoriesParentListItemBinding>inflateInternal(inflater, R.layout.ecommerce_subcategories_parent_list_item, root, attachToRoot, component);
  }

  @NonNull

  public static EcommerceSubcategoriesParentListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static EcommerceSubcategoriesParentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view has no layout parameters until a parent adds it.
    return ViewDataBinding.<EcommerceSubcategoriesParentListItemBinding>inflateInternal(inflater, R.layout.ecommerce_subcategories_parent_list_item, null, false, component);
  }

  @NonNull

  public static EcommerceSubcategoriesParentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static EcommerceSubcategoriesParentListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from ecommerce_subcategories_parent_list_item, the layout id passed along
    // with it, for the cast to hold.
    return (EcommerceSubcategoriesParentListItemBinding)bind(component, view, R.layout.ecommerce_subcategories_parent_list_item);
  }
}
