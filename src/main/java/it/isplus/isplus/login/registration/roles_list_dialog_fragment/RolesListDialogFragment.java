/*
 * Shows a full-screen dialog that holds one of two data-bound role lists: an editable list of
 * checkable rows or a read-only list of title and subtitle rows. Callers supply the container and
 * registration view model, then call one of the two list setters, which stores a deferred
 * ConnectBinding instead of inflating anything right away. onCreateDialog runs that stored binding
 * against a new Dialog, and onStart stretches the dialog's window to fill the screen. Whichever
 * list setter was called last decides which layout is shown.
 */
package it.isplus.isplus.login.registration.roles_list_dialog_fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.RolesListDialogFragmentBinding;
import it.isplus.isplus.databinding.SuccessRolesListDialogFragmentBinding;
import it.isplus.isplus.login.registration.RegistrationViewModel;
import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel;
import it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleRowViewModel;

import java.util.List;

public class RolesListDialogFragment extends DialogFragment {

    /**
     * Deferred inflation step; null until a list setter runs, and each setter call replaces the
     * previous one.
     */
    private ConnectBinding mBinding;
    /**
     * Passed to inflate with attachToRoot false, so it only supplies layout parameters and the
     * view is never added to it.
     */
    private ViewGroup mContainer;
    private RegistrationViewModel mRegistrationViewModel;

    public RolesListDialogFragment() {
        // Required empty public constructor
    }

    public void setContainer (ViewGroup _container) {
        this.mContainer = _container;
    }

    public void setRegistrationViewModel (RegistrationViewModel registrationViewModel) {
        this.mRegistrationViewModel = registrationViewModel;
    }

    public void setRolesList (List<CheckedTextviewRowViewModel> rolesList) {
        // The lambda reads mContainer and mRegistrationViewModel when connect runs, not now, so
        // their setters may come before or after this call as long as they come before the dialog
        // is created.
        this.mBinding = dialog -> {
            RolesListDialogFragmentBinding binding = DataBindingUtil.inflate(
                    getActivity().getLayoutInflater(),
                    R.layout.roles_list_dialog_fragment,
                    this.mContainer,
                    false
            );
            binding.setRoleListViewModel(new RolesListViewModel(getActivity(), rolesList));
            // Only the editable list gets a handler, and it receives this fragment together with
            // the registration view model.
            binding.setHandler(new RolesListHandler(this, this.mRegistrationViewModel));
            dialog.setContentView(binding.getRoot());
        };
    }

    public void setSuccessRolesList (List<TitleSubtitleRowViewModel> rolesList) {
        // Display-only variant: no handler and no use of the registration view model.
        this.mBinding = dialog -> {
            SuccessRolesListDialogFragmentBinding binding = DataBindingUtil.inflate(
                    getActivity().getLayoutInflater(),
                    R.layout.success_roles_list_dialog_fragment,
                    this.mContainer,
                    false
            );
            binding.setRoleListViewModel(new SuccessRolesListViewModel(getActivity(), rolesList));
            dialog.setContentView(binding.getRoot());
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // One of the two list setters must be called before this point, otherwise mBinding is null
        // here (as after a recreation) and the dialog, having no list to show, is dismissed.
        if (this.mBinding == null)
            dismissAllowingStateLoss();
        else
            this.mBinding.connect(dialog);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog is built, so the size is set here rather than at
        // inflation; both null checks guard against a missing dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    /**
     * One-method callback, so each list setter can supply its binding as a lambda.
     */
    interface ConnectBinding {
        void connect(Dialog dialog);
    }
}
