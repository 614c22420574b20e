/*
 * Abstract binding type for the product list item layout. It exposes the price TextView directly,
 * holds the bindable ArticoloItemViewModel, and offers static factories that inflate or bind
 * R.layout.dso_layout_articoli_item_lista_articoli. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * inflateInternal or bind with the layout id. A subclass supplies setViewModel and decides how the
 * model reaches the views.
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
import it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel;

public abstract class DsoLayoutArticoliItemListaArticoliBinding extends ViewDataBinding {
  @NonNull
  public final TextView listProductPriceTextView;

  @Bindable
  protected ArticoloItemViewModel mViewModel;

  protected DsoLayoutArticoliItemListaArticoliBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listProductPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so it refers to the same view for the whole life of the binding.
    this.listProductPriceTextView = listProductPriceTextView;
  }

  public abstract void setViewModel(@Nullable ArticoloItemViewModel viewModel);

  @Nullable
  public ArticoloItemViewModel getViewModel() {
    // Returns null until a subclass's setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutArticoliItemListaArticoliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutArticoliItemListaArticoliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DsoLayoutArticoliItemListaArticoliBinding>inflateInternal(inflater, R.layout.dso_layout_articoli_item_lista_articoli, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutArticoliItemListaArticoliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutArticoliItemListaArticoliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent, so the caller must attach it.
    return ViewDataBinding.<DsoLayoutArticoliItemListaArticoliBinding>inflateInternal(inflater, R.layout.dso_layout_articoli_item_lista_articoli, null, false, component);
  }

  @NonNull
  public static DsoLayoutArticoliItemListaArticoliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutArticoliItemListaArticoliBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was built from this layout.
    return (DsoLayoutArticoliItemListaArticoliBinding)bind(component, view, R.layout.dso_layout_articoli_item_lista_articoli);
  }
}
