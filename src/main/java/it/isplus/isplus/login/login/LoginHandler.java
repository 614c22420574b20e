/*
 * Handles clicks from the login layout's bindings, opening the password-recovery dialog or the
 * registration activity.
 */
package it.isplus.isplus.login.login;

import android.app.Activity;
import android.content.Intent;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;

import it.isplus.isplus.login.RegistrationDsoActivity;
import it.isplus.isplus.login.recovery_password.RecoveryPasswordDialogFragment;

public class LoginHandler {

    private Activity mActivity;
    private ClacXmlRpcAndroid mCxr;

    LoginHandler(Activity activity, ClacXmlRpcAndroid cxr){
        mActivity = activity;
        mCxr = cxr;
    }

    public void onClickRecoveryPassword(LoginViewModel viewModel){
        RecoveryPasswordDialogFragment fragment = new RecoveryPasswordDialogFragment();
        fragment.setContainer(viewModel.getContainer());
        fragment.show(mActivity.getFragmentManager(), null);
    }

    public void onClickSingup(LoginViewModel viewModel){
        // The flag starts false and is set only by the view model's asynchronous info callback.
        // Taps before that answer arrives, or after an unfavourable one, do nothing.
        if (viewModel.isSignupClickable()){
            Intent signupIntent = new Intent(mActivity, RegistrationDsoActivity.class);
            mActivity.startActivity(signupIntent);
        }
    }

    public void onClickLogin(LoginViewModel viewModel){

    }
}
