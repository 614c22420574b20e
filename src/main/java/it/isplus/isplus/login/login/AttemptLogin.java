/*
 * Runs the login form's submit action. It locks the form, checks the entered email and password,
 * and on success starts a background UserLogin task whose callback decides what happens next. A
 * failed check or a rejected login unlocks the form and shows an error. An accepted login clears
 * cached state, then either logs out again when the email is unverified, opens a mandatory
 * password-change dialog, or routes to the home screen. The email saved here is the one
 * LoginViewModel reads back to prefill the field.
 */
package it.isplus.isplus.login.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.login.change_password.ChangePasswordDialogFragment;
import it.isplus.isplus.login.model.UserLogin;
import it.isplus.isplus.utility.ApplicationHomeRouter;
import it.isplus.isplus.utility.CallableRequestManager;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.validator.EmailValidator;
import it.isplus.isplus.validator.PasswordValidator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class AttemptLogin {

    /**
     * Returns at once, and the outcome arrives later through the UserLogin callback, which
     * AsyncTask runs on the main thread. The callback reads the email-verified flag, the
     * forced-change flag and the user info from the same client passed in as cxr.
     */
    public static void execLogin(final LoginItemViewModel loginItemViewModel,
                                 final Activity activity,
                                 final ClacXmlRpcAndroid cxr){

        // Show a progress spinner, and kick off a background task to
        // perform the user login attempt.
        loginItemViewModel.setShowProgressBar(true);
        // Every failure path below re-enables the fields, while the home-routing and forced
        // password-change paths leave them disabled.
        loginItemViewModel.setEnabledField(false);

        // Hide keyboard
        final InputMethodManager mgr = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() is null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        if (activity.getCurrentFocus() != null)
            mgr.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

        // Validate email and password
        if (validateEmail(loginItemViewModel, activity) &&
                validatePassword(loginItemViewModel, activity)){

            // LOGIN Process
            UserLogin userLogin =
                    new UserLogin(
                            activity,
                            cxr,
                            loginItemViewModel.getEmail().get(),
                            loginItemViewModel.getPassword().get(),
                            success -> {

                                if (success) {

                                    // These resets run before the email-verified check, so they
                                    // also happen when the unverified branch returns early.
                                    MyApplication.clearCGFattura();
                                    MyApplication.clearCGFatturaAcq();

                                    ArticoloGetDefault.setIsReady(false);

                                    // An unverified email undoes the login: the form is unlocked
                                    // and a logout runs on the io scheduler. The user then sees
                                    // the verification message instead of the home screen.
                                    if (!cxr.getEmailVerified()) {

                                        loginItemViewModel.setShowProgressBar(false);
                                        loginItemViewModel.setEnabledField(true);

                                        // The client is saved before the asynchronous logout, and
                                        // saved again in both subscribe handlers so its state
                                        // after the logout is stored as well.
                                        IsApplication.getInstance().saveCXR();
                                        Observable.fromCallable(() -> CallableRequestManager.newInstance().launchLogout())
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(cxrResponse -> {

                                                            // The same verification message appears whether the
                                                            // logout completes or throws, so a failing logout
                                                            // still tells the user why login stopped.
                                                            ImageToast.makeErrorText(activity, activity.getResources().getString(R.string.verify_email, cxr.getUserName()), Toast.LENGTH_LONG).show();
                                                            IsApplication.getInstance().saveCXR();
                                                        },
                                                        throwable -> {

                                                            ImageToast.makeErrorText(activity, activity.getResources().getString(R.string.verify_email, cxr.getUserName()), Toast.LENGTH_LONG).show();
                                                            IsApplication.getInstance().saveCXR();
                                                        });
                                        // Returning here skips saving the email and skips the
                                        // final saveCXR of the success branch.
                                        return;
                                    }

                                    // The email is stored only after a verified login, so
                                    // LoginViewModel's constructor only prefills addresses that
                                    // got this far.
                                    SharedPreferences sp = activity.getSharedPreferences("email_login", Context.MODE_PRIVATE);
                                    sp.edit().putString("email_login", loginItemViewModel.getEmail().get()).apply();

                                    // getPasswordForceChange() yields a nullable Boolean; testing
                                    // for null avoids unboxing null, and null counts as no forced
                                    // change.
                                    if (cxr.getPasswordForceChange() != null && cxr.getPasswordForceChange()) {

                                         /*
                                        Instantiate change password dialog
                                        */
                                        ChangePasswordDialogFragment fragment = new ChangePasswordDialogFragment();
                                        fragment.setContainer(loginItemViewModel.getContainer());
                                        fragment.setLoginViewModel(loginItemViewModel);
                                        // Not cancelable, so back press or an outside touch cannot
                                        // dismiss the dialog; the progress bar stays visible
                                        // behind it.
                                        fragment.setCancelable(false);
                                        fragment.show(activity.getFragmentManager(), null);
                                    }
                                    else {
                                        // Fields are not re-enabled here, unlike on the failure
                                        // paths.
                                        loginItemViewModel.setShowProgressBar(false);

                                        ApplicationHomeRouter.exec(activity);

                                        Toast.makeText(
                                                activity,
                                                activity.getString(R.string.welcome) + " " + cxr.getUserInfo().getDenominazione(),
                                                Toast.LENGTH_LONG).show();
                                    }

                                    IsApplication.getInstance().saveCXR();
                                }
                                else {
                                    loginItemViewModel.setShowProgressBar(false);
                                    loginItemViewModel.setEnabledField(true);

                                    // Every unsuccessful result, including an exception caught
                                    // inside UserLogin, is shown as an incorrect password, both
                                    // under the field and as a toast.
                                    loginItemViewModel.setErrorPassword(activity.getString(R.string.error_incorrect_password));

                                    ImageToast
                                            .makeErrorText(activity,
                                                    activity.getString(R.string.error_incorrect_password),
                                                    Toast.LENGTH_LONG)
                                            .show();
                                }
                            });

            // The thread pool executor keeps this task from queuing behind other AsyncTasks on the
            // default serial executor.
            userLogin.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
        else
        {
            // Reached when either check fails. Because && short-circuits, an invalid email means
            // the password check never runs, so any earlier password error text stays as it was.
            loginItemViewModel.setShowProgressBar(false);
            loginItemViewModel.setEnabledField(true);
        }
    }

    /**
     * Either sets one of two error messages or clears the error, and returns true only when it
     * clears it. The required-field check comes first, so EmailValidator only sees values that
     * pass SM.isEmpty.
     */
    private static boolean validateEmail(LoginItemViewModel loginItemViewModel, Activity activity){

        boolean toReturn = true;
        EmailValidator validator = new EmailValidator();

        if (SM.isEmpty(loginItemViewModel.getEmail().get())) {
            loginItemViewModel.setErrorEmail(activity.getString(R.string.error_field_required));
            toReturn = false;
        }
        else if (!validator.validate(loginItemViewModel.getEmail().get())) {
            loginItemViewModel.setErrorEmail(activity.getString(R.string.error_invalid_email));
            toReturn = false;
        }
        else
            loginItemViewModel.setErrorEmail(null);

        return toReturn;
    }

    /**
     * Same shape as validateEmail, but with PasswordValidator and the password error; it is only
     * called when the email check passed.
     */
    private static boolean validatePassword(LoginItemViewModel loginItemViewModel, Activity activity){

        boolean toReturn = true;
        PasswordValidator validator = new PasswordValidator();

        if (SM.isEmpty(loginItemViewModel.getPassword().get())) {
            loginItemViewModel.setErrorPassword(activity.getString(R.string.error_field_required));
            toReturn = false;
        }
        else if (!validator.validate(loginItemViewModel.getPassword().get())) {
            loginItemViewModel.setErrorPassword(activity.getString(R.string.error_invalid_password));
            toReturn = false;
        }
        else
            loginItemViewModel.setErrorPassword(null);

        return toReturn;
    }
}
