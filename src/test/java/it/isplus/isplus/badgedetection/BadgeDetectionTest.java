/*
 * Drives the badge screens against the in-process server that BftStandInTest starts and logs into
 * as demo before each test. Screens are built with Robolectric either from the intent a drawer
 * entry starts, through fromDrawer, or from each activity's getStartIntent, fed with defaults,
 * badges and movements fetched through BadgeDetectionRequestManager. Server calls finish on other
 * threads, so each check first runs waitFor until a view or a server row reaches the expected
 * state. Some tests edit the server's badge rows before building a screen or read them afterwards
 * to confirm what was stored.
 */
package it.isplus.isplus.badgedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.models.Badge;
import it.isplus.isplus.badgedetection.models.BadgeDefault;
import it.isplus.isplus.badgedetection.models.BadgeMovement;
import it.isplus.isplus.badgedetection.view.BadgeListActivity;
import it.isplus.isplus.badgedetection.view.BadgeMovementDetailActivity;
import it.isplus.isplus.badgedetection.view.BadgeMovementsListActivity;
import it.isplus.isplus.badgedetection.view.BadgeScreenActivity;
import it.isplus.isplus.badgedetection.view.BadgeStampingActivity;
import it.isplus.isplus.taskmanager.views.TMStartRequestHumanResourceActivity;

/** BFT-1..7: badges, their movements and the stamping kiosk. */
@RunWith(RobolectricTestRunner.class)
public class BadgeDetectionTest extends BftStandInTest {

	/**
	 * The tests use the manager's return values directly, to fetch defaults, a badge and its
	 * movements for building start intents.
	 */
	private BadgeDetectionRequestManager manager() {
		return BadgeDetectionRequestManager.newInstance(null);
	}

	@Test
	public void myBadgesListShowsTheUsersBadges() {
		BadgeListActivity activity = Robolectric.buildActivity(BadgeListActivity.class,
				fromDrawer(R.string.label_badgedetection_drawer)).setup().get();
		RecyclerView list = activity.findViewById(R.id.badgesRecycler);
		// The adapter is set only when the server's list arrives, so its presence marks the load
		// as done.
		waitFor(() -> list.getAdapter() != null);
		// The demo user has two badges on the server.
		assertEquals(2, list.getAdapter().getItemCount());
	}

