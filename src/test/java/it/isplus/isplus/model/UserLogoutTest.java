/*
 * Logs the client in as "demo", then runs UserLogout from a bare MyAppCompatActivity and waits for
 * its callback to return SharedPreferences. It then checks that the client is logged out, that one
 * logout call reached the server, that the function list is now the logged-out one, the toast
 * text, and that the client was saved to "cxr.ser" in the app's files folder.
 */
package it.isplus.isplus.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import android.content.SharedPreferences;

import it.isplus.isplus.utility.CoreStandInTest;
import it.isplus.isplus.utility.MyAppCompatActivity;
import standin.StandInServer;

public class UserLogoutTest extends CoreStandInTest {

	@Test
	public void logoutEndsTheLoginRefreshesTheSessionAndSavesTheClient() throws Exception {
		login("demo");
		MyAppCompatActivity activity = Robolectric.buildActivity(MyAppCompatActivity.class).setup().get();
		AtomicReference<SharedPreferences> result = new AtomicReference<>();
		// Running on the thread pool lets await poll while the task works; its callback stores the
		// result.
		new UserLogout(activity, result::set).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		await(() -> result.get() != null);

		assertFalse(cxr.isLoggedIn());
		// The logout function is counted on the server, so exactly one call is expected.
		assertEquals(1, server.calls(StandInServer.LOGOUT));
		// a new handshake gives the functions of a logged-out session
		assertTrue(cxr.isFunctionAvailable("cxr.account.login.dynamic.detail"));
		assertFalse(cxr.isFunctionAvailable("com.britevo.xmlrpc.logout"));
		assertEquals("Disconnessione eseguita", ShadowToast.getTextOfLatestToast());
		assertNotNull(result.get());
		// The client's state is written to "cxr.ser" in the files folder.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "cxr.ser").exists());
	}
}
