/*
 * Walks the DSO home, a paged item list and its search, and an item detail through Robolectric,
 * using the server data kept by the test base. Each test logs in, builds an activity and waits for
 * a text. It follows button taps by reading the intent the shadow recorded and building that
 * screen. Picker results, dialog choices and picked files are fed back by hand through shadows.
 * The class runs on a 320 by 300 dp screen configuration.
 */
package it.isplus.isplus.displayobjs;

import static it.isplus.isplus.login.DsoTestSupport.button;
import static it.isplus.isplus.login.DsoTestSupport.firstWithText;
import static it.isplus.isplus.login.DsoTestSupport.lastToast;
import static it.isplus.isplus.login.DsoTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.ContactDsoActivity;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivityBase;
import it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderAdapter;
import it.isplus.isplus.home.views.HomeDsoActivity;
import it.isplus.isplus.utility.CoreStandInTest;

/** DSO-1, 8-17, 24: the DSO home, a paged searchable list, a detail with edits, attachments and actions. */
@Config(qualifiers = "w320dp-h300dp")
public class DsoScreensTest extends CoreStandInTest {

	/**
	 * Every screen below needs the session that this login opens.
	 */
	private void loginAsMario() {
		cxr.setUserName("mario.rossi@example.org");
		cxr.setPassword("dso1234");
		assertTrue(cxr.login());
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/**
	 * setup creates, starts and resumes the activity, and the method then waits until shown
	 * appears.
	 */
	private <T extends Activity> T open(Class<T> cls, Intent intent, String shown) throws InterruptedException {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		await(() -> firstWithText(root(a), shown) != null);
		return a;
	}

	/** Taps the button and opens the screen it starts. */
	private DisplayObjsActivityBase follow(Activity from, String label, String shown) throws InterruptedException {
		button(root(from), label).performClick();
		// The start may come after a background load, so wait for a recorded intent before taking
		// it.
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails if the button started any screen other than the generic DSO activity.
		assertEquals(DisplayObjsActivityBase.class.getName(), next.getComponent().getClassName());
		return open(DisplayObjsActivityBase.class, next, shown);
	}

	/** Logs in and opens the item list from the DSO home. */
	private DisplayObjsActivityBase itemList() throws InterruptedException {
		loginAsMario();
		HomeDsoActivity home = open(HomeDsoActivity.class, new Intent(), "Benvenuto");
		// The home button's label carries the item count, 7.
		return follow(home, "Elementi (7)", "EL001 - Caldaia a condensazione");
	}

	/** Submits a search text and lets the 300 ms debounce pass. */
	private static void submit(androidx.appcompat.widget.SearchView search, String text) {
		// Passing true submits the query as a search key press would.
		search.setQuery(text, true);
		// Advances the main looper clock so that the delayed search runs.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
	}

	private int rows(Activity a) {
		// Counts adapter items rather than visible children, so the progress row at the end of a
		// page is counted too.
		RecyclerView list = root(a).findViewById(R.id.dso_paginated_section_recycler);
		return list.getAdapter().getItemCount();
	}

	@Test
	public void homeShowsTheServerSectionsAndOpensTheListAndItsPages() throws InterruptedException {
		loginAsMario();
		HomeDsoActivity home = open(HomeDsoActivity.class, new Intent(), "Benvenuto");
		assertEquals("Home Mario Rossi", home.getSupportActionBar().getTitle().toString());
		assertNotNull(firstWithText(root(home), "Area riservata"));

		DisplayObjsActivityBase list = follow(home, "Elementi (7)", "EL001 - Caldaia a condensazione");
		assertEquals("Elementi", list.getSupportActionBar().getTitle().toString());
		assertEquals(6, rows(list)); // 5 rows and the progress row
		NestedScrollView scroll = list.findViewById(R.id.main_nsv_dso);
		// Scrolling past the end asks for the next page. Then the 7 items fill the list and the
		// progress row is gone: 5 + 1 rows become 7.
		scroll.scrollTo(0, 5000);
		await(() -> firstWithText(root(list), "EL007 - Addolcitore") != null);
		assertEquals(7, rows(list));
	}

	/** The first slide of an image carousel under v, or null. */
	private static ImageView slide(View v) {
		// A carousel is a RecyclerView whose adapter is an ImageSliderAdapter, and its first
		// laid-out child is the first slide.
		if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ImageSliderAdapter) {
			return (ImageView) ((RecyclerView) v).getChildAt(0);
		}
		// Depth-first search over the children. For a view that is not a group, the loop condition
		// fails at once.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ImageView found = slide(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void anImageCarouselOnTheHomeFitsItsImagesAsAsked() throws InterruptedException {
		// setSingletonInstance throws if an instance is already set, and the earlier one is then
		// kept.
		try {
			Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
		} catch (IllegalStateException alreadySet) {
			// set by an earlier test of this process (Robolectric installs no PicassoProvider)
		}
		Map<String, Object> carousel = new HashMap<>();
		carousel.put("key", "foto");
		carousel.put("type", "url_image");
		carousel.put("value", "http://127.0.0.1/img/foto.png");
		// Adds a url_image entry to the home data the server returns, so that the home shows a
		// carousel.
		server.data().rows("dso_home").add(carousel);
		loginAsMario();
		HomeDsoActivity home = open(HomeDsoActivity.class, new Intent(), "Benvenuto");
		await(() -> slide(root(home)) != null);
		// The entry gives no fit option, and the slide shows FIT_CENTER.
		assertEquals(ImageView.ScaleType.FIT_CENTER, slide(root(home)).getScaleType());
	}

