package it.isplus.isplus.ecommerce;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ContactGetDefault;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;
import standin.StandInServer;

/** E-commerce tests: the app's client logged in as "shop" to an in-process stand-in server. */
public abstract class EcomStandInTest {

	protected StandInServer server;
	protected ClacXmlRpcAndroid cxr;

	@Before
	public void startServerAndLogin() throws Exception {
		server = new StandInServer(0).start();
		// The version is marked as seen, so screens do not reset the client on start.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("version_code", 107).commit();
		Field instance = IsApplication.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// The defaults are cached for the process; every test starts from a fresh server.
		ArticoloGetDefault.setIsReady(false);
		Field ready = ContactGetDefault.class.getDeclaredField("isReady");
		ready.setAccessible(true);
		ready.set(null, false);
		MyApplication.clearCGFattura();
		// The manifest declares PicassoProvider, but RobolectricTestRunner installs no content
		// providers, so the provider never hands Picasso its context.
		try {
			Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
		} catch (IllegalStateException alreadySet) {
			// set by an earlier test of this process
		}
		cxr = IsApplication.getInstance().getCXR();
		cxr.getSessionData().setDefaultServer("http://127.0.0.1:" + server.port() + "/xmlrpc");
		cxr.setUserName("shop");
		cxr.setPassword("shop");
		cxr.login();
	}

	@After
	public void stopServer() throws InterruptedException {
		// Lets the calls still running on background threads post their results here, not into
		// the next test.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
		server.stop();
	}

	/** Drops functions from the "ecommerce" role rows (the next session gets the rest). */
	@SuppressWarnings("unchecked")
	protected void revoke(String... functions) throws Exception {
		for (Map<String, Object> role : server.data().where("roles", "role", "ecommerce")) {
			((List<Object>) role.get("functions")).removeAll(java.util.Arrays.asList(functions));
		}
		cxr.logout();
		cxr.setUserName("shop");
		cxr.setPassword("shop");
		cxr.login();
	}

	protected static HomeActivity home() {
		return started(Robolectric.buildActivity(HomeActivity.class).setup().get());
	}

	/** The activity once its toolbar menu is built (that happens on a later looper pass). */
	protected static <A extends android.app.Activity> A started(A activity) {
		waitFor(() -> menu(activity).size() > 0);
		return activity;
	}

	/** The options menu, as the toolbar set as support action bar holds it. */
	protected static android.view.Menu menu(android.app.Activity activity) {
		return ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
	}

	/** Selects a menu item the way the toolbar does (the activity hands it on to its fragments). */
	protected static void clickMenu(android.app.Activity activity, int id) {
		activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu(activity).findItem(id));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The fragment shown in the e-commerce container, once it is of the given class and has a view. */
	@SuppressWarnings("unchecked")
	protected static <T extends Fragment> T shown(HomeActivity activity, Class<T> type) {
		waitFor(() -> {
			Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.layout_ecommerce);
			return type.isInstance(f) && f.getView() != null;
		});
		return (T) activity.getSupportFragmentManager().findFragmentById(R.id.layout_ecommerce);
	}

	/** Lays the list out so its view holders exist. */
	protected static RecyclerView laidOut(RecyclerView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		return list;
	}

	/** Runs the main looper until the condition holds (server calls run on background threads). */
	protected static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			// Advances the clock too, for debounced searches and layout passes.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

	/** The first view under root showing exactly text (a button, a label). */
	protected static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = withText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Picks row which of the list shown by the latest dialog. */
	protected static void pickInDialog(int which) {
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		android.widget.ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
				? ((androidx.appcompat.app.AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
		list.performItemClick(new View(list.getContext()), which, which);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The e-commerce cart of the app. */
	protected static it.isplus.isplus.data.CGFattura cart() {
		return MyApplication.getCGFattura();
	}

	/** Text of the last toast (ImageToast puts it in a custom view, plain toasts have none). */
	protected static String lastToast() {
		View view = ShadowToast.getLatestToast().getView();
		return view != null ? ((TextView) view.findViewById(R.id.text)).getText().toString() : ShadowToast.getTextOfLatestToast();
	}
}
