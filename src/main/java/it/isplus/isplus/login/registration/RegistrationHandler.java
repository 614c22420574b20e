/*
 * Handles the buttons of the registration screen. Email verification validates the address, then
 * either goes straight to the roles-ended action or asks the server for the address status with a
 * CheckPublic task. The returned status string selects an action from a StatusRouter map filled in
 * the constructor; each action sets the verification text and colour, and some reveal the rest of
 * the form. Registration validates the other fields, sends a CreatePublic request and on success
 * swaps in a result fragment. Server calls run as AsyncTasks on the thread-pool executor, and
 * failure paths unlock the form and hide progress.
 */
package it.isplus.isplus.login.registration;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.Toast;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.login.login.LoginFragment;
import it.isplus.isplus.login.model.CheckPublic;
import it.isplus.isplus.login.model.CreatePublic;
import it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleRowViewModel;
import it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessFragment;
import it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListDialogFragment;
import it.isplus.isplus.model.LoadUnprotectedInfo;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.validator.EmailValidator;
import it.isplus.isplus.validator.PasswordValidator;

import java.util.HashMap;

public class RegistrationHandler {

    /**
     * One action per server status string; looking up a status with no entry returns null.
     */
    private interface StatusRouter {
        void emailStatusRoute();
    }

    /**
     * Filled once in the constructor with four entries. The actions close over the view model
     * passed there, so they always update that instance, not the one given to a later click.
     */
    private HashMap<String, StatusRouter> mStatusRouter = new HashMap<>();
    private Activity mActivity;
    private boolean mPublicRolesEnd;

    RegistrationHandler(Activity activity, RegistrationViewModel registrationViewModel, boolean publicRolesEnd) {
        mActivity = activity;
        mPublicRolesEnd = publicRolesEnd;

        // The address is already registered: the message is shown in red, and the verify button
        // and the extra fields are left unchanged.
        mStatusRouter.put("EXISTS", () -> {
            registrationViewModel.setTxtVerifyEmail(mActivity.getString(R.string.error_exists_email));
            registrationViewModel.setTxtVerifyEmailColor(R.color.colorRed);
        });

        // The address exists in another instance: the warning is shown in orange, but the verify
        // button is hidden and the other fields are shown, as for a new address.
        mStatusRouter.put("EXISTS_IN_OTHER_ISTANZA", () -> {
            registrationViewModel.setTxtVerifyEmail(mActivity.getString(R.string.error_exists_email_altraistanza));
            registrationViewModel.setTxtVerifyEmailColor(R.color.colorOrange);
            registrationViewModel.setShowBtnVerifyEmail(false);
            registrationViewModel.setShowOtherInfo(true);
        });

        mStatusRouter.put("NOT_EXISTS", () -> {
            registrationViewModel.setTxtVerifyEmail(mActivity.getString(R.string.text_email_ok));
            registrationViewModel.setTxtVerifyEmailColor(R.color.colorGreen);
            registrationViewModel.setShowBtnVerifyEmail(false);
            registrationViewModel.setShowOtherInfo(true);
        });

        // Roles are no longer available. After the red error, a LoadUnprotectedInfo request goes
        // out with this instance code, the email and the alert flag set. Its callback ignores the
        // response: it unlocks the form, hides progress and the verify button, and shows the
        // return button. That unlock is needed because onClickVerifyEmail locked the form before
        // running this action.
        mStatusRouter.put("ROLE_ENDS", () -> {
            registrationViewModel.setTxtVerifyEmail((mActivity.getString(R.string.error_roles_end)));
            registrationViewModel.setTxtVerifyEmailColor(R.color.colorRed);

            CXRRequest request = new CXRRequest();
            request.set("code_istanza", mActivity.getResources().getString(R.string.instanceCode));
            request.set("email", registrationViewModel.getEmail());
            request.set("fl_send_alert_roles", true);
            LoadUnprotectedInfo loadUnprotectedInfo = new LoadUnprotectedInfo(
                    mActivity,
                    request,
                    response -> {
                        registrationViewModel.setShowProgressBar(false);
                        registrationViewModel.setEnabledField(true);
                        registrationViewModel.setShowBtnVerifyEmail(false);
                        registrationViewModel.setShowBtnReturn(true);
                    }
            );

            loadUnprotectedInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });

    }

