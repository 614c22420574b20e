/*
 * Declares the binding type for the dso_layout_movimenti_item_lista layout and keeps the
 * MovimentoItemViewModel that its views bind to. Callers get an instance either by inflating that
 * layout, optionally into a parent, or by binding a view already inflated from it. Overloads
 * without a component pass DataBindingUtil's default one. Assigning the model goes through the
 * abstract setViewModel, which a concrete subclass implements to store the model and refresh the
 * views.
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
import it.isplus.isplus.displayobjs.elements.movimentoitem.MovimentoItemViewModel;

public abstract class DsoLayoutMovimentiItemListaBinding extends ViewDataBinding {
  /**
   * Written only by setViewModel in a subclass. getViewModel returns it unchanged and yields null
   * before any model is set.
   */
  @Bindable
  protected MovimentoItemViewModel mViewModel;

  protected DsoLayoutMovimentiItemListaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable slots the concrete subclass registers, passed
    // on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MovimentoItemViewModel viewModel);

  @Nullable
  public MovimentoItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutMovimentiItemListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutMovimentiItemListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutMovimentiItemListaBinding>inflateInternal(inflater, R.layout.dso_layout_movimenti_item_lista, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutMovimentiItemListaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutMovimentiItemListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and gets no parent layout params.
    return ViewDataBinding.<DsoLayoutMovimentiItemListaBinding>inflateInternal(inflater, R.layout.dso_layout_movimenti_item_lista, null, false, component);
  }

  public static DsoLayoutMovimentiItemListaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutMovimentiItemListaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view. The cast holds only for a view
    // inflated from dso_layout_movimenti_item_lista.
    return (DsoLayoutMovimentiItemListaBinding)bind(component, view, R.layout.dso_layout_movimenti_item_lista);
  }
}
