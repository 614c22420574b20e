package it.isplus.isplus.warehouse;

import static it.isplus.isplus.warehouse.WarehouseListsTest.list;
import static it.isplus.isplus.warehouse.WarehouseListsTest.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTree;
import com.britevo.xmlrpc.data.CXRRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.view.magazzino.ListaMagazziniActivity;
import it.isplus.isplus.view.magazzino.ListaMovmagTraceActivity;
import it.isplus.isplus.view.magazzino.MagBarcodeScannerActivity;
import it.isplus.isplus.view.magazzino.MovmagBarcodeScannerActivity;
import it.isplus.isplus.view.magazzino.MovmagTraceModActivity;
import it.isplus.isplus.view.magazzino.MovmagTraceViewActivity;

/** WH-7, 11, 12, 13, 14: traces and barcode scanning. */
public class WarehouseTracesTest extends WhStandInTest {

	/**
	 * Calls getdefault for the entry context through the test's own client and returns the reply.
	 * Screens receive it under "resp_movmag_trace_default".
	 */
	private CXRDataBlock traceDefault() {
		CXRRequest req = new CXRRequest();
		req.set("context_fe", "movmag_trace_entrata");
		return cxr.execute("com.britevo.clacgest.movmag.trace.getdefault", req);
	}

	private List<Map<String, Object>> movements() {
		return server.data().rows("movmag");
	}

	/** Types a code into the scanner field as a hardware scanner does (text, then Enter). */
	static void scan(Activity a, String code) throws InterruptedException {
		EditText field = a.findViewById(R.id.editTextBarcodes);
		// The test waits until the barcode-type spinner has its adapter, so the screen has
		// finished setting up before the code arrives.
		await(() -> ((Spinner) a.findViewById(R.id.spinnerTipoBarcode)).getAdapter() != null);
		field.setText(code);
		// Both the Enter press and its release are sent, as a scanner sends them after the text.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Gives "" when there is no dialog or the dialog has no message view, so awaits can
		// compare the text without a null check.
		TextView message = d == null ? null : d.findViewById(android.R.id.message);
		return message == null ? "" : message.getText().toString();
	}

	/**
	 * Opens the trace detail with its options menu built before the server answers, as on a
	 * device where the first frame comes before the reply (the stand-in serves no call meanwhile).
	 */
	private MovmagTraceViewActivity traceView(String id) {
		Intent intent = params(MovmagTraceViewActivity.class, "id_movmag_trace", id, "resp_movmag_trace_default", traceDefault());
		// The test holds the server's monitor while setting up and idling the main looper for 100
		// ms. The frames and menu creation run in that time, and the replies wait until the block
		// ends.
		synchronized (server) {
			MovmagTraceViewActivity activity = Robolectric.buildActivity(MovmagTraceViewActivity.class, intent).setup().get();
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			return activity;
		}
	}

