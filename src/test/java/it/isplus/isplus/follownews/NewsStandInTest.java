package it.isplus.isplus.follownews;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.ContactsManager;
import it.isplus.isplus.utility.IsApplication;
import standin.StandInServer;

/** News and contact tests: the app's client logged in as "news" to an in-process stand-in server. */
public abstract class NewsStandInTest {

	protected StandInServer server;
	protected ClacXmlRpcAndroid cxr;

	@Before
	public void startServerAndLogin() throws Exception {
		server = new StandInServer(0).start();
		// an app already past its version migration (a first start resets the client, logging it out)
		Context app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putInt("version_code", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode).commit();
		adjustFunctions(server);
		Field instance = IsApplication.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		FollownewsManager.getInstance().setRespDefault(null);
		FollownewsManager.getInstance().setFilterPublic(null);
		ContactsManager.getInstance().setRespDefault(null);
		cxr = IsApplication.getInstance().getCXR();
		cxr.getSessionData().setDefaultServer("http://127.0.0.1:" + server.port() + "/xmlrpc");
		cxr.setUserName("news");
		cxr.setPassword("news");
		cxr.login();
	}

	/** Hook to change the functions the "news" role grants before logging in. */
	protected void adjustFunctions(StandInServer s) {
	}

	/** Drops functions from the "news" role rows. */
	@SuppressWarnings("unchecked")
	protected static void revoke(StandInServer s, String... functions) {
		for (Map<String, Object> role : s.data().where("roles", "role", "news")) {
			((List<Object>) role.get("functions")).removeAll(java.util.Arrays.asList(functions));
		}
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (server calls run on background threads). */
	protected static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("condition not reached");
	}

	/** Text of the last toast shown (the app's toasts carry their text in a custom view). */
	protected static String lastToast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}
}
