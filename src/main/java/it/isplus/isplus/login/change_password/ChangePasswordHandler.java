/*
 * Handles the save action of the change-password dialog. It validates both password fields, sends
 * the new password to the server through a ChangePassword task and, on success, logs in again with
 * it. State and messages reach the user through the ChangePasswordViewModel: the enabled and
 * progress flags are switched off for the request and switched back on in every failure branch. On
 * success, the login view model passed in at construction gets the new password before the login
 * attempt.
 */
package it.isplus.isplus.login.change_password;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;
import it.isplus.isplus.login.login.AttemptLogin;
import it.isplus.isplus.login.model.ChangePassword;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.validator.PasswordValidator;

public class ChangePasswordHandler {

    private Activity mActivity;
    private LoginItemViewModel mLoginViewModel;

    ChangePasswordHandler(Activity activity, LoginItemViewModel loginViewModel) {
        mActivity = activity;
        mLoginViewModel = loginViewModel;
    }

    public void onClickSave(ChangePasswordViewModel changePasswordViewModel) {
        // Fields are disabled and the progress bar shown before any check, so every branch below
        // that does not dismiss the dialog has to restore both flags.
        changePasswordViewModel.setEnabledField(false);
        changePasswordViewModel.setShowProgressBar(true);
        // The checks short-circuit: if the first field is empty, it gets the required error and
        // the second field is not validated, so its old error stays as it was. Equality is tested
        // only when both fields are valid.
        if (validatePassword1(changePasswordViewModel, mActivity)
                && validatePassword2(changePasswordViewModel, mActivity)
                && changePasswordViewModel.getPassword1().equals(changePasswordViewModel.getPassword2())) {
            CXRRequest request = new CXRRequest();
            request.set("password", changePasswordViewModel.getPassword1());
            // The callback receives the outcome, the password that was sent and an error message
            // to show on failure.
            ChangePassword mChangePassword = new ChangePassword(mActivity, request, (result, password, error) -> {
                if (result) {
                    // The shared client is reset and handshaken first, so that AttemptLogin gets
                    // the client that getCXR returns after the reset.
                    IsApplication.getInstance().resetCXR();
                    IsApplication.getInstance().getCXR().handshake();
                    mLoginViewModel.getPassword().set(password);
                    AttemptLogin.execLogin(mLoginViewModel, mActivity, IsApplication.getInstance().getCXR());
                    changePasswordViewModel.getChangePasswordDialogFragment().dismiss();
                } else {
                    ImageToast.makeErrorText(MyApplication.getContext(), error, Toast.LENGTH_LONG).show();
                    changePasswordViewModel.setEnabledField(true);
                    changePasswordViewModel.setShowProgressBar(false);
                }
            });
            // The thread pool executor lets this task run without waiting behind other AsyncTasks
            // on the default serial executor.
            mChangePassword.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Every failed check, including two valid passwords that differ, shows this same match
            // toast; any field errors set by the validators stay visible.
            ImageToast.makeErrorText(mActivity, R.string.error_match, Toast.LENGTH_LONG).show();
            changePasswordViewModel.setEnabledField(true);
            changePasswordViewModel.setShowProgressBar(false);
        }
    }

    /**
     * An empty field gets the required message, and a value PasswordValidator rejects gets the
     * invalid message; otherwise the error is cleared with null. The method returns whether the
     * field passed.
     */
    private static boolean validatePassword1(ChangePasswordViewModel changePasswordViewModel, Activity activity) {
        boolean valid = true;
        PasswordValidator mPasswordValidator = new PasswordValidator();
        if (SM.isEmpty(changePasswordViewModel.getPassword1())) {
            changePasswordViewModel.setErrorPassword1(activity.getString(R.string.error_field_required));
            valid = false;
        } else if (!mPasswordValidator
                .validate(changePasswordViewModel.getPassword1())) {
            changePasswordViewModel.setErrorPassword1(activity.getString(R.string.error_invalid_password));
            valid = false;
        } else {
            changePasswordViewModel.setErrorPassword1(null);
        }
        return valid;
    }

    /**
     * Applies the same three-way check as the first field, but to the second field and its own
     * error.
     */
    private static boolean validatePassword2(ChangePasswordViewModel changePasswordViewModel, Activity activity) {
        boolean valid = true;
        PasswordValidator mPasswordValidator = new PasswordValidator();
        if (SM.isEmpty(changePasswordViewModel.getPassword2())) {
            changePasswordViewModel.setErrorPassword2(activity.getString(R.string.error_field_required));
            valid = false;
        } else if (!mPasswordValidator
                .validate(changePasswordViewModel.getPassword2())) {
            changePasswordViewModel.setErrorPassword2(activity.getString(R.string.error_invalid_password));
            valid = false;
        } else {
            changePasswordViewModel.setErrorPassword2(null);
        }
        return valid;
    }
}
