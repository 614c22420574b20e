/*
 * Drives generic DSO screens through Robolectric against the server data kept by the test base.
 * Each test logs in, builds an activity from an intent and waits until a given text appears. It
 * then taps views and checks the session, toasts, dialogs, the purchase cart held in MyApplication
 * and the rows the server stored. When one screen starts another, the test builds the next
 * activity from the intent its shadow recorded, because Robolectric does not launch it. The cart
 * stays in MyApplication between screens, so rows added in one screen are seen by the next.
 */
package it.isplus.isplus.displayobjs;

import static it.isplus.isplus.login.DsoTestSupport.button;
import static it.isplus.isplus.login.DsoTestSupport.firstWithText;
import static it.isplus.isplus.login.DsoTestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivityBase;
import it.isplus.isplus.home.views.HomeDsoActivity;
import it.isplus.isplus.purchaseorder.views.PurchaseOrderCartActivity;
import it.isplus.isplus.purchaseorder.views.PurchaseOrderProductsActivity;
import it.isplus.isplus.utility.CoreStandInTest;
import it.isplus.isplus.utility.MyApplication;

/** DSO-19 company change, DSO-20 add to purchase cart, DSO-21 purchase order, DSO-28 its cart rows: actions of generic DSO screens (DSO-23 new contact: ContactsTest). */
public class DsoActionsTest extends CoreStandInTest {

	/**
	 * The decor view holds the whole window hierarchy, so text lookups also reach views outside
	 * the content layout.
	 */
	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/**
	 * Opens a screen that is chosen only by its backend method extra.
	 */
	private DisplayObjsActivityBase open(String beMethod, String shown) throws InterruptedException {
		return open(new Intent().putExtra(DisplayObjsActivity.BE_METHOD, beMethod), shown);
	}

