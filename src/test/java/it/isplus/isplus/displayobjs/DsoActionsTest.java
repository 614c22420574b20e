package it.isplus.isplus.displayobjs;

import static it.isplus.isplus.login.DsoTestSupport.button;
import static it.isplus.isplus.login.DsoTestSupport.firstWithText;
import static it.isplus.isplus.login.DsoTestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivityBase;
import it.isplus.isplus.purchaseorder.views.PurchaseOrderCartActivity;
import it.isplus.isplus.purchaseorder.views.PurchaseOrderProductsActivity;
import it.isplus.isplus.utility.CoreStandInTest;
import it.isplus.isplus.utility.MyApplication;

/** DSO-19 company change, DSO-20 add to purchase cart, DSO-21 purchase order and its cart: actions of generic DSO screens (DSO-23 new contact: ContactsTest). */
public class DsoActionsTest extends CoreStandInTest {

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	private DisplayObjsActivityBase open(String beMethod, String shown) throws InterruptedException {
		return open(new Intent().putExtra(DisplayObjsActivity.BE_METHOD, beMethod), shown);
	}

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
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		row.performClick();
		await(a::isFinishing);
		assertEquals("2", cxr.getSessionData().getIdAzie());
	}

	@Test
	public void purchaseOrderSendsTheCartAndAnEmptyCartIsRefused() throws InterruptedException {
		MyApplication.clearCGFatturaAcq();
		DisplayObjsActivityBase a = open("cxr.dso.vc.order", "Invia ordine");
		button(root(a), "Invia ordine").performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
		String error = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
		assertEquals("Carrello vuoto", error);
		ShadowDialog.getLatestDialog().dismiss();

		CGMovimento mov = new CGMovimento();
		mov.setIdArt("10");
		mov.setCodeCombinato("ART10");
		mov.setQuantita(2);
		MyApplication.getCGFatturaAcq(5).addMovimentoEcommerce(mov.getDati(), 0.0);
		button(root(a), "Invia ordine").performClick();
		await(() -> "Ordine 1 inserito (1 righe)".equals(lastToast()));
		Map<String, Object> order = server.data().rows("purchase_orders").get(0);
		assertEquals(5, order.get("id_for"));
	}

	@Test
	public void productIsAddedToThePurchaseCartOnlyOnce() throws InterruptedException {
		MyApplication.clearCGFatturaAcq();
		MyApplication.getCGFatturaAcq(5);
		DisplayObjsActivityBase a = open(new Intent().putExtra(DisplayObjsActivity.BE_METHOD, "cxr.dso.vc.product")
				.putExtra(DisplayObjsActivity.ID_OBJ, 3), "Pompa di calore");
		String addToCart = a.getString(it.isplus.isplus.R.string.add_to_cart);
		await(() -> { // tapped until the article defaults, read in the background, are there
			if (MyApplication.getCGFatturaAcq().getNumMovimenti() == 0) {
				button(root(a), addToCart).performClick();
			}
			return MyApplication.getCGFatturaAcq().getNumMovimenti() == 1;
		});
		assertEquals(a.getString(it.isplus.isplus.R.string.item_added_to_cart), lastToast());
		assertEquals("EL003", MyApplication.getCGFatturaAcq().getMovimento(0).getString("code_combinato"));
		button(root(a), addToCart).performClick();
		assertEquals(a.getString(it.isplus.isplus.R.string.item_already_in_cart), lastToast());
		assertEquals(1, MyApplication.getCGFatturaAcq().getNumMovimenti());
	}

	private PurchaseOrderProductsActivity openSupplierProducts() throws InterruptedException {
		DisplayObjsActivityBase a = open("com.britevo.clacgest.purchaseorder.supplier.dynamic.detail", "Oleodinamica Rossi Spa");
		View row = firstWithText(root(a), "Oleodinamica Rossi Spa");
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		row.performClick();
		Intent products = shadowOf(a).getNextStartedActivity();
		PurchaseOrderProductsActivity p = Robolectric.buildActivity(PurchaseOrderProductsActivity.class, products).setup().get();
		await(() -> firstWithText(root(p), "OLIO-5L - Olio idraulico 5 litri") != null);
		return p;
	}

	@Test
	public void theProductsCartMenuShowsTheCartRecalculated() throws InterruptedException {
		PurchaseOrderProductsActivity p = openSupplierProducts();
		CGMovimento mov = new CGMovimento();
		mov.setIdArt("2");
		mov.setCodeCombinato("OLIO-5L");
		mov.setQuantita(2);
		MyApplication.getCGFatturaAcq().addMovimentoEcommerce(mov.getDati(), 0.0);
		shadowOf(p).clickMenuItem(0);
		Intent cart = shadowOf(p).getNextStartedActivity();
		PurchaseOrderCartActivity c = Robolectric.buildActivity(PurchaseOrderCartActivity.class, cart).setup().get();
		await(() -> firstWithText(root(c), "2 lt x 18.50 = 37.00 EUR") != null);
		assertEquals(37.0, MyApplication.getCGFatturaAcq().getTotmov(), 0.001);
		button(root(c), "Invia ordine").performClick();
		await(() -> "Ordine 1 inserito (1 righe)".equals(lastToast()));
	}
}
