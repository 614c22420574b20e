/*
 * Holds the bindable state of the login form: field values, error texts, and the progress and
 * enabled flags, with each setter notifying the binding by property id. On construction it
 * prefills the email saved after the last verified login. It also starts an asynchronous request
 * for the instance's public information, whose answer decides whether the sign-up link is active
 * and what it reads. LoginHandler checks the resulting flag before opening registration.
 */
package it.isplus.isplus.login.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.model.LoadUnprotectedInfo;
import it.isplus.isplus.utility.IsApplication;

public class LoginViewModel extends BaseObservable {

    private Context mContext;

    private String email;
    private String password;
    private String singup;
    private String errorEmail;
    private String errorPassword;
    private boolean showProgressBar;
    private boolean enabledField;
    private boolean mSignupClickable;
    private boolean mPublicRolesEnd;

    private CXRResponse mUnprotectedInfo;

    private ViewGroup container;

    /**
     * Starts with no progress bar and an enabled form; email stays null when no address was saved.
     */
    LoginViewModel(Context context, ViewGroup container) {

        this.mContext = context;
        this.showProgressBar = false;
        this.enabledField = true;
        this.container = container;

        SharedPreferences sp = mContext.getSharedPreferences("email_login", Context.MODE_PRIVATE);
        this.email = sp.getString("email_login", null);

        CXRRequest cxrRequest = new CXRRequest();
        // The request is scoped to this app's instance code, the same one UserLogin sets on the
        // client before logging in.
        cxrRequest.set("code_istanza", mContext.getResources().getString(R.string.instanceCode));
        cxrRequest.set("fl_send_alert_roles", false);

        LoadUnprotectedInfo loadUnprotectedInfo = new LoadUnprotectedInfo(
                mContext,
                cxrRequest,
                cxrResponse -> {

                    // True only when a response arrived, its public_roles_end value passes the
                    // SM.isEmpty check, and that value reads as true.
                    mPublicRolesEnd = cxrResponse != null && !SM.isEmpty(cxrResponse.getString("public_roles_end")) && cxrResponse.getBoolean("public_roles_end");

                    boolean expression = false;

                    // Sign-up is also offered when the registrable roles table has at least one
                    // row and the client exposes both the public username check and the public
                    // account creation function. For example, two roles but no create function
                    // leave expression false.
                    if (cxrResponse != null &&
                            cxrResponse.getCXRDataTable("registrable_roles_list") != null &&
                            cxrResponse.getCXRDataTable("registrable_roles_list").getNumRows() > 0)
                        if (IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.xmlrpc.account.username.check.public") &&
                            IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.xmlrpc.account.create.public"))
                            expression = true;

                    // Both conditions require a non-null response, so cxrResponse cannot be null
                    // inside this branch.
                    if (expression || mPublicRolesEnd) {
                        mSignupClickable = true;

                        mUnprotectedInfo = cxrResponse;
                        // The label changes only when sign-up is enabled; otherwise the sign-up
                        // text stays null.
                        this.setSingup(mContext.getString(R.string.sing_up) + " " + cxrResponse.getString("name"));
                    }
                    else
                        mSignupClickable = false;
                });
        loadUnprotectedInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getPassword() {
        return password;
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
        return showProgressBar;
    }

    @Bindable
    public boolean isEnabledField() {
        return enabledField;
    }

    @Bindable
    boolean isSignupClickable() {
        return mSignupClickable;
    }

    CXRResponse getUnprotectedInfo() {
        return mUnprotectedInfo;
    }

    boolean isPublicRolesEnd() {
        return mPublicRolesEnd;
    }

    // Property ids below are the generated data binding ids
    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(56);
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(130);
    }

    /**
     * Private because only the info callback in the constructor sets the sign-up label.
     */
    private void setSingup(String singup) {
        this.singup = singup;
        notifyPropertyChanged(184);
    }

    public void setErrorEmail(String errorEmail) {
        this.errorEmail = errorEmail;
        notifyPropertyChanged(60);
    }

    void setErrorPassword(String errorPassword) {
        this.errorPassword = errorPassword;
        notifyPropertyChanged(63);
    }

    void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        notifyPropertyChanged(176);
    }

    void setEnabledField(boolean enabledField) {
        this.enabledField = enabledField;
        notifyPropertyChanged(59);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
