package it.isplus.isplus.displayobjs.activities;

import java.util.ArrayList;
import java.util.List;

import it.isplus.isplus.displayobjs.model.OtherDestination;

/**
 * DSO screen that keeps the extra destinations (rows 1.. of the intent destinations) to show in
 * its toolbar.
 */
public abstract class DisplayObjsDestinationsActivity extends DisplayObjsActivity {

    protected List<OtherDestination> otherDestinations = new ArrayList<>();
}
