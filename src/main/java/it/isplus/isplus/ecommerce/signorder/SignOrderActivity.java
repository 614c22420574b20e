/*
 * Sets up a screen with a toolbar whose up arrow closes the activity and a menu from the
 * sign-order menu resource. On first creation it places a new SignOrderFragment in the container.
 * After recreation the fragment manager brings the fragment back itself, so the savedInstanceState
 * check keeps a second copy from being added.
 */
package it.isplus.isplus.ecommerce.signorder;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import it.isplus.isplus.R;

/**
 * Hosts SignOrderFragment, where the customer signs and the order is sent.
 */
@SuppressWarnings("deprecation")
public class SignOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecommerce_fragment_activity);
        // getSupportActionBar reads the toolbar set on this line, so the up arrow can only be
        // enabled after this call.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            // SignOrderFragment is a framework fragment.
            getFragmentManager().beginTransaction()
                    .replace(R.id.ecommerce_fragment_container, SignOrderFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ecommerce_sign_order, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity directly. Every other item, including those of the inflated
        // menu, falls through to the superclass and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
