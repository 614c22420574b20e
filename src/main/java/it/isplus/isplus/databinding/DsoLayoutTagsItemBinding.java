/*
 * Abstract binding for the tags item layout that holds a TagsItemViewModel and leaves setViewModel
 * to a subclass. Its static factories either inflate R.layout.dso_layout_tags_item or bind a view
 * already inflated from that layout. The non-deprecated overloads pass DataBindingUtil's default
 * component on to the deprecated ones.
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
import it.isplus.isplus.displayobjs.elements.tagsitem.TagsItemViewModel;

public abstract class DsoLayoutTagsItemBinding extends ViewDataBinding {
  /**
   * Protected so that the subclass's setViewModel can store the model; getViewModel returns it and
   * is null until one is set.
   */
  @Bindable
  protected TagsItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks, handed to the base class.
   */
  protected DsoLayoutTagsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TagsItemViewModel viewModel);

  @Nullable
  public TagsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; root may be null.
    return ViewDataBinding.<DsoLayoutTagsItemBinding>inflateInternal(inflater, R.layout.dso_layout_tags_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DsoLayoutTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<DsoLayoutTagsItemBinding>inflateInternal(inflater, R.layout.dso_layout_tags_item, null, false, bindingComponent);
  }

  @NonNull
  public static DsoLayoutTagsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutTagsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from dso_layout_tags_item, because the result is cast to this binding
    // type.
    return (DsoLayoutTagsItemBinding)bind(bindingComponent, view, R.layout.dso_layout_tags_item);
  }
}
