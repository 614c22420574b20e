/*
 * Sets up DisplayObjsActivity for warehouse unload documents. It gives a back-end detail method, a
 * default title and the accepted types DSOWHUnload, DCMPickingList and DCMDocumento. The generic
 * base class does the rest.
 */
package it.isplus.isplus.documento.view;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class DSOWHUnloadActivity extends DisplayObjsActivity {
    private static final String TAG = "it.isplus.isplus.documento.view.DSOWHUnloadActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate so the base class sees them during its creation.
        setBeMethodDefault("com.britevo.clacgest.doc.wh.unload.dynamic.detail");
        defaultTitle = getString(R.string.label_unload_drawer);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("DSOWHUnload", "DCMPickingList", "DCMDocumento")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return DSOWHUnloadActivity.class;
    }
}
