/*
 * Declares the binding type for the dso_layout_articolo_detail layout. It exposes the empty-state
 * image, the expand image and the description WebView, and holds an ArticoloItemViewModel that a
 * subclass applies through setViewModel. Each inflate overload ends in inflateInternal with this
 * layout id, and each bind overload ends in the base bind with the same id. The short forms pass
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
import it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel;

public abstract class DsoLayoutArticoloDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView imgListExpandibleDescription;

  @NonNull
  public final WebView productDescription;

  @Bindable
  protected ArticoloItemViewModel mViewModel;

  /**
   * The views come in already located by the subclass. _localFieldCount sizes the base class's
   * table of observed objects.
   */
  protected DsoLayoutArticoloDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, ImageView imgListExpandibleDescription, WebView productDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.imgListExpandibleDescription = imgListExpandibleDescription;
    this.productDescription = productDescription;
  }

  /**
   * Each subclass decides how the model is observed and written into the views.
   */
  public abstract void setViewModel(@Nullable ArticoloItemViewModel viewModel);

  @Nullable
  public ArticoloItemViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutArticoloDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutArticoloDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. A non-null root also supplies
    // the layout parameters.
    return (DsoLayoutArticoloDetailBinding)ViewDataBinding.<DsoLayoutArticoloDetailBinding>inflateInternal(inflater, R.layout.dso_layout_articolo_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutArticoloDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DsoLayoutArticoloDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return (DsoLayoutArticoloDetailBinding)ViewDataBinding.<DsoLayoutArticoloDetailBinding>inflateInternal(inflater, R.layout.dso_layout_articolo_detail, null, false, component);
  }

  public static DsoLayoutArticoloDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutArticoloDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DsoLayoutArticoloDetailBinding)bind(component, view, R.layout.dso_layout_articolo_detail);
  }
}
