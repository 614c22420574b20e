/*
 * Abstract binding for fragment_warehouse_reintegrate_attributes_insert. It exposes the CardView
 * root as swipeContainer and keeps the ReintegrateAttributesViewModel that the implementation
 * stores through setViewModel. Every inflate and bind overload ends in one of two calls carrying
 * that layout id. The shorter overloads only add DataBindingUtil's default component, and the
 * two-argument inflate has no parent and does not attach.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production.ReintegrateAttributesViewModel;

/**
 * Binding for the reintegrate attributes layout (quantity, secondary quantity, ODL and a next
 * button), with a viewModel variable.
 */
public abstract class FragmentWarehouseReintegrateAttributesInsertBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CardView swipeContainer;

  // variables

  @Bindable
  protected ReintegrateAttributesViewModel mViewModel;

  /**
   * The view references come from the subclass after mapping and never change for the life of the
   * binding.
   */
  protected FragmentWarehouseReintegrateAttributesInsertBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CardView swipeContainer) {
    // _localFieldCount is the number of observable slots the implementation watches; the
    // implementation here passes 1, for its view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeContainer = swipeContainer;
  }

  @Nullable

  public ReintegrateAttributesViewModel getViewModel() {
    // Null until setViewModel has run, and again after null is passed to it.
    return mViewModel;
  }

  /**
   * The implementation stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(
      @Nullable ReintegrateAttributesViewModel mViewModel);

  // methods

  @NonNull

  public static FragmentWarehouseReintegrateAttributesInsertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static FragmentWarehouseReintegrateAttributesInsertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated card is added to root; when false, root is used only
    // for layout params.
    return ViewDataBinding.<FragmentWarehouseReintegrateAttributesInsertBinding>inflateInternal(inflater, R.layout.fragment_warehouse_reintegrate_attributes_insert, root, attachToRoot, component);
  }

  @NonNull

  public static FragmentWarehouseReintegrateAttributesInsertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static FragmentWarehouseReintegrateAttributesInsertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root is left for the caller to place.
    return ViewDataBinding.<FragmentWarehouseReintegrateAttributesInsertBinding>inflateInternal(inflater, R.layout.fragment_warehouse_reintegrate_attributes_insert, null, false, component);
  }

  @NonNull

  public static FragmentWarehouseReintegrateAttributesInsertBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static FragmentWarehouseReintegrateAttributesInsertBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on bind returning the binding
    // registered for that layout id.
    return (FragmentWarehouseReintegrateAttributesInsertBinding)bind(component, view, R.layout.fragment_warehouse_reintegrate_attributes_insert);
  }
}
