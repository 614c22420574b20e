package it.isplus.isplus.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTree;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import it.isplus.isplus.R;
import it.isplus.isplus.view.articoli.ListaArticoliActivity;
import it.isplus.isplus.view.magazzino.ListMovmagActivity;
import it.isplus.isplus.view.magazzino.ListaMagazziniActivity;
import it.isplus.isplus.view.magazzino.ListaMovmagTraceActivity;
import it.isplus.isplus.view.magazzino.MovmagTraceViewActivity;
import it.isplus.isplus.view.magazzino.MovmagViewActivity;
import it.isplus.isplus.warehouse.home.WarehouseHomeActivity;

/** WH-1, 2, 3, 5, 6, 10: warehouse home, lists, detail and pickers. */
public class WarehouseListsTest extends WhStandInTest {

	/**
	 * Builds a launch intent whose "params" extra is a CXRDataBlock made from alternating
	 * key/value arguments. For example, params(X, "mode", "modifica", "from_doc", true) sets
	 * mode="modifica" and from_doc=true.
	 */
	static Intent params(Class<?> screen, Object... kv) {
		CXRDataBlock params = new CXRDataBlock();
		// Keys must be Strings, or the cast fails. An odd count of arguments fails on kv[i + 1]
		// with ArrayIndexOutOfBoundsException.
		for (int i = 0; i < kv.length; i += 2)
			params.set((String) kv[i], kv[i + 1]);
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("params", params);
	}

	/**
	 * Waits until the list's adapter exists and holds at least one item, then lays the list out so
	 * its rows get view holders. It returns as soon as the first item is there, so a count
	 * asserted straight after is the count at that moment.
	 */
	static RecyclerView list(Activity a, int id) throws InterruptedException {
		RecyclerView list = a.findViewById(id);
		await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
		// A zero spec is UNSPECIFIED with size 0. The following layout gives the list a 1000x2000
		// frame, and without it no children are attached, so findViewHolderForAdapterPosition
		// returns null.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 2000);
		return list;
	}

	@Test
	public void homeCardsOpenTheirScreens() throws Exception {
		WarehouseHomeActivity home = Robolectric.buildActivity(WarehouseHomeActivity.class).setup().get();
		RecyclerView cards = list(home, R.id.rw_warehouse_home);
		// The home screen shows 10 cards. The first one must open the trace list.
		assertEquals(10, cards.getAdapter().getItemCount());
		cards.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ListaMovmagTraceActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void movementListOpensTheMovementDetail() throws Exception {
		ListMovmagActivity activity = Robolectric.buildActivity(ListMovmagActivity.class).setup().get();
		RecyclerView rows = list(activity, R.id.rv_product_list_mov_mag);
		assertEquals(4, rows.getAdapter().getItemCount());
		rows.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(MovmagViewActivity.class.getName(), detail.getComponent().getClassName());

		MovmagViewActivity view = Robolectric.buildActivity(MovmagViewActivity.class, detail).setup().get();
		EditText name = view.findViewById(R.id.lNomeArt);
		// The detail fills its fields after the server replies, so the test waits for the article
		// name before reading the others.
		await(() -> name.getText().length() > 0);
		assertEquals("Farina tipo 00 sacco 25 kg", name.getText().toString());
		assertEquals("Magazzino produzione", ((EditText) view.findViewById(R.id.lDescrMag)).getText().toString());
		// For this movement the lSN view is hidden.
		assertEquals(View.GONE, view.findViewById(R.id.lSN).getVisibility());
	}

	@Test
	public void articlePickerListsMovableArticlesAndReturnsTheChosenOne() throws Exception {
		CXRDataBlock req = new CXRDataBlock();
		// The request block goes to the picker under "req_article_list" and carries fl_movmag=1.
		req.set("fl_movmag", 1);
		ListaArticoliActivity activity = Robolectric.buildActivity(ListaArticoliActivity.class,
				params(ListaArticoliActivity.class, "req_article_list", req)).setup().get();
		RecyclerView rows = list(activity, R.id.rv_product_list_mov_mag);
		assertEquals(4, rows.getAdapter().getItemCount());
		// Clicking the second row must end the picker with RESULT_OK and an "articolo" block whose
		// codice is not empty.
		rows.findViewHolderForAdapterPosition(1).itemView.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		CXRDataBlock chosen = (CXRDataBlock) shadowOf(activity).getResultIntent().getSerializableExtra("articolo");
		assertTrue(chosen.getString("codice").length() > 0);
	}

	@Test
	public void warehouseTreeReturnsTheTappedWarehouse() throws Exception {
		ListaMagazziniActivity activity = Robolectric.buildActivity(ListaMagazziniActivity.class).setup().get();
		ViewGroup container = activity.findViewById(R.id.relativeLayoutContainerTreeMag);
		// The tree is built into the container only after the data arrives, so the test waits for
		// its first child.
		await(() -> container.getChildCount() > 0);
		// find returns the clickable row around the "Azienda" label rather than the label itself.
		View company = find(container, "Azienda");
		company.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		CXRDataTree chosen = (CXRDataTree) shadowOf(activity).getResultIntent().getSerializableExtra("magazzino");
		// The returned company node carries its 2 child warehouses.
		assertEquals(2, chosen.getSonsCount());
	}

	@Test
	public void traceListShowsTheTracesOfItsTypeAndOpensOne() throws Exception {
		// In USCITA mode only one trace is listed. Its id is "2", and that id must be handed on to
		// the trace detail.
		ListaMovmagTraceActivity activity = Robolectric.buildActivity(ListaMovmagTraceActivity.class,
				params(ListaMovmagTraceActivity.class, "mod_tracciamento", ListaMovmagTraceActivity.ModTracciamento.USCITA)).setup().get();
		RecyclerView rows = list(activity, R.id.rv_product_list_mov_mag);
		assertEquals(1, rows.getAdapter().getItemCount());
		rows.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MovmagTraceViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", ((CXRDataBlock) next.getSerializableExtra("params")).getString("id_movmag_trace"));
	}

	@Test
	public void traceListIsShownAgainAfterRecreation() throws Exception {
		ActivityController<ListaMovmagTraceActivity> controller = Robolectric.buildActivity(ListaMovmagTraceActivity.class,
				params(ListaMovmagTraceActivity.class, "mod_tracciamento", ListaMovmagTraceActivity.ModTracciamento.USCITA)).setup();
		// Waiting for the list first makes sure the data loaded before the recreation.
		list(controller.get(), R.id.rv_product_list_mov_mag);
		controller.recreate();
		// controller.get() now returns the recreated activity, so list waits again on its new
		// RecyclerView and expects the same single trace.
		assertEquals(1, list(controller.get(), R.id.rv_product_list_mov_mag).getAdapter().getItemCount());
	}

	/** The view whose text (or a descendant's) equals text, clickable ancestor included. */
	static View find(View v, String text) {
		// A match needs the exact full text. Depth-first order means the first matching descendant
		// in child order wins.
		if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				// On the way back up the recursion, each clickable ancestor replaces the found
				// view, so the result is the outermost clickable non-ScrollView view up to v. For
				// container > row(clickable) > label "Azienda", the result is the row. A
				// ScrollView is never returned. With no match the result is null.
				if (found != null)
					return v.isClickable() && !(v instanceof android.widget.ScrollView) ? v : found;
			}
		return null;
	}
}
