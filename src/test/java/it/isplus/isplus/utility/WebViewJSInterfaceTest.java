/*
 * Checks that WebViewJSInterface.refreshActivity makes a GenAziendeActivity reload, which shows up
 * as a second cxr.azienda.dynamic.detail call on the server.
 */
package it.isplus.isplus.utility;


import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import it.isplus.isplus.aziende.views.GenAziendeActivity;

public class WebViewJSInterfaceTest extends CoreStandInTest {

	@Test
	public void aPageOfADsoScreenReloadsTheScreen() throws Exception {
		login("demo");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenAziendeActivity.class)
				.putExtra("skip_gps_position", true);
		GenAziendeActivity a = Robolectric.buildActivity(GenAziendeActivity.class, intent).setup().get();
		// Waiting for the first load keeps it apart from the load caused by the refresh.
		await(() -> server.calls("cxr.azienda.dynamic.detail") == 1);
		new WebViewJSInterface(a).refreshActivity();
		await(() -> server.calls("cxr.azienda.dynamic.detail") == 2);
	}
}
