/*
 * Robolectric tests of the e-commerce cart screen, built on EcomStandInTest. `openCart` seeds the
 * local cart with one movement (article 5, quantity 2) through `cart()`. It then opens
 * HomeActivity, reaches CartFragment from the toolbar cart action, and waits until loading is
 * hidden and the server's recalculate method has been called. From that common starting state the
 * tests check the recalculated total, saving the cart, repricing after a customer is chosen, and
 * opening a row's detail. Started screens are read from Robolectric's shadow and, where needed,
 * built by hand from the captured intent.
 */
package it.isplus.isplus.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.britevo.xmlrpc.data.CXRDataBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.old_contacts.ContactSchedaActivity;
import it.isplus.isplus.contacts.old_contacts.ListaContattiActivity;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.ecommerce.cart.CartFragment;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.ecommerce.item_detail.ItemDetailActivity;

/** ECOM-10..13: the cart recalculated by the server, saving it, choosing the customer, customer detail. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends EcomStandInTest {

	/** Home with two bags in the cart, then the cart screen from the toolbar, once recalculated. */
	private CartFragment openCart(HomeActivity[] out) {
		// The row carries only the article id, combined code and quantity. The article name
		// asserted later appears in the movement only after the server's recalculation.
		CXRDataBlock row = new CXRDataBlock();
		row.set("fl_ecommerce", true);
		row.set("id_art", "5");
		row.set("code_combinato", "BOR001");
		row.set("quantita", 2.0);
		cart().addMovimentoEcommerce(row, 0);
		HomeActivity activity = home();
		// The fragment is returned and the activity is handed back through the one-element array.
		out[0] = activity;
		menu(activity).findItem(R.id.menu_cart_item).getActionView().performClick();
		CartFragment fragment = shown(activity, CartFragment.class);
		// Both conditions are needed, since the loading view can already be hidden before the
		// first recalculation request has been counted.
		waitFor(() -> fragment.getView().findViewById(R.id.loading).getVisibility() == View.GONE
				&& server.calls("com.britevo.clacgest.ecommerce.doc.recalculate") > 0);
		return fragment;
	}

	private static String text(CartFragment f, int id) {
		return ((TextView) f.getView().findViewById(id)).getText().toString();
	}

	@Test
	public void cartShowsTheRecalculatedRowsAndTotal() {
		CartFragment cart = openCart(new HomeActivity[1]);
		// The two bags form a single cart row, so the article count is 1.
		assertEquals("Articoli nel carrello: 1", text(cart, R.id.ecommerce_cart_article_number));
		// 2 x (30 - 10%) with 22% VAT
		assertEquals(String.format("€ %.2f", 65.88), text(cart, R.id.ecommerce_cart_total));
		assertEquals("Borsa", cart().getMovimento(0).getString("nome_articolo"));
	}

	@Test
	public void savingTheCartStoresItAndEmptiesIt() {
		HomeActivity[] activity = new HomeActivity[1];
		CartFragment cart = openCart(activity);
		cart.getView().findViewById(R.id.ecommerce_cart_btn_save_cart).performClick();
		// Saving empties the local cart, which is what the wait polls for.
		waitFor(() -> cart().getNumMovimenti() == 0);
		assertEquals("Carrello salvato", lastToast());
		assertEquals(HomeActivity.class.getName(), shadowOf(activity[0]).getNextStartedActivity().getComponent().getClassName());
		// The server's documents with tipo 0 are counted after the save and must number two.
		assertEquals(2, server.data().where("ecom_documenti", "tipo", 0).size());
	}

	@Test
	public void aChosenCustomerRepricesTheCartAndOpensTheirCard() {
		HomeActivity[] activity = new HomeActivity[1];
		CartFragment cart = openCart(activity);
		clickMenu(activity[0], R.id.menu_customers);
		// The customer list is started for a result. It is polled with peek before it is taken, so
		// the intent is not consumed while the test is still waiting.
		waitFor(() -> shadowOf(activity[0]).peekNextStartedActivityForResult() != null);
		Intent list = shadowOf(activity[0]).getNextStartedActivityForResult().intent;
		assertEquals(ListaContattiActivity.class.getName(), list.getComponent().getClassName());
		assertTrue(list.getBooleanExtra("intent.extra.FROM_ECOMMERCE", false));
		// The list receives the e-commerce flag and the id of the cart's current customer, "4".
		assertEquals("4", list.getStringExtra("intent.extra.SELECTED_ID_CLI"));

		// Builds the chosen contact by hand and delivers it straight to the fragment with request
		// code 1001, as the contact list would return it.
		CGContatto picked = new CGContatto();
		picked.set("id", "102");
		CXRDataBlock dati = new CXRDataBlock();
		dati.set("id", "102");
		dati.set("denominazione", "Bianchi Mario");
		picked.setDati(dati);
		// The count is read before the result arrives, so the wait below detects the new
		// recalculation and not the one from openCart.
		int calls = server.calls("com.britevo.clacgest.ecommerce.doc.recalculate");
		cart.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("contatto", picked));
		waitFor(() -> server.calls("com.britevo.clacgest.ecommerce.doc.recalculate") > calls
				&& cart.getView().findViewById(R.id.loading).getVisibility() == View.GONE);
		assertEquals(Integer.valueOf(102), cart().getIdCli());
		// 5% for this customer: 2 x 28.50 with VAT
		assertEquals(String.format("€ %.2f", 69.54), text(cart, R.id.ecommerce_cart_total));
		assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.ecommerce_contact_layout).getVisibility());
		assertEquals("Bianchi Mario", text(cart, R.id.ecommerce_contatto_name));

		// The contact icon opens the customer's card, ContactSchedaActivity.
		cart.getView().findViewById(R.id.ecommerce_contatto_icon).performClick();
		assertEquals(ContactSchedaActivity.class.getName(), shadowOf(activity[0]).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRowArrowOpensTheRowDetail() {
		HomeActivity[] activity = new HomeActivity[1];
		CartFragment cart = openCart(activity);
		// laidOut makes the rows exist as views. The arrow is taken from the first row view found
		// in the recycler.
		laidOut(cart.getView().findViewById(R.id.ecommerce_cart_recycler)).findViewById(R.id.ecommerce_cart_item_next).performClick();
		Intent detail = shadowOf(activity[0]).getNextStartedActivityForResult().intent;
		assertEquals(ItemDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Robolectric does not start the captured activity, so the detail screen is built from the
		// intent, and its title is checked once its main object has loaded.
		ItemDetailActivity screen = Robolectric.buildActivity(ItemDetailActivity.class, detail).setup().get();
		waitFor(() -> screen.getMainObject() != null);
		assertEquals("Borsa", screen.getSupportActionBar().getTitle().toString());
	}
}
