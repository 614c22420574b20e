/*
 * Runs the password-recovery dialog. onClickSave locks the form and shows progress, then validates
 * the email and sends it through a RestorePassword task on the thread-pool executor. The task's
 * callback unlocks the form. On success it also closes the dialog, shows the server's HTML message
 * in an alert and clears the login screen's password. Validation writes its error text into the
 * view model, so the bound layout shows it. onClickCancel only dismisses the dialog fragment that
 * the view model points back to.
 */
package it.isplus.isplus.login.recovery_password;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.text.Html;

import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;
import it.isplus.isplus.login.model.RestorePassword;
import it.isplus.isplus.validator.EmailValidator;

public class RecoveryPasswordHandler {

    private LoginItemViewModel mLoginViewModel;
    private Activity mActivity;

    RecoveryPasswordHandler(Activity activity, LoginItemViewModel loginViewModel) {
        mActivity = activity;
        mLoginViewModel = loginViewModel;
    }

    public void onClickSave(RecoveryPasswordViewModel recoveryPasswordViewModel) {
        // The form is locked before validation. Every exit path below (invalid email, server
        // success, server failure) turns it back on and hides the progress bar.
        recoveryPasswordViewModel.setEnabledField(false);
        recoveryPasswordViewModel.setShowProgressBar(true);
        /**
         * Viene controllato se l'email è corretta
         */
        if (validateEmail(recoveryPasswordViewModel, mActivity)) {
            /**
             * Viene effettuata la chiamata per ri-inviare l'email
             */

            CXRRequest request = new CXRRequest();
            // The same entered email fills both the email and username keys of the request.
            request.set("email", recoveryPasswordViewModel.getEmail());
            request.set("username", recoveryPasswordViewModel.getEmail());

            RestorePassword restorePassword = new RestorePassword(
                    mActivity,
                    request,
                    ((success, message) -> {
                        // Only a successful reply closes the dialog. On failure the dialog stays
                        // open with the form re-enabled so the user can try again, and this code
                        // shows no message.
                        if (success) {
                            recoveryPasswordViewModel.setShowProgressBar(false);
                            recoveryPasswordViewModel.setEnabledField(true);
                            recoveryPasswordViewModel.getDialogFragment().dismiss();

                            // The Html.fromHtml overload with a mode flag exists from API 24 (N).
                            // Older devices use the one-argument form, so the server's message is
                            // rendered on both.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                new AlertDialog.Builder(mActivity)
                                        .setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
                                        .setPositiveButton("Ok", (dialogInterface, whichButton) -> {
                                            dialogInterface.dismiss();
                                        }).create().show();
                            } else {
                                new AlertDialog.Builder(mActivity)
                                        .setMessage(
                                                Html.fromHtml(
                                                        message))
                                        .setPositiveButton("Ok", (dialogInterface, whichButton) -> {
                                            dialogInterface.dismiss();
                                        }).create().show();
                            }

                            mLoginViewModel.setPassword("");
                        } else {
                            recoveryPasswordViewModel.setShowProgressBar(false);
                            recoveryPasswordViewModel.setEnabledField(true);
                        }
                    })
            );

            restorePassword.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            recoveryPasswordViewModel.setEnabledField(true);
            recoveryPasswordViewModel.setShowProgressBar(false);
        }
    }

    public void onClickCancel(RecoveryPasswordViewModel recoveryPasswordViewModel) {
        recoveryPasswordViewModel.getDialogFragment().dismiss();
    }

    /**
     * @param recoveryPasswordViewModel to validate
     * @param activity activity
     * @return if this field is correct
     */
    private static boolean validateEmail(RecoveryPasswordViewModel recoveryPasswordViewModel, Activity activity) {
        EmailValidator emailValidator = new EmailValidator();

        // Checks run in order: an empty email gets the required-field message, and a malformed one
        // gets the invalid-email message. Only when both checks pass is the error set to null,
        // which clears any message left from an earlier attempt.
        if (SM.isEmpty(recoveryPasswordViewModel.getEmail())) {
            recoveryPasswordViewModel.setErrorEmail(activity.getString(R.string.error_field_required));
            return false;
        } else if (!emailValidator.validate(recoveryPasswordViewModel.getEmail())) {
            recoveryPasswordViewModel.setErrorEmail(activity.getString(R.string.error_invalid_email));
            return false;
        }

        recoveryPasswordViewModel.setErrorEmail(null);

        return true;
    }
}
