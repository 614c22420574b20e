/*
 * Keeps the recovery-password dialog views in step with a RecoveryPasswordViewModel and forwards
 * button clicks to a RecoveryPasswordHandler. Setters and observed property changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set. The email field is two-way: its text edits
 * flow back through emailandroidTextAttrChanged into setEmail on the view model. Both buttons
 * share one callback entry point, _internalCallbackOnClick, which chooses cancel or save by the
 * source id each listener was built with.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecoveryPasswordDialogFragmentBindingImpl extends RecoveryPasswordDialogFragmentBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    /**
     * Cancel button: receives mCallback61 (source id 1).
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Save button: receives mCallback62 (source id 2).
     */
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    // one bit per bound variable and observed field
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecoveryPasswordDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views, indexed as cast below: 0 root LinearLayout, 1 email
        // EditText, 2 and 3 buttons, 4 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecoveryPasswordDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered by
        // setRecoveryPasswordViewModel.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.email.setTag(null);
        this.loginProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view after each child view's tag has been cleared.
        setRootTag(root);
        // listeners
        mCallback61 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        mCallback62 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        // Forces a full first bind so the text watcher and click listeners get installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x40, the full-bind bit; every view mask in
                // executeBindings (0x45, 0x49, 0x51, 0x61) contains 0x40, so a full bind refreshes
                // all views and reattaches listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 83 selects the handler and 146 the view model; any other id returns false so the caller
     * knows the variable is not part of this layout, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // handler
        if (83 == variableId) {
            setHandler((it.isplus.isplus.login.recovery_password.RecoveryPasswordHandler) variable);
        }
        // recoveryPasswordViewModel
        else if (146 == variableId) {
            setRecoveryPasswordViewModel((it.isplus.isplus.login.recovery_password.RecoveryPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable it.isplus.isplus.login.recovery_password.RecoveryPasswordHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings; the handler is only read at click time, so
            // replacing it refreshes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setRecoveryPasswordViewModel(@Nullable it.isplus.isplus.login.recovery_password.RecoveryPasswordViewModel RecoveryPasswordViewModel) {
        // Moves observation in slot 0 to the new view model, so its property changes arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, RecoveryPasswordViewModel);
        this.mRecoveryPasswordViewModel = RecoveryPasswordViewModel;
        synchronized(this) {
            // 0x1 is in every view mask, so a new view model refreshes text, error, enabled state
            // and progress bar together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; any other slot is reported as unhandled.
                return onChangeRecoveryPasswordViewModel((it.isplus.isplus.login.recovery_password.RecoveryPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to its dirty bit: 0 (whole object) to 0x1, 59 to 0x4, 56 to
     * 0x8, 60 to 0x10, 176 to 0x20; unknown ids return false and set nothing.
     */
    private boolean onChangeRecoveryPasswordViewModel(it.isplus.isplus.login.recovery_password.RecoveryPasswordViewModel RecoveryPasswordViewModel, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isEnabledField
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // email
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // errorEmail
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // showProgressBar
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a change that
        // arrives during this bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: text and error become null, the field
        // and buttons are disabled, and the progress bar is GONE.
        java.lang.String recoveryPasswordViewModelEmail = null;
        it.isplus.isplus.login.recovery_password.RecoveryPasswordHandler handler = mHandler;
        it.isplus.isplus.login.recovery_password.RecoveryPasswordViewModel recoveryPasswordViewModel = mRecoveryPasswordViewModel;
        java.lang.String recoveryPasswordViewModelErrorEmail = null;
        boolean recoveryPasswordViewModelShowProgressBar = false;
        int recoveryPasswordViewModelShowProgressBarViewVISIBLEViewGONE = 0;
        boolean recoveryPasswordViewModelIsEnabledField = false;

        // 0x7d is the union of all view-model bits plus 0x40, so a handler-only change (0x2) skips
        // every read.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Example: an email change alone sets 0x8, and 0x8 & 0x49 is nonzero while 0x8 masked
            // with 0x45, 0x51 or 0x61 is zero, so only the email text is read and applied.
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (recoveryPasswordViewModel != null) {
                        // read recoveryPasswordViewModel.email
                        recoveryPasswordViewModelEmail = recoveryPasswordViewModel.getEmail();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (recoveryPasswordViewModel != null) {
                        // read recoveryPasswordViewModel.isEnabledField
                        recoveryPasswordViewModelIsEnabledField = recoveryPasswordViewModel.isEnabledField();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (recoveryPasswordViewModel != null) {
                        // read recoveryPasswordViewModel.errorEmail
                        recoveryPasswordViewModelErrorEmail = recoveryPasswordViewModel.getErrorEmail();
                    }
            }
            // A true showProgressBar maps to View.VISIBLE and false to View.GONE, so a hidden bar
            // takes no layout space.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (recoveryPasswordViewModel != null) {
                        // read recoveryPasswordViewModel.showProgressBar
                        recoveryPasswordViewModelShowProgressBar = recoveryPasswordViewModel.isShowProgressBar();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(recoveryPasswordViewModelShowProgressBar) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read recoveryPasswordViewModel.showProgressBar ? View.VISIBLE : View.GONE
                    recoveryPasswordViewModelShowProgressBarViewVISIBLEViewGONE = ((recoveryPasswordViewModelShowProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // One flag drives the field and both buttons, so while it is false neither cancel nor
            // save can be clicked.
            this.email.setEnabled(recoveryPasswordViewModelIsEnabledField);
            this.mboundView2.setEnabled(recoveryPasswordViewModelIsEnabledField);
            this.mboundView3.setEnabled(recoveryPasswordViewModelIsEnabledField);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // which keeps the cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, recoveryPasswordViewModelEmail);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null errorEmail clears any error shown on the field.
            this.email.setError(recoveryPasswordViewModelErrorEmail);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full bind, so the inverse text watcher and both click listeners are
            // installed once rather than on every property change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback61);
            this.mboundView3.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.loginProgressBar.setVisibility(recoveryPasswordViewModelShowProgressBarViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mHandler and mRecoveryPasswordViewModel at click time and passes the current view
        // model, which may be null; without a handler the click does nothing.
        switch(sourceId) {
            case 1: {
                // recoveryPasswordViewModel
                it.isplus.isplus.login.recovery_password.RecoveryPasswordViewModel recoveryPasswordViewModel = mRecoveryPasswordViewModel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                it.isplus.isplus.login.recovery_password.RecoveryPasswordHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {





                    handler.onClickCancel(recoveryPasswordViewModel);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                it.isplus.isplus.login.recovery_password.RecoveryPasswordHandler handler = mHandler;
                // recoveryPasswordViewModel
                it.isplus.isplus.login.recovery_password.RecoveryPasswordViewModel recoveryPasswordViewModel = mRecoveryPasswordViewModel;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {





                    handler.onClickSave(recoveryPasswordViewModel);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each email text change: the text is read as a String and written into the view
        // model with setEmail, and nothing happens while no view model is set.
        @Override
        public void onChange() {
            // Inverse of recoveryPasswordViewModel.email
            java.lang.String recoveryPasswordViewModelEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // recoveryPasswordViewModel != null
            boolean recoveryPasswordViewModelJavaLangObjectNull = false;
            // recoveryPasswordViewModel
            it.isplus.isplus.login.recovery_password.RecoveryPasswordViewModel recoveryPasswordViewModel = mRecoveryPasswordViewModel;
            // recoveryPasswordViewModel.email = recoveryPasswordViewModelEmail



            recoveryPasswordViewModelJavaLangObjectNull = (recoveryPasswordViewModel) != (null);
            if (recoveryPasswordViewModelJavaLangObjectNull) {




                recoveryPasswordViewModel.setEmail(((java.lang.String) (recoveryPasswordViewModelEmail)));
            }
        }
    };
}
