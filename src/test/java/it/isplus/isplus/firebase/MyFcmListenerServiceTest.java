/*
 * Feeds push messages and a new token to MyFcmListenerService and checks the results through
 * Robolectric's shadows. It verifies the posted notification's title, text and tap intent, and
 * where the token ends up. The JSON under the "cxr" key carries a typeinfo that selects the screen
 * the notification opens.
 */
package it.isplus.isplus.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import it.isplus.isplus.taskmanager.views.TMTaskProjectActivity;
import it.isplus.isplus.utility.CoreStandInTest;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.Util;
import it.isplus.isplus.view.news_hashtag.FollownewsHomeActivity;

public class MyFcmListenerServiceTest extends CoreStandInTest {

	/**
	 * Builds a data-only message from alternating keys and values. The loop condition drops a
	 * trailing key that has no value, so an odd count never reads past the array.
	 */
	private static RemoteMessage message(String... kv) {
		RemoteMessage.Builder b = new RemoteMessage.Builder("app@fcm.googleapis.com");
		for (int i = 0; i + 1 < kv.length; i += 2)
			b.addData(kv[i], kv[i + 1]);
		return b.build();
	}

	/**
	 * Each test posts a single notification, so entry 0 of this list is the one under test.
	 */
	private static List<Notification> notifications() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications();
	}

	private static Intent tap(Notification n) {
		// The content intent is a PendingIntent, and its shadow keeps the Intent it wraps, so the
		// target activity and extras can be checked.
		return shadowOf(n.contentIntent).getSavedIntent();
	}

	@Test
	public void aMessageIsShownAndItsTapOpensTheScreenOfItsTypeinfo() {
		MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
		service.onMessageReceived(message("title", "Nuovo progetto", "message", "Apri il progetto",
				"id_notification", "7", "id", "42", "cxr", "{\"typeinfo\":\"cxr.project\"}"));
		Notification n = notifications().get(0);
		assertEquals("Nuovo progetto", n.extras.getString(NotificationCompat.EXTRA_TITLE));
		assertEquals("Apri il progetto", n.extras.getString(NotificationCompat.EXTRA_TEXT));
		assertEquals(TMTaskProjectActivity.class.getName(), tap(n).getComponent().getClassName());
		// The message's "id" value reaches the project screen as its "idObj" extra.
		assertEquals("42", tap(n).getStringExtra("idObj"));
	}

	@Test
	public void aNewsWithoutSubtypeGivesANotificationThatOpensTheNewsHome() {
		MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
		service.onMessageReceived(message("message", "Novità", "id_notification", "8",
				"id_news", "3", "cxr", "{\"typeinfo\":\"cxr.follownews\"}"));
		Notification n = notifications().get(0);
		// no title: the app name
		assertEquals("IsPlus", n.extras.getString(NotificationCompat.EXTRA_TITLE));
		assertEquals(FollownewsHomeActivity.class.getName(), tap(n).getComponent().getClassName());
	}

	@Test
	public void aNewTokenIsKeptForTheClientProps() {
		MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
		service.onNewToken("token-1");
		// A single onNewToken call updates the application, the default preferences under
		// "notification_token" and the client props, where the token also serves as the device
		// uid.
		assertEquals("token-1", IsApplication.getInstance().getNotificationToken());
		assertEquals("token-1", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("notification_token", null));
		assertEquals("token-1", Util.getClientProps(RuntimeEnvironment.getApplication()).getNotificationToken());
		assertEquals("token-1", Util.getClientProps(RuntimeEnvironment.getApplication()).getDeviceUid());
	}
}
