package it.isplus.isplus.badgedetection;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.DrawerRouter;
import it.isplus.isplus.utility.IsApplication;
import standin.StandInServer;

/** Badge, card and task tests: the app's client logged in as "demo" to an in-process stand-in server. */
public abstract class BftStandInTest {

	protected StandInServer server;
	protected ClacXmlRpcAndroid cxr;

	@Before
	public void startServerAndLogin() throws Exception {
		server = new StandInServer(0).start();
		// the app's first-start migration would replace the client (and its server address)
		Application app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("version_code",
				app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode).commit();
		Field instance = IsApplication.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		cxr = IsApplication.getInstance().getCXR();
		cxr.getSessionData().setDefaultServer("http://127.0.0.1:" + server.port() + "/xmlrpc");
		cxr.setUserName("demo");
		cxr.setPassword("demo");
		cxr.login();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper (its clock 10 ms a step) until the condition holds; server calls run on io threads. */
	protected static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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

	/** The intent the drawer entry (label) starts, once its defaults have been fetched. */
	protected static Intent fromDrawer(int label) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		new DrawerRouter(host).goToRoute(label);
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		return shadowOf(host).getNextStartedActivity();
	}
}
