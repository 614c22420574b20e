/*
 * Exercises the loyalty card screens against the test server set up by BftStandInTest. It covers
 * listing and creating cards, the card screen with its balances, sharing and network, a campaign's
 * movements and deleting one, and assigning and discharging points. Activities are built directly
 * from their start intents, while manager() calls the same server outside the UI to fetch inputs
 * and to check what each action changed. Server calls finish on background threads, so checks on
 * loaded data go through waitFor before asserting.
 */
package it.isplus.isplus.fidygest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.BftStandInTest;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.fidygest.models.Movement;
import it.isplus.isplus.fidygest.view.CardListActivity;
import it.isplus.isplus.fidygest.view.CardNetworkActivity;
import it.isplus.isplus.fidygest.view.CardScreenActivity;
import it.isplus.isplus.fidygest.view.CardSearchActivity;
import it.isplus.isplus.fidygest.view.MovementsDetailActivity;
import it.isplus.isplus.fidygest.view.MovementsListActivity;
import it.isplus.isplus.fidygest.view.NewCardActivity;
import it.isplus.isplus.fidygest.view.OperationsActivity;

/** BFT-8..16: loyalty cards, their movements and point management. */
@RunWith(RobolectricTestRunner.class)
public class FidygestTest extends BftStandInTest {

	/**
	 * A request manager built with a null argument, used for direct server calls in the tests;
	 * each call makes a new instance.
	 */
	private FidygestRequestManager manager() {
		return FidygestRequestManager.newInstance(null);
	}

