/*
 * Keeps four bound views of the editable item layout in step with an EditableItemViewModel: a
 * LinearLayout, a TextInputLayout, a TextInputEditText and a message TextView. setViewModel and
 * every listener on an observable field only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, rereads the affected model
 * values, moves its listeners to the fields it reads and writes the values into the views. Bit
 * 0x100 marks a new model and 0x800 marks invalidateAll, and either one refreshes every view.
 * Three small listener classes pass text-watcher callbacks from the edit text on to the current
 * model.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.R;

/**
 * Local field ids 0 to 9 name the objects this binding observes: id 8 is the model itself and the
 * others are its ObservableField properties. That makes ten ids, matching the count passed to the
 * base constructor.
 */
public class DsoLayoutEditableItemBindingImpl extends DsoLayoutEditableItemBinding {

    /**
     * Both tables are null because no included layouts and no id-only views need mapping, so
     * mapBindings fills the array with just the bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The three cached text-watcher adapters are created on the first pass that has a non-null
     * model. Later passes only point them at the current model, so the edit text keeps getting the
     * same listener objects.
     */
    private DsoLayoutEditableItemBindingImpl.OnTextChangedImpl mViewModelOnTextChangedDsoKotlinAndroidytextStringStartIntBeforeIntCountIntAndroidInterfacesDsoKotlinAndroidytextStringStartIntBeforeIntCountIntRetVoidAndroidInterfacesDsoKotlinAndroidTextWatcherOnTextChangedCharSequenceStartBeforeCount;
    private DsoLayoutEditableItemBindingImpl.BeforeTextChangedImpl mViewModelBeforeTextChangedDsoKotlinAndroidytextStringStartIntCountIntAfterIntVoidAndroidInterfacesDsoKotlinAndroidytextStringStartIntCountIntAfterIntAndroidInterfacesDsoKotlinAndroidTextWatcherBeforeTextChangedCharSequenceStartCountAfter;
    private DsoLayoutEditableItemBindingImpl.AfterTextChangedImpl mViewModelAfterTextChangedDsoKotlinAndroidEditableAndroidInterfacesDsoKotlinAndroidTextWatcherAfterTextChangedEditable;
    /**
     * Every bit starts set, so a new binding counts as dirty, and the constructor then narrows
     * this to 0x800 through invalidateAll. The bits are: 0x1 check message, 0x2 input type, 0x4
     * position, 0x8 max lines, 0x10 text, 0x20 error flag, 0x40 size, 0x80 error field, 0x100 new
     * model, 0x200 placeholder, 0x400 a model property that only drives the end drawable, and
     * 0x800 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public DsoLayoutEditableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects exactly four views into an array with indexes 0 to 3, which the
        // private constructor unpacks in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsoLayoutEditableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local field ids that onFieldChange dispatches, 0 through 9.
        super(bindingComponent, root, 10
            );
        // Each slot is cast to the view type expected at that position, so changing a view's type
        // in the layout makes these casts throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Storing this binding on the root view lets DataBindingUtil find it again from that view.
        setRootTag(root);
        // Schedules the first pass even if setViewModel is never called. With a null model the
        // views then receive null text, zeros and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x800 is part of every mask that
                // executeBindings tests, so all views are refreshed whatever other bits were set.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, from a field change or a new model, means executeBindings has not
            // yet handled it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, so a caller can tell the variable does not belong to this layout.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel ViewModel) {
        // Registering under local id 8 drops the listener on any previous model, so only property
        // changes of the new model reach onChangeViewModel.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every mask in executeBindings, so a new model, or null, refreshes
            // every view and re-registers every field listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(220);
        // This only schedules the pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id that was given to updateRegistration. Each handler only marks
        // its bit, and returning true makes the base class schedule a rebind; an unknown id
        // returns false and nothing happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMaxLines((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCheckMsgError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelPlaceholder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelCheckMsg, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the check message
        // dirty.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelInputType, int fieldId) {
        // Bit 0x2 later reapplies the input type to the edit text.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPosition, int fieldId) {
        // Bit 0x4 later moves the edit text's cursor to the stored position.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxLines(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMaxLines, int fieldId) {
        // Bit 0x8 is also set by model property 122, so a change announced by either source resets
        // the maximum number of lines.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelString(androidx.databinding.ObservableField<java.lang.String> ViewModelString, int fieldId) {
        // Bit 0x10 rereads the string field and writes it as the edit text's text.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckMsgError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCheckMsgError, int fieldId) {
        // Bit 0x20 recomputes the message color, which is red or green depending on the flag.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSize(androidx.databinding.ObservableField<java.lang.Float> ViewModelSize, int fieldId) {
        // Bit 0x40 reapplies the text size to the edit text.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorField(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorField, int fieldId) {
        // Bit 0x80 reapplies the error shown on the edit text.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    // fieldId values are property ids of the generated BR class
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel ViewModel, int fieldId) {
        // BR._all coming from the model itself, as after notifyChange, is handled like a new
        // model: bit 0x100 refreshes everything.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 134) {
            // Property 134 reuses the placeholder bit 0x200, so the placeholder field is reread
            // and the hint is reset.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // Property 27 owns bit 0x400, which only the 0xd00 mask reads; that mask refreshes the
            // edit text's end drawable.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // The remaining property ids reuse a field's bit, here 0x8 like
            // onChangeViewModelMaxLines. A change announced by the model and a set on the field
            // itself therefore rebind the same view.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 110) {
            // Property 110 shares bit 0x2 with the input type field.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // Property 61 shares bit 0x80 with the error field.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // Property 28 shares bit 0x1 with the check message field, which controls both the
            // message text and its visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids leave the flags unchanged and cause no rebind.
        return false;
    }
    private boolean onChangeViewModelPlaceholder(androidx.databinding.ObservableField<java.lang.String> ViewModelPlaceholder, int fieldId) {
        // Bit 0x200 is also set by model property 134, so both paths reset the hint.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, and the rest of the pass uses this local copy.
        it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel viewModel = mViewModel;
        // Every value starts as null, zero or false, and that default is what a view receives when
        // the model or one of its fields is null.
        androidx.databinding.ObservableField<java.lang.String> viewModelCheckMsg = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelInputType = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPosition = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMaxLines = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelString = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheckMsgError = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelSize = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlaceholder = null;
        java.lang.String viewModelCheckMsgGet = null;
        boolean viewModelCheckMsgOnEq = false;
        int viewModelCheckMsgViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelInputTypeGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInputTypeGet = 0;
        java.lang.Integer viewModelPositionGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPositionGet = 0;
        java.lang.Integer viewModelMaxLinesGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMaxLinesGet = 0;
        java.lang.String viewModelString_StringGet = null;
        java.lang.Boolean viewModelIsCheckMsgErrorGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckMsgErrorGet = false;
        int viewModelIsCheckMsgErrorColorRedColorGreen = 0;
        java.lang.Float viewModelSizeGet = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelSizeGet = 0;
        android.graphics.drawable.Drawable viewModelCheckDrawableIcon = null;
        java.lang.String viewModelErrorFieldGet = null;
        java.lang.String viewModelPlaceholderGet = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        DsoLayoutEditableItemBindingImpl.AfterTextChangedImpl viewModelAfterTextChanged = null;
        DsoLayoutEditableItemBindingImpl.BeforeTextChangedImpl viewModelBeforeTextChanged = null;
        DsoLayoutEditableItemBindingImpl.OnTextChangedImpl viewModelOnTextChanged = null;

        // 0xfff covers every bit that setters and listeners can set, so all model reads are
        // skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0x901 combines the check message bit with the model and invalidate bits; each block
            // below is guarded the same way, by one field bit plus 0x900.
            if ((dirtyFlags & 0x901L) != 0) {
                    if (viewModel != null) {
                        viewModelCheckMsg = viewModel.getCheckMsg();
                    }
                    // Registration happens even with null, which removes the listener from the
                    // previous field, so only the current model's field can set bit 0x1.
                    updateRegistration(0, viewModelCheckMsg);
                    if (viewModelCheckMsg != null) {
                        viewModelCheckMsgGet = viewModelCheckMsg.get();
                    }
                    // Only a null message hides the TextView. The text and the visibility are
                    // applied together at the end, under the same mask.
                    viewModelCheckMsgOnEq = (viewModelCheckMsgGet) != (null);
                    if((dirtyFlags & 0x901L) != 0) {
                        if(viewModelCheckMsgOnEq) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // the check message is only shown when there is one
                    viewModelCheckMsgViewVISIBLEViewGONE = ((viewModelCheckMsgOnEq) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Listeners are rebound only for a new model or a full invalidation; field changes
            // alone leave them as they are. With a null model they stay null.
            if (((dirtyFlags & 0x900L) != 0) && (viewModel != null)) {
                    // Each cached adapter is created once and then pointed at the current model.
                    // setValue returns the adapter itself because the model is non-null here.
                    viewModelAfterTextChanged = (((mViewModelAfterTextChangedDsoKotlinAndroidEditableAndroidInterfacesDsoKotlinAndroidTextWatcherAfterTextChangedEditable == null) ? (mViewModelAfterTextChangedDsoKotlinAndroidEditableAndroidInterfacesDsoKotlinAndroidTextWatcherAfterTextChangedEditable = new DsoLayoutEditableItemBindingImpl.AfterTextChangedImpl()) : mViewModelAfterTextChangedDsoKotlinAndroidEditableAndroidInterfacesDsoKotlinAndroidTextWatcherAfterTextChangedEditable).setValue(viewModel));
                    viewModelBeforeTextChanged = (((mViewModelBeforeTextChangedDsoKotlinAndroidytextStringStartIntCountIntAfterIntVoidAndroidInterfacesDsoKotlinAndroidytextStringStartIntCountIntAfterIntAndroidInterfacesDsoKotlinAndroidTextWatcherBeforeTextChangedCharSequenceStartCountAfter == null) ? (mViewModelBeforeTextChangedDsoKotlinAndroidytextStringStartIntCountIntAfterIntVoidAndroidInterfacesDsoKotlinAndroidytextStringStartIntCountIntAfterIntAndroidInterfacesDsoKotlinAndroidTextWatcherBeforeTextChangedCharSequenceStartCountAfter = new DsoLayoutEditableItemBindingImpl.BeforeTextChangedImpl()) : mViewModelBeforeTextChangedDsoKotlinAndroidytextStringStartIntCountIntAfterIntVoidAndroidInterfacesDsoKotlinAndroidytextStringStartIntCountIntAfterIntAndroidInterfacesDsoKotlinAndroidTextWatcherBeforeTextChangedCharSequenceStartCountAfter).setValue(viewModel));
                    viewModelOnTextChanged = (((mViewModelOnTextChangedDsoKotlinAndroidytextStringStartIntBeforeIntCountIntAndroidInterfacesDsoKotlinAndroidytextStringStartIntBeforeIntCountIntRetVoidAndroidInterfacesDsoKotlinAndroidTextWatcherOnTextChangedCharSequenceStartBeforeCount == null) ? (mViewModelOnTextChangedDsoKotlinAndroidytextStringStartIntBeforeIntCountIntAndroidInterfacesDsoKotlinAndroidytextStringStartIntBeforeIntCountIntRetVoidAndroidInterfacesDsoKotlinAndroidTextWatcherOnTextChangedCharSequenceStartBeforeCount = new DsoLayoutEditableItemBindingImpl.OnTextChangedImpl()) : mViewModelOnTextChangedDsoKotlinAndroidytextStringStartIntBeforeIntCountIntAndroidInterfacesDsoKotlinAndroidytextStringStartIntBeforeIntCountIntRetVoidAndroidInterfacesDsoKotlinAndroidTextWatcherOnTextChangedCharSequenceStartBeforeCount).setValue(viewModel));
                    // The focus listener is a plain getter and is not observed, so a later change
                    // to it is picked up only on a new model or invalidateAll.
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
            }
            if ((dirtyFlags & 0x902L) != 0) {
                    if (viewModel != null) {
                        viewModelInputType = viewModel.getInputType();
                    }
                    updateRegistration(1, viewModelInputType);
                    if (viewModelInputType != null) {
                        viewModelInputTypeGet = viewModelInputType.get();
                    }
                    // safeUnbox turns a null Integer into 0, so a missing input type gives 0.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInputTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputTypeGet);
            }
            if ((dirtyFlags & 0x904L) != 0) {
                    if (viewModel != null) {
                        viewModelPosition = viewModel.getPosition();
                    }
                    updateRegistration(2, viewModelPosition);
                    if (viewModelPosition != null) {
                        viewModelPositionGet = viewModelPosition.get();
                    }
                    // A null position becomes 0, which puts the cursor at the start of the text.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPositionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPositionGet);
            }
            if ((dirtyFlags & 0x908L) != 0) {
                    if (viewModel != null) {
                        viewModelMaxLines = viewModel.getMaxLines();
                    }
                    updateRegistration(3, viewModelMaxLines);
                    if (viewModelMaxLines != null) {
                        viewModelMaxLinesGet = viewModelMaxLines.get();
                    }
                    // A null max-lines value likewise becomes 0 before it reaches setMaxLines.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMaxLinesGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxLinesGet);
            }
            if ((dirtyFlags & 0x910L) != 0) {
                    if (viewModel != null) {
                        viewModelString = viewModel.getString();
                    }
                    updateRegistration(4, viewModelString);
                    if (viewModelString != null) {
                        viewModelString_StringGet = viewModelString.get();
                    }
            }
            if ((dirtyFlags & 0x920L) != 0) {
                    if (viewModel != null) {
                        viewModelIsCheckMsgError = viewModel.getIsCheckMsgError();
                    }
                    updateRegistration(5, viewModelIsCheckMsgError);
                    if (viewModelIsCheckMsgError != null) {
                        viewModelIsCheckMsgErrorGet = viewModelIsCheckMsgError.get();
                    }
                    // A null flag unboxes to false, which selects green.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckMsgErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckMsgErrorGet);
                    if((dirtyFlags & 0x920L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckMsgErrorGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // red for an error message, green otherwise
                    viewModelIsCheckMsgErrorColorRedColorGreen = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckMsgErrorGet) ? (getColorFromResource(mboundView3, R.color.colorRed)) : (getColorFromResource(mboundView3, R.color.colorGreen)));
            }
            if ((dirtyFlags & 0x940L) != 0) {
                    if (viewModel != null) {
                        viewModelSize = viewModel.getSize();
                    }
                    updateRegistration(6, viewModelSize);
                    if (viewModelSize != null) {
                        viewModelSizeGet = viewModelSize.get();
                    }
                    // A null size becomes 0f before it reaches setTextSize.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSizeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSizeGet);
            }
            // The drawable is a plain getter, so it is refreshed only through bit 0x400 from model
            // property 27, a new model or invalidateAll.
            if (((dirtyFlags & 0xd00L) != 0) && (viewModel != null)) {
                    viewModelCheckDrawableIcon = viewModel.getCheckDrawableIcon();
            }
            if ((dirtyFlags & 0x980L) != 0) {
                    if (viewModel != null) {
                        viewModelErrorField = viewModel.getErrorField();
                    }
                    updateRegistration(7, viewModelErrorField);
                    if (viewModelErrorField != null) {
                        viewModelErrorFieldGet = viewModelErrorField.get();
                    }
            }
            // 0xb00 adds the placeholder bit 0x200, which both the placeholder field and model
            // property 134 set.
            if ((dirtyFlags & 0xb00L) != 0) {
                    if (viewModel != null) {
                        viewModelPlaceholder = viewModel.getPlaceholder();
                    }
                    updateRegistration(9, viewModelPlaceholder);
                    if (viewModelPlaceholder != null) {
                        viewModelPlaceholderGet = viewModelPlaceholder.get();
                    }
            }
        }
        // From here on, a view is written only when its block's bits were dirty, and each write
        // uses the value computed above or its default.
        if ((dirtyFlags & 0xb00L) != 0) {
            this.mboundView1.setHint(viewModelPlaceholderGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView2, viewModelCheckDrawableIcon);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            this.mboundView2.setMaxLines(androidxDatabindingViewDataBindingSafeUnboxViewModelMaxLinesGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            // The adapter's setText skips the write when the text equals the current content, so
            // rebinding the same string neither moves the cursor nor triggers the watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelString_StringGet);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelSizeGet);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            // The input type is applied only when the build SDK level is at least 3.
            if(getBuildSdkInt() >= 3) {
                this.mboundView2.setInputType(androidxDatabindingViewDataBindingSafeUnboxViewModelInputTypeGet);
            }
        }
        if ((dirtyFlags & 0x904L) != 0) {
            // This runs after the text has been set in the same pass, so the position refers to
            // the new text. A position greater than the text length makes setSelection throw.
            this.mboundView2.setSelection(androidxDatabindingViewDataBindingSafeUnboxViewModelPositionGet);
        }
        if (((dirtyFlags & 0x900L) != 0)) {
            // Focus handling is passed to the static LoginItemViewModel.onFocusChange, together
            // with the model's listener, or null when there is no model.
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.mboundView2, viewModelOnFocusChangeListener);
            // The adapter swaps the watcher it installed before for one built from these three
            // callbacks. No inverse listener is given, so typing does not write back into the
            // string field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, viewModelBeforeTextChanged, viewModelOnTextChanged, viewModelAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            // A null error field clears the error shown on the edit text.
            this.mboundView2.setError(viewModelErrorFieldGet);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCheckMsgGet);
            this.mboundView3.setVisibility(viewModelCheckMsgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            // The color was already resolved from resources while values were read, so only the
            // int is applied here.
            this.mboundView3.setTextColor(viewModelIsCheckMsgErrorColorRedColorGreen);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The model that receives the forwarded callback; only setValue assigns it.
         */
        private it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel value;
        public OnTextChangedImpl setValue(it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel value) {
            this.value = value;
            // Returning null for a null model gives the caller no listener at all, rather than one
            // with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Passes the text, start, before and count values to the bound model exactly as the
            // edit text reports them.
            this.value.onTextChanged(text, start, before, count); 
        }
    }
    public static class BeforeTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged{
        private it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel value;
        public BeforeTextChangedImpl setValue(it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel value) {
            this.value = value;
            // As in the other adapters, a null model yields null instead of this instance.
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(java.lang.CharSequence text, int start, int count, int after) {
            // Called before the edit text changes; the arguments go to the model unchanged.
            this.value.beforeTextChanged(text, start, count, after); 
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel value;
        public AfterTextChangedImpl setValue(it.isplus.isplus.displayobjs.elements.editableitem.EditableItemViewModel value) {
            this.value = value;
            // Rebinding only swaps the target model and keeps the same adapter object.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            // Hands the edited Editable itself to the model, so the model sees the live buffer
            // after each change.
            this.value.afterTextChanged(editable); 
        }
    }
}
