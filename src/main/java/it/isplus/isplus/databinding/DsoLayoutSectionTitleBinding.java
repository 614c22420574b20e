/*
 * Exposes the section_title TextView of the dso_layout_section_title layout together with static
 * ways to obtain the binding. Every inflate overload ends in inflateInternal with that layout, and
 * each form given no component passes DataBindingUtil's default component; bind casts the binding
 * found for an already inflated view to this type.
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

public abstract class DsoLayoutSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sectionTitle;

  /**
   * The subclass supplies the TextView it located, so the final field is set before any binding
   * work; _localFieldCount is the number of observable slots that subclass watches.
   */
  protected DsoLayoutSectionTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static DsoLayoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutSectionTitleBinding>inflateInternal(inflater, R.layout.dso_layout_section_title, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<DsoLayoutSectionTitleBinding>inflateInternal(inflater, R.layout.dso_layout_section_title, null, false, component);
  }

  public static DsoLayoutSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutSectionTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DsoLayoutSectionTitleBinding)bind(component, view, R.layout.dso_layout_section_title);
  }
}
