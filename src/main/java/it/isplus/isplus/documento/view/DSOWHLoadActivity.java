/*
 * Sets up DisplayObjsActivity for warehouse load documents. It gives a back-end detail method, a
 * default title and the accepted types DSOWHLoad, DCMPickingList and DCMDocumento. The base class
 * does all other work.
 */
package it.isplus.isplus.documento.view;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class DSOWHLoadActivity extends DisplayObjsActivity {
    private static final String TAG = "it.isplus.isplus.documento.view.DSOWHLoadActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These values are set before super.onCreate so they are available during the base class
        // setup.
        setBeMethodDefault("com.britevo.clacgest.doc.wh.load.dynamic.detail");
        defaultTitle = getString(R.string.label_load_drawer);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("DSOWHLoad", "DCMPickingList", "DCMDocumento")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return DSOWHLoadActivity.class;
    }
}
