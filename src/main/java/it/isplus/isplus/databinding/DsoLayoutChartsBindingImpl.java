/*
 * Binds a ChartsViewModel to the charts layout: a root LinearLayout, an IsplusRecyclerView and the
 * emptyViewCharts layout. The view model is the single observed object. A new view model, a full
 * change or a property notification for charts or context each sets a dirty bit. Any bit makes
 * executeBindings read both values and rebuild the list through ChartsViewModel.setAdapterCharts.
 * Clicks on the root view return through _internalCallbackOnClick to onSelectItem on the current
 * view model.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.chartsitem.ChartsViewModel;

public class DsoLayoutChartsBindingImpl extends DsoLayoutChartsBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // emptyViewCharts has no expression bound to it, so it is found by its id and placed at
        // index 2 of the mapped views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyViewCharts, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final it.isplus.isplus.utility.IsplusRecyclerView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public DsoLayoutChartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsoLayoutChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the view model, registered as id 0; charts and
        // context are plain values reported through its property ids.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (it.isplus.isplus.utility.IsplusRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is the only bit that attaches the click
                // listener, and it also falls inside the 0xf mask that rebuilds the adapter.
                mDirtyFlags = 0x8L;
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
        // 220: binding id of viewModel
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.chartsitem.ChartsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.chartsitem.ChartsViewModel ViewModel) {
        // The view model itself is observed under id 0, so its notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.chartsitem.ChartsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.chartsitem.ChartsViewModel ViewModel, int fieldId) {
        // All three outcomes lead to the same work, because executeBindings checks only the
        // combined mask 0xf; the separate bits just record which source changed.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // charts
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // context
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britevo.xmlrpc.data.CXRDataTable viewModelCharts = null;
        it.isplus.isplus.displayobjs.elements.chartsitem.ChartsViewModel viewModel = mViewModel;
        android.content.Context viewModelContext = null;

        // Charts and context are always read together. A change to either one, for example fieldId
        // 26 setting 0x2, refreshes the adapter with both current values.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read ChartsViewModel.charts
                    viewModelCharts = viewModel.getCharts();
                    // read ChartsViewModel.context
                    viewModelContext = viewModel.getContext();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set on the root LinearLayout once per full refresh. It reads
            // mViewModel at click time, so replacing the view model needs no new listener.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With a null view model this call still runs, receiving null charts and null context.
            ChartsViewModel.setAdapterCharts(this.mboundView1, viewModelCharts, viewModelContext, emptyViewCharts);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.isplus.isplus.displayobjs.elements.chartsitem.ChartsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click while no view model is bound is dropped.
            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.charts
        flag 2 (0x4L): viewModel.context
        flag 3 (0x8L): null
    flag mapping end*/
}
