/*
 * Specialises DisplayObjsActivity for inventory movements. It sets the back-end detail method, the
 * default title and the accepted types DSOWHInventoryMovement, its "Real" variant and MGZMovmag.
 * All the logic lives in the base class.
 */
package it.isplus.isplus.documento.view;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class DSOWHInventoryMovementActivity extends DisplayObjsActivity {
    private static final String TAG = "it.isplus.isplus.documento.view.DSOWHInventoryMovementActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This configuration runs before super.onCreate so the base class finds it set while
        // creating itself.
        setBeMethodDefault("com.britevo.clacgest.doc.wh.inventory.movement.dynamic.detail");
        defaultTitle = getString(R.string.label_inventory_movement_drawer);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("DSOWHInventoryMovement", "DSOWHInventoryMovementReal", "MGZMovmag")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return DSOWHInventoryMovementActivity.class;
    }
}
