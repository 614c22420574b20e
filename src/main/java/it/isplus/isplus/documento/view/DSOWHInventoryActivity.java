/*
 * Specialises DisplayObjsActivity for warehouse inventory documents. It supplies the back-end
 * detail method, the default title and three accepted class types: DSOWHInventory, DCMPickingList
 * and DCMDocumento. The generic base class does the rest.
 */
package it.isplus.isplus.documento.view;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class DSOWHInventoryActivity extends DisplayObjsActivity {
    private static final String TAG = "it.isplus.isplus.documento.view.DSOWHInventoryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This setup precedes super.onCreate so the base class sees the configured values during
        // its own creation.
        setBeMethodDefault("com.britevo.clacgest.doc.wh.inventory.dynamic.detail");
        defaultTitle = getString(R.string.label_inventory_drawer);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("DSOWHInventory", "DCMPickingList", "DCMDocumento")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return DSOWHInventoryActivity.class;
    }
}
