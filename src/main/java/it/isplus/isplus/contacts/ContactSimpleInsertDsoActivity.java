/*
 * Sets up the shared display-object screen to insert a contact. It uses the simpleinsert detail
 * method and its own title, and accepts only the CXRContatto class type. Creation then passes to
 * DisplayObjsActivity.
 */
package it.isplus.isplus.contacts;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * New contact screen. Saving sets result 2000, so the calling list reloads.
 */
public class ContactSimpleInsertDsoActivity extends DisplayObjsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("cg.contact.simpleinsert.dynamic.detail");
        defaultTitle = getString(R.string.title_contact_insert_activity);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("CXRContatto")));
        // The settings come before super.onCreate, so they are set when the inherited creation
        // runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return ContactSimpleInsertDsoActivity.class;
    }
}
