/*
 * Sets up the shared display-object screen to edit a contact. It uses the simpleupdate detail
 * method and the update title, and accepts only CXRContatto. Everything else is left to
 * DisplayObjsActivity.
 */
package it.isplus.isplus.contacts;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Contact edit screen for the contact given in the extra idObj. Saving sets result 2000.
 */
public class ContactSimpleUpdateDsoActivity extends DisplayObjsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("cg.contact.simpleupdate.dynamic.detail");
        defaultTitle = getString(R.string.title_contact_update_activity);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("CXRContatto")));
        // The settings come before super.onCreate, so they are set when the inherited creation
        // runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return ContactSimpleUpdateDsoActivity.class;
    }
}
