/*
 * Drives the reintegration-from-production and detailed internal handling screens step by step
 * through their views, against a server whose movmag rows and call counts are then checked. A scan
 * types the code into the barcode field and sends Enter down and up; anomaly dialogs are confirmed
 * with their positive button; startStep waits until the causal spinner has an adapter before
 * pressing the UDM scan button. Four movement rows exist before any test adds one, so new
 * movements start at index 4. Some tests switch the warehouse step to gs1-128 labels carrying two
 * codes.
 */
package it.isplus.isplus.warehouse;

import static it.isplus.isplus.warehouse.WarehouseTracesTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import it.isplus.isplus.R;
import it.isplus.isplus.warehouse.detailed_internal_handling.DetailedInternalHandlingActivity;
import it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListDialogFragment;
import it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production.ReintegrateFromProductionActivity;
import standin.Method;
import standin.StandInServer;

/** WH-15, 16, 17: reintegration from production and detailed internal handling with inhibition. */
public class WarehouseFlowsTest extends WhStandInTest {

	/**
	 * Runs before each test and sets both the UDM and the warehouse scans to sscc;
	 * scanWarehousesAsGs1 later overrides the warehouse settings.
	 */
	@Before
	public void chooseBarcodeTypes() {
		RuntimeEnvironment.getApplication().getSharedPreferences("movmag", Context.MODE_PRIVATE).edit()
				.putString("barcode_type", "sscc").putString("barcode_type_mag", "sscc").commit();
	}

	/**
	 * Reads the server rows afresh on every call, so awaits see rows added in the meantime.
	 */
	private List<Map<String, Object>> movements() {
		return server.data().rows("movmag");
	}

