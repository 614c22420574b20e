/*
 * Abstract binding for a category tile layout, holding the bound CategoriesListItemViewModel that
 * a subclass sets through setViewModel. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component argument supply DataBindingUtil's default component.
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
import it.isplus.isplus.ecommerce.category.root_list.CategoriesListItemViewModel;

/**
 * Binding for one ecommerce_categories_list_item tile, bound to a CategoriesListItemViewModel.
 */
public abstract class EcommerceCategoriesListItemBinding extends ViewDataBinding {
  @Bindable
  protected CategoriesListItemViewModel mViewModel;

  protected EcommerceCategoriesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating the
   * views at once.
   */
  public abstract void setViewModel(@Nullable CategoriesListItemViewModel viewModel);

  @Nullable
  public CategoriesListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcommerceCategoriesListItemBinding>inflateInternal(inflater, R.layout.ecommerce_categories_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<EcommerceCategoriesListItemBinding>inflateInternal(inflater, R.layout.ecommerce_categories_list_item, null, false, component);
  }

  public static EcommerceCategoriesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceCategoriesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from ecommerce_categories_list_item.
    return (EcommerceCategoriesListItemBinding)bind(component, view, R.layout.ecommerce_categories_list_item);
  }
}
