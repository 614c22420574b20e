/*
 * Gives typed access to the label TextView of the ecommerce_product_urls_list_item layout and the
 * ArticleUrlsViewModel shown in it. Both the inflate overloads and bind delegate to
 * ViewDataBinding for that layout, falling back to DataBindingUtil's default component when none
 * is given.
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
import it.isplus.isplus.ecommerce.product.scheda.urls_list.ArticleUrlsViewModel;

public abstract class EcommerceProductUrlsListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemLabel;

  /**
   * Stays null until setViewModel runs in the subclass, which also watches the model for property
   * changes.
   */
  @Bindable
  protected ArticleUrlsViewModel mViewModel;

  /**
   * itemLabel arrives already found by the subclass; the base class receives how many observables
   * it may track.
   */
  protected EcommerceProductUrlsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLabel = itemLabel;
  }

  public abstract void setViewModel(@Nullable ArticleUrlsViewModel viewModel);

  @Nullable
  public ArticleUrlsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceProductUrlsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductUrlsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only uses root, if non-null, for layout
    // parameters.
    return ViewDataBinding.<EcommerceProductUrlsListItemBinding>inflateInternal(inflater, R.layout.ecommerce_product_urls_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceProductUrlsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcommerceProductUrlsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a parent.
    return ViewDataBinding.<EcommerceProductUrlsListItemBinding>inflateInternal(inflater, R.layout.ecommerce_product_urls_list_item, null, false, component);
  }

  public static EcommerceProductUrlsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceProductUrlsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from ecommerce_product_urls_list_item for the cast to succeed.
    return (EcommerceProductUrlsListItemBinding)bind(component, view, R.layout.ecommerce_product_urls_list_item);
  }
}
