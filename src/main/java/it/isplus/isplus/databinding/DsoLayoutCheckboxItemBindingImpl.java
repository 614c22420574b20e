/*
 * Keeps a linear layout holding a title text view and a checkbox in step with a
 * CheckboxItemViewModel. setViewModel and the change handlers only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock, reads only
 * the view-model fields whose bits are set, re-registers the observed fields, and then writes the
 * views. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for checked, text, title, the view model itself
 * and enabled, and 0x20 for a full refresh. Local observable slots 0 to 4 follow that same order.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DsoLayoutCheckboxItemBindingImpl extends DsoLayoutCheckboxItemBinding  {

    /**
     * Both tables are null, so mapBindings maps no included layouts and no views found only by id.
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
    private final android.widget.LinearLayout boundLayout;
    @NonNull
    private final android.widget.TextView boundTitle;
    @NonNull
    private final android.widget.CheckBox boundCheckBox;
    // listeners
    private DsoLayoutCheckboxItemBindingImpl.OnCheckedChangeListenerImpl checkedChangeListener;

    public DsoLayoutCheckboxItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three bound views into an array ordered layout, title,
        // checkbox, which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsoLayoutCheckboxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots that updateRegistration uses here, numbered 0 to 4
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 5
        );
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view once the view is held in a field.
        this.boundLayout.setTag(null);
        this.boundTitle = (android.widget.TextView) bindings[1];
        this.boundTitle.setTag(null);
        this.boundCheckBox = (android.widget.CheckBox) bindings[2];
        this.boundCheckBox.setTag(null);
        setRootTag(root);
        // Forces a first full pass even before a view model is set; with a null view model the
        // title is hidden and the checkbox ends up unchecked and disabled, because safeUnbox turns
        // null into false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the pending bits: every mask tested in
                // executeBindings contains 0x20, so this single bit already makes every branch
                // run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220 is the variable id for viewModel; any other id is reported back as not handled by
        // returning false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.checkboxitem.CheckboxItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.checkboxitem.CheckboxItemViewModel ViewModel) {
        // Slot 3 listens to the view model's own property changes, which reach onChangeViewModel;
        // registering a new object moves the listener off the previous one.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings contains 0x8, so a new view model makes the next pass
            // reread all of its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case knows which
        // object's type to cast to.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.checkboxitem.CheckboxItemViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Field id 0 is what an ObservableField sends on set, meaning its whole value changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.checkboxitem.CheckboxItemViewModel ViewModel, int fieldId) {
        // Maps the view model's property ids to field bits: 199 to title (0x4), 58 to enabled
        // (0x10), 29 to checked (0x1) and 192 to text (0x2). For example, notifying 199 sets 0x4,
        // so the next pass calls getTitle again and moves slot 2 to whatever field it now returns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.displayobjs.elements.checkboxitem.CheckboxItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelChecked = false;
        java.lang.String viewModelTextGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelTitleGetValueNotNull = false;
        int viewModelTitleVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckboxChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // 0x3f covers all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 is checked (0x1), view model (0x8) or full refresh (0x20).
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                // A null field clears the registration in slot 0, and safeUnbox then gives false,
                // so a missing checked value shows as unchecked.
                updateRegistration(0, viewModelChecked);

                // read androidxDatabindingViewDataBindingSafeUnbox(viewModel.checked.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
            }
            // 0x2a is text (0x2), view model or full refresh; a null field leaves the checkbox
            // text null.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                updateRegistration(1, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGetValue = viewModelText.get();
                }
            }
            // 0x28 is only view model or full refresh, since the listener depends on nothing but
            // which view model is set.
            if ((dirtyFlags & 0x28L) != 0) {

                    // One listener object is created once and reused, with its target swapped
                    // through setValue; with a null view model the local stays null and the
                    // checkbox loses its listener.
                    if (viewModel != null) {
                        // read viewModel::onCheckboxChanged
                        viewModelOnCheckboxChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((this.checkedChangeListener == null) ? (this.checkedChangeListener = new it.isplus.isplus.databinding.DsoLayoutCheckboxItemBindingImpl.OnCheckedChangeListenerImpl()) : this.checkedChangeListener).setValue(viewModel));
                    }
            }
            // 0x2c is title (0x4), view model or full refresh.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGetValue = viewModelTitle.get();
                }
                // Only null hides the title; an empty string still counts as a value, so "" leaves
                // the title VISIBLE.
                viewModelTitleGetValueNotNull = viewModelTitleGetValue != null;

                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelTitleGetValueNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the title is hidden when it has no value
                viewModelTitleVisibility = viewModelTitleGetValueNotNull ? View.VISIBLE : View.GONE;
            }
            // 0x38 is enabled (0x10), view model or full refresh.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                updateRegistration(4, viewModelEnabled);

                // read androidxDatabindingViewDataBindingSafeUnbox(viewModel.enabled.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }
        }
        // Each write below uses the same mask as the read that produced its value, so a view is
        // touched only when its inputs may have changed.
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundTitle, viewModelTitleGetValue);
            this.boundTitle.setVisibility(viewModelTitleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.boundCheckBox.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.boundCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelChecked);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundCheckBox, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The inverse listener is null, so a tap on the checkbox reaches only the view model's
            // onCheckboxChanged and is not written back into the checked field by this class.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.boundCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckboxChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private it.isplus.isplus.displayobjs.elements.checkboxitem.CheckboxItemViewModel value;
        /**
         * Returning null for a null value lets the caller pass a null listener straight to the
         * checkbox.
         */
        public OnCheckedChangeListenerImpl setValue(it.isplus.isplus.displayobjs.elements.checkboxitem.CheckboxItemViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // value is always set before this listener is handed to the checkbox, because
            // executeBindings calls setValue first and attaches only a non-null result.
            this.value.onCheckboxChanged(buttonView, isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
