/*
 * Declares the binding type for the subcategories container layout, exposing a FrameLayout named
 * subcategoryChildrenFragment alongside the bindable view model. Subclasses pass that FrameLayout
 * into the constructor and implement setViewModel. Static inflate and bind factories build
 * instances from R.layout.ecommerce_subcategories_container. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel;

public abstract class EcommerceSubcategoriesContainerBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the frame directly; it is assigned once, in the
   * constructor.
   */
  @NonNull
  public final FrameLayout subcategoryChildrenFragment;

  /**
   * Returned by getViewModel and assigned by the subclass's setViewModel; it is null before any
   * view model is set.
   */
  @Bindable
  protected SubCategoriesContainerViewModel mViewModel;

  protected EcommerceSubcategoriesContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout subcategoryChildrenFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies the frame it found while mapping the layout's views.
    this.subcategoryChildrenFragment = subcategoryChildrenFragment;
  }

  public abstract void setViewModel(@Nullable SubCategoriesContainerViewModel viewModel);

  @Nullable
  public SubCategoriesContainerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceSubcategoriesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceSubcategoriesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged to inflateInternal.
    return ViewDataBinding.<EcommerceSubcategoriesContainerBinding>inflateInternal(inflater, R.layout.ecommerce_subcategories_container, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceSubcategoriesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceSubcategoriesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view unattached.
    return ViewDataBinding.<EcommerceSubcategoriesContainerBinding>inflateInternal(inflater, R.layout.ecommerce_subcategories_container, null, false, component);
  }

  public static EcommerceSubcategoriesContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceSubcategoriesContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs view to be the root of the container layout.
    return (EcommerceSubcategoriesContainerBinding)bind(component, view, R.layout.ecommerce_subcategories_container);
  }
}
