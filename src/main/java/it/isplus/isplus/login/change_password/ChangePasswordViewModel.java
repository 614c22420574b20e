/*
 * Holds the observable state of the change-password dialog: the two entered passwords, their error
 * texts, and the flags for field enablement and the progress bar. Each setter stores its value and
 * notifies data binding so that bound views refresh. The handler changes the flags and errors
 * during a save. The owning fragment is kept here so the handler can dismiss it.
 */
package it.isplus.isplus.login.change_password;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ChangePasswordViewModel extends BaseObservable {

    private String mPassword1;
    private String mPassword2;
    /**
     * Fields start enabled and the progress bar hidden, and they stay that way until a save
     * begins.
     */
    private boolean mEnabledField = true;
    private boolean mShowProgressBar = false;
    private String mErrorPassword1;
    private String mErrorPassword2;
    private ChangePasswordDialogFragment mChangePasswordDialogFragment;

    ChangePasswordViewModel(ChangePasswordDialogFragment changePasswordDialogFragment) {
        this.mChangePasswordDialogFragment = changePasswordDialogFragment;
    }

    @Bindable
    public String getPassword1() {
        return mPassword1;
    }

    @Bindable
    public String getPassword2() {
        return mPassword2;
    }

    @Bindable
    public boolean isEnabledField() {
        return mEnabledField;
    }

    @Bindable
    public String getErrorPassword1() {
        return mErrorPassword1;
    }

    @Bindable
    public String getErrorPassword2() {
        return mErrorPassword2;
    }

    @Bindable
    public boolean isShowProgressBar() {
        return mShowProgressBar;
    }

    /**
     * Package-private; the handler uses it to dismiss the dialog after a successful change.
     */
    ChangePasswordDialogFragment getChangePasswordDialogFragment() {
        return mChangePasswordDialogFragment;
    }

    public void setPassword1(String mPassword1) {
        this.mPassword1 = mPassword1;
        // BaseObservable takes the property's field id here, and each setter below passes its own
        // id so only the matching bound view refreshes.
        this.notifyPropertyChanged(131);
    }

    public void setPassword2(String mPassword2) {
        this.mPassword2 = mPassword2;
        this.notifyPropertyChanged(132);
    }

    public void setEnabledField(boolean mEnabledField) {
        this.mEnabledField = mEnabledField;
        this.notifyPropertyChanged(59);
    }

    /**
     * Passing null clears the error shown on the first password field.
     */
    void setErrorPassword1(String mErrorPassword1) {
        this.mErrorPassword1 = mErrorPassword1;
        this.notifyPropertyChanged(64);
    }

    void setErrorPassword2(String mErrorPassword2) {
        this.mErrorPassword2 = mErrorPassword2;
        this.notifyPropertyChanged(65);
    }

    public void setShowProgressBar(boolean mShowProgressBar) {
        this.mShowProgressBar = mShowProgressBar;
        this.notifyPropertyChanged(176);
    }
}
