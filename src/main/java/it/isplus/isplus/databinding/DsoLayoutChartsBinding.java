/*
 * Declares the typed binding for the charts layout, holding its emptyViewCharts LinearLayout and
 * the bound ChartsViewModel. The inflate and bind overloads without a component argument look up
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * resolve R.layout.dso_layout_charts through inflateInternal or bind. Writing the view model is
 * left to the abstract setViewModel.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.chartsitem.ChartsViewModel;

public abstract class DsoLayoutChartsBinding extends ViewDataBinding {
  /**
   * Exposed because it carries an id in the layout; the concrete binding passes it to
   * ChartsViewModel.setAdapterCharts along with the list view.
   */
  @NonNull
  public final LinearLayout emptyViewCharts;

  @Bindable
  protected ChartsViewModel mViewModel;

  protected DsoLayoutChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyViewCharts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewCharts = emptyViewCharts;
  }

  public abstract void setViewModel(@Nullable ChartsViewModel viewModel);

  @Nullable
  public ChartsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DsoLayoutChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutChartsBinding>inflateInternal(inflater, R.layout.dso_layout_charts, root, attachToRoot, component);
  }

  @NonNull
  public static DsoLayoutChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsoLayoutChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DsoLayoutChartsBinding>inflateInternal(inflater, R.layout.dso_layout_charts, null, false, component);
  }

  public static DsoLayoutChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsoLayoutChartsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DsoLayoutChartsBinding)bind(component, view, R.layout.dso_layout_charts);
  }
}
