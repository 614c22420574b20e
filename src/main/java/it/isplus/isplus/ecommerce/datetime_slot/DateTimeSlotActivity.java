package it.isplus.isplus.ecommerce.datetime_slot;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import it.isplus.isplus.R;

/**
 * Hosts DateTimeSlotFragment, where a slot is chosen for each slot type of the cart. The choice
 * goes straight into the shared cart; the caller recalculates on return.
 */
public class DateTimeSlotActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecommerce_fragment_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ecommerce_fragment_container, DateTimeSlotFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The fragment looks up the e-commerce menu items, so the same menu is used here.
        getMenuInflater().inflate(R.menu.menu_ecommerce, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
