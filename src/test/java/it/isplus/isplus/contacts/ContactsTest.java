/*
 * Tests the contact list and contact card screens through NewsStandInTest's logged-in server.
 * Helpers build ListaContattiActivity or ContactSchedaActivity from a ContactsData extra holding
 * the caller name and either a request or a contact id. The caller decides what tapping a row
 * does: a stock-movement caller gets the contact back as the activity result, and the drawer
 * caller opens its card. rows forces a measure and layout so view holders exist before rows are
 * read or clicked, and each check waits with waitFor because server answers arrive asynchronously.
 */
package it.isplus.isplus.contacts;

import static it.isplus.isplus.login.DsoTestSupport.button;
import static it.isplus.isplus.login.DsoTestSupport.editTexts;
import static it.isplus.isplus.login.DsoTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.model.ContactsData;
import it.isplus.isplus.contacts.old_contacts.ContactSchedaActivity;
import it.isplus.isplus.contacts.old_contacts.ListaContattiActivity;
import it.isplus.isplus.follownews.NewsStandInTest;

/** NEWS-11..13, 15, 16: contact list, picking, filters, adding and the contact card. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends NewsStandInTest {

	/**
	 * Builds the list for the given caller and request and waits until its adapter is set, so
	 * every test starts with the first page loaded.
	 */
	private ListaContattiActivity list(String caller, CXRRequest request) {
		ContactsData data = new ContactsData();
		data.setActivityCalling(caller);
		data.setRequest(request);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListaContattiActivity.class).putExtra("contact_data", data);
		ListaContattiActivity activity = Robolectric.buildActivity(ListaContattiActivity.class, intent).setup().get();
		waitFor(() -> rows(activity) != null);
		return activity;
	}

	/** The toolbar's menu, once the activity has filled it. */
	private static Menu menu(Activity activity) {
		// Items are added to the toolbar menu after setup, so the filter item's presence marks the
		// menu as ready.
		Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
		waitFor(() -> menu.findItem(R.id.btn_filtri) != null);
		return menu;
	}

	private static RecyclerView rows(Activity activity) {
		RecyclerView rv = activity.findViewById(R.id.rv_product_list_mov_mag);
		// Returns null until an adapter is set, which waitFor in list treats as not yet loaded.
		if (rv.getAdapter() == null) {
			return null;
		}
		// Without a measure and layout no view holders exist, and findViewHolderForAdapterPosition
		// returns null.
		rv.measure(0, 0);
		rv.layout(0, 0, 1000, 3000);
		return rv;
	}

	/**
	 * Reads the name shown in the row at that adapter position; the row must be laid out by rows
	 * first.
	 */
	private static String name(RecyclerView rv, int position) {
		return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_denominazione)).getText().toString();
	}

	@Test
	public void pickingAContactForAStockMovementReturnsIt() {
		// A request built as the load form builds it: ordered by name, estinto 0 and search_for 1.
		CXRRequest request = new CXRRequest();
		request.set("order_by", "nome");
		request.set("estinto", 0);
		request.set("search_for", 1);
		ListaContattiActivity activity = list("movmag_carico", request);
		// a load's contact is a supplier, as the load form asks
		assertEquals(2, rows(activity).getAdapter().getItemCount());
		assertEquals("Verdi Costruzioni di Luca Verdi", name(rows(activity), 1));

		SearchView search = (SearchView) menu(activity).findItem(R.id.menu_search_item).getActionView();
		// Passing true submits the query, which reloads the list filtered on the typed text.
		search.setQuery("ross", true);
		waitFor(() -> rows(activity).getAdapter().getItemCount() == 1);

		// Tapping a row for this caller sets RESULT_OK and ends the pick.
		rows(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The result holds the chosen contact as a serializable CXRDataBlock under contatto.
		CXRDataBlock contatto = (CXRDataBlock) shadowOf(activity).getResultIntent().getSerializableExtra("contatto");
		assertEquals("101", contatto.getString("id"));
		assertEquals("Rossi Forniture Srl", contatto.getCXRDataBlock("obj_contatto").getString("denominazione"));
	}

	@Test
	public void drawerListFiltersOpensCardsAndAddsContacts() {
		// The drawer caller sends an empty request and gets all five contacts.
		ListaContattiActivity activity = list("drawer", new CXRRequest());
		assertEquals(5, rows(activity).getAdapter().getItemCount());

		// the add button opens the insert screen; the contact typed there is in the list on return
		View fab = activity.findViewById(R.id.fab_add_contact);
		assertEquals(View.VISIBLE, fab.getVisibility());
		fab.performClick();
		// The add button starts the insert screen; its intent is taken here to build that screen.
		Intent insert = shadowOf(activity).getNextStartedActivity();
		ContactSimpleInsertDsoActivity form = Robolectric.buildActivity(ContactSimpleInsertDsoActivity.class, insert).setup().get();
		View root = form.getWindow().getDecorView();
		waitFor(() -> button(root, "Inserisci") != null);
		// The first field is the name and the second the email address.
		type(editTexts(root).get(0), "Idraulica Bianchi");
		type(editTexts(root).get(1), "bianchi@example.org");
		button(root, "Inserisci").performClick();
		waitFor(form::isFinishing);
		// Robolectric does not deliver results between the two activities, so the form's result is
		// passed back by hand.
		shadowOf(activity).receiveResult(insert, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		// The list reloads on return and now holds the new contact as the sixth row.
		waitFor(() -> rows(activity).getAdapter().getItemCount() == 6);
		assertEquals("Idraulica Bianchi", name(rows(activity), 2));

		// filter "Solo clienti" (the drawer list asks for closed contacts too)
		menu(activity).findItem(R.id.btn_filtri).getActionView().performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		ListView filters = ShadowDialog.getLatestDialog().findViewById(R.id.lista_filtri);
		// The dialog offers two filters; the first one is chosen and confirmed with the positive
		// button.
		waitFor(() -> filters.getChildCount() == 2);
		filters.performItemClick(filters.getChildAt(0), 0, 0);
		((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
		// Three contacts are left once the filter is applied.
		waitFor(() -> rows(activity).getAdapter().getItemCount() == 3);

		// any other caller opens the card of the tapped contact
		rows(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent card = shadowOf(activity).getNextStartedActivity();
		assertEquals(ContactSchedaActivity.class.getName(), card.getComponent().getClassName());
		// The first row after filtering is contact 102, and its card gets that id.
		assertEquals("102", ((ContactsData) card.getParcelableExtra("contact_data")).getIdContactSelected());
	}

	@Test
	public void filtersAreOfferedWhenTheDefaultsAreAlreadyLoaded() {
		// The first list loads the defaults, so the second list is built with them already
		// present.
		list("drawer", new CXRRequest());
		ListaContattiActivity activity = list("drawer", new CXRRequest());
		menu(activity).findItem(R.id.btn_filtri).getActionView().performClick();
		// Waits for the dialog and for its filter list, which shows that the filters are offered
		// with no new load.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lista_filtri) != null);
		ListView filters = ShadowDialog.getLatestDialog().findViewById(R.id.lista_filtri);
		waitFor(() -> filters.getChildCount() == 2);
	}

	private ContactSchedaActivity card(String id) {
		// Opens a card for the drawer caller, so links on the card open further cards.
		ContactsData data = new ContactsData();
		data.setActivityCalling("drawer");
		data.setIdContactSelected(id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactSchedaActivity.class).putExtra("contact_data", data);
		return Robolectric.buildActivity(ContactSchedaActivity.class, intent).setup().get();
	}

	@Test
	public void contactCardShowsDataContactsAddressesAndLinks() {
		// The title is the denominazione and the insegna field shows the sign; text_sesso stays
		// hidden for this contact.
		ContactSchedaActivity activity = card("101");
		waitFor(() -> activity.findViewById(R.id.text_insegna) != null);
		assertEquals("Rossi Forniture Srl", activity.getTitle().toString());
		assertEquals("Rossi", ((TextView) activity.findViewById(R.id.text_insegna)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.text_sesso).getVisibility());
		LinearLayout recapiti = activity.findViewById(R.id.corpo_recapiti);
		// Contact 101 has two contact details, the first being a phone number.
		assertEquals(2, recapiti.getChildCount());
		assertEquals("Telefono", ((TextView) recapiti.getChildAt(0).findViewById(R.id.hint_recapito)).getText().toString());
		// main address in its slot, the other one below
		assertEquals("Via Torino 5", ((TextView) activity.findViewById(R.id.indirizzo_main).findViewById(R.id.nome_indirizzo)).getText().toString());
		LinearLayout altri = activity.findViewById(R.id.corpo_altri_indirizzi);
		// The second address has no map button.
		assertEquals(View.GONE, altri.getChildAt(0).findViewById(R.id.btn_map).getVisibility());
		TextView comune = altri.getChildAt(0).findViewById(R.id.comune_provincia); // an address without CAP
		assertEquals(View.VISIBLE, comune.getVisibility());
		assertEquals("Lodi (LO)", comune.getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.card_categorie).getVisibility());

		// a linked contact opens its own card
		((LinearLayout) activity.findViewById(R.id.corpo_collegati)).getChildAt(0).findViewById(R.id.btn_action).performClick();
		// The linked contact opens a card for id 102.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("102", ((ContactsData) next.getParcelableExtra("contact_data")).getIdContactSelected());

		// an attachment is fetched and offered for saving; one the server does not have gives an error
		LinearLayout allegati = activity.findViewById(R.id.corpo_allegati);
		allegati.getChildAt(0).findViewById(R.id.btn_action).performClick();
		// The first attachment is fetched once from the file store and then offered for saving
		// through a create-document intent.
		waitFor(() -> server.calls("cxr.fs.file.get") == 1 && shadowOf(activity).peekNextStartedActivity() != null);
		Intent save = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
		assertEquals("visura.txt", save.getStringExtra(Intent.EXTRA_TITLE));
		// The second attachment is not on the server, so the fetch fails and shows the generic
		// error toast.
		allegati.getChildAt(1).findViewById(R.id.btn_action).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(activity.getString(R.string.errore), lastToast());
	}

	@Test
	public void turningTheCardWhileItLoadsShowsItOnce() {
		ContactsData data = new ContactsData();
		data.setActivityCalling("drawer");
		data.setIdContactSelected("101");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactSchedaActivity.class).putExtra("contact_data", data);
		ActivityController<ContactSchedaActivity> controller;
		// Holding the server's lock keeps the first load waiting until the activity has been
		// recreated.
		synchronized (server) { // the first load waits on the server until the screen has turned
			controller = Robolectric.buildActivity(ContactSchedaActivity.class, intent).setup();
			controller.recreate();
		}
		// Each of the two activity instances asks for the card once; the check passes when the
		// card is filled and both requests are counted.
		waitFor(() -> controller.get().findViewById(R.id.text_insegna) != null && server.calls("com.britevo.clacgest.contatto.getscheda") == 2);
		assertEquals("Rossi Forniture Srl", controller.get().getTitle().toString());
	}

	@Test
	public void privateContactShowsItsMaritalStatusLabel() {
		ContactSchedaActivity activity = card("102");
		waitFor(() -> activity.findViewById(R.id.text_stato_civile) != null);
		assertEquals("Coniugato/a", ((TextView) activity.findViewById(R.id.text_stato_civile)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.card_allegati).getVisibility());
	}

	@Test
	public void unknownContactShowsTheServerError() {
		// An unknown id shows the server's error text in a toast.
		card("999");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Contatto non trovato", lastToast());
	}
}
