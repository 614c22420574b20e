/*
 * Builds the password-recovery dialog by inflating a data-bound layout and attaching two objects
 * to it: a new RecoveryPasswordViewModel that points back to this fragment, and a
 * RecoveryPasswordHandler that gets the activity and the login view model. Both setters must be
 * called before the dialog is created, because onCreateDialog reads the two fields only then.
 */
package it.isplus.isplus.login.recovery_password;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.RecoveryPasswordDialogFragmentBinding;
import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;

public class RecoveryPasswordDialogFragment extends DialogFragment {

    private LoginItemViewModel mLoginViewModel;
    private ViewGroup mContainer;

    public void setContainer(ViewGroup container) {
        mContainer = container;
    }

    public void setLoginViewModel(LoginItemViewModel loginViewModel) {
        mLoginViewModel = loginViewModel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());

        // The container only supplies layout parameters; with attachToRoot false the view is not
        // added to it.
        RecoveryPasswordDialogFragmentBinding recoveryPasswordDialogFragmentBinding = DataBindingUtil.inflate(
                getActivity().getLayoutInflater(),
                R.layout.recovery_password_dialog_fragment,
                mContainer,
                false);
        recoveryPasswordDialogFragmentBinding.setRecoveryPasswordViewModel(new RecoveryPasswordViewModel(this));
        recoveryPasswordDialogFragmentBinding.setHandler(new RecoveryPasswordHandler(this.getActivity(), mLoginViewModel));

        // Android accepts window feature requests only before content is set, so this call has to
        // come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(recoveryPasswordDialogFragmentBinding.getRoot());
        return dialog;
    }
}
