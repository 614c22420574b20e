/*
 * Tests the application's shared client holder and the guarded call manager against an in-process
 * server started before each test. Before each test the holder's static singleton is cleared by
 * reflection, so getInstance builds a new holder for this test's context. loggedClient points the
 * holder's client at the server and logs in with the user name as password. The tests then check
 * that a client saved by one holder comes back, session included, in another, and that
 * CallableRequestManager returns ok answers, throws on error answers and clears the login on
 * logout.
 */
package com.britevo.xmlrpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.isplus.isplus.utility.CallableRequestManager;
import it.isplus.isplus.utility.IsApplication;
import standin.StandInServer;

/** The app's holder of the client (file R.string.cxr_file) and its guarded calls, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class IsApplicationCxrTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(0).start();
		// the holder is a process-wide singleton: each test starts from a new one (with this test's context)
		Field instance = IsApplication.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Setting the static field to null makes the next getInstance create a new holder, so no
		// client or session from an earlier test is reused.
		instance.set(null, null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * The password is the same string as the user name, as the server's test accounts expect.
	 */
	private ClacXmlRpcAndroid loggedClient(IsApplication app, String user) {
		ClacXmlRpcAndroid cxr = app.getCXR();
		cxr.getSessionData().setDefaultServer("http://127.0.0.1:" + server.port() + "/xmlrpc");
		cxr.setUserName(user);
		cxr.setPassword(user);
		cxr.login();
		return cxr;
	}

	@Test
	public void theSavedClientComesBackWithItsSession() {
		IsApplication app = new IsApplication();
		ClacXmlRpcAndroid cxr = loggedClient(app, "news");
		app.saveCXR();

		// A second holder loads the client that saveCXR stored; the distinct object with the same
		// session id shows the session came with it.
		ClacXmlRpcAndroid restored = new IsApplication().getCXR();
		assertNotSame(cxr, restored);
		assertTrue(restored.isLoggedIn());
		assertEquals(cxr.getSessionData().getSessionId(), restored.getSessionData().getSessionId());
		assertTrue(restored.isFunctionAvailable("cxr.follownews.lista"));
		assertTrue(restored.execute("cxr.azienda.lista", false).isOk());
		// The restored session served execute directly, so the only login the server saw was the
		// one in loggedClient.
		assertEquals(1, server.calls("com.britevo.xmlrpc.login"));
	}

	@Test
	public void guardedCallsThrowOnErrorsAndLogoutEndsTheSession() throws Exception {
		ClacXmlRpcAndroid cxr = loggedClient(IsApplication.getInstance(), "shop");
		CallableRequestManager manager = CallableRequestManager.newInstance();
		assertTrue(manager.launchMethod("cxr.azienda.lista", null).isOk());
		try {
			// The shop user lacks this function, so the error answer is turned into a
			// RespErrorException carrying the server's message.
			manager.launchMethod("cxr.dso.vc.DSOVCHome", null);
			fail();
		} catch (CallableRequestManager.RespErrorException e) {
			assertEquals("method_not_allowed : cxr.dso.vc.DSOVCHome", e.getMessage());
		}
		manager.launchLogout();
		assertFalse(cxr.isLoggedIn());
		// After logout only public functions remain, such as the login detail call, while the shop
		// user's functions are gone.
		assertTrue(cxr.isFunctionAvailable("cxr.account.login.dynamic.detail"));
		assertFalse(cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.lista"));
	}
}
