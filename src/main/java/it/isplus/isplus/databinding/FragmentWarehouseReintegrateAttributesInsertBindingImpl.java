/*
 * Keeps the quantity, secondary quantity and ODL fields, the visibility of the secondary-quantity
 * input and the next button in step with a ReintegrateAttributesViewModel, in both directions.
 * Property changes on the view model each set one dirty bit under the binding's lock, and
 * executeBindings rewrites only the views whose masks those bits hit. Typing goes the other way:
 * three inverse listeners push each field's text into the matching setter. A tap on the button
 * hands the view model's own insert data back to its onNextStep.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the reintegrate attributes layout to ReintegrateAttributesViewModel: two-way quantity,
 * secondary quantity and ODL, the secondary quantity shown by visuaQuantSecondaria, and the next
 * button. Dirty bits: 0x1 view model, 0x2 field 142, 0x4 field 226, 0x8 field 153, 0x10 field 128,
 * 0x20 full invalidation.
 */
public class FragmentWarehouseReintegrateAttributesInsertBindingImpl extends FragmentWarehouseReintegrateAttributesInsertBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
     * The TextInputLayout whose visibility follows isVisuaQuantSecondaria; no text is bound on it.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    /**
     * The next button; its clicks go through mCallback1 to _internalCallbackOnClick.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentWarehouseReintegrateAttributesInsertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array: index 0 is the CardView root, indexes 1 to 4 are the
        // inputs and their layout, and index 5 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWarehouseReintegrateAttributesInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for observing the view model; the CardView at index 0 becomes
        // swipeContainer.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the first full pass attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects the listener branch, and because every mask below includes
                // it, it also selects every view update; it replaces the all-ones initial value.
                mDirtyFlags = 0x20L;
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
        // 220 is the only variable id accepted; for any other id nothing is set and false is
        // returned.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production.ReintegrateAttributesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production.ReintegrateAttributesViewModel ViewModel) {
        // Moves change observation from any earlier view model to this one in slot 0, which
        // onFieldChange routes to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 220 changed.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        long flag;
        // Field id 0 counts as a new view model, so all four views are rewritten; an id with no
        // bound view returns false and sets nothing. For example, id 226 sets 0x4, which only the
        // visibility mask 0x25 includes.
        if (fieldId == 0) flag = 0x1L;
        else if (fieldId == 142) flag = 0x2L;
        else if (fieldId == 226) flag = 0x4L;
        else if (fieldId == 153) flag = 0x8L;
        else if (fieldId == 128) flag = 0x10L;
        else return false;
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a flag set during this pass for the next
            // one instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production.ReintegrateAttributesViewModel viewModel = mViewModel;

        // Listeners are attached only on a full pass; they read mViewModel when they fire, so a
        // new view model needs no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView5.setOnClickListener(mCallback1);
            // The watcher calls mboundView1androidTextAttrChanged when the text changes, and that
            // listener copies the text into setQuantity; the three null hooks add nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // 0x23 is the full pass, a new view model or field 142 (0x2), so a change to field 142
        // rewrites only this text; with no view model the field gets null and shows empty.
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getQuantity() : null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // GONE rather than INVISIBLE, so the hidden input takes no space; it is also hidden
            // while no view model is set.
            this.mboundView2.setVisibility(viewModel != null && viewModel.isVisuaQuantSecondaria() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Mask 0x29 combines 0x20, 0x1 and field 153's bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel != null ? viewModel.getSecondaryQuantity() : null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Mask 0x31 combines 0x20, 0x1 and field 128's bit 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel != null ? viewModel.getOdl() : null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback1, on the button, is the only click callback
        // this binding creates.
        it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production.ReintegrateAttributesViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // The data getter and the step both run on the view model that is current at tap time;
            // a tap with no view model does nothing.
            viewModel.onNextStep(viewModel.getMovMagInsertData());
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel at event time, so text typed while no view model is set is not
            // stored anywhere.
            it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production.ReintegrateAttributesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // getTextString gives the field's current text as a String, which setQuantity
                // receives without parsing.
                viewModel.setQuantity(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production.ReintegrateAttributesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Same path as the quantity listener, for the secondary quantity field.
                viewModel.setSecondaryQuantity(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production.ReintegrateAttributesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Same path again, for the ODL field.
                viewModel.setOdl(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
