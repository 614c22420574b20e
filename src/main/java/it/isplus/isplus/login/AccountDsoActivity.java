/*
 * Sets up the shared display-object screen for account details. onCreate sets the back-end method,
 * the two accepted class types and the title before it calls super.onCreate. The base filter is
 * then taken from the first row of the initial destinations, if any exist.
 */
package it.isplus.isplus.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionDataActionDestination;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class AccountDsoActivity extends DisplayObjsActivity {
    private static final String TAG = RegistrationDsoActivity.class.getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBeMethodDefault("cxr.account.detail.dynamic.detail");
        // Both the plain and the full account detail class types are accepted by this screen.
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("CXRAccountDetail", "CXRAccountDetailfull")));
        defaultTitle = getString(R.string.title_account_activity);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void manageInitialDestinations() {
        // With a null or empty destination set the filter is not touched; when there are several
        // rows, only row zero counts.
        if (initialDestinations != null && initialDestinations.getNumRows() > 0) {
            CGSectionDataActionDestination sdad = new CGSectionDataActionDestination();
            sdad.setDataBlock(initialDestinations.getRow(0));
            setFilterBase(sdad.getDestinationBaseFilter());
        }
    }

    @Override
    protected Class<?> getMyselfClass() {
        return AccountDsoActivity.class;
    }

    @Override
    protected int getIdToolbar() { return R.id.toolbar; }
}
