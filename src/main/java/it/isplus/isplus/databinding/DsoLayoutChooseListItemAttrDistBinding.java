/*
 * Abstract binding for the distinctive-attribute choose-list item layout: it holds the bindable
 * view model and offers static factories that inflate
 * R.layout.dso_layout_choose_list_item_attr_dist or bind an existing view of it. The concrete
 * subclass supplies setViewModel and the view updates; the short factory overloads only add
 * DataBindingUtil's default component and call the longer ones.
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
import it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive.ChooseListItemAttrDistViewModel;

public abstract class DsoLayoutChooseListItemAttrDistBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected ChooseListItemAttrDistViewModel mViewModel;

  protected DsoLayoutChooseListItemAttrDistBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChooseListItemAttrDistViewModel viewModel);

  public @Nullable ChooseListItemAttrDistViewModel getViewModel() {
    return mViewModel;
  }

  public static DsoLayoutChooseListItemAttrDistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutChooseListItemAttrDistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DsoLayoutChooseListItemAttrDistBinding>inflateInternal(inflater, R.layout.dso_layout_choose_list_item_attr_dist, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutChooseListItemAttrDistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutChooseListItemAttrDistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<DsoLayoutChooseListItemAttrDistBinding>inflateInternal(inflater, R.layout.dso_layout_choose_list_item_attr_dist, null, false, component);
  }

  public static DsoLayoutChooseListItemAttrDistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutChooseListItemAttrDistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library resolves for this view and layout id, so the view must come
    // from this layout.
    return (DsoLayoutChooseListItemAttrDistBinding)bind(component, view, R.layout.dso_layout_choose_list_item_attr_dist);
  }
}
