package it.isplus.isplus.warehouse;

import static it.isplus.isplus.warehouse.WarehouseListsTest.list;
import static it.isplus.isplus.warehouse.WarehouseListsTest.params;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTree;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.old_contacts.ListaContattiActivity;
import it.isplus.isplus.view.magazzino.MovmagCaricoActivity;
import it.isplus.isplus.view.magazzino.MovmagMuoviActivity;
import it.isplus.isplus.view.magazzino.MovmagMuoviDaCaricoActivity;

/** WH-4, 8, 9: manual load/unload, internal move and move of a whole load. */
public class WarehouseMovementsTest extends WhStandInTest {

	private List<Map<String, Object>> movements() {
		return server.data().rows("movmag");
	}

	/**
	 * Makes the minimal "magazzino" tree a warehouse picker hands back, with only code_internal
	 * and descrizione set.
	 */
	static CXRDataTree warehouse(String code, String descrizione) {
		HashMap<String, Object> w = new HashMap<>();
		w.put("code_internal", code);
		w.put("descrizione", descrizione);
		return new CXRDataTree("magazzino", w);
	}

	/**
	 * Makes the article block an article picker hands back. The unloading method is always FIFO.
	 */
	static CXRDataBlock article(String id, String codice, String descrizione) {
		CXRDataBlock a = new CXRDataBlock();
		a.set("id", id);
		a.set("codice", codice);
		a.set("descrizione", descrizione);
		a.set("metodo_scarico_mag", "FIFO");
		return a;
	}

