/*
 * Sets up the shared display-object screen for contacts. It gives the detail method, the title and
 * two accepted class types, CXRContatto and PORSupplier, then passes creation on to
 * DisplayObjsActivity.
 */
package it.isplus.isplus.contacts;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Contact detail screen (also used to pick a contact or a supplier).
 */
public class ContactDsoActivity extends DisplayObjsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("cg.contact.dynamic.detail");
        defaultTitle = getString(R.string.title_contact_activity);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("CXRContatto", "PORSupplier")));
        // The settings are made first, so they are in place when the inherited onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return ContactDsoActivity.class;
    }
}
