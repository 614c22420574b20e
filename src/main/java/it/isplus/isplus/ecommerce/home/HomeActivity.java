/*
 * Hosts the e-commerce screens inside the drawer activity and decides which one shows first. It
 * reads the "fragment" extra and opens a document list, a product sheet or the home fragment. The
 * toolbar menu carries a search view, whose submits are delayed by 300 ms and then open a filtered
 * product list. It also carries a cart item, which is shown only when the server offers one of two
 * cart recalculation functions. setActionBarBackEnabled swaps the drawer toggle for an up arrow
 * that goes back.
 */
package it.isplus.isplus.ecommerce.home;

import android.app.SearchManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.cart.CartFragment;
import it.isplus.isplus.ecommerce.documents.DocumentListFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;
import it.isplus.isplus.ecommerce.product.list.ProductsListFragment;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

public class HomeActivity extends IsplusDrawerLayoutAppCompatActivity {

    /**
     * Posts delayed searches on the main thread; queryRunnable holds the single pending search so
     * a newer submit can cancel it.
     */
    private Handler queryHandler = new Handler();
    private Runnable queryRunnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras the value stays "", which falls to the default branch and shows the home
        // fragment.
        Bundle bundle = getIntent().getExtras();
        String fragment = "";
        if(bundle != null) {
            fragment = bundle.getString("fragment", "");
        }

        // drawer, toolbar and toggle are inherited fields; the toggle is built after
        // super.onCreate and synced so the hamburger icon matches the drawer state.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        toggle.syncState();
        // Each document key maps to an index for DocumentListFragment, e.g. "myorders" gives
        // newInstance(2); every branch replaces the layout_ecommerce container without adding a
        // back stack entry.
        switch (fragment) {
            case "mycarts":
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_ecommerce, DocumentListFragment.newInstance(0)).commit();
                break;
            case "myquotations":
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_ecommerce, DocumentListFragment.newInstance(1)).commit();
                break;
            case "myorders":
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_ecommerce, DocumentListFragment.newInstance(2)).commit();
                break;
            case "myinvoices":
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_ecommerce, DocumentListFragment.newInstance(3)).commit();
                break;
            case "myacqorders":
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_ecommerce, DocumentListFragment.newInstance(4)).commit();
                break;
            case "product":
                // Builds a data block holding only the id from the extras; loadProductScheda gets
                // the whole bundle and opens the product itself, so no fragment is committed here.
                CXRDataBlock product = new CXRDataBlock();
                product.set("id",bundle.getString("id"));
                Product prod = new Product(this, product);
                prod.loadProductScheda(prod.getId(), bundle);
                break;
            default:
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_ecommerce, HomeFragment.newInstance()).commit();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ecommerce, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_search_item);
        // Both callbacks return true, so the search action view is allowed to expand and to
        // collapse.
        MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // called when the action view collapses
                return true;  // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // called when the action view expands
                return true;  // Return true to expand action view
            }
        });
        // The search view is the item's action view; its searchable info is taken for this
        // activity's component.
        final SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String query) {
                Log.d("onQueryTextSubmit", "query = "+query);
                if (queryRunnable != null) {
                    queryHandler.removeCallbacks(queryRunnable);
                    queryRunnable = null;
                }

                queryRunnable = () -> {
                    searchData(query, false);
                    // Drops focus from the search field once the product list is being opened.
                    mSearchView.clearFocus();
                };
                queryHandler.postDelayed(queryRunnable, 300);


                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                Log.d("onQueryTextChange", "query = " + query);
                return false;
            }

        });

        // Hide the cart when neither Clacgest cart function is available
        if (!IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.calcolapiede") &&
                !IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.doc.recalculate")) {
            MenuItem cartMenuItem = menu.findItem(R.id.menu_cart_item);
            cartMenuItem.setVisible(false);
        }
        else {
            // A custom action view takes its own clicks, so the cart is opened here rather than in
            // onOptionsItemSelected.
            menu.findItem(R.id.menu_cart_item).getActionView().setOnClickListener((view) -> {
                this.loadNewFragment(R.id.layout_ecommerce, CartFragment.newInstance());
            });
            TextView tv = menu.findItem(R.id.menu_cart_item).getActionView().findViewById(R.id.txt_badge);
            // The badge shows the count returned by getNumMovimenti on the application-wide
            // CGFattura.
            Util.updateBadgeValue(MyApplication.getCGFattura().getNumMovimenti(), tv, this);
        }

        return true;
    }

    /**
     * Builds a filter with one condition row, e.g. query "bolt" gives {type: MAIN, operator:
     * contains, field: "bolt"}, and opens the product list with it under the "filter" key.
     */
    private void searchData(String query, boolean isPrecedente) {
        Bundle b = new Bundle();
        CGFiltro filtro = new CGFiltro();
        CXRDataTable conditions = new CXRDataTable();
        CXRDataBlock cond = new CXRDataBlock();
        cond.set("type", "MAIN");
        cond.set("operator", "contains");
        cond.set("field", query);
        conditions.addRow(cond);

        filtro.setTableConditions(conditions);
        b.putSerializable("filter", filtro);
        Utility.runNewFragment(this, R.id.layout_ecommerce, ProductsListFragment.newInstance(), b);
    }

    private void loadNewFragment(int containerId, Fragment fragment) {
        // The transaction is added to the back stack as "cart", so back returns to the previous
        // screen; the action bar title is then set to the fixed cart title.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack("cart")
                .commit();
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Carrello");
        }
    }

    /**
     * When enabled, the drawer is locked closed and the up arrow replaces the drawer indicator,
     * with its click sent to onBackPressed; disabling undoes each step and clears that listener.
     */
    public void setActionBarBackEnabled( boolean enabled ) {
        if( enabled ) {
            drawer.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_CLOSED );
            toggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toggle.setToolbarNavigationClickListener((View v) -> {
                onBackPressed();
            });
        } else {
            drawer.setDrawerLockMode( DrawerLayout.LOCK_MODE_UNLOCKED );
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toggle.setDrawerIndicatorEnabled(true);
            toggle.setToolbarNavigationClickListener(null);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The cart click is handled by its action view, so the item is just consumed here.
        if (id == R.id.menu_cart_item) {
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API 19 and up, the first back key press (repeat count 0) is consumed and routed to
        // onBackPressed; repeats and older versions go to the default handling.
        if (Build.VERSION.SDK_INT >= 19) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_ecommerce;
    }

}