	/**
	 * Runs the activity up to resumed via setup. Data it loads from the server arrives later,
	 * which is why callers use loaded and waitFor.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Returns the list once it has an adapter. Callers assert the item count right after, so they
	 * rely on the adapter being set together with the loaded rows.
	 */
	private static RecyclerView loaded(Activity activity, int id) {
		RecyclerView list = activity.findViewById(id);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void myCardsListOffersCreationOfTheRegistrableType() {
		CardListActivity activity = start(CardListActivity.class, fromDrawer(R.string.label_fidygest_my_card_drawer));
		assertEquals(1, loaded(activity, R.id.cardsRecycler).getAdapter().getItemCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
	}

	@Test
	public void createCardChecksConditionsAndPresenterCode() {
		NewCardActivity activity = start(NewCardActivity.class,
				NewCardActivity.getStartIntent(RuntimeEnvironment.getApplication(), manager().getCardDefault(), true));
		// The conditions switch is checked first, then the invitation code, and each refusal is
		// shown as a toast.
		shadowOf(activity).clickMenuItem(R.id.btn_new_card);
		assertEquals("Devi accettare le condizioni", lastToast());

		((SwitchCompat) activity.findViewById(R.id.accept_switch)).setChecked(true);
		shadowOf(activity).clickMenuItem(R.id.btn_new_card);
		assertEquals("Inserisci il codice invito", lastToast());

		((EditText) activity.findViewById(R.id.textview_invitation_code)).setText("FG000002");
		shadowOf(activity).clickMenuItem(R.id.btn_new_card);
		// The activity finishes with RESULT_OK once the card is created. The server then holds two
		// cards for the user and two with FG000002 as presenter code.
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(2, server.data().where("fg_cards", "username", "demo").size());
		assertEquals(2, server.data().where("fg_cards", "presenter_code", "FG000002").size());
	}

	@Test
	public void cardScreenShowsTheBalancesAndClosesOnAnUnknownCard() {
		CardScreenActivity activity = start(CardScreenActivity.class, CardScreenActivity.getStartIntentFromNotification(
				RuntimeEnvironment.getApplication(), CardScreenActivity.FROM_MY_CARDS, "FG000001"));
		RecyclerView units = loaded(activity, R.id.unit_list);
		assertEquals(3, units.getAdapter().getItemCount());
		// Measure specs of 0 are UNSPECIFIED, and the 1000 by 2000 layout creates the row views so
		// that child 1, the points row, can be read.
		units.measure(0, 0);
		units.layout(0, 0, 1000, 2000);
		TextView points = units.getChildAt(1).findViewById(R.id.value);
		assertEquals("Punti: 155 pt", points.getText().toString());

		CardScreenActivity unknown = start(CardScreenActivity.class, CardScreenActivity.getStartIntent(
				RuntimeEnvironment.getApplication(), CardScreenActivity.FROM_MY_CARDS, "FG000002", manager().getCardDefault()));
		// FG000002 opened as one of the user's own cards closes the screen, while the next test
		// opens the same card from management without closing.
		waitFor(unknown::isFinishing);
	}

	@Test
	public void aMultiLevelCardIsSharedAndOpensItsNetwork() {
		CardScreenActivity activity = start(CardScreenActivity.class, CardScreenActivity.getStartIntent(
				RuntimeEnvironment.getApplication(), CardScreenActivity.FROM_MANAGEMENT, "FG000002", manager().getManagementCardDefault()));
		loaded(activity, R.id.unit_list);
		shadowOf(activity).clickMenuItem(R.id.btn_share_fg_card);
		// Sharing starts a chooser, so the shared text is found in the intent it carries as
		// EXTRA_INTENT.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("FG000002"));

		shadowOf(activity).clickMenuItem(R.id.btn_my_network);
		Intent network = shadowOf(activity).getNextStartedActivity();
		assertEquals(CardNetworkActivity.class.getName(), network.getComponent().getClassName());
		CardNetworkActivity screen = start(CardNetworkActivity.class, network);
		// The title is compared through waitFor because it may be set only after the screen has
		// started.
		waitFor(() -> "La mia rete FG000002".contentEquals(screen.getSupportActionBar().getTitle()));
	}

	@Test
	public void campaignMovementsAndDeletingOne() {
		CardDefault cd = manager().getCardDefault();
		CardDetail detail = manager().getMyCardDetail("FG000001");
		// The first summary serves as the points entry, and both the list screen and the detail
		// screen take it.
		CardDetail.CardSummary points = detail.getCardSummaryList().get(0);
		MovementsListActivity list = start(MovementsListActivity.class, MovementsListActivity.getStartIntent(
				RuntimeEnvironment.getApplication(), cd, detail.getCard(), points));
		assertEquals(2, loaded(list, R.id.movementRecycler).getAdapter().getItemCount());
		assertEquals("In corso", ((TextView) list.findViewById(R.id.campaignStatus)).getText().toString());

		// Entry 0 of this direct query is the movement that is opened below and then deleted.
		Movement newest = manager().getMovementList(null, false, 1, "FG000001", null, "PT", 0).get(0);
		MovementsDetailActivity activity = start(MovementsDetailActivity.class, MovementsDetailActivity.getStartIntent(
				RuntimeEnvironment.getApplication(), cd, points, newest));
		TextView note = activity.findViewById(R.id.movement_note);
		waitFor(() -> "Scontrino 456".contentEquals(note.getText()));
		shadowOf(activity).clickMenuItem(R.id.btn_delete);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(1, manager().getMovementList(null, false, 1, "FG000001", null, "PT", 0).size());
		// After the delete, the list shrinks from 2 to 1 and the detail of the deleted id comes
		// back null.
		assertNull(manager().getMovementDetail(newest.getId()));
	}

	@Test
	public void pointManagementFindsACardOrTellsItIsMissing() {
		CardSearchActivity activity = start(CardSearchActivity.class, fromDrawer(R.string.label_fidygest_point_management_drawer));
		assertEquals(3, loaded(activity, R.id.cardsRecycler).getAdapter().getItemCount());

		// The lookup goes through the server, so the toast and the started activity are waited for
		// rather than checked right away.
		activity.openOperationActivity("NOPE");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Carta non trovata", lastToast());
		activity.openOperationActivity("FG000001");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(OperationsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void assignAndDischargePoints() {
		CardDetail detail = manager().getCardDetail("FG000001");
		OperationsActivity activity = start(OperationsActivity.class, OperationsActivity.getStartIntent(
				RuntimeEnvironment.getApplication(), manager().getManagementCardDefault(), detail));
		ViewPager pager = activity.findViewById(R.id.viewpager);
		// The pager holds both pages, assign and discharge, as children once they are built. Each
		// page is a list whose first row holds the value field.
		waitFor(() -> pager.getChildCount() == 2);
		EditText assign = ((RecyclerView) pager.getChildAt(0)).getChildAt(0).findViewById(R.id.value);

		// A decimal quantity is refused with a toast. The later balance of 165, that is 155 plus
		// 10, shows that the 1.5 was never added.
		assign.setText("1.5");
		shadowOf(activity).clickMenuItem(R.id.btn_confirm);
		assertEquals("Valori non validi", lastToast());

		assign.setText("10");
		shadowOf(activity).clickMenuItem(R.id.btn_confirm);
		waitFor(() -> "Punti assegnati".equals(lastToast()));
		assertEquals(165.0, manager().getCardDetail("FG000001").getCardSummaryList().get(0).getValue(), 0);

		// a discharge above the balance is refused, and the screen says so
		pager.setCurrentItem(1);
		EditText discharge = ((RecyclerView) pager.getChildAt(1)).getChildAt(0).findViewById(R.id.value);
		discharge.setText("500");
		shadowOf(activity).clickMenuItem(R.id.btn_confirm);
		waitFor(() -> "Operazione non riuscita".equals(lastToast()));
		// The balance is still 165, so the refused discharge left it as the assignment set it.
		assertEquals(165.0, manager().getCardDetail("FG000001").getCardSummaryList().get(0).getValue(), 0);
	}
}
