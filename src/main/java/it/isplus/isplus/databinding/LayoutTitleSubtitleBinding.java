/*
 * Abstract binding for layout_title_subtitle with one TitleSubtitleRowViewModel variable named
 * viewmodel and no view fields. All inflate and bind overloads reach ViewDataBinding's
 * inflateInternal or bind with that layout id, and those without a component use DataBindingUtil's
 * default one. The implementation in this package shows the view model's name and role type in the
 * row's two texts.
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
import it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleRowViewModel;

public abstract class LayoutTitleSubtitleBinding extends ViewDataBinding {
  @Bindable
  protected TitleSubtitleRowViewModel mViewmodel;

  /**
   * No view references are passed; the implementation maps its layout and its two TextViews
   * itself.
   */
  protected LayoutTitleSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable TitleSubtitleRowViewModel viewmodel);

  @Nullable
  public TitleSubtitleRowViewModel getViewmodel() {
    // Null until setViewmodel runs, and again after null is passed to it.
    return mViewmodel;
  }

  @NonNull
  public static LayoutTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; when false, root is used only for layout
    // params.
    return ViewDataBinding.<LayoutTitleSubtitleBinding>inflateInternal(inflater, R.layout.layout_title_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleSubtitleBinding>inflateInternal(inflater, R.layout.layout_title_subtitle, null, false, component);
  }

  public static LayoutTitleSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_title_subtitle, as that layout id is passed to bind.
    return (LayoutTitleSubtitleBinding)bind(component, view, R.layout.layout_title_subtitle);
  }
}
