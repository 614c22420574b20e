/*
 * Binds a password-entry row to a PasswordItemViewModel: two TextInputEditText fields (password
 * and repeat) share one text, error and end icon, and a TextView shows a check message. Changes to
 * the view model or to its four observable fields set bits in mDirtyFlags through onFieldChange.
 * requestRebind later runs executeBindings, which copies and clears those bits under the lock and
 * refreshes only the views whose masks overlap them. Bits 0x40 (invalidateAll) and 0x10 (view
 * model replaced) are in every mask, so either one forces a full refresh. Typing flows back into
 * the view model through the two OnTextChanged adapters.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;

public class DsoLayoutPasswordItemBindingImpl extends DsoLayoutPasswordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null, so mapBindings collects only the tagged views and nothing from
     * included layouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout, taken from bindings[0].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Message view whose text and visibility follow checkMsg, and whose colour follows
     * isCheckMsgError.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Adapter for the repeat field. It is created on first bind and re-pointed at the current view
     * model by setValue, so replacing the view model reuses the same listener object.
     */
    private OnTextChangedImpl mRepeatTextChangedImpl;
    /**
     * Same caching as mRepeatTextChangedImpl, but for the first password field.
     */
    private OnTextChangedImpl1 mPasswordTextChangedImpl;

    public DsoLayoutPasswordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots mapBindings fills; slots 0 to 3 are cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsoLayoutPasswordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, slots 0 to 4, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.dsoPassord.setTag("0");
        this.dsoPassordRepeat.setTag("1");
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // Schedules the first full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 sits in every mask in executeBindings and
                // so already covers any earlier bits.
                mDirtyFlags = 0x40L;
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
        // 220 is the generated id of the viewModel variable
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel) variable);
        }
        else {
            // Ids this layout does not declare are reported as unset, not as an error.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel ViewModel) {
        // Moves slot 4's listener from the old view model to this one, so its property changes
        // reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the viewModel variable changed.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each slot
        // raises one dirty bit. Returning false means the change needs no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckMsg(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelString(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeViewModelIsCheckMsgError(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 3 :
                return onChangeViewModelErrorField(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeViewModel(((it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelCheckMsg, int fieldId) {
        // fieldId 0 is a change to the field's whole value; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelString(androidx.databinding.ObservableField<java.lang.String> ViewModelString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckMsgError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCheckMsgError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorField(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // field ids are the generated ids of the view model's bindable properties
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel ViewModel, int fieldId) {
        // Example: fieldId 61 sets 0x8. In executeBindings, 0x8 matches only mask 0x58, so only
        // errorField is reread and only setError runs on both fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCheckMsgGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelString = null;
        OnTextChangedImpl viewModelRepeatTextChangedImpl = null;
        java.lang.String viewModelErrorFieldGet = null;
        int viewModelIsCheckMsgErrorViewModelColorRedViewModelColorGreen = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCheckMsg = null;
        OnTextChangedImpl1 viewModelPasswordTextChangedImpl = null;
        int viewModelCheckMsgViewVISIBLEViewGONE = 0;
        it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel viewModel = mViewModel;
        boolean viewModelIsCheckMsgErrorGet = false;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        android.graphics.drawable.Drawable viewModelCheckDrawableIcon = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheckMsgError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorField = null;
        java.lang.String viewModelString_2 = null;

        // 0x7f covers all seven dirty bits. Every later mask is a subset of it, so with none set
        // this method changes nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    // read viewModel.checkMsg
                    viewModelCheckMsg = null;
                if (viewModel != null) {
                    // read viewModel.checkMsg
                    viewModelCheckMsg = viewModel.getCheckMsg();
                }
                // Re-registers slot 0 each time checkMsg is read, so a new ObservableField from
                // the view model replaces the old one under observation.
                updateRegistration(0, viewModelCheckMsg);

                if (viewModelCheckMsg != null) {
                    // read viewModel.checkMsg.get()
                    viewModelCheckMsgGet = viewModelCheckMsg.get();
                }


                    // read (viewModel.checkMsg.get()) != (null)
                    boolean viewModelCheckMsgGetJavaLangObjectNull = (viewModelCheckMsgGet) != (null);
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelCheckMsgGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (viewModel.checkMsg.get()) != (null) ? View.VISIBLE : View.GONE
                    viewModelCheckMsgViewVISIBLEViewGONE = ((viewModelCheckMsgGetJavaLangObjectNull) ? (0x00000000) : (0x00000008));
            }

            // 0x50 holds only the replace and invalidate bits, so listeners are rebuilt only then.
            // With a null view model they stay null and the text watchers are removed.
            if ((dirtyFlags & 0x50L) != 0) {

                // setValue returns the cached adapter, now pointed at this view model.
                if (viewModel != null) {
                    // read viewModel::onTextChangedRepeat
                    viewModelRepeatTextChangedImpl = (((mRepeatTextChangedImpl == null) ? (mRepeatTextChangedImpl = new OnTextChangedImpl()) : mRepeatTextChangedImpl).setValue(viewModel));
                    // read viewModel::onTextChanged
                    viewModelPasswordTextChangedImpl = (((mPasswordTextChangedImpl == null) ? (mPasswordTextChangedImpl = new OnTextChangedImpl1()) : mPasswordTextChangedImpl).setValue(viewModel));
                    // read viewModel.onFocusChangeListener
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    // read viewModel.string
                    viewModelString = null;
                if (viewModel != null) {
                    // read viewModel.string
                    viewModelString = viewModel.getString();
                }
                // Slot 1 tracks the string field; if the view model is null it is registered with
                // null.
                updateRegistration(1, viewModelString);


                if (viewModelString != null) {
                    // read viewModel.string.get()
                    viewModelString_2 = viewModelString.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    // read viewModel.isCheckMsgError
                    viewModelIsCheckMsgError = null;
                if (viewModel != null) {
                    // read viewModel.isCheckMsgError
                    viewModelIsCheckMsgError = viewModel.getIsCheckMsgError();
                }
                // Slot 2 tracks isCheckMsgError. Its value is unboxed below, where null becomes
                // false.
                updateRegistration(2, viewModelIsCheckMsgError);


                    // read viewModel.isCheckMsgError.get()
                    viewModelIsCheckMsgErrorGet = ViewDataBinding.safeUnbox(viewModelIsCheckMsgError != null ? viewModelIsCheckMsgError.get() : null);
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewModelIsCheckMsgErrorGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isCheckMsgError ? @color/colorRed : @color/colorGreen
                    viewModelIsCheckMsgErrorViewModelColorRedViewModelColorGreen = ((viewModelIsCheckMsgErrorGet) ? (getColorFromResource(mboundView3, R.color.colorRed)) : (getColorFromResource(mboundView3, R.color.colorGreen)));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.checkDrawableIcon
                    viewModelCheckDrawableIcon = null;
                if (viewModel != null) {
                    // read viewModel.checkDrawableIcon
                    viewModelCheckDrawableIcon = viewModel.getCheckDrawableIcon();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    // read viewModel.errorField
                    viewModelErrorField = null;
                if (viewModel != null) {
                    // read viewModel.errorField
                    viewModelErrorField = viewModel.getErrorField();
                }
                // Slot 3 tracks errorField, whose value becomes the error on both fields.
                updateRegistration(3, viewModelErrorField);


                if (viewModelErrorField != null) {
                    // read viewModel.errorField.get()
                    viewModelErrorFieldGet = viewModelErrorField.get();
                }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Both fields show the same end icon.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.dsoPassord, viewModelCheckDrawableIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.dsoPassordRepeat, viewModelCheckDrawableIcon);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Both fields get the same text from viewModel.string; null is passed through when the
            // view model or field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dsoPassord, viewModelString_2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dsoPassordRepeat, viewModelString_2);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The static LoginItemViewModel.onFocusChange receives each edit text together with
            // the shared focus listener.
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.dsoPassord, viewModelOnFocusChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dsoPassord, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelPasswordTextChangedImpl, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.dsoPassordRepeat, viewModelOnFocusChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dsoPassordRepeat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelRepeatTextChangedImpl, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // A null value clears the error shown on both fields.
            this.dsoPassord.setError(viewModelErrorFieldGet);
            this.dsoPassordRepeat.setError(viewModelErrorFieldGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCheckMsgGet);
            // Example: if checkMsg.get() returns null, the value is 8 (GONE); any non-null text
            // gives 0 (VISIBLE).
            this.mboundView3.setVisibility(viewModelCheckMsgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // True gives colorRed and false gives colorGreen, read through mboundView3's context;
            // a null Boolean counts as false, giving green.
            this.mboundView3.setTextColor(viewModelIsCheckMsgErrorViewModelColorRedViewModelColorGreen);
        }
    }
    /**
     * Forwards edits in the repeat field to onTextChangedRepeat. setValue returns null when given
     * null, so no watcher is installed that would call through a null view model.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel value;
        public OnTextChangedImpl setValue(it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onTextChangedRepeat(s, start, before, count);
        }
    }
    /**
     * Forwards edits in the first password field to the view model's onTextChanged, with the same
     * null rule in setValue.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel value;
        public OnTextChangedImpl1 setValue(it.isplus.isplus.displayobjs.elements.passworditem.PasswordItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onTextChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
