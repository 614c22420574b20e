/*
 * Binds the other-reason list dialog layout, wiring a root LinearLayout, a RecyclerView and a
 * Button, and observes the view model in slot 0. On each rebind it hands the model's list and
 * activity to OtherReasonListViewModel.setAdapter for the RecyclerView. Observed changes set bits
 * in mDirtyFlags, which executeBindings takes and clears. The button's single click listener calls
 * onClickAdd on the current model.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OtherReasonListDialogFragmentBindingImpl extends OtherReasonListDialogFragmentBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Bits: 0x1 view model, 0x2 property 117, 0x4 property 2, 0x8 full rebind. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public OtherReasonListDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OtherReasonListDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used by the view model.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside mask 0xf, so setAdapter runs, and it also triggers the one-time
                // click listener block.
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
        // Only variable id 220, the view model, is accepted; other ids return false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListViewModel ViewModel) {
        // Slot 0 registration lets the model's property notifications reach onChangeViewModel.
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
                return onChangeViewModel((it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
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
        java.util.List<it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel> viewModelList = null;
        it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListDialogFragment viewModelActivity = null;
        it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListViewModel viewModel = mViewModel;

        // Example: a change to property 117 sets 0x2, and 0x2 & 0xf is nonzero, so both activity
        // and list are re-read and setAdapter runs again.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.activity
                    viewModelActivity = viewModel.getActivity();
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null model, the adapter call receives null for both the list and the
            // activity.
            it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListViewModel.setAdapter(this.mboundView1, viewModelList, viewModelActivity);
        }
        // The listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback9);
        }
    }
    /**
     * There is no switch on sourceId because 1 is the only id. The model is copied to a local so
     * that the null check and the call use the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickAdd();
        }
    }
}
