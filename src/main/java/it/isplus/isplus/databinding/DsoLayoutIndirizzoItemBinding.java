/*
 * Abstract binding for the read-only address item layout, exposing its CustomMapView and the
 * IndirizzoItemViewModel that a subclass stores through setViewModel. The inflate overloads create
 * dso_layout_indirizzo_item with an explicit or default binding component. bind attaches a binding
 * to a view already built from that layout.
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
import it.isplus.isplus.displayobjs.elements.indirizzoitem.IndirizzoItemViewModel;
import it.isplus.isplus.utility.CustomMapView;

public abstract class DsoLayoutIndirizzoItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomMapView mapDso;

  /**
   * Observable as a bindable property; it is written only by the subclass's setViewModel.
   */
  @Bindable
  protected IndirizzoItemViewModel mViewModel;

  protected DsoLayoutIndirizzoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMapView mapDso) {
    // _localFieldCount sets how many observable fields the subclass may register with the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapDso = mapDso;
  }

  public abstract void setViewModel(@Nullable IndirizzoItemViewModel viewModel);

  @Nullable
  public IndirizzoItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutIndirizzoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it returns the same kind of binding as the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutIndirizzoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return ViewDataBinding.<DsoLayoutIndirizzoItemBinding>inflateInternal(inflater, R.layout.dso_layout_indirizzo_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutIndirizzoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutIndirizzoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached.
    return ViewDataBinding.<DsoLayoutIndirizzoItemBinding>inflateInternal(inflater, R.layout.dso_layout_indirizzo_item, null, false, component);
  }

  public static DsoLayoutIndirizzoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutIndirizzoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from dso_layout_indirizzo_item.
    return (DsoLayoutIndirizzoItemBinding)bind(component, view, R.layout.dso_layout_indirizzo_item);
  }
}
