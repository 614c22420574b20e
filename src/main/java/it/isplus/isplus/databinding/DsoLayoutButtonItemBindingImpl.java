/*
 * Binds a ButtonItemViewModel to one Button, setting its text from the model's observable label
 * and its background and text colours from plain getters through the model's static setters. The
 * label field sits in observer slot 0 and the model in slot 1; their changes set dirty bits that
 * executeBindings uses to decide which parts to refresh. Clicks go through
 * _internalCallbackOnClick to the model's onSelectItem.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The single click callback is built with source id 1 and calls back into
 * _internalCallbackOnClick.
 */
public class DsoLayoutButtonItemBindingImpl extends DsoLayoutButtonItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final android.widget.Button mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DsoLayoutButtonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsoLayoutButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the label field and 1 for the model itself.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Requested last so the first bind sees all fields assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit 0x4 is in every mask below, so a full invalidate applies the
                // colours, the text and the listener.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 220 is accepted; other ids return false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewModel ViewModel) {
        // Slot 1 routes the model's property changes to onChangeViewModel; a null model clears the
        // registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots used by updateRegistration: 0 for the label field, 1 for the
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // An ObservableField announces a new value with field id 0, which marks the label dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewModel ViewModel, int fieldId) {
        // Id 0 marks the whole model dirty, which also re-reads the colours; id 115 marks only the
        // label binding.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes arriving mid-pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBackgroundcolor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewModel viewModel = mViewModel;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelTextcolor = null;

        // The label is refreshed on a label change (0x1), a new model (0x2) or a full invalidate
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                // With no model, the label reference stays null, slot 0 is cleared and null text
                // is applied.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
                updateRegistration(0, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
        }
        // Mask 0x6 leaves out the label bit, so the colours are re-read only when the model
        // changes as a whole or on a full invalidate; for example, setting the label field to a
        // new string sets only 0x1 and leaves the colours as they were.
        if ((dirtyFlags & 0x6L) != 0) {


                // The colours come from plain getters with no observer slot, so changing them on
                // the same model shows only after a model-wide notification or a full invalidate.
                if (viewModel != null) {
                    // read viewModel.backgroundcolor
                    viewModelBackgroundcolor = viewModel.getBackgroundcolor();
                    // read viewModel.textcolor
                    viewModelTextcolor = viewModel.getTextcolor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidate; it reads mViewModel at click
            // time.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both static setters receive null colours when no model is bound.
            it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewModel.setBackground(this.mboundView0, viewModelBackgroundcolor);
            it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewModel.setTextColor(this.mboundView0, viewModelTextcolor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelLabelGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.displayobjs.elements.buttonitem.ButtonItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read into a local once so a concurrent change cannot make it null before
        // the call; with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
