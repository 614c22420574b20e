/*
 * Tests IsApplication. After cambiaAzienda, the static singleton is cleared through reflection so
 * getInstance builds a new one, which must restore the company id, the company list and the login
 * state from what was saved. A second test checks that setViewVisibilityFromMethod makes a view
 * VISIBLE when the logged-in user may call the method, and GONE when not.
 */
package it.isplus.isplus.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class IsApplicationTest extends CoreStandInTest {

	@Test
	public void aCompanySwitchIsKeptByTheSavedClient() throws Exception {
		login("demo");
		// The company list passed in is the one the server returns for this user.
		IsApplication.getInstance().cambiaAzienda("2", cxr.execute("cxr.azienda.lista").getCXRDataTable("lista_aziende"));

		// a new process reads the client back from its file
		Field instance = IsApplication.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clearing the field makes the next getInstance call rebuild the application state, as a
		// new process would.
		instance.set(null, null);
		ClacXmlRpcAndroid restored = IsApplication.getInstance().getCXR();
		assertEquals("2", restored.getIdAzie());
		assertEquals(2, restored.getAziendaList().getNumRows());
		assertEquals(true, restored.isLoggedIn());
	}

	@Test
	public void aViewIsShownOnlyWhenItsFunctionIsAvailable() {
		// This user's password differs from its name, so the inherited login helper, which uses
		// the name as the password, cannot be used.
		cxr.setUserName("dso");
		cxr.setPassword("dso1234");
		assertTrue(cxr.login());
		View view = new View(RuntimeEnvironment.getApplication());
		IsApplication.getInstance().setViewVisibilityFromMethod(view, "cxr.dso.vc.DSOVCHome");
		assertEquals(View.VISIBLE, view.getVisibility());
		IsApplication.getInstance().setViewVisibilityFromMethod(view, "cxr.follownews.insert");
		assertEquals(View.GONE, view.getVisibility());
	}
}
