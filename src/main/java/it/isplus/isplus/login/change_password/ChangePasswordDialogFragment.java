/*
 * Builds the change-password dialog from a data-bound layout and binds a new view model and a save
 * handler to it. The container and the login view model must be set through the setters before the
 * dialog is created, because onCreateDialog passes them on. The view model keeps a reference back
 * to this fragment, which lets the handler dismiss the dialog after a successful change.
 */
package it.isplus.isplus.login.change_password;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.ChangePasswordDialogFragmentBinding;
import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;

public class ChangePasswordDialogFragment extends DialogFragment {

    private ViewGroup mContainer;
    private LoginItemViewModel mLoginViewModel;

    public void setContainer(ViewGroup container) {
        mContainer = container;
    }

    public void setLoginViewModel(LoginItemViewModel loginViewModel) {
        mLoginViewModel = loginViewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The layout uses the container for its layout parameters but is not attached to it
        // (attachToParent is false), because the dialog takes the root as its content.
        ChangePasswordDialogFragmentBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.change_password_dialog_fragment, mContainer,false);
        binding.setChangePasswordViewModel(new ChangePasswordViewModel(this));
        binding.setHandler(new ChangePasswordHandler(getActivity(), mLoginViewModel));
        // The platform requires requestWindowFeature to be called before setContentView, so these
        // two calls must stay in this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

}
