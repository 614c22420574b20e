package it.isplus.isplus.fidygest.view;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

/**
 * The network of a multi-level card, shown as a display object. The card id arrives as "idObj".
 */
public class CardNetworkActivity extends DisplayObjsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("cxr.fg.mycards.report.detail");
        defaultTitle = getString(R.string.label_fidygest_my_network_title);
        // Any display object class is shown.
        setAcceptedCXRClassType(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return CardNetworkActivity.class;
    }
}
