/*
 * Concrete display-objects activity that accepts no particular CXR class type and returns its own
 * class as its identity.
 */
package it.isplus.isplus.displayobjs.activities;

import android.os.Bundle;

public class DisplayObjsActivityBase extends DisplayObjsActivity {

    private static final String TAG = DisplayObjsActivityBase.class.getCanonicalName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the value is already in place during the base class's
        // creation.
        setAcceptedCXRClassType(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return DisplayObjsActivityBase.class;
    }

}
