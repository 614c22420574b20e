/*
 * Declares the base binding for one row of the supplier list. It exposes the row's LinearLayout
 * container and its name TextView, and holds a nullable PORSupplierItemViewModel that a concrete
 * subclass sets through setViewModel. Rows come from inflate, which builds
 * R.layout.dso_layout_porsupplier_item_lista_porsupplier, or from bind, which wraps an existing
 * view of that layout. The overloads without a component argument delegate to the deprecated ones,
 * passing DataBindingUtil's default component.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.contattoitem.PORSupplierItemViewModel;

public abstract class DsoLayoutPorsupplierItemListaPorsupplierBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardlistItem;

  @NonNull
  public final TextView textDenominazione;

  /**
   * Written only by the subclass's setViewModel and returned as is by getViewModel, so it is null
   * until a supplier model is set.
   */
  @Bindable
  protected PORSupplierItemViewModel mViewModel;

  /**
   * Both views come from the subclass after it maps the inflated row. _localFieldCount tells the
   * superclass how many observed fields to track.
   */
  protected DsoLayoutPorsupplierItemListaPorsupplierBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardlistItem, TextView textDenominazione) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardlistItem = cardlistItem;
    this.textDenominazione = textDenominazione;
  }

  public abstract void setViewModel(@Nullable PORSupplierItemViewModel viewModel);

  @Nullable
  public PORSupplierItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutPorsupplierItemListaPorsupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutPorsupplierItemListaPorsupplierBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded unchanged, so whether the row joins root is the caller's
    // choice.
    return ViewDataBinding.<DsoLayoutPorsupplierItemListaPorsupplierBinding>inflateInternal(inflater, R.layout.dso_layout_porsupplier_item_lista_porsupplier, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DsoLayoutPorsupplierItemListaPorsupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutPorsupplierItemListaPorsupplierBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Always inflates with no parent and unattached; the returned root must be added to a
    // container by the caller.
    return ViewDataBinding.<DsoLayoutPorsupplierItemListaPorsupplierBinding>inflateInternal(inflater, R.layout.dso_layout_porsupplier_item_lista_porsupplier, null, false, bindingComponent);
  }

  @NonNull
  public static DsoLayoutPorsupplierItemListaPorsupplierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DsoLayoutPorsupplierItemListaPorsupplierBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from dso_layout_porsupplier_item_lista_porsupplier, the
    // same layout id passed to bind.
    return (DsoLayoutPorsupplierItemListaPorsupplierBinding)bind(bindingComponent, view, R.layout.dso_layout_porsupplier_item_lista_porsupplier);
  }
}
