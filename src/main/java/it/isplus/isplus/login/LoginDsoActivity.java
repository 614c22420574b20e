/*
 * Sets up the shared display-object screen for login. onCreate sets the login back-end method, the
 * two accepted login class types and the title, and it does this before super.onCreate runs. When
 * initial destinations exist, the base filter comes from their first row.
 */
package it.isplus.isplus.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionDataActionDestination;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class LoginDsoActivity extends DisplayObjsActivity {

    private static final String TAG = "it.isplus.isplus.login.LoginDsoActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBeMethodDefault("cxr.account.login.dynamic.detail");
        // The plain and the full login class types are both accepted.
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("CXRAccountLogin", "CXRAccountLoginfull")));
        defaultTitle = getString(R.string.label_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void manageInitialDestinations() {
        // Rows after the first are ignored, and a null or empty set leaves the base filter
        // unchanged.
        if (initialDestinations != null && initialDestinations.getNumRows() > 0) {
            CGSectionDataActionDestination sdad = new CGSectionDataActionDestination();
            sdad.setDataBlock(initialDestinations.getRow(0));
            setFilterBase(sdad.getDestinationBaseFilter());
        }
    }

    @Override
    protected Class<?> getMyselfClass() {
        return LoginDsoActivity.class;
    }

    @Override
    protected int getIdToolbar() { return R.id.toolbar; }
}