	/**
	 * Logs in first because the screen loads its object with the session. It returns only once
	 * shown appears, so callers can look up rows right away. The extras are copied into a fresh
	 * intent aimed at DisplayObjsActivityBase, so an intent recorded from another screen can be
	 * reused.
	 */
	private DisplayObjsActivityBase open(Intent extras, String shown) throws InterruptedException {
		cxr.setUserName("mario.rossi@example.org");
		cxr.setPassword("dso1234");
		assertTrue(cxr.login());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayObjsActivityBase.class).putExtras(extras);
		DisplayObjsActivityBase a = Robolectric.buildActivity(DisplayObjsActivityBase.class, intent).setup().get();
		await(() -> firstWithText(root(a), shown) != null);
		return a;
	}

	@Test
	public void tappingACompanyMakesItTheCurrentOne() throws InterruptedException {
		DisplayObjsActivityBase a = open("cxr.azienda.dynamic.detail", "Filiale Nord");
		View row = firstWithText(root(a), "Filiale Nord");
		// The click listener sits on a row container rather than on the text view, so walk up the
		// parents until one has a listener.
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		row.performClick();
		// Choosing a company finishes the screen, and the session then holds that company's id.
		await(a::isFinishing);
		assertEquals("2", cxr.getSessionData().getIdAzie());
	}

	@Test
	public void aRecreatedScreenLoadsItsObjectAgain() throws InterruptedException {
		// Reuses the intent of a screen that is already open, so the rebuilt activity gets the
		// same extras.
		ActivityController<DisplayObjsActivityBase> c = Robolectric.buildActivity(DisplayObjsActivityBase.class, open("cxr.azienda.dynamic.detail", "Filiale Nord").getIntent());
		c.setup().recreate(); // e.g. the device is turned
		// After it is recreated, the new instance must load and show the company again.
		await(() -> firstWithText(root(c.get()), "Filiale Nord") != null);
	}

	@Test
	public void purchaseOrderSendsTheCartAndAnEmptyCartIsRefused() throws InterruptedException {
		// Starts from an empty cart so that the first send is refused.
		MyApplication.clearCGFatturaAcq();
		DisplayObjsActivityBase a = open("cxr.dso.vc.order", "Invia ordine");
		button(root(a), "Invia ordine").performClick();
		// ProgressDialog is itself an AlertDialog, so wait for the latest dialog to be an
		// AlertDialog that is not a progress dialog, which is the error message.
		await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
		String error = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
		assertEquals("Carrello vuoto", error);
		ShadowDialog.getLatestDialog().dismiss();

		CGMovimento mov = new CGMovimento();
		mov.setIdArt("10");
		mov.setCodeCombinato("ART10");
		mov.setQuantita(2);
		// This is the cart taken with 5, and the stored order's id_for is expected to be 5 below.
		MyApplication.getCGFatturaAcq(5).addMovimentoEcommerce(mov.getDati(), 0.0);
		button(root(a), "Invia ordine").performClick();
		// Waits for the toast of the stored order with its single row.
		await(() -> "Ordine 1 inserito (1 righe)".equals(lastToast()));
		Map<String, Object> order = server.data().rows("purchase_orders").get(0);
		assertEquals(5, order.get("id_for"));
	}

	/** Taps the clickable view that holds v (a row shown by its text). */
	private static void tap(View v) {
		// Same walk-up as in the company test, because the listener sits on a container.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	/** DSO home, its drawer entry "Fornitori", the supplier: its products page, once it shows product. */
	private PurchaseOrderProductsActivity openSupplierProducts(String supplier, String product) throws InterruptedException {
		cxr.setUserName("mario.rossi@example.org");
		cxr.setPassword("dso1234");
		assertTrue(cxr.login());
		// The home is built without extras. Its drawer entry starts the supplier list, whose
		// recorded intent is then opened like any DSO screen.
		HomeDsoActivity home = Robolectric.buildActivity(HomeDsoActivity.class).setup().get();
		tap(firstWithText(root(home), text(R.string.label_home_purchaseorder_drawer)));
		DisplayObjsActivityBase a = open(shadowOf(home).getNextStartedActivity(), supplier);
		tap(firstWithText(root(a), supplier));
		// The supplier tap starts the products activity, which is built here from the recorded
		// intent.
		PurchaseOrderProductsActivity p = Robolectric.buildActivity(PurchaseOrderProductsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		await(() -> firstWithText(root(p), product) != null);
		return p;
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void productIsAddedToThePurchaseCartFromItsRowOrItsScreenOnlyOnce() throws InterruptedException {
		PurchaseOrderProductsActivity p = openSupplierProducts("Oleodinamica Rossi Spa", "OLIO-5L - Olio idraulico 5 litri");
		// Two getParent steps lead from the title view to its row. Child 2 of the row holds the
		// action icons, and icon 3 adds the product to the cart.
		ViewGroup row = (ViewGroup) firstWithText(root(p), "OLIO-5L - Olio idraulico 5 litri").getParent().getParent();
		ViewGroup icons = (ViewGroup) row.getChildAt(2);
		await(() -> { // tapped until the article defaults, read in the background, are there
			// Clicking only while the cart is empty stops repeated polling from adding a second
			// row.
			if (MyApplication.getCGFatturaAcq().getNumMovimenti() == 0) {
				icons.getChildAt(3).performClick();
			}
			return MyApplication.getCGFatturaAcq().getNumMovimenti() == 1;
		});
		assertEquals(text(R.string.item_added_to_cart), lastToast());
		assertEquals("OLIO-5L", MyApplication.getCGFatturaAcq().getMovimento(0).getString("code_combinato"));
		// The cart takes the id of the supplier that was opened, 2 here.
		assertEquals(2, MyApplication.getCGFatturaAcq().getIdFor().intValue());

		tap(firstWithText(root(p), "OLIO-5L - Olio idraulico 5 litri")); // the product's own screen
		// Opens the product's own screen from the intent the row tap started, and the unit price
		// text shows that it has loaded.
		DisplayObjsActivityBase product = open(shadowOf(p).getNextStartedActivity(), "18.50 EUR / lt");
		await(() -> button(root(product), text(R.string.add_to_cart)) != null);
		// Taps repeatedly until the refusal toast shows. The count check below proves that none of
		// these taps added a row.
		await(() -> {
			button(root(product), text(R.string.add_to_cart)).performClick();
			return text(R.string.item_already_in_cart).equals(lastToast());
		});
		assertEquals(1, MyApplication.getCGFatturaAcq().getNumMovimenti());
	}

	/** The cart row showing name: its children are image, name, attributes, list price, price, quantity, unit, remove. */
	private static ViewGroup cartRow(Activity c, String name) {
		// The name view's parent is the row itself, so the child indexes listed above apply to it.
		return (ViewGroup) firstWithText(root(c), name).getParent();
	}

	/** The screen that took the place of c (a cart row's quantity or remove reopens the cart), once it shows text. */
	private DisplayObjsActivityBase next(Activity c, String text) throws InterruptedException {
		// Changing a quantity or removing a row finishes the cart and starts it again. So wait for
		// the finish, then build the screen that was started.
		await(c::isFinishing);
		DisplayObjsActivityBase n = Robolectric.buildActivity(DisplayObjsActivityBase.class, shadowOf(c).getNextStartedActivity()).setup().get();
		await(() -> firstWithText(root(n), text) != null);
		return n;
	}

	@Test
	public void cartRowsTakeATypedQuantityAndARemoveAndTheTotalFollows() throws InterruptedException {
		PurchaseOrderProductsActivity p = openSupplierProducts("Ferramenta Lombarda Srl", "VITE-M6 - Vite M6 zincata");
		for (String code : new String[] { "VITE-M6", "TRAPANO-X1" }) {
			CGMovimento mov = new CGMovimento();
			mov.setCodeCombinato(code);
			mov.setQuantita(10);
			MyApplication.getCGFatturaAcq().addMovimentoEcommerce(mov.getDati(), 0.0);
		}
		// The first options menu item starts the cart screen.
		shadowOf(p).clickMenuItem(0);
		PurchaseOrderCartActivity c = Robolectric.buildActivity(PurchaseOrderCartActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
		await(() -> firstWithText(root(c), "751.20 EUR") != null); // 10 x 0.12 + 10 x 75
		// Child 5 of the row is the quantity.
		assertEquals("10", ((TextView) cartRow(c, "TRAPANO-X1 - Trapano avvitatore X1").getChildAt(5)).getText().toString());

		// Tapping the quantity opens a dialog with an edit field, and confirming 3 restarts the
		// cart.
		cartRow(c, "TRAPANO-X1 - Trapano avvitatore X1").getChildAt(5).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.ecommere_quantity_edit)).setText("3");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 10 x 0.12 + 3 x 75 = 1.20 + 225 = 226.20.
		DisplayObjsActivityBase c2 = next(c, "226.20 EUR");

		// Child 7 is the remove control. Removing the screws leaves 3 x 75 = 225.00.
		cartRow(c2, "VITE-M6 - Vite M6 zincata").getChildAt(7).performClick();
		DisplayObjsActivityBase c3 = next(c2, "225.00 EUR");
		assertNotNull(firstWithText(root(c3), "Totale (1 righe)"));
		assertEquals(225.0, MyApplication.getCGFatturaAcq().getTotmov(), 0.001);
		button(root(c3), "Invia ordine").performClick();
		await(() -> "Ordine 1 inserito (1 righe)".equals(lastToast()) && c3.isFinishing()); // back to the products, reloaded
		// The stored order keeps its rows under righe. The one row left carries the edited
		// quantity and the unit price.
		Map<?, ?> row = (Map<?, ?>) ((java.util.List<?>) server.data().rows("purchase_orders").get(0).get("righe")).get(0);
		assertEquals("TRAPANO-X1 3.0 75.0", row.get("code_combinato") + " " + row.get("quantita") + " " + row.get("prezzo"));
	}

	@Test
	public void aCartRowWithAnOrderableUnitEditsTheOrderedQuantityItShows() throws InterruptedException {
		PurchaseOrderProductsActivity p = openSupplierProducts("Ferramenta Lombarda Srl", "VITE-M6 - Vite M6 zincata");
		CGMovimento mov = new CGMovimento();
		mov.setCodeCombinato("TRAPANO-X1");
		mov.setQuantita(20);
		// With an orderable unit the row shows and edits the ordered quantity, 2, and not the base
		// quantity, 20.
		mov.setUnitaOrdinabile("CF");
		mov.setQuantitaOrdinata(2);
		MyApplication.getCGFatturaAcq().addMovimentoEcommerce(mov.getDati(), 0.0);
		shadowOf(p).clickMenuItem(0);
		PurchaseOrderCartActivity c = Robolectric.buildActivity(PurchaseOrderCartActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
		await(() -> firstWithText(root(c), "150.00 EUR") != null); // 2 CF x 75

		cartRow(c, "TRAPANO-X1 - Trapano avvitatore X1").getChildAt(5).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText quantity = dialog.findViewById(R.id.ecommere_quantity_edit);
		// The dialog starts from the ordered quantity 2, not from 20.
		assertEquals("2", quantity.getText().toString());
		quantity.setText("3");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 3 ordered units at 75 give 225.00, and the row then shows 3.
		DisplayObjsActivityBase c2 = next(c, "225.00 EUR");
		assertEquals("3", ((TextView) cartRow(c2, "TRAPANO-X1 - Trapano avvitatore X1").getChildAt(5)).getText().toString());
	}
}
