/*
 * Declares the binding type for the hashtag item layout: it holds the bound HashtagItemViewModel
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The two-argument and one-argument factories pass the default binding component on to
 * their deprecated overloads, so every path ends in ViewDataBinding.inflateInternal or bind. The
 * subclass supplies setViewModel, which both stores the model and schedules a rebind.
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
import it.isplus.isplus.displayobjs.elements.hashtagitem.HashtagItemViewModel;

/**
 * Subclasses must implement setViewModel. This type never writes mViewModel itself.
 */
public abstract class DsoLayoutFnwHashtagItemBinding extends ViewDataBinding {
  @Bindable
  protected HashtagItemViewModel mViewModel;

  protected DsoLayoutFnwHashtagItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model and schedule a rebind. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable HashtagItemViewModel viewModel);

  @Nullable
  public HashtagItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutFnwHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutFnwHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned instance's runtime type depends on the layout id handed to inflateInternal.
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<DsoLayoutFnwHashtagItemBinding>inflateInternal(inflater, R.layout.dso_layout_fnw_hashtag_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutFnwHashtagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutFnwHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DsoLayoutFnwHashtagItemBinding>inflateInternal(inflater, R.layout.dso_layout_fnw_hashtag_item, null, false, component);
  }

  public static DsoLayoutFnwHashtagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutFnwHashtagItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view that was already inflated from this layout. The cast holds
    // only if the view really came from dso_layout_fnw_hashtag_item.
    return (DsoLayoutFnwHashtagItemBinding)bind(component, view, R.layout.dso_layout_fnw_hashtag_item);
  }
}
