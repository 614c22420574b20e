/*
 * Two-way binding between the change-password views and a ChangePasswordViewModel, with save
 * clicks passed to a ChangePasswordHandler. Each model property change arrives through
 * onFieldChange and sets its own bit in mDirtyFlags, while the setters set the bit for the whole
 * variable. executeBindings takes and clears these bits, calls only the getters they need, and
 * pushes the results into enabled states, text, errors and progress-bar visibility. In the other
 * direction, text watchers installed on a full pass call the InverseBindingListeners, which copy
 * typed text into setPassword1 and setPassword2. Only the view model is observed; the handler is
 * read when a click happens.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.isplus.isplus.generated.callback.OnClickListener;
import it.isplus.isplus.login.change_password.ChangePasswordHandler;
import it.isplus.isplus.login.change_password.ChangePasswordViewModel;

public class ChangePasswordDialogFragmentBindingImpl extends ChangePasswordDialogFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback92;
    // Inverse Binding Event Handlers
    private InverseBindingListener password1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mChangePasswordViewModel.password1
            //         is mChangePasswordViewModel.setPassword1((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password1);
            // mChangePasswordViewModel != null
            boolean mChangePasswordViewModelJavaLangObjectNull = false;
            // mChangePasswordViewModel
            ChangePasswordViewModel mChangePasswordViewModel = ChangePasswordDialogFragmentBindingImpl.this.mChangePasswordViewModel;



            mChangePasswordViewModelJavaLangObjectNull = (mChangePasswordViewModel) != (null);
            if (mChangePasswordViewModelJavaLangObjectNull) {




                mChangePasswordViewModel.setPassword1(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the password1 listener for the second field: typed text goes to setPassword2 when a
     * model is present.
     */
    private InverseBindingListener password2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mChangePasswordViewModel.password2
            //         is mChangePasswordViewModel.setPassword2((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password2);
            // mChangePasswordViewModel != null
            boolean mChangePasswordViewModelJavaLangObjectNull = false;
            // mChangePasswordViewModel
            ChangePasswordViewModel mChangePasswordViewModel = ChangePasswordDialogFragmentBindingImpl.this.mChangePasswordViewModel;



            mChangePasswordViewModelJavaLangObjectNull = (mChangePasswordViewModel) != (null);
            if (mChangePasswordViewModelJavaLangObjectNull) {




                mChangePasswordViewModel.setPassword2(((String) (callbackArg_0)));
            }
        }
    };

    public ChangePasswordDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates 5 views. The constructor casts index 0 to the root layout, 1 and 2
        // to the password fields, 3 to the button and 4 to the progress bar. It passes 1 as the
        // observed-field count, because only the view model is watched.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChangePasswordDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ProgressBar) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            );
        this.emailSignInButton.setTag(null);
        this.loginProgressBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password1.setTag(null);
        this.password2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is included in every mask executeBindings tests, so a full invalidation
            // rewrites all views and installs the click listener and both text watchers.
            mDirtyFlags = 0x100L;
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
        // handler
        if (83 == variableId) {
            setHandler((ChangePasswordHandler) variable);
        }
        // changePasswordViewModel
        else if (24 == variableId) {
            setChangePasswordViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ChangePasswordHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in none of executeBindings' masks, so a new handler changes no view; the
            // click callback reads mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setChangePasswordViewModel(@Nullable ChangePasswordViewModel ChangePasswordViewModel) {
        // Registering under local id 0 routes the model's property changes to
        // onChangeChangePasswordViewModel. Bit 0x1 lies in every per-property mask, so replacing
        // the model refreshes all model-driven views, but not the listeners, which need 0x100.
        updateRegistration(0, ChangePasswordViewModel);
        this.mChangePasswordViewModel = ChangePasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangePasswordViewModel((ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePasswordViewModel(ChangePasswordViewModel ChangePasswordViewModel, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // enabledField
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // password1
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // errorPassword1
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // password2
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // errorPassword2
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showProgressBar
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made during this pass, such as a
            // setter called by a text watcher, schedule the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String changePasswordViewModelPassword1 = null;
        String changePasswordViewModelPassword2 = null;
        String changePasswordViewModelErrorPassword2 = null;
        boolean changePasswordViewModelShowProgressBar = false;
        String changePasswordViewModelErrorPassword1 = null;
        ChangePasswordHandler handler = mHandler;
        boolean changePasswordViewModelEnabledField = false;
        int changePasswordViewModelShowProgressBarVISIBLEGONE = 0;
        ChangePasswordViewModel changePasswordViewModel = mChangePasswordViewModel;

        // 0x1fd covers flags 0 and 2 to 8 and leaves out the handler bit 0x2, matching that no
        // model read depends on the handler.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x109L) != 0) {
                if (changePasswordViewModel != null) {
                    // read changePasswordViewModel.password1
                    changePasswordViewModelPassword1 = changePasswordViewModel.getPassword1();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (changePasswordViewModel != null) {
                    // read changePasswordViewModel.password2
                    changePasswordViewModelPassword2 = changePasswordViewModel.getPassword2();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (changePasswordViewModel != null) {
                    // read changePasswordViewModel.errorPassword2
                    changePasswordViewModelErrorPassword2 = changePasswordViewModel.getErrorPassword2();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (changePasswordViewModel != null) {
                    // read changePasswordViewModel.showProgressBar
                    changePasswordViewModelShowProgressBar = changePasswordViewModel.isShowProgressBar();
                }
                if(changePasswordViewModelShowProgressBar) {
                        // These branch bits record which side of the condition was taken; no later
                        // mask tests 0x400 or 0x200.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                    // read changePasswordViewModel.showProgressBar ? View.VISIBLE : View.GONE
                    changePasswordViewModelShowProgressBarVISIBLEGONE = ((changePasswordViewModelShowProgressBar) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (changePasswordViewModel != null) {
                    // read changePasswordViewModel.errorPassword1
                    changePasswordViewModelErrorPassword1 = changePasswordViewModel.getErrorPassword1();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (changePasswordViewModel != null) {
                    // read changePasswordViewModel.enabledField
                    changePasswordViewModelEnabledField = changePasswordViewModel.isEnabledField();
                }
            }
        }
        // One flag drives the button and both fields together; with no model it reads false, so
        // all three are disabled.
        if ((dirtyFlags & 0x105L) != 0) {

            this.emailSignInButton.setEnabled(changePasswordViewModelEnabledField);
            this.password1.setEnabled(changePasswordViewModelEnabledField);
            this.password2.setEnabled(changePasswordViewModelEnabledField);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listener and the watchers are installed only on a full invalidation, not each
            // time the model changes.
            this.emailSignInButton.setOnClickListener(mCallback92);
            TextViewBindingAdapter.setTextWatcher(this.password1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, password1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, password2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.loginProgressBar.setVisibility(changePasswordViewModelShowProgressBarVISIBLEGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.password1, changePasswordViewModelPassword1);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // A null error, for example when no model is set, is passed to setError, which removes
            // the field's error indicator.
            this.password1.setError(changePasswordViewModelErrorPassword1);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.password2, changePasswordViewModelPassword2);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.password2.setError(changePasswordViewModelErrorPassword2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // changePasswordViewModel
        ChangePasswordViewModel changePasswordViewModel = mChangePasswordViewModel;
        // handler
        ChangePasswordHandler handler = mHandler;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickSave(changePasswordViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePasswordViewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): changePasswordViewModel.enabledField
        flag 3 (0x8L): changePasswordViewModel.password1
        flag 4 (0x10L): changePasswordViewModel.errorPassword1
        flag 5 (0x20L): changePasswordViewModel.password2
        flag 6 (0x40L): changePasswordViewModel.errorPassword2
        flag 7 (0x80L): changePasswordViewModel.showProgressBar
        flag 8 (0x100L): null
        flag 9 (0x200L): changePasswordViewModel.showProgressBar ? View.VISIBLE : View.GONE
        flag 10 (0x400L): changePasswordViewModel.showProgressBar ? View.VISIBLE : View.GONE
    flag mapping end*/
}
