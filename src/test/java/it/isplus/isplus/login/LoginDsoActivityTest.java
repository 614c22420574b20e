package it.isplus.isplus.login;

import static it.isplus.isplus.login.DsoTestSupport.button;
import static it.isplus.isplus.login.DsoTestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.isplus.isplus.R;
import it.isplus.isplus.home.views.HomeDsoActivity;
import it.isplus.isplus.utility.CoreStandInTest;

/** DSO-2: the launcher shows the login form from the stand-in; login opens the DSO home. */
public class LoginDsoActivityTest extends CoreStandInTest {

	private LoginDsoActivity start() throws InterruptedException {
		LoginDsoActivity activity = Robolectric.buildActivity(LoginDsoActivity.class).setup().get();
		await(() -> activity.getWindow().getDecorView().findViewWithTag("email") != null);
		return activity;
	}

	private void login(LoginDsoActivity activity, String email, String password) {
		((EditText) activity.getWindow().getDecorView().findViewWithTag("email")).setText(email);
		((EditText) activity.getWindow().getDecorView().findViewWithTag("password")).setText(password);
		button(activity.getWindow().getDecorView(), activity.getString(R.string.action_sign_in)).performClick();
	}

	@Test
	public void seededUserLogsInAndTheDsoHomeOpens() throws InterruptedException {
		LoginDsoActivity activity = start();
		login(activity, "mario.rossi@example.org", "dso1234");
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeDsoActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("Benvenuto Mario Rossi", lastToast());
	}

	@Test
	public void emptyEmailAndWrongPasswordShowTheAppsMessages() throws InterruptedException {
		LoginDsoActivity activity = start();
		login(activity, "", "dso1234");
		EditText email = activity.getWindow().getDecorView().findViewWithTag("email");
		await(() -> email.getError() != null);
		assertEquals(activity.getString(R.string.error_field_required), email.getError().toString());

		login(activity, "mario.rossi@example.org", "sbagliata");
		await(() -> activity.getString(R.string.error_incorrect_password).equals(lastToast()));
		assertNotNull(((EditText) activity.getWindow().getDecorView().findViewWithTag("password")).getError());
	}
}
