/*
 * Abstract binding for the editable address item layout. It exposes the layout's CustomMapView and
 * holds the IndirizzoEditableItemViewModel that a subclass stores through setViewModel. The static
 * inflate overloads build the dso_layout_indirizzo_editable_item layout and fall back to the
 * default binding component when none is given. bind wraps a view that was already inflated from
 * that layout.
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
import it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoEditableItemViewModel;
import it.isplus.isplus.utility.CustomMapView;

public abstract class DsoLayoutIndirizzoEditableItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomMapView mapDso;

  @Bindable
  protected IndirizzoEditableItemViewModel mViewModel;

  protected DsoLayoutIndirizzoEditableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMapView mapDso) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapDso = mapDso;
  }

  public abstract void setViewModel(@Nullable IndirizzoEditableItemViewModel viewModel);

  @Nullable
  public IndirizzoEditableItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutIndirizzoEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload behaves like the deprecated one called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutIndirizzoEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches it only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DsoLayoutIndirizzoEditableItemBinding>inflateInternal(inflater, R.layout.dso_layout_indirizzo_editable_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutIndirizzoEditableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutIndirizzoEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is not attached, and its layout params come from no parent.
    return ViewDataBinding.<DsoLayoutIndirizzoEditableItemBinding>inflateInternal(inflater, R.layout.dso_layout_indirizzo_editable_item, null, false, component);
  }

  public static DsoLayoutIndirizzoEditableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutIndirizzoEditableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dso_layout_indirizzo_editable_item.
    return (DsoLayoutIndirizzoEditableItemBinding)bind(component, view, R.layout.dso_layout_indirizzo_editable_item);
  }
}
