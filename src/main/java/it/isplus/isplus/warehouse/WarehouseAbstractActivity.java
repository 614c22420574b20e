/*
 * Base screen for the warehouse move flows. It keeps one MovMagInsertData record across
 * recreation, sends a MovMagDefault request when created, and then lets the subclass show its
 * first fragment through loadFragment. The record comes from saved state, else from the intent
 * extras, else it is made empty. Both sources use the key "data" that onSaveInstanceState writes.
 */
package it.isplus.isplus.warehouse;

import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.britevo.xmlrpc.data.CXRRequest;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.warehouse.model.MovMagDefault;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

public abstract class WarehouseAbstractActivity extends IsplusDrawerLayoutAppCompatActivity {
    protected MovMagInsertData mMovMagInsertData = new MovMagInsertData();

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_mov_mag;
    }

    protected abstract String activityTitle();

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved state is checked before the intent, so a recreated screen keeps the changes
            // made after launch instead of the launch record.
            mMovMagInsertData = savedInstanceState.getParcelable("data");
        } else if (getIntent().getExtras() != null) {
                mMovMagInsertData = getIntent().getExtras().getParcelable("data");
        } else {
            mMovMagInsertData = new MovMagInsertData();
        }

        setTitle(activityTitle());

        toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setTitle(R.string.waiting_title);
        pd.setMessage(getString(R.string.loading));
        pd.setCancelable(false);
        pd.setIndeterminate(true);

        // The defaults request runs on every onCreate, restored or not, and its result is applied
        // to whichever record was chosen above. Here loadFragment is called only from its
        // callback, after setDefaultValue.
        CXRRequest req = new CXRRequest();
        req.set("context_fe", "movmag");
        new MovMagDefault(this, req, pd, (result -> {
            mMovMagInsertData.setDefaultValue(result);
            loadFragment();
        })).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", mMovMagInsertData);
    }

    protected abstract void loadFragment();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event of a back press is redirected, so repeats from a held key
        // go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // With entries on the back stack, the top one is popped and the subclass reloads its
        // fragment. With none, the activity handles back itself.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            loadFragment();
        } else {
            super.onBackPressed();
        }
    }
}
