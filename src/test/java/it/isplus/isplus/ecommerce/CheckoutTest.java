/*
 * Robolectric tests of the e-commerce checkout screen, starting from a local cart with one bag.
 * `open` seeds the cart, shows CheckoutFragment in HomeActivity and waits for the first server
 * recalculation. `activity` and `checkout` are shared by the helpers, so every test calls `open`
 * first. Choices are made by clicking layouts and picking in dialogs. `pick` and `recalculated`
 * wait until the recalculate call count passes the value read before the action and loading is
 * hidden. The tests then check totals, the stored documents and their codes, the messages shown,
 * the screens started next, and what the local cart keeps when the server refuses an order or
 * returns no number.
 */
package it.isplus.isplus.ecommerce;

import static it.isplus.isplus.login.DsoTestSupport.button;
import static it.isplus.isplus.login.DsoTestSupport.editTexts;
import static it.isplus.isplus.login.DsoTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.ContactSimpleUpdateDsoActivity;
import it.isplus.isplus.ecommerce.checkout.CheckoutFragment;
import it.isplus.isplus.ecommerce.delivery_options.DeliveryOptionsActivity;
import it.isplus.isplus.ecommerce.documents.DocumentDetailFragment;
import it.isplus.isplus.ecommerce.documents.DocumentListFragment;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.ecommerce.payment.PaymentMethodActivity;
import it.isplus.isplus.ecommerce.signorder.SignOrderActivity;
import standin.Reply;

