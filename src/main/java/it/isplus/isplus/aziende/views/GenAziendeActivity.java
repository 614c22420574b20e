package it.isplus.isplus.aziende.views;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsGeoActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Company change screen: the companies of the instance (nearest first when the position is
 * used, see the "skip_gps_position" extra of DisplayObjsGeoActivity); a tap on one makes it the
 * current company.
 */
public class GenAziendeActivity extends DisplayObjsGeoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("cxr.azienda.dynamic.detail");
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("GENAzienda")));
        defaultTitle = getString(R.string.label_change_company_drawer);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return GenAziendeActivity.class;
    }
}
