/*
 * Declares the base binding for one row of the product list. It exposes only the price TextView
 * and a nullable PORProductItemViewModel; DsoLayoutPorproductItemListaPorproductBindingImpl
 * implements setViewModel and binds every other view of the row. Instances come from inflate,
 * which builds R.layout.dso_layout_porproduct_item_lista_porproduct, or from bind, which wraps an
 * existing view of that layout. The overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel;

public abstract class DsoLayoutPorproductItemListaPorproductBinding extends ViewDataBinding {
  @NonNull
  public final TextView listProductPriceTextView;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; null until a model is
   * assigned.
   */
  @Bindable
  protected PORProductItemViewModel mViewModel;

  /**
   * The subclass passes listProductPriceTextView, taken from slot 6 of its mapped bindings array,
   * along with a local field count of 1.
   */
  protected DsoLayoutPorproductItemListaPorproductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listProductPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listProductPriceTextView = listProductPriceTextView;
  }

  public abstract void setViewModel(@Nullable PORProductItemViewModel viewModel);

  @Nullable
  public PORProductItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutPorproductItemListaPorproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutPorproductItemListaPorproductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Forwards root and attachToRoot as given. For list rows, passing a parent with attachToRoot
    // false lets the parent's layout params apply without adding the row yet.
    return ViewDataBinding.<DsoLayoutPorproductItemListaPorproductBinding>inflateInternal(inflater, R.layout.dso_layout_porproduct_item_lista_porproduct, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DsoLayoutPorproductItemListaPorproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutPorproductItemListaPorproductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Always inflates with no parent and unattached, so any layout params that depend on a parent
    // are not applied.
    return ViewDataBinding.<DsoLayoutPorproductItemListaPorproductBinding>inflateInternal(inflater, R.layout.dso_layout_porproduct_item_lista_porproduct, null, false, bindingComponent);
  }

  @NonNull
  public static DsoLayoutPorproductItemListaPorproductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DsoLayoutPorproductItemListaPorproductBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if view comes from dso_layout_porproduct_item_lista_porproduct, the
    // layout id passed here.
    return (DsoLayoutPorproductItemListaPorproductBinding)bind(bindingComponent, view, R.layout.dso_layout_porproduct_item_lista_porproduct);
  }
}
