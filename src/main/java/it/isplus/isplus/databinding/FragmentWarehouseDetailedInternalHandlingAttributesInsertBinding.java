/*
 * Declares the binding type for the warehouse detailed internal handling attributes insert layout.
 * It exposes two views, the TextInputEditText edittextOdl and the CardView swipeContainer, and
 * holds a DetailedInternalHandlingAttributesViewModel in a bindable field. The static methods
 * create instances: inflate loads that layout through inflateInternal, and bind wraps a view
 * already inflated from it. The overloads without a component fall back to DataBindingUtil's
 * default component.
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

import com.google.android.material.textfield.TextInputEditText;

import it.isplus.isplus.R;
import it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel;

public abstract class FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextInputEditText edittextOdl;

  /**
   * Assigned once in the constructor and final, so it stays the same view for the life of this
   * binding.
   */
  @NonNull
  public final CardView swipeContainer;

  // variables

  @Bindable
  protected DetailedInternalHandlingAttributesViewModel mViewModel;

  /**
   * The subclass passes the two views it mapped from the layout, and they are stored as given.
   */
  protected FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextInputEditText edittextOdl, CardView swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edittextOdl = edittextOdl;

    this.swipeContainer = swipeContainer;
  }

  @Nullable

  public DetailedInternalHandlingAttributesViewModel getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  public abstract void setViewModel(
      @Nullable DetailedInternalHandlingAttributesViewModel mViewModel);

  // methods

  @NonNull

  public static FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so globally set binding adapters take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding>inflateInternal(inflater, R.layout.fragment_warehouse_detailed_internal_handling_attributes_insert, root, attachToRoot, component);
  }

  @NonNull

  public static FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view lacks layout parameters until a parent adds it.
    return ViewDataBinding.<FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding>inflateInternal(inflater, R.layout.fragment_warehouse_detailed_internal_handling_attributes_insert, null, false, component);
  }

  @NonNull

  public static FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull

  public static FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The view must come from fragment_warehouse_detailed_internal_handling_attributes_insert, the
    // layout id passed along with it, for the cast to hold.
    return (FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding)bind(component, view, R.layout.fragment_warehouse_detailed_internal_handling_attributes_insert);
  }
}
