/*
 * Checks that the companies screen lists all of the logged-in user's companies, and only nearby
 * ones once a GPS position is available. Login and await come from CoreStandInTest. The screen is
 * built twice from the same base intent: once with skip_gps_position set, then after granting
 * location permissions and setting a last known GPS fix, comparing the recycler's item counts each
 * time.
 */
package it.isplus.isplus.aziende;

import static it.isplus.isplus.login.DsoTestSupport.firstWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import it.isplus.isplus.R;
import it.isplus.isplus.aziende.views.GenAziendeActivity;
import it.isplus.isplus.utility.CoreStandInTest;

public class GenAziendeActivityTest extends CoreStandInTest {

	/**
	 * Waits until the recycler exists and has an adapter, since the list is filled after a server
	 * answer, then returns its item count.
	 */
	private static int companies(GenAziendeActivity a) throws InterruptedException {
		await(() -> a.findViewById(R.id.dso_normal_section_recycler) != null
				&& ((RecyclerView) a.findViewById(R.id.dso_normal_section_recycler)).getAdapter() != null);
		return ((RecyclerView) a.findViewById(R.id.dso_normal_section_recycler)).getAdapter().getItemCount();
	}

	@Test
	public void theScreenListsTheCompaniesOfTheUserAndNearbyOnlyThoseInRange() throws Exception {
		login("demo");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenAziendeActivity.class);
		// The extra makes the screen skip the position, so both companies of the demo user are
		// listed.
		assertEquals(2, companies(Robolectric.buildActivity(GenAziendeActivity.class,
				new Intent(intent).putExtra("skip_gps_position", true)).setup().get()));

		// "Aziende vicine": the position (Milan) and the 10 km radius leave out the branch in Como
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		// Latitude 45.47 and longitude 9.18 set as the last known GPS fix on the shadow location
		// manager.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(45.47);
		here.setLongitude(9.18);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		// The base intent has no skip extra, so this screen uses the fix set above.
		GenAziendeActivity near = Robolectric.buildActivity(GenAziendeActivity.class, intent).setup().get();
		assertEquals(1, companies(near));
		// The company kept in range is the one named Azienda Demo.
		assertNotNull(firstWithText(near.getWindow().getDecorView(), "Azienda Demo"));
	}
}