	@Test
	public void badgeScreenShowsTheLastDetectionAndOpensTheHrRequest() {
		BadgeDefault bd = manager().getBadgeDefault();
		ActivityController<BadgeScreenActivity> controller = Robolectric.buildActivity(BadgeScreenActivity.class,
				BadgeScreenActivity.getStartIntent(RuntimeEnvironment.getApplication(), "BDG0001", bd)).setup();
		BadgeScreenActivity activity = controller.get();
		TextView lastType = activity.findViewById(R.id.last_type);
		// The text stays empty until the badge detail arrives.
		waitFor(() -> lastType.getText().length() > 0);
		assertEquals("Entrata", lastType.getText().toString());
		assertEquals("Badge sede", ((TextView) activity.findViewById(R.id.badge_name)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.last_time).getVisibility());

		// The menu entry starts the human-resource request screen, read back as the next started
		// activity.
		shadowOf(activity).clickMenuItem(R.id.btn_my_badge_request);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TMStartRequestHumanResourceActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void theLastDetectionTimeKeepsItsMinuteWhenTheServerSendsMicroseconds() {
		// The server row is changed before the screen is built, so the screen reads a time with a
		// fraction of a second.
		server.data().find("badges", "code", "BDG0001").put("last_ts_movs", "2026-12-16 08:02:00.500000");
		BadgeScreenActivity activity = Robolectric.buildActivity(BadgeScreenActivity.class,
				BadgeScreenActivity.getStartIntent(RuntimeEnvironment.getApplication(), "BDG0001", manager().getBadgeDefault())).setup().get();
		TextView time = activity.findViewById(R.id.badge_time);
		waitFor(() -> time.getText().length() > 0);
		// The fraction is dropped and the time is shown to the second, as 8:02:00 AM.
		assertEquals("8:02:00 AM", time.getText().toString());
	}

	@Test
	public void anUnknownBadgeClosesTheScreen() {
		BadgeDefault bd = manager().getBadgeDefault();
		BadgeScreenActivity activity = Robolectric.buildActivity(BadgeScreenActivity.class,
				BadgeScreenActivity.getStartIntent(RuntimeEnvironment.getApplication(), "NOPE", bd)).setup().get();
		// An unknown code ends the screen and shows the server's not-found message in a toast.
		waitFor(activity::isFinishing);
		assertEquals("Badge non trovato", lastToast());
	}

	@Test
	public void movementsListAndDetailOfABadge() {
		BadgeDefault bd = manager().getBadgeDefault();
		Badge badge = manager().getBadgeDetail("BDG0001");
		BadgeMovementsListActivity list = Robolectric.buildActivity(BadgeMovementsListActivity.class,
				BadgeMovementsListActivity.getStartIntent(RuntimeEnvironment.getApplication(), bd, badge)).setup().get();
		RecyclerView recycler = list.findViewById(R.id.movementRecycler);
		waitFor(() -> recycler.getAdapter() != null);
		// BDG0001 has three movements on the server.
		assertEquals(3, recycler.getAdapter().getItemCount());

		// the newest movement comes first and has a GPS position
		BadgeMovement newest = manager().getMovementList(null, false, "BDG0001", 0).get(0);
		// Index 0 of the list is the newest movement, whose id is 3.
		assertEquals(3, newest.getId());
		BadgeMovementDetailActivity detail = Robolectric.buildActivity(BadgeMovementDetailActivity.class,
				BadgeMovementDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), bd, badge, newest)).setup().get();
		// With a position the map container is shown and the no-GPS note is hidden.
		waitFor(() -> detail.findViewById(R.id.badge_no_gps).getVisibility() == View.GONE
				&& detail.findViewById(R.id.mapContainer).getVisibility() == View.VISIBLE);
		assertEquals("Entrata", ((TextView) detail.findViewById(R.id.badge_type)).getText().toString());
	}

	@Test
	public void stampingIdentifiesABadgeAndRecordsTheEntry() {
		BadgeStampingActivity activity = Robolectric.buildActivity(BadgeStampingActivity.class,
				fromDrawer(R.string.label_badgestamping_drawer)).setup().get();
		EditText code = activity.findViewById(R.id.badge_code);

		code.setText("NOPE");
		// The search action on the code field triggers the badge lookup.
		code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Badge non trovato", lastToast());
		// After a failed lookup the bottom container with the holder and buttons stays invisible.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.bottom_container).getVisibility());

		code.setText("BDG0003");
		code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A found badge makes the bottom container visible.
		waitFor(() -> activity.findViewById(R.id.bottom_container).getVisibility() == View.VISIBLE);
		assertEquals("Anna Gialli", ((TextView) activity.findViewById(R.id.badge_holder)).getText().toString());
		// The entry button is preselected for this badge and the exit button is not.
		assertTrue(activity.findViewById(R.id.button_in).isSelected());
		assertFalse(activity.findViewById(R.id.button_out).isSelected());

		activity.findViewById(R.id.btn_confirm).performClick();
		// Reads the badge's row on the server, which the confirm call updates.
		Map<String, Object> badge = server.data().find("badges", "code", "BDG0003");
		// The stored last type becomes an entry and the next expected type an exit.
		waitFor(() -> "DETECT_IN".equals(badge.get("last_type_movs")));
		assertEquals("DETECT_OUT", badge.get("next_type_movs"));
		// The badge now has two movements on the server, so the confirm added one.
		assertEquals(2, server.data().where("badge_movements", "badge_code", "BDG0003").size());
	}

	@Test
	public void stampingWithoutDefaultsCloses() {
		// Null defaults make the screen finish at once with the Errore toast.
		BadgeStampingActivity activity = Robolectric.buildActivity(BadgeStampingActivity.class,
				BadgeStampingActivity.getStartIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
		assertTrue(activity.isFinishing());
		assertEquals("Errore", lastToast());
	}
}
