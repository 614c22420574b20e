/*
 * Robolectric tests that drive the task-manager screens built on DisplayObjsActivity against the
 * inherited server, whose seeded tables are read and changed through `server.data()`. Each test
 * builds an activity from an intent and waits until its main object has loaded. It then triggers a
 * row click, an action callback or a button, and checks the next recorded intent, the toolbar
 * title, the last toast or the rows stored on the server. The start helper bundles the common
 * build-and-wait steps.
 */
package it.isplus.isplus.taskmanager.views;

import static it.isplus.isplus.login.DsoTestSupport.button;
import static it.isplus.isplus.login.DsoTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.BftStandInTest;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

/** BFT-5, 17, 18, 20: task screens, task completion and requests (display objects). */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest extends BftStandInTest {

	/**
	 * Adds the ID_OBJ extra only when idObj is not null, so a screen with no object, such as the
	 * request form, gets a bare intent. setup() runs the activity through creation to resumed, and
	 * the wait makes sure callers can read sections of the main object at once.
	 */
	private static <T extends DisplayObjsActivity> T start(Class<T> type, Integer idObj) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		if (idObj != null) {
			intent.putExtra(DisplayObjsActivity.ID_OBJ, idObj);
		}
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// The main object arrives after setup returns, so reading it straight away could give
		// null.
		waitFor(() -> activity.getMainObject() != null);
		return activity;
	}

	@Test
	public void aTappedTaskRowOpensItsTaskScreen() {
		TMTaskProdActivity list = Robolectric.buildActivity(TMTaskProdActivity.class, fromDrawer(R.string.tm_task_prod_title)).setup().get();
		// Waits for both views with this text, not just for one, so that index 1 below exists.
		waitFor(() -> withText(list.getWindow().getDecorView(), "Lotto 2026/12").size() == 2);
		View row = withText(list.getWindow().getDecorView(), "Lotto 2026/12").get(1); // the name, under the row's title
		// Climbs from the text view through its parents to the first one with a click listener,
		// which is the row that reacts to taps.
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		row.performClick();
		// Robolectric records started intents instead of launching them, so the next screen is
		// checked and then built by hand from this intent.
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(TMTaskProdActivity.class.getName(), next.getComponent().getClassName());
		// The default of 0 makes a missing extra fail the check instead of matching 7.
		assertEquals(7, next.getIntExtra(DisplayObjsActivity.ID_OBJ, 0));
		TMTaskProdActivity task = Robolectric.buildActivity(TMTaskProdActivity.class, next).setup().get();
		waitFor(() -> task.getMainObject() != null);
		assertEquals("Lotto 2026/12", task.getSupportActionBar().getTitle().toString());
	}

	@Test
	public void subTasksOpenTheScreenOfTheirKind() {
		// Sub-task section keys are built as 13 + i: for i = 0 the key "13" must open
		// TMTaskInsolutoActivity titled "Fattura 118 insoluta", and so on up to "15".
		TMTaskHomeActivity parent = start(TMTaskHomeActivity.class, 12);
		List<Class<? extends TMTaskHomeActivity>> screens = List.of(TMTaskInsolutoActivity.class, TMTaskPresenzeActivity.class,
				TMTaskResourceActivity.class);
		String[] titles = { "Fattura 118 insoluta", "Presenze di dicembre", "Sala riunioni" };
		for (int i = 0; i < screens.size(); i++) {
			parent.actionCallback(parent.getMainObject().getSectionDataFromFieldKey(String.valueOf(13 + i)));
			// Each pass takes exactly one recorded intent, so the i-th callback is matched to the
			// i-th expected screen.
			Intent next = shadowOf(parent).getNextStartedActivity();
			assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
			DisplayObjsActivity screen = Robolectric.buildActivity(screens.get(i), next).setup().get();
			waitFor(() -> screen.getMainObject() != null);
			assertEquals(titles[i], screen.getSupportActionBar().getTitle().toString());
		}
	}

	@Test
	public void aTaskIsCompletedOnlyAfterItsSubTasks() {
		TMTaskHomeActivity task = start(TMTaskHomeActivity.class, 1);
		// Completing while a sub-task is still open is refused: a toast is shown and task 1 stays
		// at 0 on the server.
		task.actionCallback(task.getMainObject().getSectionDataFromFieldKey("complete"));
		assertEquals("Completa prima tutte le sotto attività", lastToast());
		assertEquals(0, server.data().find("tasks", "id", 1).get("completed"));

		// Sub-task 3 is marked done straight in the server data, and task 1 is opened again so the
		// new screen reads the changed state; this time the tap goes through the visible button.
		server.data().find("tasks", "id", 3).put("completed", 1);
		TMTaskHomeActivity reloaded = start(TMTaskHomeActivity.class, 1);
		button(reloaded.getWindow().getDecorView(), "Completa").performClick();
		// The confirmation toast comes after the server call, so it is awaited rather than read at
		// once.
		waitFor(() -> "Attività completata: Inventario di fine anno".equals(lastToast()));
		assertEquals(1, server.data().find("tasks", "id", 1).get("completed"));
		// Once the task is completed the button leaves the screen, and the helper then returns
		// null.
		waitFor(() -> button(reloaded.getWindow().getDecorView(), "Completa") == null);
	}

	@Test
	public void requestTypesAndSendingTheBadgeRequest() {
		Intent drawer = fromDrawer(R.string.label_start_request_drawer);
		TMStartRequestHomeActivity types = Robolectric.buildActivity(TMStartRequestHomeActivity.class, drawer).setup().get();
		waitFor(() -> types.getMainObject() != null);
		// The first row's "data" table holds the request types offered; two are seeded.
		assertEquals(2, types.getMainObject().getDsoDisplayobjs().getRow(0).getCXRDataTable("data").getNumRows());

		TMStartRequestHumanResourceActivity hr = start(TMStartRequestHumanResourceActivity.class, null);
		assertEquals("Ferie e permessi", hr.getSupportActionBar().getTitle().toString());
		CGSectionData note = hr.getMainObject().getSectionDataFromFieldKey("note");
		note.setValueObject("Permesso il 23/12");
		// The value set on the section is handed to the screen the way an edit would be, before
		// send is triggered.
		hr.setValueEditableField(note);
		hr.actionCallback(hr.getMainObject().getSectionDataFromFieldKey("send"));
		// The request is stored asynchronously, so the test waits for the first row before reading
		// it.
		waitFor(() -> !server.data().rows("requests").isEmpty());
		Map<String, Object> stored = server.data().rows("requests").get(0);
		assertEquals("Permesso il 23/12", stored.get("note"));
		assertEquals(2, stored.get("id_reqtype"));
		// After a successful send the form closes itself.
		waitFor(hr::isFinishing);
	}
}
