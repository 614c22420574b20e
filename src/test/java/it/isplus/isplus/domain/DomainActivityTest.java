/*
 * Robolectric tests of DomainActivity in its search and "mine" modes, run against the `server`
 * that CoreStandInTest exposes, whose per-method call counts and stored rows the tests check next
 * to the screen. Each test logs in, starts the activity through `start` with the mode in the
 * EXTRA_TYPE extra, and polls with `await` until asynchronous loads show up. The helpers `list`,
 * `row` and `statusText` read views by id. `row` sees only the rows the RecyclerView has already
 * laid out as children.
 */
package it.isplus.isplus.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.CoreStandInTest;

public class DomainActivityTest extends CoreStandInTest {

	/**
	 * Builds the intent that carries the mode and runs the activity through setup, so its views
	 * exist on return while server-backed content may still be loading.
	 */
	private DomainActivity start(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DomainActivity.class)
				.putExtra(DomainActivity.EXTRA_TYPE, type);
		return Robolectric.buildActivity(DomainActivity.class, intent).setup().get();
	}

	private static RecyclerView list(DomainActivity a) {
		return a.findViewById(R.id.rv_domain_list);
	}

	private static String statusText(DomainActivity a) {
		return ((TextView) a.findViewById(R.id.txt_domain_detail_status)).getText().toString();
	}

	/**
	 * Linear scan of the laid-out children, matching the domain text exactly. It returns null when
	 * nothing matches, which is why the tests poll it inside await instead of calling it once.
	 */
	private static View row(DomainActivity a, String domain) {
		for (int i = 0; i < list(a).getChildCount(); i++)
			if (domain.equals(((TextView) list(a).getChildAt(i).findViewById(R.id.txt_item_domain_list)).getText().toString()))
				return list(a).getChildAt(i);
		return null;
	}

	@Test
	public void searchListsTheCandidatesWithTheirStatusAndAFreeOneCanBeLockedAndRegistered() throws Exception {
		login("demo");
		DomainActivity a = start(DomainActivity.TYPE_SEARCH);
		// The visible empty-list view means the initial state has settled before any query is
		// typed.
		await(() -> a.findViewById(R.id.empty_list_domain).getVisibility() == View.VISIBLE);

		// a taken domain comes with its status and its row opens no detail
		MenuItem search = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search_item);
		search.expandActionView();
		((SearchView) search.getActionView()).setQuery("isplus.it", true);
		await(() -> row(a, "isplus.it") != null);
		row(a, "isplus.it").performClick();
		// This await has an always-true condition, so there is nothing to wait on. The assertion
		// expects the detail status view to be absent, because clicking the taken domain's row
		// opened no detail.
		await(() -> true);
		assertNull(a.findViewById(R.id.txt_domain_detail_status));

		((SearchView) search.getActionView()).setQuery("demo-shop", true);
		// The item count alone does not mean the .com row has been laid out, so both conditions
		// are required.
		await(() -> list(a).getAdapter().getItemCount() == 3 && row(a, "demo-shop.com") != null);
		View free = row(a, "demo-shop.com");
		free.performClick();
		await(() -> a.findViewById(R.id.txt_domain_detail_status) != null && "AVAILABLE".equals(statusText(a)));
		// The order is enforced by the waits: lock is pressed only once the status reads
		// AVAILABLE, and confirm only once it reads LOCKED.
		a.findViewById(R.id.btn_domain_lock).performClick();
		await(() -> "LOCKED".equals(statusText(a)));
		a.findViewById(R.id.btn_domain_confirm).performClick();
		// String.valueOf turns a missing toast into "null", so the poll compares instead of
		// throwing.
		await(() -> "Dominio registrato".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// Registration is checked on the server's stored row: the owner is the logged-in user and
		// the registered flag is true.
		Map<String, Object> registered = server.data().find("domains", "domain", "demo-shop.com");
		assertEquals("demo", registered.get("owner"));
		assertEquals(Boolean.TRUE, registered.get("registered"));
	}

	@Test
	public void myDomainsComeWithTheirStatusAndNeedNoChecks() throws Exception {
		login("demo");
		DomainActivity a = start(DomainActivity.TYPE_MINE);
		await(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 2);
		await(() -> true);
		// Own domains come with their status, so exactly one list call and no availability search
		// are expected.
		assertEquals(1, server.calls("cxr.domain.mine.list"));
		assertEquals(0, server.calls("cxr.domain.availability.search"));
		assertTrue(list(a).getChildCount() == 2);
	}

	@Test
	public void withoutTheDomainFunctionsNothingIsAskedAndTheUserIsTold() throws Exception {
		// Logs in directly through cxr with a user the test expects to lack the domain functions.
		cxr.setUserName("dso");
		cxr.setPassword("dso1234");
		assertTrue(cxr.login());
		DomainActivity a = start(DomainActivity.TYPE_MINE);
		await(() -> ShadowToast.getLatestToast() != null);
		// The message is read from the TextView R.id.text inside the toast's view.
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		assertEquals("Funzione non consentita : cxr.domain.mine.list", text.getText().toString());
		// Zero list calls show that the denial happens before any request is sent.
		assertEquals(0, server.calls("cxr.domain.mine.list"));
	}
}
