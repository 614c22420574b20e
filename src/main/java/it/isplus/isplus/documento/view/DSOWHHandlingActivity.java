/*
 * A thin configuration of the generic DisplayObjsActivity for warehouse handling documents. It
 * sets the back-end method name, the default title and the accepted CXR class types, then hands
 * over to the base class. The list also accepts DCMPickingList and DCMDocumento.
 */
package it.isplus.isplus.documento.view;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class DSOWHHandlingActivity extends DisplayObjsActivity {
    private static final String TAG = "it.isplus.isplus.documento.view.DSOWHHandlingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All three settings come before super.onCreate, so they are already in place when the
        // base class's onCreate runs.
        setBeMethodDefault("com.britevo.clacgest.doc.wh.handling.dynamic.detail");
        defaultTitle = getString(R.string.label_mov_internal_drawer);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("DSOWHHandling", "DCMPickingList", "DCMDocumento")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return DSOWHHandlingActivity.class;
    }
}
