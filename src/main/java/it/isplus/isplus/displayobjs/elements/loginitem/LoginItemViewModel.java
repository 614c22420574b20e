/*
 * Drives a login form through data binding, where email, password, remember-user and registration
 * availability are observable fields that bound views read and write. When no user is logged in,
 * the constructor asks the server in the background whether public registration is offered.
 * Focusing the email field opens the Android Credential Manager, and a picked password fills both
 * fields, which count as coming from the store until the user edits either one. On login a
 * progress dialog appears, the pair may be saved to the store first, and AttemptLogin.execLogin
 * then runs with the application-wide client. The context given must be an Activity.
 */
package it.isplus.isplus.displayobjs.elements.loginitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.GetPasswordOption;
import androidx.credentials.PasswordCredential;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.login.RegistrationDsoActivity;
import it.isplus.isplus.login.login.AttemptLogin;
import it.isplus.isplus.login.recovery_password.RecoveryPasswordDialogFragment;
import it.isplus.isplus.utility.CallableRequestManager;
import it.isplus.isplus.utility.IsApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginItemViewModel extends DisplayObjsItemViewModel {

    private static final String TAG = LoginItemViewModel.class.getName();
    /**
     * Key of the response table listing the roles a new user can register for.
     */
    private static final String REGISTRABLE_ROLES_LIST = "registrable_roles_list";

    /**
     * Created once in the constructor. onClickLogin shows it, the failed-save path hides it, and
     * isShowProgressBar dismisses it.
     */
    private ProgressDialog pd;
    private boolean showProgressBar;
    private boolean mSignupClickable;
    private ViewGroup container;
    private CXRResponse mUnprotectedInfo;
    /**
     * flUserFromCredentials stays true while the email and password came from the credential store
     * unedited. The two flFirst flags let handleSignIn's own field updates pass without clearing
     * it.
     */
    public boolean flUserFromCredentials=false, flFirstEmailChange=false, flFirstPwdChange=false;
    /**
     * One manager per view model, used both to read saved passwords and to save a new pair.
     */
    private final CredentialManager credentialManager;

    public void setPassword(String newPassword) {password.set(newPassword); };

    private String errorEmail;
    private String errorPassword;
    private String singup;
    private Context mContext;
    private boolean enabledField;
    private boolean logged;
    private ObservableField<String> email = new ObservableField<>();
    private ObservableField<String> password = new ObservableField<>();
    private ObservableField<Boolean> registration = new ObservableField<>();
    private final ObservableField<Boolean> mCheckedRememberUser = new ObservableField<>();

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    /**
     * Login state and the stored user name are read from the shared client only once, here.
     * Afterwards only setLogged changes the login state.
     */
    LoginItemViewModel(Context context, DisplayObjsVMCallback callback, CGSectionData sectionData){
        super(context, callback, sectionData);
        mContext = context;

        logged = IsApplication.getInstance().getCXR().isLoggedIn();
        email.set(IsApplication.getInstance().getCXR().getUserName());
        registration.set(false);
        mCheckedRememberUser.set(false);
        pd = new ProgressDialog(mContext);

        CGSectionData s = mSectionData;

        credentialManager = CredentialManager.create(mContext);

        if(!logged){
            // Registration is offered only when the instance exposes public roles and the public account functions
            final CXRRequest cxrRequest = new CXRRequest();
            cxrRequest.set("code_istanza", context.getResources().getString(R.string.instanceCode));
            cxrRequest.set("fl_send_alert_roles", false);

            // The request runs on an io thread and its result is handled on the main thread.
            // Registration stays false until a positive answer arrives.
            Observable.fromCallable(() -> CallableRequestManager.newInstance().launchMethod("com.britevo.xmlrpc.istanza.get.unprotected.info", cxrRequest))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                        // A null response leaves registration false, as set above.
                        if (r == null)
                            return;

                        // A missing public_roles_end key counts as false instead of being read as
                        // a boolean.
                        boolean fl_public_roles_end = (r.get("public_roles_end") != null && r.getBoolean("public_roles_end"));

                        CXRDataTable tb = r.getCXRDataTable(REGISTRABLE_ROLES_LIST);
                        // Either a roles table with at least one row or a true public_roles_end
                        // passes. For example, 0 rows with public_roles_end true still goes on to
                        // the function check.
                        if ((tb != null && tb.getNumRows() > 0) || fl_public_roles_end) {
                            // Both the public username-check function and the public
                            // account-create function must be available; one alone is not enough.
                            if (IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.xmlrpc.account.username.check.public") &&
                                    IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.xmlrpc.account.create.public")) {
                                registration.set(true);
                            }
                        }
                    }, e -> registration.set(false));
        }
    }

    /**
     * Asks only for saved passwords, with no passkey or custom options. The callbacks run on a
     * single-thread executor made for this request, not on the main thread.
     */
    public void showCredentialManagerForGet() {
        try {
            GetPasswordOption getPasswordOption = new GetPasswordOption();
            GetCredentialRequest getCredRequest = new GetCredentialRequest.Builder()
                    .addCredentialOption(getPasswordOption)
                    .build();

            CancellationSignal cancellationSignal = new CancellationSignal();

            ExecutorService executorService = Executors.newSingleThreadExecutor();

            credentialManager.getCredentialAsync(mContext, getCredRequest, cancellationSignal, executorService, new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                @Override
                public void onResult(GetCredentialResponse result) {
                    // Each request gets its own executor, so shutting it down here lets its thread
                    // end once this callback returns.
                    executorService.shutdown();
                    handleSignIn(result);
                }

                @Override
                public void onError(@NonNull GetCredentialException e) {
                    executorService.shutdown();
                    // A failed or dismissed pick leaves the fields as they are and marks them as
                    // not coming from the store.
                    flUserFromCredentials = false;
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building or starting the request are only printed, and the
            // fields are left untouched.
            e.printStackTrace();
        }
    }

    /**
     * Only a PasswordCredential changes any state; other known types are ignored and unknown ones
     * are logged. When called from showCredentialManagerForGet, this runs on the executor thread.
     */
    public void handleSignIn(GetCredentialResponse result) {
        // Handle the successfully returned credential.

        Credential credential = result.getCredential();
        if (credential instanceof PublicKeyCredential) {
            // passkeys are not used
        } else if (credential instanceof  PasswordCredential) {
            PasswordCredential cred = (PasswordCredential) credential;
            String userName = cred.getId();
            String password = cred.getPassword();

            // Both flags are raised before the fields change, so the next email and password
            // text-change callbacks can consume them without clearing flUserFromCredentials.
            flFirstEmailChange = true;
            flFirstPwdChange = true;
            email.set(userName);
            this.password.set(password);
            // Remember-user is switched on, but onClickLogin skips saving again while
            // flUserFromCredentials stays true.
            mCheckedRememberUser.set(true);
            flUserFromCredentials = true;

        } else if (credential instanceof CustomCredential) {
            // custom credentials are not used
        } else {
            Log.e(TAG, "Unexpected type of credential");
        }
    }

    /**
     * Shows the recovery dialog with the given view model and its container. mContext must be an
     * Activity, and the platform fragment manager is used, not the support one.
     */
    public void onClickRecoveryPassword(LoginItemViewModel loginViewModel) {

        RecoveryPasswordDialogFragment dialogFragment = new RecoveryPasswordDialogFragment();
        dialogFragment.setContainer(loginViewModel.getContainer());
        dialogFragment.setLoginViewModel(loginViewModel);
        dialogFragment.show(((Activity) mContext).getFragmentManager(), null);
    }

    /**
     * Lets a layout set an editor-action listener on an EditText through the
     * onEditorActionListener attribute.
     */
    @BindingAdapter(value = "onEditorActionListener")
    public static void onEditorActionListener(EditText view, TextView.OnEditorActionListener onEditorActionListener) {
        view.setOnEditorActionListener(onEditorActionListener);
    }


    /**
     * Lets a layout set a focus listener on an EditText through the onFocusChangeListener
     * attribute.
     */
    @BindingAdapter(value = "onFocusChangeListener")
    public static void onFocusChange(EditText view, View.OnFocusChangeListener onFocusChangeListener) {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Each call returns a new listener. Every focus gain on a view tagged email, in any letter
     * case, opens the credential picker again; untagged views are ignored.
     */
    public View.OnFocusChangeListener getOnFocusChangeListener(){
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){

                    if (view.getTag()!= null && "email".equalsIgnoreCase(view.getTag().toString()))
                              showCredentialManagerForGet();
                }
            }
        };
    }

    /**
     * For example, after handleSignIn fills the field, the first call here finds
     * flFirstEmailChange true, keeps flUserFromCredentials and clears the flag. The next keystroke
     * then finds the flag false and clears flUserFromCredentials.
     */
    public void onEmailTextChanged(CharSequence charSequence, int start, int before, int count) {
        email.set(charSequence.toString());

        if (!flFirstEmailChange) {
            flUserFromCredentials = false;
        }
        flFirstEmailChange = false;
    }

    /**
     * Follows the same rule as onEmailTextChanged with its own flag, so editing either field alone
     * stops the pair from counting as coming from the store.
     */
    public void onPasswordTextChanged(CharSequence charSequence, int start, int before, int count) {
        password.set(charSequence.toString());

        if (!flFirstPwdChange) {
            flUserFromCredentials = false;
        }
        flFirstPwdChange = false;
    }

    /**
     * Starts the registration screen from mContext without waiting for a result.
     */
    public void onClickRegistration() {
        Intent myIntent = new Intent(mContext, RegistrationDsoActivity.class);
        mContext.startActivity(myIntent);
    }

    /**
     * Login still starts unless a save attempt fails and the user either cancels the save or
     * presses cancel on the error dialog.
     */
    public void onClickLogin(LoginItemViewModel loginViewModel){

        // A failure to show the progress dialog is printed and does not stop the login.
        try {
            pd.setTitle(R.string.waiting_title);
            pd.setMessage(mContext.getString(R.string.loading));
            pd.setCancelable(false);

            pd.setIndeterminate(true);
            pd.show();

        } catch (Exception e){
            e.printStackTrace();
        }

        final ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

        // This equals checked && !flUserFromCredentials with both fields filled. The pair is saved
        // only when remember-user is on, both fields are filled and it was not just read from the
        // store; otherwise login starts directly.
        if (mCheckedRememberUser.get() && !(mCheckedRememberUser.get() && flUserFromCredentials)
                && !TextUtils.isEmpty(loginViewModel.getEmail().get())
                && !TextUtils.isEmpty(loginViewModel.getPassword().get())) {

            // The save comes before the login. Login starts only from onResult, or from the OK
            // button of the dialog shown after a failed save.
            CreatePasswordRequest createCredRequest = new CreatePasswordRequest(loginViewModel.getEmail().get(),
                    loginViewModel.getPassword().get());

            CancellationSignal cancellationSignal = new CancellationSignal();

            ExecutorService executorService = Executors.newSingleThreadExecutor();

            credentialManager.createCredentialAsync(mContext, createCredRequest, cancellationSignal, executorService, new CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>() {
                @Override
                public void onError(@NonNull CreateCredentialException e) {
                    // The callback runs on the executor thread, so the dialog work is posted to
                    // the UI thread of mContext, which must be an Activity.
                    executorService.shutdown();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The progress dialog is hidden before the early return and before the
                            // alert, so it never stays over the alert.
                            pd.hide();

                            // If the user cancelled the save, the flow ends here with neither an
                            // alert nor a login.
                            if (e.getType().equalsIgnoreCase("android.credentials.CreateCredentialException.TYPE_USER_CANCELED"))
                                    return;

                            AlertDialog dialog = new AlertDialog.Builder(mContext).setCancelable(false)
                                    .setTitle(mContext.getString(R.string.dialog_title_user_pwd_not_saved))
                                    .setMessage(mContext.getString(R.string.dialog_msg_user_pwd_not_saved))
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.dismiss();
                                            // OK logs in anyway, without saving the pair.
                                            AttemptLogin.execLogin(loginViewModel, (Activity) mContext, cxr);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Cancel unchecks remember-user and does not log in,
                                            // so the next tap on login skips the save and logs in
                                            // directly.
                                            mCheckedRememberUser.set(false);
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();

                            dialog.show();
                        }
                    });
                }

                @Override
                public void onResult(CreateCredentialResponse result) {
                    executorService.shutdown();
                    // Runs on the executor thread, not the UI thread.
                    AttemptLogin.execLogin(loginViewModel, (Activity) mContext, cxr);
                }

            });
        } else {
            // This branch is taken when remember-user is off, when either field is empty, or when
            // the pair came unedited from the store.
            AttemptLogin.execLogin(loginViewModel, (Activity) mContext, cxr);
        }
    }

    public void onCheckRememberUser(){

        // mCheckedRememberUser is set to false in the constructor, so unboxing get() here never
        // meets null.
        mCheckedRememberUser.set(!mCheckedRememberUser.get());
    }

    @Bindable
    public ObservableField<String> getEmail() {
        return email;
    }

    @Bindable
    public boolean getLogged() {return logged;  }

    @Bindable
    public ObservableField<String> getPassword() {
        return password;
    }

    @Bindable
    public ObservableField<Boolean> getRegistration() {
        return registration;
    }

    @Bindable
    public String getSingup() {
        return singup;
    }

    @Bindable
    public String getErrorEmail() {
        return errorEmail;
    }

    @Bindable
    public String getErrorPassword() {
        return errorPassword;
    }

    @Bindable
    public boolean isShowProgressBar() {
        // Reading this property while the flag is false also dismisses pd. A binding refresh after
        // setShowProgressBar(false) therefore closes the dialog opened in onClickLogin.
        if (!showProgressBar){
            pd.dismiss();
        }
        return showProgressBar;
    }

    @Bindable
    public boolean isEnabledField() {
        return enabledField;
    }

    @Bindable
    boolean isSignupClickable() { return mSignupClickable; }

    public ViewGroup getContainer() {
        return container;
    }

    CXRResponse getUnprotectedInfo() {
        return mUnprotectedInfo;
    }

    @Bindable
    public ObservableField<Boolean> getCheckedRememberUser() {
        return mCheckedRememberUser;
    }

    private void setSingup(String singup) {
        this.singup = singup;
        notifyPropertyChanged(184);
    }

    public void setErrorEmail(String errorEmail) {
        this.errorEmail = errorEmail;
        // Bound views read the error text again only after this notification; assigning the field
        // alone would not refresh them.
        notifyPropertyChanged(60);
    }

    public void setErrorPassword(String errorPassword) {
        this.errorPassword = errorPassword;
        notifyPropertyChanged(63);
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        // The notification makes bindings call isShowProgressBar again, which dismisses pd when
        // the flag is false.
        notifyPropertyChanged(176);
    }

    public void setEnabledField(boolean enabledField) {
        this.enabledField = enabledField;
        // Bound fields pick up the new enabled state only through this notification.
        notifyPropertyChanged(59);
    }

    /**
     * Kept for onClickRecoveryPassword, which passes it to the recovery dialog. It stays null
     * until this is called.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

}