	@Test
	public void newTraceIsInsertedAndOpened() throws Exception {
		MovmagTraceModActivity activity = Robolectric.buildActivity(MovmagTraceModActivity.class,
				params(MovmagTraceModActivity.class, "mod_tracciamento", ListaMovmagTraceActivity.ModTracciamento.ENTRATA,
						"resp_movmag_trace_default", traceDefault())).setup().get();
		assertEquals("Magazzino centrale", ((EditText) activity.findViewById(R.id.textMagazzino)).getText().toString());
		((EditText) activity.findViewById(R.id.textDescrTrace)).setText("Versamento di prova 2");
		// This click starts the warehouse tree with a plain start, not one for result, so the
		// intent is read with getNextStartedActivity.
		activity.findViewById(R.id.textMagazzino).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		ListaMagazziniActivity warehouses = Robolectric.buildActivity(ListaMagazziniActivity.class, pick).setup().get();
		android.view.ViewGroup tree = warehouses.findViewById(R.id.relativeLayoutContainerTreeMag);
		await(() -> tree.getChildCount() > 0);
		// The arrow inside the "Azienda" row expands it, which shows its child warehouses.
		WarehouseListsTest.find(tree, "Azienda").findViewById(R.id.arrow_icon).performClick();
		android.view.View node = it.isplus.isplus.login.DsoTestSupport.firstWithText(tree, "Magazzino produzione");
		// The test climbs from the label to its first clickable ancestor, the part that reacts to
		// a tap.
		while (!node.isClickable()) {
			node = (android.view.View) node.getParent();
		}
		node.performClick();
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(warehouses).getResultIntent());
		// The typed description survives the warehouse pick.
		assertEquals("Versamento di prova 2", ((EditText) activity.findViewById(R.id.textDescrTrace)).getText().toString());
		shadowOf(activity).clickMenuItem(R.id.mBtnAddNew);
		// There are 3 traces to begin with, so the new one is row index 3. It carries the ENTRATA
		// type and the picked warehouse, PRD.
		await(() -> server.data().rows("movmag_trace").size() == 4);
		Map<String, Object> trace = server.data().rows("movmag_trace").get(3);
		assertEquals("ENTRATA", trace.get("type"));
		assertEquals("PRD", trace.get("code_internal_magazzino"));
		assertEquals("Versamento di prova 2", trace.get("descrizione"));
		// After inserting, the screen opens the new trace's detail, which happens after the server
		// reply, so the test waits for it.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(MovmagTraceViewActivity.class.getName(), view.getComponent().getClassName());
		assertEquals("Tracciamento inserito", lastToast());
	}

	@Test
	public void traceDetailListsItsMovementsAndCloses() throws Exception {
		MovmagTraceViewActivity activity = traceView("1");
		RecyclerView rows = list(activity, R.id.rv_product_list_mov_mag);
		// Trace 1 holds one movement.
		assertEquals(1, rows.getAdapter().getItemCount());
		// Locking stores fl_chiuso=true on trace 1 and ends the detail with RESULT_OK.
		shadowOf(activity).clickMenuItem(R.id.mBtnLock);
		await(activity::isFinishing);
		assertEquals(true, server.data().find("movmag_trace", "id", 1).get("fl_chiuso"));
		await(() -> "Tracciamento chiuso".equals(lastToast()));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void scannedUdmIsLoadedIntoTheTraceOnlyOnce() throws Exception {
		MovmagTraceViewActivity trace = traceView("1");
		// The test waits for the movement list before opening the scanner.
		list(trace, R.id.rv_product_list_mov_mag);
		shadowOf(trace).clickMenuItem(R.id.mBtnScanBarcode);
		Intent scanner = shadowOf(trace).getNextStartedActivity();
		MovmagBarcodeScannerActivity activity = Robolectric.buildActivity(MovmagBarcodeScannerActivity.class, scanner).setup().get();
		TextView status = activity.findViewById(R.id.textViewAssocia);
		await(() -> status.getText().length() > 0);
		// Before any scan, the scanner compares trace 1 with the document and reports a quantity
		// mismatch.
		assertEquals("Le quantità non coincidono", status.getText().toString());
		// the oil was loaded on shelf B, the document wants it on shelf A
		View error = list(activity, R.id.reciclerViewErrorAssocia).getChildAt(0);
		assertEquals("CEN-B", ((TextView) error.findViewById(R.id.textViewMagazzinoMovamg)).getText().toString());
		assertEquals("CEN-A", ((TextView) error.findViewById(R.id.textViewMagazzinoMov)).getText().toString());

		scan(activity, "380123450000000011");
		// The scanned code adds one movement tied to trace 1, with the code saved as codice_sscc.
		await(() -> movements().size() == 5);
		assertEquals("1", movements().get(4).get("id_movmag_trace"));
		assertEquals("380123450000000011", movements().get(4).get("codice_sscc"));

		scan(activity, "380123450000000011");
		// Scanning the same unit again is refused with a dialog, and the movement count stays at
		// 5.
		await(() -> dialogText().startsWith("UDM già caricata"));
		assertEquals(5, movements().size());
	}

	@Test
	public void warehouseBarcodeIsLookedUpAndAnUnknownOneRefused() throws Exception {
		MagBarcodeScannerActivity activity = Robolectric.buildActivity(MagBarcodeScannerActivity.class).setup().get();
		scan(activity, "NOPE");
		// An unknown code gets a dialog naming that code.
		await(() -> "Magazzino non trovato: NOPE".equals(dialogText()));

		scan(activity, "MAG-CEN-B");
		await(activity::isFinishing);
		CXRDataTree chosen = (CXRDataTree) shadowOf(activity).getResultIntent().getSerializableExtra("magazzino");
		// Scanning "MAG-CEN-B" ends the screen with the warehouse whose code_internal is CEN-B.
		assertEquals("CEN-B", chosen.getString("code_internal"));
	}

	@Test
	public void scannedUdmIsMovedToTheScannedWarehouse() throws Exception {
		MovmagBarcodeScannerActivity udm = Robolectric.buildActivity(MovmagBarcodeScannerActivity.class,
				params(MovmagBarcodeScannerActivity.class, "fromMuovi", true)).setup().get();
		scan(udm, "380123450000000011");
		await(udm::isFinishing);
		Intent next = shadowOf(udm).getNextStartedActivity();
		assertEquals(MagBarcodeScannerActivity.class.getName(), next.getComponent().getClassName());

		MagBarcodeScannerActivity destination = Robolectric.buildActivity(MagBarcodeScannerActivity.class, next).setup().get();
		scan(destination, "MAG-CEN-B");
		// The move takes the unit out of PRD, where it sits, at index 4, and puts it into CEN-B at
		// index 5.
		await(() -> movements().size() == 6);
		assertEquals("PRD", movements().get(4).get("code_internal_magazzino"));
		assertEquals("CEN-B", movements().get(5).get("code_internal_magazzino"));
		await(() -> "Movimentazione eseguita correttamente".equals(lastToast()));
		// getBooleanExtra defaults to true, so this holds when an activity was started without
		// dummy=false. If nothing was started, the call throws because the intent is null.
		assertTrue(shadowOf(destination).getNextStartedActivity().getBooleanExtra("dummy", true));
	}
}
