/*
 * Robolectric tests of the navigation drawer as hosted by DomainActivity in search mode. They
 * cover the header for each session state, which entries exist with and without a login, expanding
 * the "Domini" group, launching screens from entries, caching the company logo, the feedback
 * dialog and settings. Drawer rows are found by walking the menu_container view tree. `rows`
 * collects every Integer-tagged view depth-first, and `row` returns the first whose
 * txt_item_menu_drawer text equals a label. Started activities are only read back from
 * Robolectric's shadow, so no target screen is created.
 */
package it.isplus.isplus.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import it.isplus.isplus.R;
import it.isplus.isplus.domain.DomainActivity;
import it.isplus.isplus.login.LoginDsoActivity;
import it.isplus.isplus.utility.CoreStandInTest;
import it.isplus.isplus.utility.SettingsActivity;

public class DrawerTest extends CoreStandInTest {

	private DomainActivity start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DomainActivity.class)
				.putExtra(DomainActivity.EXTRA_TYPE, DomainActivity.TYPE_SEARCH);
		return Robolectric.buildActivity(DomainActivity.class, intent).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Menu rows (tagged with their label id) in drawer order, sub-entries included. */
	private static void rows(View v, List<View> out) {
		// A tagged view counts as a row and its children are not searched. Untagged views that are
		// not ViewGroups are skipped, so only tagged views reach the output, in child order.
		if (v.getTag() instanceof Integer)
			out.add(v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				rows(((ViewGroup) v).getChildAt(i), out);
	}

	/**
	 * Returns null for an absent label, which lets tests assert that an entry is missing. Labels
	 * must match exactly.
	 */
	private static View row(DomainActivity a, String label) {
		List<View> rows = new ArrayList<>();
		rows(a.findViewById(R.id.menu_container), rows);
		for (View r : rows)
			if (label.equals(text(r, R.id.txt_item_menu_drawer)))
				return r;
		return null;
	}

	@Test
	public void headerAndEntriesFollowTheSessionAndAnEntryOpensItsScreen() {
		login("demo");
		DomainActivity a = start();
		// The header is the navigation view's first header view, index 0.
		View header = ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0);
		assertEquals("Utente Demo", text(header, R.id.textViewTitleDrawer));
		assertEquals("demo", text(header, R.id.textViewUsernameLogged));
		assertEquals("Istanza Demo", text(header, R.id.istanza_name));
		// two companies: the selected one is shown, its "base" code left out
		assertEquals(View.VISIBLE, header.findViewById(R.id.azienda_name).getVisibility());
		assertEquals("Azienda Demo", text(header, R.id.azienda_name));
		// The version line is looked up under nav_view itself, not in the header.
		assertEquals("versione 9.0.22 - sviluppatore", text(a.findViewById(R.id.nav_view), R.id.info_app));

		assertNotNull(row(a, "Home"));
		assertNotNull(row(a, "Account"));
		View mine = row(a, "I miei domini");
		// The sub-entry's container starts hidden, and clicking the "Domini" group row makes it
		// visible.
		assertEquals(View.GONE, ((View) mine.getParent()).getVisibility());
		row(a, "Domini").performClick();
		assertEquals(View.VISIBLE, ((View) mine.getParent()).getVisibility());
		// The sub-entry starts DomainActivity again, this time with the TYPE_MINE mode in the
		// extra.
		mine.performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DomainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(DomainActivity.TYPE_MINE, next.getStringExtra(DomainActivity.EXTRA_TYPE));
	}

	@Test
	public void anyUserWithTwoCompaniesMayChangeTheCompany() {
		login("magazzino");
		DomainActivity a = start();
		// The label comes from the string resource, so the check follows whatever that resource
		// holds.
		assertNotNull(row(a, a.getString(R.string.label_change_company_drawer)));
	}

	@Test
	public void withoutLoginTheHeaderOffersTheLoginAndNoUserEntries() {
		// A handshake without a login leaves the session anonymous, so the header offers the
		// login.
		cxr.handshake();
		DomainActivity a = start();
		View header = ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0);
		assertEquals(View.VISIBLE, header.findViewById(R.id.textViewLogin).getVisibility());
		assertEquals(View.GONE, header.findViewById(R.id.textViewUsernameLogged).getVisibility());
		assertNotNull(row(a, "Home"));
		// Entries that need a user are absent, while "Home" stays.
		assertNull(row(a, "Account"));
		assertNull(row(a, "Domini"));
		header.findViewById(R.id.textViewLogin).performClick();
		assertEquals(LoginDsoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theCompanyLogoIsAskedOnceAndKeptForTheNextScreens() throws Exception {
		login("demo");
		start();
		// The first screen's logo request ends with the blob kept as a cxr attribute. The second
		// screen must find it there and send no second getlogo call, so the count stays at 1.
		await(() -> cxr.getAttribute("logo_generale_blob") != null);
		start();
		// The always-true await adds no wait condition before the count is read.
		await(() -> true);
		assertEquals(1, server.calls("com.britevo.clacgest.generale.getlogo"));
	}

	@Test
	public void feedbackIsSentFromItsDialogAndSettingsOpenTheSettingsScreen() throws Exception {
		login("demo");
		DomainActivity a = start();
		row(a, "Feedback").performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The feedback input is taken as the first child of the dialog's custom-view container.
		EditText input = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
		input.setText("Ottima app");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The server must hold exactly one feedback row carrying the typed text.
		await(() -> server.data().rows("feedback").size() == 1);
		assertEquals("Ottima app", server.data().rows("feedback").get(0).get("testo"));

		// an empty text: the server's message is shown
		row(a, "Feedback").performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> "Scrivi il testo del feedback".equals(toastText()));

		row(a, "Impostazioni").performClick();
		// Settings is a plain activity start, read back from the shadow without being created.
		assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Returns null while no toast has been shown, so await can poll it before the first toast
	 * appears.
	 */
	private static String toastText() {
		return ShadowToast.getLatestToast() == null ? null
				: String.valueOf(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText());
	}
}
