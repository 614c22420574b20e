/*
 * Gives typed access to four views of the ecommerce_product_scheda_fragment layout (two
 * ImageViews, a WebView and a ScrollView) together with the ProductSchedaViewModel bound to it.
 * Inflating the layout and wrapping an existing view both go through ViewDataBinding, which
 * returns a subclass that implements setViewModel. Passing no component argument means
 * DataBindingUtil's default component is used.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.product.scheda.ProductSchedaViewModel;

public abstract class EcommerceProductSchedaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView imgListExpandibleDescription;

  @NonNull
  public final WebView productDescription;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected ProductSchedaViewModel mViewModel;

  /**
   * The four views are passed in the order they are declared; _localFieldCount is how many
   * observable objects the base class may track.
   */
  protected EcommerceProductSchedaFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImage, ImageView imgListExpandibleDescription,
      WebView productDescription, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.imgListExpandibleDescription = imgListExpandibleDescription;
    this.productDescription = productDescription;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable ProductSchedaViewModel viewModel);

  @Nullable
  public ProductSchedaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceProductSchedaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductSchedaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<EcommerceProductSchedaFragmentBinding>inflateInternal(inflater, R.layout.ecommerce_product_scheda_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceProductSchedaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductSchedaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root view itself.
    return ViewDataBinding.<EcommerceProductSchedaFragmentBinding>inflateInternal(inflater, R.layout.ecommerce_product_scheda_fragment, null, false, component);
  }

  public static EcommerceProductSchedaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceProductSchedaFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from ecommerce_product_scheda_fragment.
    return (EcommerceProductSchedaFragmentBinding)bind(component, view, R.layout.ecommerce_product_scheda_fragment);
  }
}
