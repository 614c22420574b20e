package it.isplus.isplus.utility;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Starts the stand-in server and points the app's own client (IsApplication) at it; the app's
 * version is marked as seen so screens do not reset the client on start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class CoreStandInTest {

	protected StandInServer server;
	protected ClacXmlRpcAndroid cxr;

	@Before
	public void startStandIn() throws Exception {
		server = new StandInServer(0).start();
		Field instance = IsApplication.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		cxr = IsApplication.getInstance().getCXR();
		cxr.getSessionData().setDefaultServer("http://127.0.0.1:" + server.port() + "/xmlrpc");
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("version_code", 107).commit();
	}

	@After
	public void stopStandIn() {
		server.stop();
	}

	protected void login(String user) {
		cxr.setUserName(user);
		cxr.setPassword(user);
		assertTrue(cxr.login());
	}

	/** Runs the main looper (and its clock, for layout passes) until the condition holds (background tasks post their results to it). */
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(condition.getAsBoolean());
	}
}
