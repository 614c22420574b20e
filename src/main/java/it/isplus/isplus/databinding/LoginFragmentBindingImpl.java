/*
 * Binds a LoginViewModel and a LoginHandler to the login screen's views, and pushes user input
 * back into the model. Setting a variable, or a property-change notification from the observed
 * view model, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits, reads only the view-model properties whose bits are set, and applies them
 * to the views. Three click listeners route through _internalCallbackOnClick by source id to the
 * handler, and two InverseBindingListener fields copy edited email and password text into the view
 * model.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings gets no included layouts and no extra id-to-index map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array with the layout's views; index 0 is the root
        // LinearLayout and indices 1 to 6 feed the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the view model is the only observed object, registered at
        // local id 0 by setLoginViewModel. The array slots map to views by index, e.g. bindings[3]
        // is the sign-in button and bindings[6] the sign-up text.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Each view's tag is cleared once its reference is captured; setRootTag then ties the root
        // view to this binding so a later bind on that root can find it.
        this.email.setTag(null);
        this.emailSignInButton.setTag(null);
        this.loginProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.singUp.setTag(null);
        this.txtRecoverPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback60 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        mCallback58 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // The field initializer set every bit; invalidateAll narrows that to 0x200, which every
        // mask in executeBindings includes, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits; 0x200 alone already selects every update
                // block, including the one-time listener wiring.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next pass clears it, including the handler
            // bit 0x2, which no mask in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 83 and 120 are the handler and loginViewModel variables. A value of the wrong type
        // fails its cast with ClassCastException, and any other id returns false so the caller
        // learns the layout has no such variable.
        boolean variableSet = true;
        // 83: handler
        if (83 == variableId) {
            setHandler((it.isplus.isplus.login.login.LoginHandler) variable);
        }
        // 120: loginViewModel
        else if (120 == variableId) {
            setLoginViewModel((it.isplus.isplus.login.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view displays the handler, so its bit 0x2 is in none of executeBindings' masks; the click
     * callbacks read mHandler at click time, so a new handler takes effect on the next click
     * without redrawing.
     */
    public void setHandler(@Nullable it.isplus.isplus.login.login.LoginHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setLoginViewModel(@Nullable it.isplus.isplus.login.login.LoginViewModel LoginViewModel) {
        // Moves the observation at local id 0 to the new model, so notifications from a previously
        // set model stop reaching onFieldChange; passing null drops the registration.
        updateRegistration(0, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new model causes all seven properties to
            // be re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable; anything else returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModel((it.isplus.isplus.login.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModel(it.isplus.isplus.login.login.LoginViewModel LoginViewModel, int fieldId) {
        // _all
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
        // password
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // errorPassword
        else if (fieldId == 63) {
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
        // singup
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown field ids return false, so unrelated property notifications do not trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means a change that arrives while
        // views are updating sets fresh bits and schedules another pass, instead of being wiped
        // with this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0, so with no view model the views get null text and
        // errors, disabled controls and a GONE progress bar.
        java.lang.Boolean isEnabledField = null;
        boolean isShowProgressBar = false;
        java.lang.String email = null;
        java.lang.String errorEmail = null;
        int loginProgressBarVISIBLEViewGONE = 0;
        java.lang.String password = null;
        java.lang.String errorPassword = null;
        it.isplus.isplus.login.login.LoginHandler Handler = mHandler;
        java.lang.String singup = null;
        // The view model is read into a local once, so the whole pass uses one reference even if
        // setLoginViewModel runs meanwhile.
        it.isplus.isplus.login.login.LoginViewModel LoginViewModel = mLoginViewModel;

        // 0x3fd is every tracked bit except the handler's 0x2, so a pass triggered only by
        // setHandler reads nothing from the view model.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Each inner mask is 0x200 | 0x1 | one property bit. For example, a change to
            // isEnabledField (0x4) runs only this read, while a new model (0x1) or a full refresh
            // (0x200) runs them all.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.isEnabledField
                        isEnabledField = LoginViewModel.isEnabledField();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.isShowProgressBar
                        isShowProgressBar = LoginViewModel.isShowProgressBar();
                    }


                    if ((dirtyFlags & 0x281L) != 0) {
                        if(isShowProgressBar) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
// read LoginViewModel.isShowProgressBar ? View.VISIBLE : View.GONE
                loginProgressBarVISIBLEViewGONE = ((isShowProgressBar) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.email
                        email = LoginViewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.errorEmail
                        errorEmail = LoginViewModel.getErrorEmail();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.password
                        password = LoginViewModel.getPassword();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.errorPassword
                        errorPassword = LoginViewModel.getErrorPassword();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.singup
                        singup = LoginViewModel.getSingup();
                    }
            }
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // safeUnbox turns a null Boolean into false, so with no view model or a null
            // isEnabledField all five controls are disabled together.
            this.email.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(isEnabledField));
            this.emailSignInButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(isEnabledField));
            this.password.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(isEnabledField));
            this.singUp.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(isEnabledField));
            this.txtRecoverPassword.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(isEnabledField));
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, email);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.email.setError(errorEmail);
        }
        // Text watchers and click listeners are attached only on a full refresh (0x200), i.e. the
        // first pass or an explicit invalidateAll, not on every property change.
        if ((dirtyFlags & 0x200L) != 0) {

            // The after-change slot receives emailandroidTextAttrChanged, which makes the binding
            // two-way: typing in the email field flows back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.emailSignInButton.setOnClickListener(mCallback58);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.singUp.setOnClickListener(mCallback60);
            this.txtRecoverPassword.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // VISIBLE when isShowProgressBar is true, otherwise GONE, so the hidden bar takes no
            // layout space.
            this.loginProgressBar.setVisibility(loginProgressBarVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // TextViewBindingAdapter.setText writes only when the content differs, so echoing a
            // value the user just typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, password);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.password.setError(errorPassword);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singUp, singup);
        }
    }
    // callback impls
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        it.isplus.isplus.login.login.LoginViewModel loginViewModel = mLoginViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        it.isplus.isplus.login.login.LoginHandler handler = mHandler;



        // The handler is read once per click. With no handler the click is ignored, while a null
        // view model is still passed on to onClickLogin.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onClickLogin(loginViewModel);
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // loginViewModel
        it.isplus.isplus.login.login.LoginViewModel loginViewModel = mLoginViewModel;
        // handler
        it.isplus.isplus.login.login.LoginHandler handler = mHandler;



        // Recover-password clicks reach onClickRecoveryPassword only when a handler is set; the
        // view-model argument may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onClickRecoveryPassword(loginViewModel);
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        it.isplus.isplus.login.login.LoginHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // loginViewModel
        it.isplus.isplus.login.login.LoginViewModel loginViewModel = mLoginViewModel;



        // Sign-up clicks call onClickSingup under the same null-handler check.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onClickSingup(loginViewModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 3 are fixed when the constructor builds the listeners; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick0(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String viewModelEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel
            it.isplus.isplus.login.login.LoginViewModel ViewModel = mLoginViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The email name here resolves to the EditText field; its text is copied into the view
            // model only when one is set, otherwise the edit stays in the view alone.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                ViewModel.setEmail(((java.lang.String) viewModelEmail));
            }
        }
    };
    /**
     * Like the email listener, this is a field initializer, so it already exists when the
     * constructor's invalidateAll leads executeBindings to attach it.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String viewModelPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewModel
            it.isplus.isplus.login.login.LoginViewModel ViewModel = mLoginViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Mirrors the email listener, copying the password field's text through setPassword
            // when a view model is set.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                ViewModel.setPassword(((java.lang.String) viewModelPassword));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
