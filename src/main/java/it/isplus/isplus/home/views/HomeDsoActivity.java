/*
 * Sets up the shared display-object screen for the home news list. onCreate sets the default
 * back-end method, the accepted class type and the title before it calls super.onCreate, so these
 * are in place when the parent's setup runs. The base filter is then taken from the first initial
 * destination row.
 */
package it.isplus.isplus.home.views;

import android.os.Bundle;

import androidx.annotation.Nullable;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionDataActionDestination;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeDsoActivity extends DisplayObjsActivity {

    private static final String TAG = "it.isplus.isplus.home.views.HomeDsoActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setBeMethodDefault("cxr.dso.vc.DSOVCHome");
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("FNWNews")));
        defaultTitle = getString(R.string.title_swipe_1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void manageInitialDestinations() {
        // Only the first destination row is used; when the set is null or empty, the base filter
        // is left as it was.
        if (initialDestinations != null && initialDestinations.getNumRows() > 0) {
            CGSectionDataActionDestination sdad = new CGSectionDataActionDestination();
            sdad.setDataBlock(initialDestinations.getRow(0));
            setFilterBase(sdad.getDestinationBaseFilter());
        }
    }

    @Override
    protected Class<?> getMyselfClass() {
        return HomeDsoActivity.class;
    }

    @Override
    protected int getIdToolbar() { return R.id.toolbar; }
}
