package it.isplus.isplus.utility;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import it.isplus.isplus.R;

/**
 * The app's settings (drawer entry "Impostazioni"): the warehouse options the barcode and movement
 * screens read from the default shared preferences.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences_settings);
    }
}
