package it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production;

import it.isplus.isplus.R;
import it.isplus.isplus.warehouse.WarehouseAbstractActivity;

/**
 * Host of the reintegration from production: starts with the first step once the movement
 * defaults are loaded.
 */
public class ReintegrateFromProductionActivity extends WarehouseAbstractActivity {

    @Override
    protected String activityTitle() {
        return getString(R.string.label_reintegrate_from_production);
    }

    @Override
    protected void loadFragment() {
        getFragmentManager().beginTransaction()
                .replace(R.id.layout_for_fragment, ScanUDMForReintegrateFragment.newInstance(mMovMagInsertData, false))
                .commit();
    }
}
