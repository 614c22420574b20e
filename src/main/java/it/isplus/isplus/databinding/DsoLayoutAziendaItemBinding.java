/*
 * Declares the binding type for the dso_layout_azienda_item layout. It holds an
 * AziendaItemViewModel that a subclass applies through setViewModel, and declares no view fields
 * of its own. Each inflate overload ends in inflateInternal with this layout id, and each bind
 * overload ends in the base bind with the same id. The forms without a component use
 * DataBindingUtil's default one.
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
import it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel;

public abstract class DsoLayoutAziendaItemBinding extends ViewDataBinding {
  @Bindable
  protected AziendaItemViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects.
   */
  protected DsoLayoutAziendaItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides how the model is observed and applied to the views.
   */
  public abstract void setViewModel(@Nullable AziendaItemViewModel viewModel);

  @Nullable
  public AziendaItemViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutAziendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutAziendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. A non-null root also supplies
    // the layout parameters.
    return (DsoLayoutAziendaItemBinding)ViewDataBinding.<DsoLayoutAziendaItemBinding>inflateInternal(inflater, R.layout.dso_layout_azienda_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutAziendaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutAziendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return (DsoLayoutAziendaItemBinding)ViewDataBinding.<DsoLayoutAziendaItemBinding>inflateInternal(inflater, R.layout.dso_layout_azienda_item, null, false, component);
  }

  public static DsoLayoutAziendaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutAziendaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout rather than inflating a new one.
    return (DsoLayoutAziendaItemBinding)bind(component, view, R.layout.dso_layout_azienda_item);
  }
}
