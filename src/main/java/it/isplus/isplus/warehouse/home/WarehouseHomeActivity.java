/*
 * Sets up the warehouse home screen on top of the drawer base activity. After the base onCreate it
 * links a drawer toggle to the toolbar, turns off the collapsing toolbar's own title and places a
 * WarehouseHomeFragment in the home container. The two overrides supply the toolbar id and the
 * layout to include.
 */
package it.isplus.isplus.warehouse.home;

import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;

public class WarehouseHomeActivity extends IsplusDrawerLayoutAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggle = new ActionBarDrawerToggle(this, drawer,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Matches the toggle icon to the drawer's current open or closed state.
        toggle.syncState();
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.warehouse_collapse_toolbar_home);
        // The null check lets this run with a layout that has no collapsing toolbar.
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitleEnabled(false);
        }

        getFragmentManager().beginTransaction().replace(R.id.layout_warehouse_home, new WarehouseHomeFragment()).commit();
    }

    @Override
    protected int getIdToolbar() {
        return R.id.warehouse_home_toolbar;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_warehouse_home;
    }
}
