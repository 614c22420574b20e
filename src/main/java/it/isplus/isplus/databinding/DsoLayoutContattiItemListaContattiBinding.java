/*
 * Declares the binding for layout dso_layout_contatti_item_lista_contatti. Callers get an instance
 * from the inflate or bind factories, all of which resolve that layout. They then hand it a
 * ContattoItemViewModel through setViewModel, whose concrete body is in
 * DsoLayoutContattiItemListaContattiBindingImpl. The root LinearLayout is exposed as cardlistItem,
 * and the current model is kept in mViewModel for getViewModel to return.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.contattoitem.ContattoItemViewModel;

public abstract class DsoLayoutContattiItemListaContattiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardlistItem;

  @Bindable
  protected ContattoItemViewModel mViewModel;

  protected DsoLayoutContattiItemListaContattiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardlistItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardlistItem = cardlistItem;
  }

  public abstract void setViewModel(@Nullable ContattoItemViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public ContattoItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root supplies layout parameters and, when attachToRoot is
   * true, also becomes the parent of the inflated view.
   */
  @NonNull
  public static DsoLayoutContattiItemListaContattiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutContattiItemListaContattiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutContattiItemListaContattiBinding>inflateInternal(inflater, R.layout.dso_layout_contatti_item_lista_contatti, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static DsoLayoutContattiItemListaContattiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutContattiItemListaContattiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutContattiItemListaContattiBinding>inflateInternal(inflater, R.layout.dso_layout_contatti_item_lista_contatti, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DsoLayoutContattiItemListaContattiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutContattiItemListaContattiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DsoLayoutContattiItemListaContattiBinding)bind(component, view, R.layout.dso_layout_contatti_item_lista_contatti);
  }
}
