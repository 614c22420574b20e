/*
 * Drives a PieChart from a PieChartSliderViewModel. The view model is the only observed object,
 * and each of its property notifications sets one bit that chooses which value is re-read: the
 * title, the chart data or the description switch. executeBindings passes each value it reads to a
 * static PieChartSliderViewModel method that configures the chart, using a default string resource
 * when the title is null. Fixed styling (value colour, text size, slice space, selection shift and
 * animation time) is read from resources and applied only on a full rebind, which is bit 0x10.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGChart;
import it.isplus.isplus.displayobjs.elements.chartsitem.PieChartSliderViewModel;

public class DsoLayoutPiechartSliderItemBindingImpl extends DsoLayoutPiechartSliderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final PieChart mboundView0;

    public DsoLayoutPiechartSliderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has a single bound view, the PieChart at index 0, so mapBindings collects one
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsoLayoutPiechartSliderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, which holds the view model. The title, chart data
        // and description flag are plain getter values with no listeners of their own.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (PieChart) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every section mask includes it, and it is the only
                // bit that also applies the fixed chart styling.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220: variable id of viewModel
        if (220 == variableId) {
            // The cast throws ClassCastException if id 220 is given another type. Any other id
            // returns false.
            setViewModel((PieChartSliderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PieChartSliderViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in masks 0x13, 0x15 and 0x19, so a new view model re-reads the description
            // flag, the title and the chart data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PieChartSliderViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the ids of the view model's bindable properties
    private boolean onChangeViewModel(PieChartSliderViewModel ViewModel, int fieldId) {
        // fieldId 0 is a change of the whole view model. Property 57 sets 0x2 (the description
        // flag, mask 0x13), 199 sets 0x4 (the title, mask 0x15) and 25 sets 0x8 (the chart data,
        // mask 0x19), so each notification re-reads just one value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTitleJavaLangObjectNull = false;
        String viewModelTitle = null;
        String viewModelTitleOrDefaultTitleChart = null;
        CGChart viewModelChartData = null;
        boolean viewModelEnableDescr = false;
        PieChartSliderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a model whose getTitle() returns null gets the default_title_chart string.
            // An empty string is not null, so it is passed on unchanged.
            if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }


                        // read (viewModel.title) != (null)
                        viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                    if((dirtyFlags & 0x15L) != 0) {
                        if(viewModelTitleJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                        // With a null view model, loadData receives null.
                        if (viewModel != null) {
                            // read viewModel.chartData
                            viewModelChartData = viewModel.getChartData();
                        }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                        // With a null view model the flag stays false, so enableDescription
                        // receives false.
                        if (viewModel != null) {
                            // read viewModel.enableDescr
                            viewModelEnableDescr = viewModel.getEnableDescr();
                        }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            if(viewModelTitleJavaLangObjectNull) {
                    viewModelTitleOrDefaultTitleChart = viewModelTitle;
            }
            else {
                    // The default title is read through the chart view's own resources.
                    viewModelTitleOrDefaultTitleChart = mboundView0.getResources().getString(R.string.default_title_chart);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            PieChartSliderViewModel.enableDescription(this.mboundView0, viewModelEnableDescr);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            PieChartSliderViewModel.loadTitle(this.mboundView0, viewModelTitleOrDefaultTitleChart);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            PieChartSliderViewModel.loadData(this.mboundView0, viewModelChartData);
        }
        // Runs only on a full rebind from invalidateAll, never on view model changes, because
        // these values come from resources and not from the model.
        if ((dirtyFlags & 0x10L) != 0) {

            PieChartSliderViewModel.setValueTextColor(this.mboundView0, getColorFromResource(mboundView0, R.color.colorWhite));
            PieChartSliderViewModel.setValueTextSize(this.mboundView0, mboundView0.getResources().getDimension(R.dimen.text_size_value_default_pie));
            PieChartSliderViewModel.setSliceSpace(this.mboundView0, mboundView0.getResources().getDimension(R.dimen.slice_space_default_pie));
            PieChartSliderViewModel.setSelectionShift(this.mboundView0, mboundView0.getResources().getDimension(R.dimen.selection_shift_default_pie));
            // The integer resource is passed to setAnimationY as a time in milliseconds.
            PieChartSliderViewModel.setAnimationY(this.mboundView0, this.mboundView0.getResources().getInteger(R.integer.animation_millisec_piechart));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
