/*
 * Binds a login form layout to a LoginItemViewModel. The constructor wires eight views and four
 * click listeners, then invalidateAll marks everything dirty and requests a rebind. Changes to the
 * view model, and to its email, password, registration and remember-user observable fields, arrive
 * in onFieldChange, which only sets bits in mDirtyFlags. executeBindings later takes and clears
 * those bits and pushes just the affected values into the views. Clicks return through
 * _internalCallbackOnClick, which maps each listener id to a view model action, and typed text
 * reaches the model through the two OnTextChangedImpl helpers. Until setViewModel supplies a
 * model, bound values fall back to null or false and clicks are ignored.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.R;

/**
 * Implements the click callback listener so that the four shared OnClickListener instances can
 * route back here by an integer id.
 */
public class LoginItemBindingImpl extends LoginItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no extra views found by
     * id; all eight views come from their binding slots.
     */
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
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    private OnTextChangedImpl mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Each callback wraps this binding with an id from 1 to 4 that _internalCallbackOnClick
     * switches on; the numbers in the field names differ from those ids.
     */
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    /**
     * Bit map: 0x1 registration, 0x2 email, 0x4 checkedRememberUser, 0x8 view model, 0x10
     * password, 0x20 logged, 0x40 errorEmail, 0x80 errorPassword, 0x100 showProgressBar, 0x200
     * full rebind. The -1 start value is replaced by invalidateAll in the constructor before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public LoginItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the eight views into an array indexed by binding slot, and the
        // private constructor pulls each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots that updateRegistration uses (0 to 4) and
        // onFieldChange dispatches on. Slots 1, 6, 4 and 2 become the superclass fields email,
        // loginProgressBar, myCheckbox and password.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // The two text fields keep the tags "email" and "password", while every other bound view
        // has its tag cleared to null.
        this.email.setTag("email");
        this.loginProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.myCheckbox.setTag(null);
        this.password.setTag("password");
        setRootTag(root);
        // listeners
        mCallback99 = new it.isplus.isplus.generated.callback.OnClickListener(this, 4);
        mCallback96 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        mCallback98 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        mCallback97 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        // Runs last so that every view and callback field is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits collapse to 0x200 alone. Every mask
                // tested in executeBindings includes 0x200, so this one bit rebinds every view.
                mDirtyFlags = 0x200L;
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
        // 220 is the variable id of the view model. Any other id is rejected with false, so the
        // caller knows the variable was not taken.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel ViewModel) {
        // Registers the model in slot 3 so that its property notifications reach
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in every view-model mask in executeBindings, so all properties are
            // re-read. The click listeners and the sign-up label still need 0x200 and are not
            // reapplied.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property (id 220) changed.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts to the type
        // registered in that slot. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegistration((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckedRememberUser((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRegistration(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRegistration, int fieldId) {
        // For an observable field, fieldId 0 means its value changed. Returning true reports that
        // the change affects this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedRememberUser(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckedRememberUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel ViewModel, int fieldId) {
        // fieldId 0 on the model reports every property as changed. Setting 0x8 covers this, since
        // 0x8 is part of every view-model read mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // logged
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // email
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // errorEmail
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // password
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // errorPassword
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // checkedRememberUser
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showProgressBar
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // registration
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property ids not listed above leave the flags untouched.
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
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
        // Snapshot and clear under the lock. Changes that arrive while binding is running set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model is null. When a read block is skipped its
        // value is not applied either, because each apply block below tests the same mask as its
        // read block.
        int viewModelShowProgressBarViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRegistration = null;
        java.lang.Boolean viewModelRegistrationGet = null;
        int viewModelLoggedViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelShowProgressBar = false;
        java.lang.String viewModelErrorEmail = null;
        java.lang.String viewModelErrorPassword = null;
        boolean viewModelRegistrationGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelEmailGet = null;
        boolean viewModelLogged = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckedRememberUser = null;
        java.lang.Boolean viewModelCheckedRememberUserGet = null;
        it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel viewModel = mViewModel;
        boolean viewModelCheckedRememberUserGetValue = false;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        int viewModelRegistrationViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        OnTextChangedImpl viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl1 viewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x3ff covers bits 0x1 through 0x200. Without any of them, no value is read.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x308 is full rebind, model change or showProgressBar change.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showProgressBar
                    viewModelShowProgressBar = viewModel.isShowProgressBar();
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModelShowProgressBar) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.showProgressBar ? View.VISIBLE : View.GONE
                viewModelShowProgressBarViewVISIBLEViewGONE = ((viewModelShowProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x209 is full rebind, model change, or a registration field change (new value or new
            // field object).
            if ((dirtyFlags & 0x209L) != 0) {
                if (viewModel != null) {
                    // read viewModel.registration
                    viewModelRegistration = viewModel.getRegistration();
                }
                // Re-registers slot 0 on the field currently held by the model, so a replaced
                // field object is observed in place of the old one.
                updateRegistration(0, viewModelRegistration);
                if (viewModelRegistration != null) {
                    // read viewModel.registration.get()
                    viewModelRegistrationGet = viewModelRegistration.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing value hides the sign-up
                // button.
                viewModelRegistrationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRegistrationGet);
                if ((dirtyFlags & 0x209L) != 0) {
                    if (viewModelRegistrationGetValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.registration.get() ? View.VISIBLE : View.GONE
                viewModelRegistrationViewVISIBLEViewGONE = ((viewModelRegistrationGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorEmail
                    viewModelErrorEmail = viewModel.getErrorEmail();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorPassword
                    viewModelErrorPassword = viewModel.getErrorPassword();
                }
            }
            // 0x208 means full rebind or model change only. The text adapters and the focus
            // listener are rebuilt only when the model itself changes.
            if ((dirtyFlags & 0x208L) != 0) {
                if (viewModel != null) {
                    // setValue repoints the cached helper to this model and returns the helper,
                    // which is then installed as the text watcher.
                    if (mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                    if (mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1();
                    }
                    viewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                    // read viewModel.onFocusChangeListener
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                }
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Slot 1 follows whichever email field the model now holds.
                updateRegistration(1, viewModelEmail);
                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x228L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logged
                    viewModelLogged = viewModel.getLogged();
                }
                if ((dirtyFlags & 0x228L) != 0) {
                    if (viewModelLogged) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.logged ? View.INVISIBLE : View.VISIBLE
                viewModelLoggedViewINVISIBLEViewVISIBLE = ((viewModelLogged) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkedRememberUser
                    viewModelCheckedRememberUser = viewModel.getCheckedRememberUser();
                }
                // Slot 2 follows the current remember-user field.
                updateRegistration(2, viewModelCheckedRememberUser);
                if (viewModelCheckedRememberUser != null) {
                    // read viewModel.checkedRememberUser.get()
                    viewModelCheckedRememberUserGet = viewModelCheckedRememberUser.get();
                }
                // A null value unboxes to false, leaving the checkbox unchecked.
                viewModelCheckedRememberUserGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedRememberUserGet);
            }
            if ((dirtyFlags & 0x218L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Slot 4 follows the current password field.
                updateRegistration(4, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The same focus listener from the model goes to both text fields through
            // LoginItemViewModel.onFocusChange.
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.email, viewModelOnFocusChangeListener);
            // Only the onTextChanged callback is supplied; the before, after and inverse callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel.onFocusChange(this.password, viewModelOnFocusChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // A null error string clears any error shown on the field.
            this.email.setError(viewModelErrorEmail);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.loginProgressBar.setVisibility(viewModelShowProgressBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            this.mboundView0.setVisibility(viewModelLoggedViewINVISIBLEViewVISIBLE);
        }
        // Click listeners and the sign-up label are set only on a full rebind, because they do not
        // depend on the model.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView3.setOnClickListener(mCallback96);
            this.mboundView5.setOnClickListener(mCallback98);
            // The label is the sing_up string, a space, and then app_name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, this.mboundView7.getResources().getString(R.string.sing_up) + " " + this.mboundView7.getResources().getString(R.string.app_name));
            this.mboundView7.setOnClickListener(mCallback99);
            this.myCheckbox.setOnClickListener(mCallback97);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // The button that carries the sign-up label and registration click (id 4) is shown
            // only while registration is true.
            this.mboundView7.setVisibility(viewModelRegistrationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.myCheckbox, viewModelCheckedRememberUserGetValue);
        }
        if ((dirtyFlags & 0x218L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            this.password.setError(viewModelErrorPassword);
        }
    }
    /**
     * Reads mViewModel once into a local, so the null check and the call see the same object even
     * if setViewModel runs meanwhile. Clicks made with no model, or with an unknown id, do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickRegistration();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The model passes itself as the argument, as onClickLogin does below.
                    viewModel.onClickRecoveryPassword(viewModel);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickLogin(viewModel);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCheckRememberUser();
                }
                break;
            }
            default: {
            }
        }
    }
    /**
     * Forwards email edits to the model's onEmailTextChanged. setValue returns null for a null
     * model, so no watcher is built around a missing target.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel value;
        public OnTextChangedImpl setValue(it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onEmailTextChanged(s, start, before, count);
        }
    }
    /**
     * Same as OnTextChangedImpl, but forwards password edits to onPasswordTextChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel value;
        public OnTextChangedImpl1 setValue(it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onPasswordTextChanged(s, start, before, count);
        }
    }
}
