package it.isplus.isplus.login.registration.registration_success_fragment;

import android.app.Activity;

import it.isplus.isplus.R;
import it.isplus.isplus.login.login.LoginFragment;

/**
 * Handles the login button of the registration result: back to the login form.
 */
public class RegistrationSuccessHandler {

    private final Activity mActivity;

    public RegistrationSuccessHandler(Activity activity) {
        mActivity = activity;
    }

    public void onClickLogin() {
        mActivity.getFragmentManager().beginTransaction().replace(R.id.fragment_container, new LoginFragment()).commit();
    }
}
