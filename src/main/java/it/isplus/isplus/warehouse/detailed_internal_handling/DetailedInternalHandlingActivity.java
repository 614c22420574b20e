package it.isplus.isplus.warehouse.detailed_internal_handling;

import it.isplus.isplus.R;
import it.isplus.isplus.warehouse.WarehouseAbstractActivity;

/**
 * Host of the detailed internal handling: starts with the first step once the movement defaults
 * are loaded.
 */
public class DetailedInternalHandlingActivity extends WarehouseAbstractActivity {

    @Override
    protected String activityTitle() {
        return getString(R.string.label_detailed_internal_handling);
    }

    @Override
    protected void loadFragment() {
        getFragmentManager().beginTransaction()
                .replace(R.id.layout_for_fragment, ScanUDMForDetailedHandlingFragment.newInstance(mMovMagInsertData, false))
                .commit();
    }
}
