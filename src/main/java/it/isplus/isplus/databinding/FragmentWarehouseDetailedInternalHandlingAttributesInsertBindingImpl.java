/*
 * Binds a DetailedInternalHandlingAttributesViewModel to a card with three text fields and a
 * secondary-quantity layout that can be hidden; the warehouse label, quantity and secondary
 * quantity are bound both ways. When the view model reports a property change, onFieldChange sets
 * a bit in mDirtyFlags. The rebind that follows runs executeBindings, which copies and clears
 * those bits, calls only the getters whose bits are set, and writes only the matching views. The
 * three InverseBindingListener fields send edited text back through the view model's setters. A
 * click on edittextOdl calls changeWarehouse.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the generated OnClickListener.Listener so that mCallback90 can send clicks back into
 * _internalCallbackOnClick on this instance.
 */
public class FragmentWarehouseDetailedInternalHandlingAttributesInsertBindingImpl extends FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings finds all five views through their binding tags rather
     * than through included layouts or plain view ids.
     */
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
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    /**
     * This layout is VISIBLE when isVisuaQuantSecondaria is true, and GONE when it is false or
     * when no view model is set.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    /**
     * Secondary-quantity field: its text comes from getSecondaryQuantity, and edits go back
     * through setSecondaryQuantity.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    // listeners
    private final View.OnClickListener mCallback90;

    /**
     * mapBindings walks the view tree under root and fills a 5-slot array indexed by each view's
     * binding tag number; the private constructor then unpacks that array.
     */
    public FragmentWarehouseDetailedInternalHandlingAttributesInsertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWarehouseDetailedInternalHandlingAttributesInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 gives one observed slot (slot 0), which setViewModel registers the view
        // model in. bindings[4] becomes edittextOdl and bindings[0], the root card, becomes
        // swipeContainer.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.edittextOdl.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeContainer.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback90 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Field initializers, including the all-ones mDirtyFlags, have already run at this point.
        // invalidateAll replaces that value with 0x20 alone and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit: every guarded block in executeBindings tests a mask
                // that contains it (0x31, 0x23, 0x25, 0x29 and 0x20 itself).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel ViewModel) {
        // Registers the new view model in slot 0 so that its property notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new view model, or null, refreshes all four
            // properties on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and sets 0x1. Each other id sets one bit that a
        // read mask in executeBindings tests: 142→0x2 (quantity), 226→0x4 (visuaQuantSecondaria),
        // 153→0x8 (secondaryQuantity) and 227→0x10 (warehouseLabel). Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model is null: the text fields receive null
        // and the visibility flag becomes GONE.
        java.lang.String viewModelQuantity = null;
        java.lang.String viewModelSecondaryQuantity = null;
        java.lang.String viewModelWarehouseLabel = null;
        boolean viewModelIsVisuaQuantSecondaria = false;
        int viewModelIsVisuaQuantSecondariaViewGONEViewVISIBLE = 0;
        it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel viewModel = mViewModel;

        // 0x3f covers the bits 0x1 through 0x20; when none of them is set there is nothing to
        // read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only warehouseLabel changed, the flags are 0x10. 0x10 & 0x31 is non-zero
            // while 0x23, 0x29 and 0x25 each give zero, so only getWarehouseLabel runs and only
            // edittextOdl gets new text.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.warehouseLabel
                        viewModelWarehouseLabel = viewModel.getWarehouseLabel();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.getQuantity();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondaryQuantity
                        viewModelSecondaryQuantity = viewModel.getSecondaryQuantity();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visuaQuantSecondaria
                        viewModelIsVisuaQuantSecondaria = viewModel.isVisuaQuantSecondaria();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelIsVisuaQuantSecondaria) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.visuaQuantSecondaria ? View.VISIBLE : View.GONE
                    viewModelIsVisuaQuantSecondariaViewGONEViewVISIBLE = ((viewModelIsVisuaQuantSecondaria) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The click listener and the three text watchers are attached only on a full rebind, not
        // on each property change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.edittextOdl.setOnClickListener(mCallback90);
            // After each text change, the watcher calls edittextOdlandroidTextAttrChanged, which
            // copies the edited text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextOdl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextOdlandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextOdl, viewModelWarehouseLabel);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelQuantity);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // mboundView2 follows the VISIBLE/GONE value computed from isVisuaQuantSecondaria
            // under the same 0x25 mask.
            this.mboundView2.setVisibility(viewModelIsVisuaQuantSecondariaViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSecondaryQuantity);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local variable, so a click that arrives while none is
        // set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.changeWarehouse();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edittextOdlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of edittextOdl with getTextString and passes it to
        // setWarehouseLabel; it skips the write when there is no view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.warehouseLabel
            //         is viewModel.setWarehouseLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextOdl);
            // localize variables for thread safety
            // viewModel
            it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setWarehouseLabel(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for mboundView1, sending its text into setQuantity.
        @Override
        public void onChange() {
            // Inverse of viewModel.quantity
            //         is viewModel.setQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setQuantity(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for mboundView3, sending its text into setSecondaryQuantity.
        @Override
        public void onChange() {
            // Inverse of viewModel.secondaryQuantity
            //         is viewModel.setSecondaryQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingAttributesViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSecondaryQuantity(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
