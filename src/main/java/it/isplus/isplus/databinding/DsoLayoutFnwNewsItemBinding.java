/*
 * Declares the binding type for the news item layout: it exposes five child views by id as fields
 * and holds the bound NewsItemViewModel. The constructor receives those views from a subclass and
 * stores them once, so they never change afterwards. The static inflate and bind factories pass
 * the default binding component to their deprecated overloads, which resolve the layout
 * dso_layout_fnw_news_item through ViewDataBinding. The subclass implements setViewModel.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.newsitem.NewsItemViewModel;

/**
 * Callers can reach the card, its linear layout, the distance text and both images directly
 * through the public final fields. Everything else goes through the view model.
 */
public abstract class DsoLayoutFnwNewsItemBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, and annotated as never null.
   */
  @NonNull
  public final CardView cardlistItem;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView newsDistance;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ImageView newsImageNormal;

  /**
   * The model currently bound to this item. It starts unset and may be null, and getViewModel
   * returns it as stored.
   */
  @Bindable
  protected NewsItemViewModel mViewModel;

  /**
   * The subclass passes the views it found for these ids together with the number of listener
   * slots it uses.
   */
  protected DsoLayoutFnwNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardlistItem, LinearLayout linearLayout, TextView newsDistance, ImageView newsImage,
      ImageView newsImageNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardlistItem = cardlistItem;
    this.linearLayout = linearLayout;
    this.newsDistance = newsDistance;
    this.newsImage = newsImage;
    this.newsImageNormal = newsImageNormal;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable NewsItemViewModel viewModel);

  @Nullable
  public NewsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutFnwNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutFnwNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation resolves to a concrete binding for this layout id. root is used as the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<DsoLayoutFnwNewsItemBinding>inflateInternal(inflater, R.layout.dso_layout_fnw_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutFnwNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutFnwNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The returned root view is not yet attached to any hierarchy.
    return ViewDataBinding.<DsoLayoutFnwNewsItemBinding>inflateInternal(inflater, R.layout.dso_layout_fnw_news_item, null, false, component);
  }

  public static DsoLayoutFnwNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutFnwNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dso_layout_fnw_news_item. Otherwise the cast cannot
    // succeed.
    return (DsoLayoutFnwNewsItemBinding)bind(component, view, R.layout.dso_layout_fnw_news_item);
  }
}
