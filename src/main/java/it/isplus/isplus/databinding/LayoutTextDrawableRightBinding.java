/*
 * Abstract binding for layout_text_drawable_right that carries one TextDrawableRightRowViewModel
 * variable named viewmodel and no view fields. Its static inflate and bind overloads all reach
 * inflateInternal or bind with that layout id, and the shorter ones fill in DataBindingUtil's
 * default component. The implementation in this package sets the variable and keeps the row's
 * text, end drawable and click in step with it.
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
import it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row.TextDrawableRightRowViewModel;

public abstract class LayoutTextDrawableRightBinding extends ViewDataBinding {
  @Bindable
  protected TextDrawableRightRowViewModel mViewmodel;

  /**
   * Takes no view references; the implementation finds its one TextView through its own mapping.
   */
  protected LayoutTextDrawableRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable TextDrawableRightRowViewModel viewmodel);

  @Nullable
  public TextDrawableRightRowViewModel getViewmodel() {
    // Null until setViewmodel is called, and again after null is passed to it.
    return mViewmodel;
  }

  @NonNull
  public static LayoutTextDrawableRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextDrawableRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; when false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutTextDrawableRightBinding>inflateInternal(inflater, R.layout.layout_text_drawable_right, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextDrawableRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextDrawableRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller adds the view.
    return ViewDataBinding.<LayoutTextDrawableRightBinding>inflateInternal(inflater, R.layout.layout_text_drawable_right, null, false, component);
  }

  public static LayoutTextDrawableRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextDrawableRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_text_drawable_right, since that id is passed to bind.
    return (LayoutTextDrawableRightBinding)bind(component, view, R.layout.layout_text_drawable_right);
  }
}