    /**
     * On a valid email the form is locked and progress shown before either branch runs. Undoing
     * that falls to the ROLE_ENDS action or the CheckPublic callback.
     */
    public void onClickVerifyEmail(RegistrationViewModel registrationViewModel) {

        if (validateEmail(registrationViewModel, mActivity)) {
            registrationViewModel.setShowProgressBar(true);
            registrationViewModel.setEnabledField(false);

            // When the fragment was told public roles have ended, no status check is sent and the
            // roles-ended action runs directly.
            if (mPublicRolesEnd) {
                mStatusRouter.get("ROLE_ENDS").emailStatusRoute();
            } else {
                CXRRequest request = new CXRRequest();
                request.set("username", registrationViewModel.getEmail());
                CheckPublic checkPublic = new CheckPublic(
                        mActivity,
                        request,
                        (success, status) -> {
                            // A failed reply, or a status with no map entry, only unlocks the
                            // form. A known status unlocks it first and then runs its action,
                            // which may hide or show fields.
                            if (success && mStatusRouter.get(status) != null) {
                                registrationViewModel.setShowProgressBar(false);
                                registrationViewModel.setEnabledField(true);
                                mStatusRouter.get(status).emailStatusRoute();
                            } else {
                                registrationViewModel.setShowProgressBar(false);
                                registrationViewModel.setEnabledField(true);
                            }
                        }
                );
                checkPublic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            registrationViewModel.setShowProgressBar(false);
            registrationViewModel.setEnabledField(true);
        }
    }

    /**
     * Opens the role picker with this same view model, so selections are written back to it, along
     * with its container and its roles list.
     */
    public void onClickSelectRole(RegistrationViewModel registrationViewModel) {
        RolesListDialogFragment rolesListDialogFragment = new RolesListDialogFragment();
        ViewGroup container = registrationViewModel.getContainer();
        rolesListDialogFragment.setContainer(container);
        rolesListDialogFragment.setRegistrationViewModel(registrationViewModel);
        rolesListDialogFragment.setRolesList(registrationViewModel.getRolesList());
        rolesListDialogFragment.show(mActivity.getFragmentManager(), null);
    }

    /**
     * The password is optional: when the first password field is empty, both password checks are
     * skipped and successRegister sends no password. The && chain stops at the first failing
     * check, so later fields keep their old error text. For example, with a valid matching
     * password pair but an empty name, the surname and role checks do not run.
     */
    public void onClickRegister(RegistrationViewModel registrationViewModel) {
        registrationViewModel.setEnabledField(false);
        registrationViewModel.setShowProgressBar(true);

        if (!SM.isEmpty(registrationViewModel.getPassword1())) {
            if (validatePassword1(registrationViewModel, mActivity) &&
                    validatePassword2(registrationViewModel, mActivity) &&
                    registrationViewModel.getPassword1().equals(registrationViewModel.getPassword2()) &&
                    validateName(registrationViewModel, mActivity) &&
                    validateSurname(registrationViewModel, mActivity) &&
                    validateRoleList(registrationViewModel, mActivity)) {
                successRegister(registrationViewModel);
            } else {
                // The mismatch is tested again here to show its message, and it overwrites what
                // validatePassword2 wrote. For example, a second password that is both invalid and
                // different ends up showing only the mismatch error.
                if (!registrationViewModel.getPassword1().equals(registrationViewModel.getPassword2())) {
                    registrationViewModel.setErrorPassword2(mActivity.getString(R.string.error_match));
                }
                registrationViewModel.setEnabledField(true);
                registrationViewModel.setShowProgressBar(false);
            }
        } else {
            if (validateName(registrationViewModel, mActivity) &&
                    validateSurname(registrationViewModel, mActivity) &&
                    validateRoleList(registrationViewModel, mActivity)) {
                successRegister(registrationViewModel);
            } else {
                registrationViewModel.setEnabledField(true);
                registrationViewModel.setShowProgressBar(false);
            }
        }
    }

    /**
     * Replaces whatever is in the fragment container with a new login screen, without adding to
     * the back stack.
     */
    public void onClickReturn() {
        mActivity.getFragmentManager().beginTransaction().replace(R.id.fragment_container, new LoginFragment()).commit();
    }

    /**
     * Builds the create request from the form: the email as username, the name, the surname and
     * the selected language code. Each selected role's data block becomes one row of the roles
     * table, in list order. The password is added only when entered, and the create-user flag is
     * always true.
     */
    private void successRegister(RegistrationViewModel registrationViewModel) {
        CXRRequest request = new CXRRequest();
        request.set("username", registrationViewModel.getEmail());
        request.set("nome", registrationViewModel.getName());
        request.set("cognome", registrationViewModel.getSurname());
        if (!SM.isEmpty(registrationViewModel.getPassword1())) {
            request.set("password", registrationViewModel.getPassword1());
        }
        request.set("code_language", registrationViewModel.getLanguageSelected().getCode());

        CXRDataTable rolesSelectedDataBlock = new CXRDataTable();
        for (TitleSubtitleRowViewModel titleSubtitleRowViewModel : registrationViewModel.getRolesSelected()) {
            rolesSelectedDataBlock.addRow(titleSubtitleRowViewModel.getDataBlock());
        }
        request.set("roles", rolesSelectedDataBlock);

        request.set("fl_create_user", true);
        CreatePublic createPublic = new CreatePublic(
                mActivity,
                request,
                ((success, rolesConfirmed, rolesWaiting, rolesError) -> {
                    // On success the three role lists from the server go to the result fragment,
                    // which replaces the registration screen. On failure the form is only
                    // unlocked, with its entered data kept.
                    if (success) {
                        RegistrationSuccessFragment registrationSuccessFragment = new RegistrationSuccessFragment();
                        registrationSuccessFragment.setRolesConfirmed(rolesConfirmed);
                        registrationSuccessFragment.setRolesWaiting(rolesWaiting);
                        registrationSuccessFragment.setRolesError(rolesError);
                        FragmentTransaction ft = mActivity.getFragmentManager().beginTransaction();
                        ft.replace(R.id.fragment_container, registrationSuccessFragment).commit();
                    } else {
                        registrationViewModel.setEnabledField(true);
                        registrationViewModel.setShowProgressBar(false);
                    }
                })
        );
        createPublic.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same order as the recovery dialog: empty gets the required message, then the format check
     * runs; passing both clears the error to null.
     */
    private static boolean validateEmail(RegistrationViewModel registrationViewModel, Activity activity) {
        EmailValidator emailValidator = new EmailValidator();

        if (SM.isEmpty(registrationViewModel.getEmail())) {
            registrationViewModel.setErrorEmail(activity.getString(R.string.error_field_required));
            return false;
        } else if (!emailValidator.validate(registrationViewModel.getEmail())) {
            registrationViewModel.setErrorEmail(activity.getString(R.string.error_invalid_email));
            return false;
        }

        registrationViewModel.setErrorEmail(null);

        return true;
    }

    /**
     * Both password validators apply the same rules, each to its own field and error property; the
     * caller checks separately that the two match.
     */
    private static boolean validatePassword1(RegistrationViewModel registrationViewModel, Activity activity) {
        PasswordValidator passwordValidator = new PasswordValidator();

        if (SM.isEmpty(registrationViewModel.getPassword1())) {
            registrationViewModel.setErrorPassword1(activity.getString(R.string.error_field_required));
            return false;
        } else if (!passwordValidator.validate(registrationViewModel.getPassword1())) {
            registrationViewModel.setErrorPassword1(activity.getString(R.string.error_invalid_password));
            return false;
        }

        registrationViewModel.setErrorPassword1(null);

        return true;
    }

    private static boolean validatePassword2(RegistrationViewModel registrationViewModel, Activity activity) {
        PasswordValidator passwordValidator = new PasswordValidator();

        if (SM.isEmpty(registrationViewModel.getPassword2())) {
            registrationViewModel.setErrorPassword2(activity.getString(R.string.error_field_required));
            return false;
        } else if (!passwordValidator.validate(registrationViewModel.getPassword2())) {
            registrationViewModel.setErrorPassword2(activity.getString(R.string.error_invalid_password));
            return false;
        }

        registrationViewModel.setErrorPassword2(null);

        return true;
    }

    private static boolean validateName(RegistrationViewModel registrationViewModel, Activity activity) {
        if (SM.isEmpty(registrationViewModel.getName())) {
            registrationViewModel.setErrorName(activity.getString(R.string.error_field_required));
            return false;
        }

        registrationViewModel.setErrorName(null);

        return true;
    }

    private static boolean validateSurname(RegistrationViewModel registrationViewModel, Activity activity) {
        if (SM.isEmpty(registrationViewModel.getSurname())) {
            registrationViewModel.setErrorSurname(activity.getString(R.string.error_field_required));
            return false;
        }

        registrationViewModel.setErrorSurname(null);

        return true;
    }

    /**
     * Roles have no error property, so an empty selection is reported with a long error toast. The
     * result is true only when at least one role is selected.
     */
    private static boolean validateRoleList(RegistrationViewModel registrationViewModel, Activity activity) {
        if (!(registrationViewModel.getRolesSelected().size() > 0)) {
            ImageToast.makeErrorText(activity, activity.getString(R.string.error_role_selected), Toast.LENGTH_LONG).show();
        }

        return registrationViewModel.getRolesSelected().size() > 0;
    }
}