	@Test
	public void typedCodeInTheReaderFieldRunsItsAction() throws InterruptedException {
		loginAsMario();
		HomeDsoActivity home = open(HomeDsoActivity.class, new Intent(), "Cerca per codice");
		// The code reader is the first edit text on the home.
		EditText reader = it.isplus.isplus.login.DsoTestSupport.editTexts(root(home)).get(0);
		reader.setText("EL003");
		// The keyboard's done action submits the typed code.
		reader.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		await(() -> "Trovato: Pompa di calore".equals(lastToast()));
		reader.setText("XX999");
		reader.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		// A progress dialog is an AlertDialog too, so wait for one that is not, which is the
		// not-found message.
		await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
				&& !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
		assertEquals("Nessun elemento con codice XX999", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog
				.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void searchFiltersTheListAndShortTextsAreIgnoredAndClosingRestoresIt() throws InterruptedException {
		DisplayObjsActivityBase list = itemList();
		android.view.MenuItem item = shadowOf(list).getOptionsMenu().findItem(R.id.menu_search_item);
		androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) item.getActionView();
		item.expandActionView(); // the tap on the search icon
		// Opens the search field as a tap on it would.
		search.setIconified(false);
		submit(search, "nessuno"); // no match while the next-page row shows
		// With no match the list has no rows at all, not even the progress row.
		await(() -> rows(list) == 0);
		submit(search, "caldaia");
		await(() -> rows(list) == 2);
		assertNotNull(firstWithText(root(list), "EL006 - Caldaia a pellet"));
		submit(search, "zz"); // fewer than 3 characters: ignored
		// Checked without waiting, because an ignored text starts no new search.
		assertEquals(2, rows(list));

		View close = search.findViewById(androidx.appcompat.R.id.search_close_btn);
		close.performClick(); // clears the text
		assertEquals(View.VISIBLE, close.getVisibility());
		close.performClick(); // closes the search
		// Lets the debounce pass after closing, so that the unfiltered list loads again.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
		// Back to the first page: 5 items and the progress row.
		await(() -> rows(list) == 6);
		((NestedScrollView) list.findViewById(R.id.main_nsv_dso)).scrollTo(0, 5000); // the next page still comes
		await(() -> rows(list) == 7);
	}

	@Test
	public void detailEditsAreCheckedSavedAndTheTriggerIsSent() throws InterruptedException {
		DisplayObjsActivityBase list = itemList();
		DisplayObjsActivityBase detail = follow(list, "EL002 - Climatizzatore", "Pulizia filtri");

		// The code field is found by its current value.
		EditText code = (EditText) firstWithText(root(detail), "EL002");
		code.requestFocus();
		code.setText("EL001");
		// Losing focus runs the server check of the new code, and the result is shown in the
		// detail.
		code.clearFocus(); // the server says the code is taken
		await(() -> firstWithText(root(detail), "Codice già usato") != null);
		code.requestFocus();
		code.setText("EL020");
		code.clearFocus();
		await(() -> firstWithText(root(detail), "Codice disponibile") != null);

		button(root(detail), "Segnala").performClick();
		await(() -> "Segnalazione registrata (trigger)".equals(lastToast()));
		// The trigger row records the detail's object id, 2.
		Map<String, Object> trigger = server.data().rows("dso_triggers").get(0);
		assertEquals(2, trigger.get("obj_id"));

		firstWithText(root(detail), "Scegli contatto").performClick(); // DSO-13: pick a contact
		await(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent picker = shadowOf(detail).getNextStartedActivity();
		assertEquals(ContactDsoActivity.class.getName(), picker.getComponent().getClassName());
		// The contact list opens in selector mode, so a tap on a row returns that contact to the
		// caller.
		assertTrue(picker.getBooleanExtra(DisplayObjsActivity.SELECTOR_MODE, false));
		ContactDsoActivity contacts = open(ContactDsoActivity.class, picker, "Rossi Forniture Srl");
		// In selector mode the screen does not show the Etichetta text.
		assertNull(firstWithText(root(contacts), "Etichetta"));
		submit((androidx.appcompat.widget.SearchView) shadowOf(contacts).getOptionsMenu().findItem(R.id.menu_search_item).getActionView(), "nessunnome");
		await(() -> rows(contacts) == 0);
		submit((androidx.appcompat.widget.SearchView) shadowOf(contacts).getOptionsMenu().findItem(R.id.menu_search_item).getActionView(), "verdi");
		await(() -> rows(contacts) == 1);
		View row = firstWithText(root(contacts), "Verdi Costruzioni di Luca Verdi");
		// The tap listener sits on a parent of the text view.
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		row.performClick();
		// Robolectric does not deliver results on its own, so hand the list's result code and
		// intent back to the detail.
		shadowOf(detail).receiveResult(picker, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
		// The chosen contact's name now shows in the detail.
		await(() -> firstWithText(root(detail), "Verdi Costruzioni di Luca Verdi") != null);

		// This button's effect is checked below as done being true.
		button(root(detail), "Completato").performClick();
		button(root(detail), "Salva").performClick();
		// on_success.message replaces the server text
		await(() -> detail.isFinishing() && "Salvato".equals(lastToast()));
		// The saved item keeps the code that passed the check, done set to true and the chosen
		// contact's id, 103.
		assertEquals("EL020", server.data().find("dso_items", "id", 2).get("code"));
		assertEquals(true, server.data().find("dso_items", "id", 2).get("done"));
		assertEquals("103", ((Map<?, ?>) server.data().find("dso_items", "id", 2).get("contatto")).get("id"));
	}

	/** The view at index i of the row whose title is shown as title. */
	private static View field(Activity a, String title, int i) {
		// The title view and the field's controls share one parent, so i indexes into that row.
		return ((ViewGroup) firstWithText(root(a), title).getParent()).getChildAt(i);
	}

	/** Taps the field's attach icon (and option, if any), then hands back a picked file of that name. */
	private static void attach(Activity a, String title, int option, String name, String content) {
		// Child 1 is the attach icon. option is the row to pick in the dialog it opens, or -1 when
		// no dialog opens.
		field(a, title, 1).performClick();
		if (option >= 0) {
			pickInDialog(option);
		}
		// Registers content and a display-name cursor under a content uri, so the screen can read
		// the picked file and its name.
		Uri uri = Uri.parse("content://picked/" + name);
		ShadowContentResolver resolver = shadowOf(a.getContentResolver());
		resolver.registerInputStream(uri, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
		cursor.setResults(new Object[][] { { name } });
		resolver.setCursor(uri, cursor);
		// Takes the intent the tap started for a result and answers it with the uri.
		Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
		// Runs the posted work that reads the file and updates the field.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pickInDialog(int which) {
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog may belong to either AlertDialog class, and the two share no type, so each is
		// cast on its own.
		ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
				: ((android.app.AlertDialog) dialog).getListView();
		// Clicks the row at position which, with id which, as a tap would.
		list.performItemClick(list, which, which);
	}

	@Test
	public void storedFileWithoutSizeShowsItsName() throws InterruptedException {
		// The stored attachment has a filename but no size, and its name must still be listed.
		server.data().find("dso_items", "id", 3).put("allegati", new HashMap<>(Map.of("filename", "verbale.txt")));
		DisplayObjsActivityBase detail = follow(itemList(), "EL003 - Pompa di calore", "Controllo pressione");
		assertNotNull(firstWithText(root(detail), "verbale.txt"));
	}

	@Test
	public void detailAttachmentsDateTimeChoicesAndAddressAreSavedAndShownAgain() throws InterruptedException {
		DisplayObjsActivityBase list = itemList();
		DisplayObjsActivityBase detail = follow(list, "EL003 - Pompa di calore", "Controllo pressione");

		// Reports external storage as mounted before attaching.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		attach(detail, "Foto", 2, "grande.jpg", "x".repeat(2500000)); // camera, gallery, files; over 2 MB: refused
		// The refusal toast starts with the max-size text, and no success toast is shown.
		assertTrue(lastToast().startsWith(detail.getString(R.string.label_maxsize_superata)));
		assertFalse(ShadowToast.showedToast(detail.getString(R.string.label_allegato_ok)));
		attach(detail, "Foto", 2, "caldaia.jpg", "jpg");
		attach(detail, "Allegati", -1, "verbale.txt", "verbale");
		attach(detail, "Allegati", -1, "fattura.pdf", "pdf");
		attach(detail, "Allegati", -1, "terzo.pdf", "pdf"); // at most 2 files: not added

		field(detail, "Data intervento", 1).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is zero-based, so 2 is March, shown later as 3/15/25.
		date.updateDate(2025, 2, 15);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		field(detail, "Ora", 2).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(14, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		field(detail, "Priorità", 1).performClick();
		pickInDialog(3); // after "no selection": Bassa, Media, Alta
		field(detail, "Interventi", 1).performClick();
		// A multi-choice list: rows 1 and 2 are checked and then confirmed, and they are shown as
		// two values joined by a comma.
		pickInDialog(1);
		pickInDialog(2);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The address parts are found by their tags.
		type((EditText) root(detail).findViewWithTag("indirizzo"), "Via Roma 1");
		type((EditText) root(detail).findViewWithTag("comune"), "Torino");
		root(detail).findViewWithTag("nazione").performClick();
		pickInDialog(1); // Italia, Svizzera, Francia

		shadowOf(Looper.getMainLooper()).idle(); // dialog buttons answer through the looper
		button(root(detail), "Salva").performClick();
		await(() -> detail.isFinishing() && "Salvato".equals(lastToast()));
		// Reopening from the list loads the item again, so each value below shows that it was
		// saved.
		DisplayObjsActivityBase again = follow(list, "EL003 - Pompa di calore", "Controllo pressione");
		for (String shown : new String[] { "caldaia.jpg", "verbale.txt", "fattura.pdf", "3/15/25", "14:30", "Alta",
				"Controllo, Sostituzione", "Via Roma 1", "Torino", "CH" }) {
			assertNotNull(shown, firstWithText(root(again), shown));
		}
		// The third file was refused, so it is not stored.
		assertNull(firstWithText(root(again), "terzo.pdf"));
	}
}
