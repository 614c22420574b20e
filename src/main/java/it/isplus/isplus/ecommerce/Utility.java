package it.isplus.isplus.ecommerce;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;

/**
 * Helpers shared by the e-commerce screens: fragment switching, toolbar title and login data.
 */
public class Utility {

    /**
     * Replaces the content of containerId and adds the transaction to the back stack, so Back
     * returns to the previous screen.
     */
    public static void runNewFragment(Context context, int containerId, Fragment fragment, Bundle args) {
        // The deep link to a product sheet asks not to stack the sheet over an empty container.
        boolean addToBackStack = args == null || !args.getBoolean("skip_add_to_back_stack", false);
        runNewFragment(context, containerId, fragment, args, addToBackStack);
    }

    /**
     * args are merged into the arguments the fragment already has (newInstance may have set some).
     */
    public static void runNewFragment(Context context, int containerId, Fragment fragment, Bundle args, boolean addToBackStack) {
        if (args != null) {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                fragment.setArguments(new Bundle(args));
            } else {
                arguments.putAll(args);
            }
        }
        FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static void setTitle(Context context, int stringRes) {
        setTitle(context, context.getString(stringRes));
    }

    public static void setTitle(Context context, String title) {
        if (context instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Id of the contact bound to the logged-in user, as a String.
     */
    public static String getIdContattoIstanza() {
        Object id = IsApplication.getInstance().getCXR().getUserInfo().getIdContattoIstanza();
        return id != null ? String.valueOf(id) : null;
    }

    public static boolean isLogged() {
        return IsApplication.getInstance().getCXR().isLoggedIn();
    }

    /**
     * Builds the waiting dialog used by the e-commerce screens; the caller decides whether to show
     * it.
     */
    public static ProgressDialog getLoadingDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(R.string.waiting_title);
        dialog.setMessage(activity.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        return dialog;
    }
}