	/** Types a code into the current scan step (text, then Enter down and up). */
	private static void scan(Activity a, String code) throws InterruptedException {
		// The barcode field exists only on a scan step, so the test waits until it is both present
		// and visible.
		await(() -> a.findViewById(R.id.et_input_barcode) != null && a.findViewById(R.id.et_input_barcode).getVisibility() == View.VISIBLE);
		EditText field = a.findViewById(R.id.et_input_barcode);
		field.setText(code);
		// Both key events are sent, as a hardware key would send them.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	/** Confirms the anomaly dialog ("Si"). */
	private static void confirmAnomaly() throws InterruptedException {
		// dialogText comes from WarehouseTracesTest. Only the latest dialog is confirmed, so when
		// two anomalies are open at once anomaliesShown is used instead.
		await(() -> dialogText().startsWith("Sono state rilevate anomalie"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** The anomaly dialogs still showing. */
	private static List<AlertDialog> anomaliesShown() {
		// Goes through every dialog shown so far and keeps the anomaly dialogs that are still
		// open; getLatestDialog alone would miss the earlier of two.
		List<AlertDialog> shown = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView message = d.findViewById(android.R.id.message);
			if (d.isShowing() && message != null && message.getText().toString().startsWith("Sono state rilevate anomalie"))
				shown.add((AlertDialog) d);
		}
		return shown;
	}

	private static void startStep(Activity a) throws InterruptedException {
		// The causal spinner gets its adapter once the causals have loaded; only then is the scan
		// button pressed.
		await(() -> a.findViewById(R.id.spinner_mov_mag_causal) != null
				&& ((Spinner) a.findViewById(R.id.spinner_mov_mag_causal)).getAdapter() != null);
		a.findViewById(R.id.scan_udm_from_load_btn).performClick();
	}

	/** A reintegration whose seeded UDM is scanned and confirmed, at the warehouse step. */
	private static ReintegrateFromProductionActivity reintegrationAtTheWarehouseStep() throws InterruptedException {
		// The UDM is scanned, its anomaly confirmed, and the next button pressed to reach the
		// warehouse step.
		ReintegrateFromProductionActivity activity = Robolectric.buildActivity(ReintegrateFromProductionActivity.class).setup().get();
		startStep(activity);
		scan(activity, "380123450000000011");
		confirmAnomaly();
		// The next button appears only after the anomaly has been confirmed.
		await(() -> activity.findViewById(R.id.btn_reintegrate_next) != null);
		activity.findViewById(R.id.btn_reintegrate_next).performClick();
		return activity;
	}

	@Test
	public void reintegrationLoadsTheUdmIntoTheScannedWarehouseAfterTheAnomalyIsConfirmed() throws Exception {
		ReintegrateFromProductionActivity activity = reintegrationAtTheWarehouseStep();
		scan(activity, "MAG-CEN-B");
		confirmAnomaly();
		// The fifth row, at index 4, is the load into the scanned warehouse, stored with causale
		// "3" and quantity "40.0".
		await(() -> movements().size() == 5);
		Map<String, Object> loaded = movements().get(4);
		assertEquals("3", loaded.get("causale"));
		assertEquals("CEN-B", loaded.get("code_internal_magazzino"));
		assertEquals("40.0", loaded.get("quantita"));
		// The screen closes after the insert, and the confirming toast is checked only then.
		await(activity::isFinishing);
		assertEquals("Carico inserito", lastToast());
	}

	/** Warehouse steps read gs1-128 labels of the given number of codes, with the seeded contact. */
	private static void scanWarehousesAsGs1(int codes) {
		// Sets the warehouse step to gs1-128 with the seeded contact "1"; the number of codes per
		// label is stored as a string in the default preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("movmag", Context.MODE_PRIVATE).edit()
				.putString("barcode_type_mag", "gs1-128").putString("barcode_contact_mag", "1").commit();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("pref_numberOfBarcodes", String.valueOf(codes)).commit();
	}

	@Test
	public void twoWarehousesScannedTogetherAreEachLoadedWithTheirOwnCode() throws Exception {
		scanWarehousesAsGs1(2);
		ReintegrateFromProductionActivity activity = reintegrationAtTheWarehouseStep();
		scan(activity, "MAG-CEN-A");
		scan(activity, "MAG-CEN-B");
		// With two codes, each warehouse scan raises its own anomaly dialog, so two are open
		// together and each one is confirmed.
		await(() -> anomaliesShown().size() == 2);
		for (AlertDialog d : anomaliesShown())
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> movements().size() == 6);
		// Compared as sets, since the two loads may be stored in either order.
		assertEquals(new HashSet<>(Arrays.asList("CEN-A", "CEN-B")),
				new HashSet<>(Arrays.asList(movements().get(4).get("code_internal_magazzino"), movements().get(5).get("code_internal_magazzino"))));
	}

	@Test
	public void anExpiredUdmGoesBackToTheFirstStep() throws Exception {
		ReintegrateFromProductionActivity activity = Robolectric.buildActivity(ReintegrateFromProductionActivity.class).setup().get();
		startStep(activity);
		// An expired UDM sends the screen back to the first step without storing a movement, so
		// the count stays at 4.
		scan(activity, "380123450000000035");
		await(() -> activity.findViewById(R.id.scan_udm_from_load_btn) != null);
		assertEquals(4, movements().size());
	}

	@Test
	public void aTimeThatCannotBeReadKeepsTheFirstStep() throws Exception {
		ReintegrateFromProductionActivity activity = Robolectric.buildActivity(ReintegrateFromProductionActivity.class).setup().get();
		await(() -> activity.findViewById(R.id.spinner_mov_mag_causal) != null
				&& ((Spinner) activity.findViewById(R.id.spinner_mov_mag_causal)).getAdapter() != null);
		((EditText) activity.findViewById(R.id.txt_mov_mag_hour)).setText("10:30");
		activity.findViewById(R.id.scan_udm_from_load_btn).performClick();
		// Idling runs whatever the click posted before the views are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity.findViewById(R.id.scan_udm_from_load_btn));
		assertNull(activity.findViewById(R.id.et_input_barcode));
	}

	/** The detailed handling's first step: the seeded UDM scanned and recalculated. */
	private void scanTheUdm(DetailedInternalHandlingActivity activity) throws InterruptedException {
		startStep(activity);
		scan(activity, "380123450000000011");
		// Waits both for the Avanti button and for exactly one recalculate call, so later tests
		// can count further calls from 1.
		await(() -> WarehouseListsTest.find(activity.getWindow().getDecorView(), "Avanti") != null
				&& server.calls("com.britevo.clacgest.movmag.recalculate") == 1);
	}

	@Test
	public void detailedHandlingMovesTheUdmWithItsInhibition() throws Exception {
		DetailedInternalHandlingActivity activity = Robolectric.buildActivity(DetailedInternalHandlingActivity.class).setup().get();
		scanTheUdm(activity);
		View content = activity.getWindow().getDecorView();
		// findSpinner picks the reason spinner; the test waits for its three entries and then
		// chooses the one at index 1.
		Spinner reasons = findSpinner(content);
		await(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
		reasons.setSelection(1);
		WarehouseListsTest.find(content, "Avanti").performClick();
		scan(activity, "MAG-CEN-A");
		await(() -> movements().size() == 6);
		// Two new movements: index 4 in PRD, and index 5 in CEN-A carrying the inhibition reason
		// DAN chosen above.
		assertEquals("PRD", movements().get(4).get("code_internal_magazzino"));
		assertEquals("CEN-A", movements().get(5).get("code_internal_magazzino"));
		assertEquals("DAN", movements().get(5).get("motivo_inibizione"));
		await(activity::isFinishing);
	}

	@Test
	public void theOtherReasonsListRecreatedAfterARotationIsClosedWithoutACrash() throws Exception {
		DetailedInternalHandlingActivity activity = Robolectric.buildActivity(DetailedInternalHandlingActivity.class).setup().get();
		await(() -> activity.findViewById(R.id.scan_udm_from_load_btn) != null);
		// As the system restores it after a rotation: through the empty constructor, with no list.
		new OtherReasonListDialogFragment().show(activity.getFragmentManager(), null);
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, no fragment of this type may remain: the one shown without a list must
		// close itself.
		for (Fragment f : activity.getFragmentManager().getFragments())
			assertFalse(f instanceof OtherReasonListDialogFragment);
	}

	@Test
	public void aSecondWarehouseFoundAfterTheFirstWasChosenLeavesTheFormOpen() throws Exception {
		scanWarehousesAsGs1(2);
		// The delay is installed before the activity starts, so the second warehouse lookup the
		// screen makes is the late one.
		answerTheSecondLookupLate();
		DetailedInternalHandlingActivity activity = Robolectric.buildActivity(DetailedInternalHandlingActivity.class).setup().get();
		scanTheUdm(activity);
		activity.findViewById(R.id.edittext_odl).performClick();
		scan(activity, "MAG-CEN-A");
		scan(activity, "MAG-CEN-B");
		// Nothing asks the stand-in (which holds its lock while it delays) before the app's tasks are done.
		await(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0
				&& server.calls("com.britevo.clacgest.movmag.recalculate") == 2);
		// The form field is still in the layout, so the form stayed open.
		assertNotNull(activity.findViewById(R.id.edittext_odl));
	}

	@Test
	public void aWarehouseThatIsNotFoundLetsTheUserScanAgain() throws Exception {
		DetailedInternalHandlingActivity activity = Robolectric.buildActivity(DetailedInternalHandlingActivity.class).setup().get();
		scanTheUdm(activity);
		activity.findViewById(R.id.edittext_odl).performClick();
		scan(activity, "MAG-NESSUNO");
		// The unknown code is looked up exactly once, and the barcode field becomes visible again
		// for a new scan. No progress dialog may be left showing afterwards.
		await(() -> server.calls("com.britevo.clacgest.magazzino.getscheda") == 1
				&& activity.findViewById(R.id.et_input_barcode).getVisibility() == View.VISIBLE);
		for (Dialog d : ShadowDialog.getShownDialogs())
			assertFalse(d instanceof ProgressDialog && d.isShowing());
	}

	/** The second warehouse lookup is answered half a second late, as over a slow network. */
	@SuppressWarnings("unchecked")
	private void answerTheSecondLookupLate() throws Exception {
		// Reflection reads the server's private methods map to get the handler already registered
		// under this name; registering the same name again wraps it.
		Field field = StandInServer.class.getDeclaredField("methods");
		field.setAccessible(true);
		String name = "com.britevo.clacgest.magazzino.getscheda";
		Method lookup = ((Map<String, Method>) field.get(server)).get(name);
		AtomicInteger lookups = new AtomicInteger();
		server.register(name, c -> {
			// The counter spans all calls, so only the second lookup sleeps 500 ms; every call is
			// then passed to the original handler, so the answers are unchanged.
			if (lookups.incrementAndGet() == 2)
				Thread.sleep(500);
			return lookup.call(c);
		});
	}

	/** The inhibition reason spinner (the only plain Spinner of the inhibition form). */
	private static Spinner findSpinner(View v) {
		// Matches the first Spinner that has no id; Spinners with an id, such as the causal
		// spinner, are skipped. Returns null when none is found.
		if (v instanceof Spinner && v.getId() == View.NO_ID)
			return (Spinner) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				Spinner s = findSpinner(((android.view.ViewGroup) v).getChildAt(i));
				if (s != null)
					return s;
			}
		return null;
	}
}
