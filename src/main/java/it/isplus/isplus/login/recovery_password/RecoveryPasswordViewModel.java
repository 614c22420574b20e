/*
 * Holds the recovery form's state for data binding: the email, whether inputs are enabled, whether
 * progress is shown, and the email error. Each setter stores its value, then notifies its bindable
 * property so bound views refresh. It also keeps the dialog fragment so the handler can dismiss
 * it.
 */
package it.isplus.isplus.login.recovery_password;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class RecoveryPasswordViewModel extends BaseObservable {

    private String mEmail;
    /**
     * The form starts enabled with no progress bar; the handler flips both while a request runs.
     */
    private boolean mEnabledField = true;
    private boolean mShowProgressBar = false;
    private String mErrorEmail;

    private RecoveryPasswordDialogFragment mDialogFragment;

    RecoveryPasswordViewModel(RecoveryPasswordDialogFragment dialogFragment) {
        mDialogFragment = dialogFragment;
    }

    @Bindable
    public String getEmail() {
        return mEmail;
    }

    @Bindable
    public boolean isEnabledField() {
        return mEnabledField;
    }

    @Bindable
    public boolean isShowProgressBar() {
        return mShowProgressBar;
    }

    @Bindable
    public String getErrorEmail() {
        return mErrorEmail;
    }

    RecoveryPasswordDialogFragment getDialogFragment() {
        return mDialogFragment;
    }


    public void setEmail(String email) {
        mEmail = email;
        notifyPropertyChanged(56);
    }

    public void setEnabledField(boolean enabledField) {
        mEnabledField = enabledField;
        notifyPropertyChanged(59);
    }

    public void setShowProgressBar(boolean showProgressBar) {
        mShowProgressBar = showProgressBar;
        notifyPropertyChanged(176);
    }

    public void setErrorEmail(String errorEmail) {
        mErrorEmail = errorEmail;
        notifyPropertyChanged(60);
    }
}
