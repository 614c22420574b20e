/*
 * Drawer screen that reads the "type" extra once, uses it for the toolbar title and puts it into a
 * new DataManager. That DataManager travels to the list fragment that fills the layout container.
 */
package it.isplus.isplus.domain;

import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;

import it.isplus.isplus.R;
import it.isplus.isplus.domain.model.data.DataManager;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;

/**
 * Drawer screen of the domains: the list (search or the user's own, extra "type") and, over it,
 * the detail of the domain picked.
 */
public class DomainActivity extends IsplusDrawerLayoutAppCompatActivity {

    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_MINE = "mine";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // Only "mine" gets the my-domains title; any other value, null included, gets the search
        // title.
        getSupportActionBar().setTitle(TYPE_MINE.equals(type) ? R.string.label_my_domain_drawer : R.string.label_domain_search_drawer);
        // The toggle is set up after the title and synced so the drawer icon matches the drawer's
        // current state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Added only on first creation: after a recreation the fragment manager restores the
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            DataManager dataManager = new DataManager();
            dataManager.setType(type);
            getFragmentManager().beginTransaction()
                    .replace(R.id.layout_for_fragment, DomainListFragment.newInstance(dataManager))
                    .commit();
        }
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_domain;
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }
}
