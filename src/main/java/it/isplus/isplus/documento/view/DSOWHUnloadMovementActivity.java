/*
 * Sets up DisplayObjsActivity for warehouse unload movements. It supplies the back-end detail
 * method, a default title and the accepted types DSOWHUnloadMovement, its "Real" variant and
 * MGZMovmag. The base class handles everything else.
 */
package it.isplus.isplus.documento.view;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class DSOWHUnloadMovementActivity extends DisplayObjsActivity {
    private static final String TAG = "it.isplus.isplus.documento.view.DSOWHUnloadMovementActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This setup precedes super.onCreate so the base class finds these values already set.
        setBeMethodDefault("com.britevo.clacgest.doc.wh.unload.movement.dynamic.detail");
        defaultTitle = getString(R.string.label_lista_scarico_drawer);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("DSOWHUnloadMovement", "DSOWHUnloadMovementReal", "MGZMovmag")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return DSOWHUnloadMovementActivity.class;
    }
}
