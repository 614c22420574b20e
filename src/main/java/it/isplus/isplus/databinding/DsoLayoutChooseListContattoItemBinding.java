/*
 * Abstract binding for the contact choose-list item layout: it holds the bindable view model and
 * offers static factories that inflate R.layout.dso_layout_choose_list_contatto_item or bind an
 * existing view of it. The concrete subclass supplies setViewModel and the actual view updates;
 * the short factory overloads simply pass DataBindingUtil's default component to the longer ones.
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
import it.isplus.isplus.displayobjs.elements.chooselistitem.contatto.ChooseListContattoItemViewModel;

public abstract class DsoLayoutChooseListContattoItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back through getViewModel; null until a view
   * model is set.
   */
  @Bindable
  protected ChooseListContattoItemViewModel mViewModel;

  protected DsoLayoutChooseListContattoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChooseListContattoItemViewModel viewModel);

  public @Nullable ChooseListContattoItemViewModel getViewModel() {
    return mViewModel;
  }

  public static DsoLayoutChooseListContattoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutChooseListContattoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DsoLayoutChooseListContattoItemBinding>inflateInternal(inflater, R.layout.dso_layout_choose_list_contatto_item, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutChooseListContattoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutChooseListContattoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DsoLayoutChooseListContattoItemBinding>inflateInternal(inflater, R.layout.dso_layout_choose_list_contatto_item, null, false, component);
  }

  public static DsoLayoutChooseListContattoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutChooseListContattoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library resolves for this view and layout id, so the view must
    // come from this layout.
    return (DsoLayoutChooseListContattoItemBinding)bind(component, view, R.layout.dso_layout_choose_list_contatto_item);
  }
}
