/*
 * Exercises the XML-RPC client end to end against an in-process server that is started on a free
 * port before each test and stopped after it. Each test builds a client with newClient, then
 * drives handshake, login, execute, a background notification call or Java serialization, and
 * checks both the client's state and the server's call counters and stored rows. Because the
 * server is new for each test, a count such as one registration or one login covers only that
 * test's calls.
 */
package com.britevo.xmlrpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.britevo.xmlrpc.data.CXRClientProps;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import standin.StandInServer;

/** The client library through ClacXmlRpcAndroid (SQLite store) against the in-process stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ClacXmlRpcAndroidTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server take any free port; newClient reads the chosen one back through
		// server.port().
		server = new StandInServer(0).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Points the session at this test's server, gives the client the Robolectric application
	 * context and sets fixed app, instance and device codes.
	 */
	private ClacXmlRpcAndroid newClient() {
		ClacXmlRpcAndroid cxr = new ClacXmlRpcAndroid();
		cxr.getSessionData().setDefaultServer("http://127.0.0.1:" + server.port() + "/xmlrpc");
		cxr.setAndroidContext(RuntimeEnvironment.getApplication());
		CXRClientProps props = new CXRClientProps();
		props.setAppCode("isplus");
		props.setIstanzaCode("demo");
		props.setDeviceUid("device-1");
		cxr.setClientProps(props);
		return cxr;
	}

	@Test
	public void handshakeRegistersTheDeviceOnceAndGivesPublicFunctions() {
		ClacXmlRpcAndroid cxr = newClient();
		cxr.handshake();
		assertTrue(cxr.isFunctionAvailable("cxr.account.login.dynamic.detail"));
		// Before login only public functions are granted, so a DSO function is refused here.
		assertFalse(cxr.isFunctionAvailable("cxr.dso.vc.DSOVCHome"));
		assertEquals("Istanza Demo", cxr.getIstanzaInfo().getName());
		// the installation token is kept in cxrdevicetoken: a new client of the same app does not register again
		newClient().handshake();
		// Two clients handshook, yet the server registered the device only once.
		assertEquals(1, server.calls("cxr.device.register"));
		assertEquals(1, server.data().rows("devices").size());
	}

	@Test
	public void loginGrantsTheUserRoleFunctionsAndRefusesAWrongPassword() {
		ClacXmlRpcAndroid cxr = newClient();
		cxr.setUserName("magazzino");
		cxr.setPassword("sbagliata");
		// A wrong password makes login return false and leaves the server's message in the session
		// data.
		assertFalse(cxr.login());
		assertFalse(cxr.isLoggedIn());
		assertEquals("Nome utente o password errati", cxr.getSessionData().getLoginMessage());

		cxr.setPassword("magazzino");
		assertTrue(cxr.login());
		assertTrue(cxr.isLoggedIn());
		assertEquals("Paolo Neri", cxr.getUserInfo().getDenominazione());
		// The user info and email flag are filled from the successful login answer.
		assertTrue(cxr.getEmailVerified());
		assertTrue(cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.associa"));
		assertFalse(cxr.isFunctionAvailable("cxr.dso.vc.DSOVCHome"));
	}

	@Test
	public void executeReadsATableAndServesAnAnswerWithTtlFromTheCache() {
		ClacXmlRpcAndroid cxr = newClient();
		cxr.setUserName("demo");
		cxr.setPassword("demo");
		cxr.login();
		CXRResponse first = cxr.execute("cxr.azienda.lista");
		CXRDataTable aziende = first.getCXRDataTable("lista_aziende");
		assertTrue(first.isOk());
		assertEquals(2, aziende.getNumRows());
		// getRow is zero-based, so row 1 is the second of the two companies.
		assertEquals("Filiale Nord", aziende.getRow(1).getString("nome"));

		CXRResponse second = cxr.execute("cxr.azienda.lista");
		assertEquals("Azienda Demo", second.getCXRDataTable("lista_aziende").getRow(0).getString("nome"));
		// The second answer came from the client's cache, so the server counted only one call.
		assertEquals(1, server.calls("cxr.azienda.lista"));
	}

	@Test
	public void aNotificationItemRunsItsCallOnAWorkerThread() throws Exception {
		ClacXmlRpcAndroid cxr = newClient();
		cxr.setUserName("demo");
		cxr.setPassword("demo");
		cxr.login();
		CXRNotificationCenter center = new CXRNotificationCenter();
		CXRNotificationItem item = new CXRNotificationItem(cxr);
		item.setMethod("cxr.azienda.lista");
		// The item is registered with the center and its call is started on a worker thread.
		assertTrue(center.executeAsync(center.add(item)));
		// Polls up to 200 times at 25 ms, about 5 seconds, before checking the outcome.
		for (int i = 0; i < 200 && item.isRunning(); i++) {
			Thread.sleep(25);
		}
		assertTrue(item.isReady());
		assertEquals(2, item.getResponse().getCXRDataTable("lista_aziende").getNumRows());
	}

	@Test
	public void failuresComeBackAsErrorAnswers() {
		ClacXmlRpcAndroid cxr = newClient();
		// Without a login the function is not available, and the client returns an error answer
		// instead of throwing.
		CXRResponse notAllowed = cxr.execute("cxr.azienda.lista");
		assertTrue(notAllowed.isError());
		assertEquals("method_not_allowed : cxr.azienda.lista", notAllowed.getResultMessage());

		server.stop();
		// With the server stopped the call cannot connect, and this failure also comes back as an
		// error answer.
		CXRResponse down = cxr.execute("cxr.azienda.lista", false);
		assertTrue(down.isError());
	}

	@Test
	public void aSerializedClientKeepsItsSessionAndLogsInAgainOnANewServer() throws Exception {
		ClacXmlRpcAndroid cxr = newClient();
		cxr.setUserName("dso");
		cxr.setPassword("dso1234");
		cxr.login();

		// Writes the logged-in client with Java serialization and reads it back into a new object.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(cxr);
		}
		ClacXmlRpcAndroid restored;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			restored = (ClacXmlRpcAndroid) in.readObject();
		}
		// The restored client is given the application context again before any call.
		restored.setAndroidContext(RuntimeEnvironment.getApplication());
		assertTrue(restored.isLoggedIn());
		assertTrue(restored.isFunctionAvailable("cxr.dso.vc.DSOVCHome"));

		// a restarted server no longer knows the session: the client logs in again with the kept credentials
		server.stop();
		// A new server on a new port knows none of the old sessions.
		server = new StandInServer(0).start();
		restored.getSessionData().setDefaultServer("http://127.0.0.1:" + server.port() + "/xmlrpc");
		assertTrue(restored.execute("cxr.azienda.lista", false).isOk());
		// The call succeeded after exactly one login on the new server, made with the credentials
		// kept in the restored client.
		assertEquals(1, server.calls("com.britevo.xmlrpc.login"));
	}
}
