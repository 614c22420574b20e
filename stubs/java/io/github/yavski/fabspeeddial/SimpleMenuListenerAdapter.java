// Stand-in for the unserved library fab-speed-dial (io.github.yavski:fab-speed-dial 1.0.6): a menu listener
// that handles no item unless overridden.
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

public class SimpleMenuListenerAdapter implements FabSpeedDial.MenuListener {
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
