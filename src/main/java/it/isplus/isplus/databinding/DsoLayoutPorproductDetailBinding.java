/*
 * Declares the base binding for the product detail layout. It holds the layout's two image views,
 * its WebView and a nullable PORProductItemViewModel that a concrete subclass sets through
 * setViewModel. Instances come from the static inflate overloads, which build the view tree from
 * R.layout.dso_layout_porproduct_detail, or from bind, which wraps a view already inflated from
 * that layout. The overloads without a component argument call the deprecated ones with
 * DataBindingUtil's default component.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.articoloitem.PORProductItemViewModel;

public abstract class DsoLayoutPorproductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView imgListExpandibleDescription;

  @NonNull
  public final WebView productDescription;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as is, so it stays null
   * until a model is set.
   */
  @Bindable
  protected PORProductItemViewModel mViewModel;

  /**
   * The subclass passes in the views after mapping the inflated layout. _localFieldCount goes to
   * the superclass as the number of observed fields.
   */
  protected DsoLayoutPorproductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, ImageView imgListExpandibleDescription, WebView productDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.imgListExpandibleDescription = imgListExpandibleDescription;
    this.productDescription = productDescription;
  }

  public abstract void setViewModel(@Nullable PORProductItemViewModel viewModel);

  @Nullable
  public PORProductItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutPorproductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutPorproductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are passed through unchanged, so the caller decides whether the new
    // tree joins root.
    return ViewDataBinding.<DsoLayoutPorproductDetailBinding>inflateInternal(inflater, R.layout.dso_layout_porproduct_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DsoLayoutPorproductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static DsoLayoutPorproductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always inflates with no parent and unattached; the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<DsoLayoutPorproductDetailBinding>inflateInternal(inflater, R.layout.dso_layout_porproduct_detail, null, false, bindingComponent);
  }

  @NonNull
  public static DsoLayoutPorproductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DsoLayoutPorproductDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from dso_layout_porproduct_detail, the layout id passed
    // alongside it.
    return (DsoLayoutPorproductDetailBinding)bind(bindingComponent, view, R.layout.dso_layout_porproduct_detail);
  }
}
