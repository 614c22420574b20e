/*
 * Declares the binding type for the pie-chart slider layout. It holds the PieChartSliderViewModel
 * variable that subclasses set, and it offers static factories that either inflate
 * R.layout.dso_layout_piechart_slider_item or bind a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import it.isplus.isplus.displayobjs.elements.chartsitem.PieChartSliderViewModel;

abstract public class DsoLayoutPiechartSliderItemBinding extends ViewDataBinding {

    @Bindable
    protected PieChartSliderViewModel mViewModel;

    protected DsoLayoutPiechartSliderItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PieChartSliderViewModel viewModel);

    @Nullable
    public PieChartSliderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DsoLayoutPiechartSliderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot set to false, a non-null root only supplies layout parameters, so the
        // caller adds the view to the hierarchy.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DsoLayoutPiechartSliderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<DsoLayoutPiechartSliderItemBinding>inflateInternal(inflater, R.layout.dso_layout_piechart_slider_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DsoLayoutPiechartSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DsoLayoutPiechartSliderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root view still has to be
        // added to a hierarchy.
        return (DsoLayoutPiechartSliderItemBinding)ViewDataBinding.<DsoLayoutPiechartSliderItemBinding>inflateInternal(inflater, R.layout.dso_layout_piechart_slider_item, null, false, bindingComponent);
    }

    @NonNull
    public static DsoLayoutPiechartSliderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DsoLayoutPiechartSliderItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds to an existing view of this layout instead of inflating a new one.
        return (DsoLayoutPiechartSliderItemBinding)bind(bindingComponent, view, R.layout.dso_layout_piechart_slider_item);
    }
}