	/** Clicks the field, then answers the picker it started with the given extra. */
	static void pick(Activity a, int field, String key, java.io.Serializable value) {
		// The click must start an activity for result, or started is null and the next line
		// throws. The picker itself is never built, so its own logic is not exercised here.
		a.findViewById(field).performClick();
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(key, value));
	}

	@Test
	public void manualLoadChecksTheQuantityAndInsertsTheMovement() throws Exception {
		MovmagCaricoActivity activity = Robolectric.buildActivity(MovmagCaricoActivity.class,
				params(MovmagCaricoActivity.class, "tipo_movimento", "carico")).setup().get();
		Spinner causali = activity.findViewById(R.id.spinnerCausali);
		// The reasons spinner gets its adapter only after the server replies, so nothing can be
		// chosen before that.
		await(() -> causali.getAdapter() != null);
		// The default warehouse is the central one, stored as CEN (see the insert check below).
		assertEquals("Magazzino centrale", ((EditText) activity.findViewById(R.id.textMagazzino)).getText().toString());
		pick(activity, R.id.textArticolo, "articolo", article("1", "VITE-M6", "Vite M6 zincata"));
		// a purchase shows the supplier field; its picker lists the suppliers matching the typed text
		causali.setSelection(((ArrayAdapter<String>) causali.getAdapter()).getPosition("Acquisto da fornitore"));
		// The supplier field becomes visible only after the purchase reason is selected, so the
		// test waits for it.
		await(() -> activity.findViewById(R.id.textContatto).getVisibility() == View.VISIBLE);
		activity.findViewById(R.id.textContatto).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The real supplier list is started from the intent the load screen sent, so the search
		// below filters actual data.
		ListaContattiActivity suppliers = Robolectric.buildActivity(ListaContattiActivity.class, started.intent).setup().get();
		assertEquals(2, list(suppliers, R.id.rv_product_list_mov_mag).getAdapter().getItemCount());
		((SearchView) ((Toolbar) suppliers.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search_item).getActionView()).setQuery("verdi", true);
		// The search for "verdi" narrows the 2 suppliers to 1, and the test waits for the filter
		// to finish.
		await(() -> suppliers.<RecyclerView>findViewById(R.id.rv_product_list_mov_mag).getAdapter().getItemCount() == 1);
		list(suppliers, R.id.rv_product_list_mov_mag).findViewHolderForAdapterPosition(0).itemView.performClick();
		// The picker's result code and intent are passed back by hand, as Robolectric does not
		// link the two activities.
		shadowOf(activity).receiveResult(started.intent, shadowOf(suppliers).getResultCode(), shadowOf(suppliers).getResultIntent());
		assertEquals("Verdi Luca", ((EditText) activity.findViewById(R.id.textContatto)).getText().toString());

		shadowOf(activity).clickMenuItem(R.id.btn_mov_mag_save);
		// The missing quantity is reported at once, with no await, so this check runs before any
		// call to the server.
		assertEquals("Quantità non inserita", lastToast());

		((EditText) activity.findViewById(R.id.textQuantMovmag)).setText("25");
		shadowOf(activity).clickMenuItem(R.id.btn_mov_mag_save);
		await(() -> movements().size() == 5);
		Map<String, Object> inserted = movements().get(4);
		assertEquals("7", inserted.get("causale"));
		assertEquals("103", inserted.get("id_contatto"));
		assertEquals("CEN", inserted.get("code_internal_magazzino"));
		assertEquals("25", inserted.get("quantita"));
		await(() -> lastToast().startsWith("Carico inserito"));
	}

	@Test
	public void pickedDateKeepsThePickedTime() throws Exception {
		MovmagCaricoActivity activity = Robolectric.buildActivity(MovmagCaricoActivity.class,
				params(MovmagCaricoActivity.class, "tipo_movimento", "carico")).setup().get();
		await(() -> ((Spinner) activity.findViewById(R.id.spinnerCausali)).getAdapter() != null);
		pick(activity, R.id.textArticolo, "articolo", article("1", "VITE-M6", "Vite M6 zincata"));
		// The time is set first, to 03:07, and the date afterwards. The saved timestamp must still
		// hold 03:07, so choosing a date must not reset the time.
		activity.findViewById(R.id.timeMovmag).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(3, 7);
		time.onClick(time, DialogInterface.BUTTON_POSITIVE);
		activity.findViewById(R.id.dateMovmag).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is zero-based, so (2024, 2, 10) is 10 March 2024, which gives "2024-03-10" in
		// the first 16 characters checked below.
		date.updateDate(2024, 2, 10);
		date.onClick(date, DialogInterface.BUTTON_POSITIVE);
		((EditText) activity.findViewById(R.id.textQuantMovmag)).setText("5");
		shadowOf(activity).clickMenuItem(R.id.btn_mov_mag_save);
		await(() -> movements().size() == 5);
		assertEquals("2024-03-10 03:07", String.valueOf(movements().get(4).get("ts_movimento")).substring(0, 16));
	}

	@Test
	public void editedMovementIsUpdated() throws Exception {
		CXRDataBlock row = new CXRDataBlock();
		row.set("id", "1");
		MovmagCaricoActivity activity = Robolectric.buildActivity(MovmagCaricoActivity.class,
				params(MovmagCaricoActivity.class, "tipo_movimento", "carico", "mode", "modifica", "from_doc", true, "movmag", row)).setup().get();
		EditText qty = activity.findViewById(R.id.textQuantMovmag);
		// The stored quantity comes back as a double, so the field reads "500.0".
		await(() -> qty.getText().toString().equals("500.0"));
		qty.setText("480");
		shadowOf(activity).clickMenuItem(R.id.btn_mov_mag_save);
		await(activity::isFinishing);
		assertEquals("480", server.data().find("movmag", "id", 1).get("quantita"));
		// The count stays at 4, so saving updated row 1 instead of inserting a new one.
		assertEquals(4, movements().size());
	}

	@Test
	public void internalMoveRefusesMissingStockThenMoves() throws Exception {
		MovmagMuoviActivity activity = Robolectric.buildActivity(MovmagMuoviActivity.class).setup().get();
		EditText start = activity.findViewById(R.id.textMagazzinoPart);
		await(() -> start.getText().length() > 0);
		assertEquals("Magazzino centrale", start.getText().toString());
		pick(activity, R.id.textMagazzinoDest, "magazzino", warehouse("PRD", "Magazzino produzione"));
		pick(activity, R.id.textArticolo, "articolo", article("1", "VITE-M6", "Vite M6 zincata"));
		EditText qty = activity.findViewById(R.id.textQuantMovmag);
		// Choosing the article triggers one recalculate call, and the quantity field is enabled
		// once that reply is handled.
		await(() -> server.calls("com.britevo.clacgest.movmag.recalculate") == 1 && qty.isEnabled());
		qty.setText("10");
		// setText alone does not trigger a recalculate. Calling the focus-loss listener does, and
		// that makes the second call.
		qty.getOnFocusChangeListener().onFocusChange(qty, false);
		await(() -> server.calls("com.britevo.clacgest.movmag.recalculate") == 2);

		shadowOf(activity).clickMenuItem(R.id.btn_mov_mag_save);
		await(() -> server.calls("com.britevo.clacgest.movmag.muovi") == 1);
		await(() -> lastToast().contains("non disponibile"));
		assertEquals(4, movements().size());

		// Moving from shelf A succeeds. It writes two rows: the unload from CEN-A at index 4, then
		// the load into PRD at index 5.
		pick(activity, R.id.textMagazzinoPart, "magazzino", warehouse("CEN-A", "Centrale - Scaffale A"));
		shadowOf(activity).clickMenuItem(R.id.btn_mov_mag_save);
		await(() -> movements().size() == 6);
		assertEquals("CEN-A", movements().get(4).get("code_internal_magazzino"));
		assertEquals("PRD", movements().get(5).get("code_internal_magazzino"));
		await(() -> "Movimentazione eseguita correttamente".equals(lastToast()));
	}

	@Test
	public void moveFromLoadNeedsAWarehouseThenMovesTheChosenLoad() throws Exception {
		MovmagMuoviDaCaricoActivity activity = Robolectric.buildActivity(MovmagMuoviDaCaricoActivity.class).setup().get();
		RecyclerView loads = list(activity, R.id.rv_product_list_mov_mag);
		assertEquals(3, loads.getAdapter().getItemCount());
		// Clicking the first row selects that load to be moved.
		loads.findViewHolderForAdapterPosition(0).itemView.performClick();

		shadowOf(activity).clickMenuItem(R.id.mBtnMuovi);
		// A move with no destination is refused at once, before any server call.
		assertEquals("Magazzino non selezionato", lastToast());

		pick(activity, R.id.textMagazzino, "magazzino", warehouse("CEN-B", "Centrale - Scaffale B"));
		shadowOf(activity).clickMenuItem(R.id.mBtnMuovi);
		// The chosen load is taken out of PRD and put into CEN-B. The load row carries its whole
		// quantity, 40.
		await(() -> movements().size() == 6);
		assertEquals("PRD", movements().get(4).get("code_internal_magazzino"));
		assertEquals("CEN-B", movements().get(5).get("code_internal_magazzino"));
		assertEquals("40", movements().get(5).get("quantita"));
	}
}
