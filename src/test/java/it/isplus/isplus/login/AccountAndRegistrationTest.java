/*
 * Tests the registration and account screens by finding buttons and fields through their visible
 * text and layout order, using DsoTestSupport on each activity's decor view. The server and client
 * come from CoreStandInTest. open() builds an activity and waits for a named button, since the
 * forms appear asynchronously. loginAs logs the client in directly before the account screen
 * opens. Assertions cover toasts, started activities, login state and the server's users table.
 */
package it.isplus.isplus.login;

import static it.isplus.isplus.login.DsoTestSupport.button;
import static it.isplus.isplus.login.DsoTestSupport.editTexts;
import static it.isplus.isplus.login.DsoTestSupport.lastToast;
import static it.isplus.isplus.login.DsoTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import it.isplus.isplus.R;
import it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListDialogFragment;
import it.isplus.isplus.utility.CoreStandInTest;

/** DSO-6 registration, DSO-7 account screen (logout, delete). */
public class AccountAndRegistrationTest extends CoreStandInTest {

	/**
	 * The decor view covers the whole window, so lookups also reach views outside the content
	 * area.
	 */
	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/**
	 * Waits for the button because the screens fill in their forms after setup returns.
	 */
	private <T extends Activity> T open(Class<T> cls, String button) throws InterruptedException {
		T a = Robolectric.buildActivity(cls).setup().get();
		await(() -> button(root(a), button) != null);
		return a;
	}

	/**
	 * Logs in through the client itself; assertTrue fails the test at once if the login is
	 * refused.
	 */
	private void loginAs(String user) {
		cxr.setUserName(user);
		cxr.setPassword("dso1234");
		assertTrue(cxr.login());
	}

	@Test
	public void registrationChecksRequiredFieldsAndCreatesTheUser() throws InterruptedException {
		RegistrationDsoActivity a = open(RegistrationDsoActivity.class, "Registrati");
		List<EditText> fields = editTexts(root(a));
		// The registration form has four visible fields: email, first name, surname and password,
		// in that order.
		assertEquals(4, fields.size());
		type(fields.get(0), "nuovo.utente@example.org");
		type(fields.get(2), "Verdi");
		button(root(a), "Registrati").performClick();
		// Only the first name is missing, so the message names the "Nome" field after the
		// required-field text.
		assertEquals(a.getString(R.string.error_field_required) + ": Nome", lastToast());

		type(fields.get(1), "Giulia");
		type(fields.get(3), "segreta1");
		button(root(a), "Registrati").performClick();
		// Both conditions are awaited together, since the screen closes and shows the toast after
		// the server reply.
		await(() -> a.isFinishing() && "Registrazione completata".equals(lastToast()));
		// The stored denominazione joins first name and surname with a space.
		assertEquals("Giulia Verdi", server.data().find("users", "username", "nuovo.utente@example.org").get("denominazione"));
	}

	@Test
	public void aRolesListRecreatedWithTheScreenClosesInsteadOfCrashing() throws InterruptedException {
		// A plain Activity hosts the dialog through the framework fragment manager;
		// executePendingTransactions makes it shown before recreate() rebuilds the activity.
		ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
		RolesListDialogFragment roles = new RolesListDialogFragment();
		roles.setSuccessRolesList(new ArrayList<>());
		roles.show(host.get().getFragmentManager(), "roles");
		host.get().getFragmentManager().executePendingTransactions();
		host.recreate();
		// Passes once the recreated dialog has removed itself from the manager.
		await(() -> host.get().getFragmentManager().findFragmentByTag("roles") == null);
	}

	@Test
	public void logoutFromTheAccountScreenReturnsToLogin() throws InterruptedException {
		loginAs("mario.rossi@example.org");
		AccountDsoActivity a = open(AccountDsoActivity.class, "Esci");
		button(root(a), "Esci").performClick();
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(LoginDsoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertFalse(cxr.isLoggedIn());
	}

	@Test
	public void deletingTheAccountAsksFirstThenRemovesTheUser() throws InterruptedException {
		loginAs("mario.rossi@example.org");
		AccountDsoActivity a = open(AccountDsoActivity.class, "Elimina account");
		button(root(a), "Elimina account").performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// The account is deleted only after the confirmation dialog's positive button.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertNull(server.data().find("users", "username", "mario.rossi@example.org"));
		assertFalse(cxr.isLoggedIn());
	}
}
