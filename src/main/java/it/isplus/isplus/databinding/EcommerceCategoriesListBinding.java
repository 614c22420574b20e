/*
 * Declares the data binding for the ecommerce_categories_list layout and holds its view model,
 * leaving setViewModel to a concrete subclass. The static entry points come in pairs: each inflate
 * or bind form without a component fetches DataBindingUtil's default component and delegates to
 * the deprecated overload, which calls inflateInternal or bind with the layout id.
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
import it.isplus.isplus.ecommerce.category.root_list.CategoriesListViewModel;

/**
 * Binding for ecommerce_categories_list: the category grid and its progress bar, bound to a CategoriesListViewModel.
 */
public abstract class EcommerceCategoriesListBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field as it stands, so it reads null until a subclass assigns it.
   */
  @Bindable
  protected CategoriesListViewModel mViewModel;

  protected EcommerceCategoriesListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CategoriesListViewModel viewModel);

  @Nullable
  public CategoriesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceCategoriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceCategoriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcommerceCategoriesListBinding>inflateInternal(inflater, R.layout.ecommerce_categories_list, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceCategoriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned binding's root view.
    return ViewDataBinding.<EcommerceCategoriesListBinding>inflateInternal(inflater, R.layout.ecommerce_categories_list, null, false, component);
  }

  public static EcommerceCategoriesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceCategoriesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast relies
    // on the layout id passed with it.
    return (EcommerceCategoriesListBinding)bind(component, view, R.layout.ecommerce_categories_list);
  }
}
