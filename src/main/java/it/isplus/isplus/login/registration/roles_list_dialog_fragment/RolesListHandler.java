package it.isplus.isplus.login.registration.roles_list_dialog_fragment;

import it.isplus.isplus.login.registration.RegistrationViewModel;

/**
 * Handles the add button of the roles dialog: the ticked roles go to the registration form and
 * the dialog closes.
 */
public class RolesListHandler {

    private final RolesListDialogFragment mDialogFragment;
    private final RegistrationViewModel mRegistrationViewModel;

    public RolesListHandler(RolesListDialogFragment dialogFragment, RegistrationViewModel registrationViewModel) {
        mDialogFragment = dialogFragment;
        mRegistrationViewModel = registrationViewModel;
    }

    public void onClickAddRoles(RolesListViewModel rolesListViewModel) {
        mRegistrationViewModel.setRolesList(rolesListViewModel.getRolesList());
        mDialogFragment.dismiss();
    }
}