/** ECOM-14..21: checkout, delivery options and slot, address, payment, quotation, order, signed order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends EcomStandInTest {

	/**
	 * Set by open and read by every helper. Calling a helper before open fails on the null fields.
	 */
	private HomeActivity activity;
	private CheckoutFragment checkout;

	/** Checkout of a cart with one bag (both pickup and delivery allowed), once recalculated. */
	private View open() {
		CXRDataBlock row = new CXRDataBlock();
		row.set("fl_ecommerce", true);
		row.set("id_art", "5");
		row.set("code_combinato", "BOR001");
		row.set("quantita", 1.0);
		cart().addMovimentoEcommerce(row, 0);
		activity = home();
		Utility.runNewFragment(activity, R.id.layout_ecommerce, CheckoutFragment.newInstance(), null);
		checkout = shown(activity, CheckoutFragment.class);
		// Passing 0 waits for the first recalculation the screen starts on its own.
		return recalculated(0);
	}

	/** The checkout view once more than calls recalculations have come back. */
	private View recalculated(int calls) {
		// The count must be strictly greater than the value passed. A caller that passes the count
		// read before its action therefore waits for that action's recalculation.
		waitFor(() -> server.calls("com.britevo.clacgest.ecommerce.doc.recalculate") > calls
				&& checkout.getView().findViewById(R.id.loading).getVisibility() == View.GONE);
		return checkout.getView();
	}

	/**
	 * Only presses the view. A caller that expects a recalculation waits afterwards with
	 * recalculated.
	 */
	private View click(int id) {
		int calls = server.calls("com.britevo.clacgest.ecommerce.doc.recalculate");
		checkout.getView().findViewById(id).performClick();
		return checkout.getView();
	}

	/**
	 * The count is read before choosing, so the wait catches the recalculation triggered by the
	 * choice.
	 */
	private View pick(int which) {
		int calls = server.calls("com.britevo.clacgest.ecommerce.doc.recalculate");
		pickInDialog(which);
		return recalculated(calls);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Pickup for every row and payment by bank transfer: all the checks pass. */
	private void ready() {
		// Pickup first, then payment index 0. The saved quotation later shows this as payment code
		// "BON".
		int calls = server.calls("com.britevo.clacgest.ecommerce.doc.recalculate");
		click(R.id.ecommerce_checkout_pick_button);
		recalculated(calls);
		click(R.id.ecommerce_checkout_payment_layout);
		pick(0);
	}

	@Test
	public void checkoutShowsCustomerTotalsAndTheMissingChoices() {
		View v = open();
		assertEquals("Giulia Verdi", text(v, R.id.ecommerce_customer_name));
		assertEquals(View.VISIBLE, v.findViewById(R.id.ecommerce_checkout_delivery_options_alert).getVisibility());
		assertEquals(View.VISIBLE, v.findViewById(R.id.ecommerce_checkout_payment_layout).getVisibility());
		// 27 + 22% VAT
		assertEquals(String.format("€ %.2f", 32.94), text(v, R.id.ecommerce_checkout_grand_total));
	}

	@Test
	public void deliveryForEveryRowAddsTransportAndOpensTheOptionsScreen() {
		View v = open();
		click(R.id.ecommerce_checkout_delivery_button);
		// One recalculation has happened since open, so passing 1 waits for the one the delivery
		// choice starts.
		v = recalculated(1);
		// Delivery is stored on the cart row as "CONSEGNA", and the customer's address fills the
		// shipping field.
		assertEquals("CONSEGNA", cart().getMovimento(0).getString("ecommerce_tipo_consegna"));
		assertEquals(View.GONE, v.findViewById(R.id.ecommerce_checkout_delivery_options_alert).getVisibility());
		assertEquals("Via Roma 10", text(v, R.id.ecommerce_shipping_address));
		assertEquals(View.VISIBLE, v.findViewById(R.id.ecommerce_checkout_shipping_total_layout).getVisibility());

		v.findViewById(R.id.ecommerce_checkout_delivery_options_layout).performClick();
		// The options screen is started for a result. It is built by hand from the captured intent
		// and must list the bag.
		Intent options = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(DeliveryOptionsActivity.class.getName(), options.getComponent().getClassName());
		DeliveryOptionsActivity screen = started(Robolectric.buildActivity(DeliveryOptionsActivity.class, options).setup().get());
		assertNotNull(withText(screen.findViewById(R.id.ecommerce_delivery_option_multiple_recycler), "Borsa"));
	}

	@Test
	public void aDeliverySlotAndAnotherAddressAreChosenFromDialogs() {
		open();
		click(R.id.ecommerce_checkout_delivery_button);
		recalculated(1);
		click(R.id.ecommerce_checkout_delivery_date_layout);
		View v = pick(1);
		// Index 1 in the slot dialog is stored as the slot code "LUN-P".
		assertEquals("LUN-P", cart().getTableTipiSlot().getRow(0).getString("code_slot_selected"));
		assertEquals(View.GONE, v.findViewById(R.id.ecommerce_checkout_dateslot_alert).getVisibility());
		// transport 7.50 + 5% for the afternoon slot = 7.88, with VAT; the total is 27 + 7.88 + 22% VAT
		assertEquals(String.format("€ %.2f", 9.61), text(v, R.id.ecommerce_checkout_shipping_total));
		assertEquals(String.format("€ %.2f", 42.55), text(v, R.id.ecommerce_checkout_grand_total));

		click(R.id.ecommerce_checkout_shipping_layout);
		v = pick(1);
		assertEquals("Corso Italia 2", text(v, R.id.ecommerce_shipping_address));
		// The second address also sets the destination province in the transport data.
		assertEquals("TO", cart().getDatiTrasporto().getString("prov_dest"));

		// the order sent shows the same total in its detail under "I miei ordini"
		click(R.id.ecommerce_checkout_payment_layout);
		// The grand total is captured once payment is chosen, so it can be compared with the
		// detail of the sent order.
		String total = text(pick(0), R.id.ecommerce_checkout_grand_total);
		click(R.id.ecommerce_checkout_btn_submit_order);
		waitFor(() -> cart().getNumMovimenti() == 0);
		// HomeActivity is reopened with the "myorders" fragment extra. The list must show two
		// documents, and the first one is opened.
		HomeActivity orders = started(Robolectric.buildActivity(HomeActivity.class, new Intent(activity, HomeActivity.class).putExtra("fragment", "myorders")).setup().get());
		RecyclerView rv = shown(orders, DocumentListFragment.class).getView().findViewById(R.id.ecommerce_document_list_recycler);
		waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
		laidOut(rv).findViewHolderForAdapterPosition(0).itemView.performClick();
		TextView detailTotal = shown(orders, DocumentDetailFragment.class).getView().findViewById(R.id.ecommerce_document_detail_total_doc);
		waitFor(() -> detailTotal.getText().length() > 0);
		assertEquals(total, detailTotal.getText().toString());
	}

	@Test
	public void thePaymentMethodIsChosenAndItsFeeAdded() {
		open();
		click(R.id.ecommerce_checkout_payment_layout);
		View v = pick(1);
		assertEquals("CON", cart().getCodePagamento());
		assertEquals("Contrassegno", text(v, R.id.ecommerce_checkout_payment_method));
		assertEquals(View.VISIBLE, v.findViewById(R.id.ecommerce_checkout_payment_total_layout).getVisibility());
	}

	@Test
	public void aQuotationNeedsTheDeliveryChoiceThenIsSaved() {
		open();
		click(R.id.ecommerce_checkout_btn_save_quotation);
		// Without a pickup or delivery choice for each row, saving is refused with a toast and
		// nothing is sent.
		assertEquals("Scegli ritiro o consegna per ogni articolo", lastToast());
		ready();
		click(R.id.ecommerce_checkout_btn_save_quotation);
		waitFor(() -> cart().getNumMovimenti() == 0);
		assertEquals("Preventivo salvato", lastToast());
		List<Map<String, Object>> quotations = server.data().where("ecom_documenti", "tipo", 1);
		assertEquals(1, quotations.size());
		// Exactly one quotation document (tipo 1) is stored, with the payment code picked in
		// ready.
		assertEquals("BON", quotations.get(0).get("code_pagamento"));
	}

	@Test
	public void anOrderIsSubmittedWithItsNumber() {
		open();
		click(R.id.ecommerce_checkout_btn_submit_order);
		assertEquals("Scegli ritiro o consegna per ogni articolo", lastToast());
		ready();
		click(R.id.ecommerce_checkout_btn_submit_order);
		waitFor(() -> cart().getNumMovimenti() == 0);
		// The toast carries the order number the server returned, and HomeActivity is started
		// next.
		assertEquals("Ordine WEB/2 registrato", lastToast());
		assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anOrderAnsweredWithoutANumberKeepsTheCart() {
		open();
		ready();
		// Insert now answers ok without any number. The screen shows "Ordine non registrato" and
		// the single cart row is kept.
		server.register("com.britevo.clacgest.ecommerce.ordine.insert", c -> Reply.ok());
		click(R.id.ecommerce_checkout_btn_submit_order);
		waitFor(() -> server.calls("com.britevo.clacgest.ecommerce.ordine.insert") == 1
				&& checkout.getView().findViewById(R.id.loading).getVisibility() == View.GONE);
		assertEquals("Ordine non registrato", lastToast());
		assertEquals(1, cart().getNumMovimenti());
	}

	@Test
	public void aSignedOrderCarriesTheSignature() {
		open();
		ready();
		click(R.id.ecommerce_checkout_btn_customer_sign_order);
		Intent sign = shadowOf(activity).getNextStartedActivity();
		assertEquals(SignOrderActivity.class.getName(), sign.getComponent().getClassName());
		SignOrderActivity screen = started(Robolectric.buildActivity(SignOrderActivity.class, sign).setup().get());
		assertEquals("Firma di Giulia Verdi", text(screen.getWindow().getDecorView(), R.id.ecommerce_sign_order_name));
		screen.findViewById(R.id.ecommerce_sign_order_btn_confirm_order).performClick();
		waitFor(() -> cart().getNumMovimenti() == 0);
		List<Map<String, Object>> orders = server.data().where("ecom_documenti", "tipo", 2);
		// After signing there are two tipo-2 documents. The one at index 1 carries the signature
		// blob.
		assertEquals(2, orders.size());
		assertNotNull(((Map<?, ?>) orders.get(1).get("obj_signature")).get("sign_datablob"));
	}

	@Test
	public void aSignedOrderTheServerRefusesStopsLoadingAndKeepsTheCart() {
		open();
		ready();
		click(R.id.ecommerce_checkout_btn_customer_sign_order);
		Intent sign = shadowOf(activity).getNextStartedActivity();
		SignOrderActivity screen = started(Robolectric.buildActivity(SignOrderActivity.class, sign).setup().get());
		// The errors are registered after the sign screen opens, for both insert and update, so
		// either request the confirm button sends is refused.
		server.register("com.britevo.clacgest.ecommerce.ordine.insert", c -> Reply.error("KO", "Ordine rifiutato"));
		server.register("com.britevo.clacgest.ecommerce.ordine.update", c -> Reply.error("KO", "Ordine rifiutato"));
		screen.findViewById(R.id.ecommerce_sign_order_btn_confirm_order).performClick();
		// The loading view must be hidden again after the refusal, while the cart keeps its row.
		waitFor(() -> screen.findViewById(R.id.loading).getVisibility() == View.GONE);
		assertEquals(1, cart().getNumMovimenti());
	}

	@Test
	public void theCustomerEditedFromItsCardShowsOnTheCard() {
		open().findViewById(R.id.ecommerce_contact_layout).performClick();
		Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
		ContactSimpleUpdateDsoActivity screen = Robolectric.buildActivity(ContactSimpleUpdateDsoActivity.class, edit).setup().get();
		View form = screen.getWindow().getDecorView();
		waitFor(() -> button(form, "Salva") != null);
		// The first edit text of the form is taken as the customer's name.
		type(editTexts(form).get(0), "Giulia Verdi Bassi");
		int calls = server.calls("com.britevo.clacgest.ecommerce.doc.recalculate");
		button(form, "Salva").performClick();
		waitFor(screen::isFinishing);
		// Robolectric does not deliver results between activities, so the edit screen's result
		// code and intent are handed to the checkout's activity by hand.
		shadowOf(activity).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertEquals("Giulia Verdi Bassi", text(recalculated(calls), R.id.ecommerce_customer_name));
	}

	@Test
	public void anOrderPaidOnlineOpensItsPayment() {
		open();
		// Passing 1 because open already saw one recalculation.
		click(R.id.ecommerce_checkout_pick_button);
		recalculated(1);
		click(R.id.ecommerce_checkout_payment_layout);
		// Payment index 2 makes the submitted order open PaymentMethodActivity, whose title
		// carries the order number.
		pick(2);
		click(R.id.ecommerce_checkout_btn_submit_order);
		waitFor(() -> cart().getNumMovimenti() == 0);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		PaymentMethodActivity screen = Robolectric.buildActivity(PaymentMethodActivity.class, pay).setup().get();
		waitFor(() -> screen.getMainObject() != null);
		assertEquals("Pagamento WEB/2", screen.getSupportActionBar().getTitle().toString());
	}
}
