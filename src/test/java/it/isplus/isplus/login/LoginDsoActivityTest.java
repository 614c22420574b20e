/*
 * Tests the login screen, whose form is built from data fetched from the server, and the flows
 * reached from it. start() waits for the field tagged "email", and login() fills fields by tag and
 * clicks the sign-in button by its label. Started activities are not run by Robolectric, so tests
 * build the home or badge list from the captured intent. Other tests check field errors, toasts,
 * the saved preferences and server rows after forgotten-password and forced-change flows.
 */
package it.isplus.isplus.login;

import static it.isplus.isplus.login.DsoTestSupport.button;
import static it.isplus.isplus.login.DsoTestSupport.firstWithText;
import static it.isplus.isplus.login.DsoTestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import org.robolectric.Robolectric;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.view.BadgeListActivity;
import it.isplus.isplus.home.views.HomeDsoActivity;
import it.isplus.isplus.utility.CoreStandInTest;

/** DSO-2..5: the launcher shows the login form from the stand-in; login opens the DSO home. */
public class LoginDsoActivityTest extends CoreStandInTest {

	/**
	 * The email field only exists once the form arrives, so it is found by tag after waiting.
	 */
	private LoginDsoActivity start() throws InterruptedException {
		LoginDsoActivity activity = Robolectric.buildActivity(LoginDsoActivity.class).setup().get();
		await(() -> activity.getWindow().getDecorView().findViewWithTag("email") != null);
		return activity;
	}

	private void login(LoginDsoActivity activity, String email, String password) {
		((EditText) activity.getWindow().getDecorView().findViewWithTag("email")).setText(email);
		((EditText) activity.getWindow().getDecorView().findViewWithTag("password")).setText(password);
		// The sign-in button is found by its string resource, not by id.
		button(activity.getWindow().getDecorView(), activity.getString(R.string.action_sign_in)).performClick();
	}

	/** Also the README's start command: prints what the launcher and the home show. */
	@Test
	public void seededUserLogsInAndTheDsoHomeOpens() throws InterruptedException {
		LoginDsoActivity activity = start();
		// Prints the launcher's texts for reading the output.
		DsoTestSupport.print(activity);
		login(activity, "mario.rossi@example.org", "dso1234");
		// peek leaves the intent in place, so get on the next line still returns it.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeDsoActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("Benvenuto Mario Rossi", lastToast());
		// The captured intent is passed on, so the home gets the extras that login put in it.
		HomeDsoActivity homeActivity = Robolectric.buildActivity(HomeDsoActivity.class, home).setup().get();
		await(() -> firstWithText(homeActivity.getWindow().getDecorView(), "Area riservata") != null);
		DsoTestSupport.print(homeActivity);
	}

	@Test
	public void theBadgeUserReachesTheHomeAndItsBadges() throws InterruptedException {
		LoginDsoActivity activity = start();
		login(activity, "badge@example.org", "badge");
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeDsoActivity.class.getName(), home.getComponent().getClassName());
		HomeDsoActivity homeActivity = Robolectric.buildActivity(HomeDsoActivity.class, home).setup().get();
		await(() -> firstWithText(homeActivity.getWindow().getDecorView(), "Area riservata") != null);
		// The label is a child of the clickable row, so the loop climbs parents until one has a
		// click listener.
		View row = firstWithText(homeActivity.findViewById(R.id.menu_container), "I miei badge");
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		row.performClick();
		await(() -> shadowOf(homeActivity).peekNextStartedActivity() != null);
		BadgeListActivity badges = Robolectric.buildActivity(BadgeListActivity.class, shadowOf(homeActivity).getNextStartedActivity()).setup().get();
		RecyclerView list = badges.findViewById(R.id.badgesRecycler);
		// The badge list loads asynchronously; one badge is expected for this user.
		await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
	}

	@Test
	public void aSuccessfulLoginKeepsNoPasswordInThePreferences() throws InterruptedException {
		LoginDsoActivity activity = start();
		login(activity, "mario.rossi@example.org", "dso1234");
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("mario.rossi@example.org", activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("user", null));
		// Only the user name is kept under "login"; the "psw" key must be absent after a
		// successful login.
		assertFalse(activity.getSharedPreferences("login", Context.MODE_PRIVATE).contains("psw"));
	}

	@Test
	public void emptyEmailAndWrongPasswordShowTheAppsMessages() throws InterruptedException {
		LoginDsoActivity activity = start();
		login(activity, "", "dso1234");
		EditText email = activity.getWindow().getDecorView().findViewWithTag("email");
		// The error on the field is awaited rather than read at once.
		await(() -> email.getError() != null);
		assertEquals(activity.getString(R.string.error_field_required), email.getError().toString());

		login(activity, "mario.rossi@example.org", "sbagliata");
		// A wrong password gives a toast, and the next line checks the password field also carries
		// an error.
		await(() -> activity.getString(R.string.error_incorrect_password).equals(lastToast()));
		assertNotNull(((EditText) activity.getWindow().getDecorView().findViewWithTag("password")).getError());
	}

	@Test
	public void unverifiedEmailIsLoggedOutWithTheAppsMessage() throws InterruptedException {
		LoginDsoActivity activity = start();
		login(activity, "da.verificare@example.org", "dso1234");
		// The message is the verify_email string formatted with the address; the client is then
		// logged out.
		await(() -> activity.getString(R.string.verify_email, "da.verificare@example.org").equals(lastToast()));
		await(() -> !cxr.isLoggedIn());
	}

	@Test
	public void forgottenPasswordIsAskedForByEmail() throws InterruptedException {
		LoginDsoActivity activity = start();
		// The forgotten-password link is found by its text and clicked like a button.
		firstWithText(activity.getWindow().getDecorView(), activity.getString(R.string.dso_forgot_password)).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText email = DsoTestSupport.editTexts(dialog.getWindow().getDecorView()).get(0);
		// Confirming with the email field empty must put the required-field error on it.
		button(dialog.getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
		await(() -> email.getError() != null);
		assertEquals(activity.getString(R.string.error_field_required), email.getError().toString());

		email.setText("mario.rossi@example.org");
		button(dialog.getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
		// A second dialog replaces the first once the request succeeds; its message is read from
		// android.R.id.message.
		await(() -> ShadowDialog.getLatestDialog() != dialog);
		String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().trim();
		assertEquals("Nuova password inviata a mario.rossi@example.org", message);
		// The request also marks the user to change the password at next login.
		assertEquals(true, server.data().find("users", "username", "mario.rossi@example.org").get("password_force_change"));
	}

	@Test
	public void forcedPasswordChangeChecksTheTwoFieldsAndSavesTheNewPassword() throws InterruptedException {
		LoginDsoActivity activity = start();
		login(activity, "nuova.password@example.org", "dso1234");
		// the login's waiting dialog may still be the latest one: wait for the dialog with the two fields
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& DsoTestSupport.editTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).size() == 2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		List<EditText> passwords = DsoTestSupport.editTexts(dialog.getWindow().getDecorView());
		passwords.get(0).setText("nuova123");
		passwords.get(1).setText("diversa123");
		button(dialog.getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
		// The mismatch toast is read right after the click, so the check runs before anything is
		// sent.
		assertEquals(activity.getString(R.string.error_match), lastToast());

		passwords.get(1).setText("nuova123");
		button(dialog.getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();
		// the client is then reset to the configured server and logs in again there
		await(() -> !dialog.isShowing());
		// The new password reaches the users row.
		assertEquals("nuova123", server.data().find("users", "username", "nuova.password@example.org").get("password"));
	}
}
