/*
 * Declares the binding for the ecommerce_product_attachments_list_item layout: a TextView label
 * exposed as itemLabel, plus a bindable ArticleAttachmentsViewModel. A subclass implements the
 * abstract setViewModel. The static inflate and bind methods either use DataBindingUtil's default
 * component or take one explicitly, and both paths end in ViewDataBinding calls with this layout
 * id.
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
import it.isplus.isplus.ecommerce.product.scheda.attachments_list.ArticleAttachmentsViewModel;

public abstract class EcommerceProductAttachmentsListItemBinding extends ViewDataBinding {
  /**
   * The subclass finds this view and hands it to the constructor, so it is assigned once.
   */
  @NonNull
  public final TextView itemLabel;

  /**
   * Holds the last view model set; getViewModel returns it, and it is null until one is set.
   */
  @Bindable
  protected ArticleAttachmentsViewModel mViewModel;

  protected EcommerceProductAttachmentsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLabel = itemLabel;
  }

  public abstract void setViewModel(@Nullable ArticleAttachmentsViewModel viewModel);

  @Nullable
  public ArticleAttachmentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EcommerceProductAttachmentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcommerceProductAttachmentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcommerceProductAttachmentsListItemBinding>inflateInternal(inflater, R.layout.ecommerce_product_attachments_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EcommerceProductAttachmentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcommerceProductAttachmentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EcommerceProductAttachmentsListItemBinding>inflateInternal(inflater, R.layout.ecommerce_product_attachments_list_item, null, false, component);
  }

  public static EcommerceProductAttachmentsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcommerceProductAttachmentsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout and narrows it to this
    // type.
    return (EcommerceProductAttachmentsListItemBinding)bind(component, view, R.layout.ecommerce_product_attachments_list_item);
  }
}
