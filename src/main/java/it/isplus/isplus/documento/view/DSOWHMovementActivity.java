/*
 * Sets up DisplayObjsActivity for warehouse movements. It gives a back-end detail method, a
 * default title and the accepted types DSOWHMovement, DSOWHMovementReal and MGZMovmag. The base
 * class does the rest.
 */
package it.isplus.isplus.documento.view;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class DSOWHMovementActivity extends DisplayObjsActivity {
    private static final String TAG = "it.isplus.isplus.documento.view.DSOWHMovementActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This configuration comes before super.onCreate so the base class reads values that are
        // already set.
        setBeMethodDefault("com.britevo.clacgest.doc.wh.movement.dynamic.detail");
        defaultTitle = getString(R.string.label_lista_carico_drawer);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("DSOWHMovement", "DSOWHMovementReal", "MGZMovmag")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return DSOWHMovementActivity.class;
    }
}
