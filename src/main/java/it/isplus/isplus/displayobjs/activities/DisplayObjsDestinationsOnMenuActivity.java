/*
 * Shows extra destinations as action-bar menu items. manageInitialDestinations turns the rows of
 * initialDestinations after the first into destinations passed to createOtherDestination, which
 * appends an OtherDestination to otherDestinations. onCreateOptionsMenu adds one menu item per
 * entry in that list, and onOptionsItemSelected matches the clicked item's id back to a
 * destination to fire its listener.
 */
package it.isplus.isplus.displayobjs.activities;

import android.view.Menu;
import android.view.MenuItem;

import it.isplus.isplus.data.CGSectionDataActionDestination;
import it.isplus.isplus.displayobjs.model.OtherDestination;

public abstract class DisplayObjsDestinationsOnMenuActivity extends DisplayObjsDestinationsActivity {

    private final String TAG = "DSOOnMenu";


    @Override
    protected void manageInitialDestinations(){
        // Row 0 is skipped: with 3 rows, rows 1 and 2 each become a destination, while a table
        // with one row or none produces nothing.
        if ((initialDestinations != null) && (initialDestinations.getNumRows() > 1)){
            for(int i = 1; i < initialDestinations.getNumRows(); i++){
                CGSectionDataActionDestination newDestination = new CGSectionDataActionDestination();
                newDestination.setDataBlock(initialDestinations.getRow(i));
                createOtherDestination(newDestination);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        if (otherDestinations != null) {
            for (OtherDestination destination : otherDestinations) {
                MenuItem item = menu.add(Menu.NONE, destination.getId(), Menu.NONE, destination.getTitle())
                        .setIcon(destination.getIcon());
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

                // A menu item with a custom action view no longer reports its own clicks, so the
                // view's click is routed into onOptionsItemSelected by hand.
                if ( destination.getActionView() != null ) {
                    item.setActionView(destination.getActionView());
                    item.getActionView().setOnClickListener(v -> onOptionsItemSelected(item));
                }

                if (destination.getActionViewListener() != null) {
                    destination.getActionViewListener().attachActionViewListener(item);
                }

            }
        }
        // Returning true makes the menu display.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();

        if (otherDestinations != null) {
            for (OtherDestination destination : otherDestinations) {
                // Every destination with a matching id and a listener is notified, so duplicate
                // ids fire more than one listener.
                if ((id == destination.getId()) && (destination.getDestinationSelectedListener() != null)) {
                    destination.getDestinationSelectedListener().onDestinationSelected();
                }
            }
        }


        // Returns false even when a destination handled the item.
        return false;
    }


    protected void createOtherDestination(CGSectionDataActionDestination newDestination){
        OtherDestination otherDestination = new OtherDestination();
        otherDestinations.add(otherDestination);
    }


}
