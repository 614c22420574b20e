/*
 * Logs the shared XML-RPC client in with the given credentials on a background thread and returns
 * a boolean through a callback that runs on the main thread. On success it first records the login
 * in the login preferences.
 */
package it.isplus.isplus.login.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;

/**
 * Class to manage login with cxr library
 */
public class UserLogin extends AsyncTask<Void, Void, Boolean>
{

    public interface UserLoginAsyncTask
    {
        void userLoginResult(boolean success);
    }

    private Activity mActivity;
    private ClacXmlRpcAndroid mCxr;
    private String mEmail;
    private String mPassword;
    private UserLoginAsyncTask mUserLoginAsyncTask;
    private final SharedPreferences sp;
    private String TAG = this.getClass().getName();

    public UserLogin(Activity activity,
                     ClacXmlRpcAndroid cxr,
                     String email,
                     String password,
                     UserLoginAsyncTask userLoginAsyncTask)
    {

        mActivity = activity;
        mCxr = cxr;
        mEmail = email;
        mPassword = password;
        mUserLoginAsyncTask = userLoginAsyncTask;

        sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    @Override
    protected Boolean doInBackground(Void... params)
    {

        boolean toReturn = false;
        try
        {
            Log.i(TAG, "user: " + mEmail);
            // Logging out first ends any earlier session before the instance code and credentials
            // are applied.
            mCxr.logout();
            mCxr.setIstanza(mActivity.getString(R.string.instanceCode));
            mCxr.setUserName(mEmail);
            mCxr.setPassword(mPassword);

            mCxr.login();

            // On a refused login the session is reset and a handshake performed; toReturn is read
            // after this reset, so it reports the state the handshake leaves behind.
            if (!mCxr.isLoggedIn())
            {
                mCxr.logout();

                mCxr.handshake();
            }

            toReturn = mCxr.isLoggedIn();
        }
        catch(Exception e)
        {
            // Any exception counts as a failed login, which AttemptLogin reports as an incorrect
            // password.
            return false;
        }

        return toReturn;

    }

    @Override
    protected void onPostExecute(Boolean success)
    {

        if(success) {
            SharedPreferences.Editor preferences = sp.edit();
            // The logged-in flag comes from the application-wide client rather than mCxr. Any
            // stored psw entry is removed, so only the user name is kept.
            preferences.putBoolean("logged_in", IsApplication.getInstance().getCXR().isLoggedIn());
            preferences.putString("user", mEmail);
            preferences.remove("psw");
            preferences.apply();
        }
        mUserLoginAsyncTask.userLoginResult(success);
    }
}
