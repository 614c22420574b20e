/*
 * Drives the news screens under Robolectric against an in-process server, with the client logged
 * in as "news" by NewsStandInTest. Most tests open the home through home(), which waits until the
 * ViewPager has an adapter. They then reach each tab's RecyclerView through tabs() and list(),
 * which wait for the fragment's view and the list's adapter, because data arrives from background
 * server calls. Other tests start the list, detail and edit activities directly, passing a
 * CXRDataBlock under the "params" extra. They check started intents, toasts, server call counts
 * and stored rows. The nested HomeNewsOnly revokes functions before login to get the single-tab
 * home.
 */
package it.isplus.isplus.follownews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.britevo.xmlrpc.data.CXRDataBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.TabsNewsAdapter;
import it.isplus.isplus.view.news_hashtag.FollownewsHomeActivity;
import it.isplus.isplus.view.news_hashtag.ListNewsActivity;
import it.isplus.isplus.view.news_hashtag.NewsModActivity;
import it.isplus.isplus.view.news_hashtag.NewsViewActivity;
import standin.StandInServer;

/** NEWS-1..6, 8..10: news home and its tabs, filters, opening, writing and reading a news item. */
@RunWith(RobolectricTestRunner.class)
public class FollownewsTest extends NewsStandInTest {

	/**
	 * Builds and starts the home; the ViewPager gets its adapter only after asynchronous setup, so
	 * reading tabs straight after setup() would find none.
	 */
	private FollownewsHomeActivity home() {
		FollownewsHomeActivity activity = Robolectric.buildActivity(FollownewsHomeActivity.class).setup().get();
		// Without this wait, tabs() would cast and return null and the first call on it would
		// throw.
		waitFor(() -> ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter() != null);
		return activity;
	}

	/**
	 * Does no waiting of its own, so callers must first pass through home() or an equivalent wait
	 * on the ViewPager adapter.
	 */
	private static TabsNewsAdapter tabs(Activity activity) {
		return (TabsNewsAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
	}

	/** List of the tab at position, once its first page is shown. */
	private static RecyclerView list(Activity activity, int position) {
		// The wait polls the fragment that getItem returns until it has a view and its list has an
		// adapter; both can still be null right after the home's adapter appears.
		Fragment tab = tabs(activity).getItem(position);
		waitFor(() -> tab.getView() != null
				&& ((RecyclerView) tab.getView().findViewById(R.id.rv_product_list_mov_mag)).getAdapter() != null);
		return tab.getView().findViewById(R.id.rv_product_list_mov_mag);
	}

	@Test
	public void homeShowsHashtagAndAllNewsTabsAndSearchesHashtags() {
		FollownewsHomeActivity activity = home();
		// home_dso_enabled is true, so the home-news tab is left out
		assertEquals(2, tabs(activity).getCount());
		assertEquals("Hashtag", tabs(activity).getPageTitle(0));
		// Three hashtag rows are expected before any search.
		assertEquals(3, list(activity, 0).getAdapter().getItemCount());

		// the hashtag tab comes first, so its search is offered at once
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search_item).isVisible());
		SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search_item).getActionView();
		// Passing false only sets the text without submitting; the wait then shows the list
		// narrows from three rows to the single hashtag matching "eve".
		search.setQuery("eve", false);
		waitFor(() -> list(activity, 0).getAdapter().getItemCount() == 1);
	}

	@Test
	public void tappingAHashtagOpensItsNewsOrItsOnlyNews() {
		FollownewsHomeActivity activity = home();
		RecyclerView hashtags = list(activity, 0);
		// A RecyclerView binds no rows until it is measured and laid out; a 1000 by 3000 box makes
		// rows 1 and 2 bound, so findViewHolderForAdapterPosition does not return null.
		hashtags.measure(0, 0);
		hashtags.layout(0, 0, 1000, 3000);
		hashtags.findViewHolderForAdapterPosition(1).itemView.performClick();
		// getNextStartedActivity removes the intent it returns, so the second click below reads
		// its own intent, not this one.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListNewsActivity.class.getName(), next.getComponent().getClassName());
		// The next screen's inputs travel as a serialized CXRDataBlock, read back here by key.
		CXRDataBlock params = (CXRDataBlock) next.getSerializableExtra("params");
		assertEquals("eventi", params.getString("name_hashtag"));
		assertEquals("lista_mappa", params.getString("tipo_visualizzazione"));

		// "sicurezza" has a single news item, which opens directly
		hashtags.findViewHolderForAdapterPosition(2).itemView.performClick();
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("4", ((CXRDataBlock) next.getSerializableExtra("params")).getString("id_news"));
	}

	@Test
	public void newsOfAHashtagLeaveOutTheNewsItCameFrom() {
		// Builds the params ListNewsActivity reads, as if opened from news "3"; id_news_to_remove
		// makes the list leave that item out, so the single row asserted below is what remains of
		// the hashtag's news.
		CXRDataBlock params = new CXRDataBlock();
		params.set("id_hashtag", "2");
		params.set("name_hashtag", "eventi");
		params.set("label_hashtag", "Eventi");
		params.set("id_news_to_remove", "3");
		params.set("fl_geolocalizza", false);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListNewsActivity.class).putExtra("params", params);
		ListNewsActivity activity = Robolectric.buildActivity(ListNewsActivity.class, intent).setup().get();
		// The list view itself is checked before its adapter, since findViewById can return null
		// until the screen has its content.
		waitFor(() -> activity.findViewById(R.id.rv_product_list_mov_mag) != null
				&& ((RecyclerView) activity.findViewById(R.id.rv_product_list_mov_mag)).getAdapter() != null);
		// The title comes from label_hashtag, not from name_hashtag.
		assertEquals("Eventi", activity.getTitle().toString());
		assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_product_list_mov_mag)).getAdapter().getItemCount());
	}

	@Test
	public void allNewsUsesThePublicFilterThenTheChosenOne() {
		FollownewsHomeActivity activity = home();
		// logged-in users without a chosen filter get the first public one ("eventi")
		assertEquals(2, list(activity, 1).getAdapter().getItemCount());

		// The filter button is an action view, so the click goes to that view rather than through
		// the menu item.
		shadowOf(activity).getOptionsMenu().findItem(R.id.btn_filtri).getActionView().performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		ListView filters = ShadowDialog.getLatestDialog().findViewById(R.id.lista_filtri);
		// The filter rows fill asynchronously; waiting for two children ensures position 1 exists
		// before the click.
		waitFor(() -> filters.getChildCount() == 2);
		// Selects the second filter; the arguments are the row view, its position and its id.
		filters.performItemClick(filters.getChildAt(1), 1, 1);
		((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
		// "azienda": news 1 and 2; the warehouse card (no warehouse function) is dropped
		waitFor(() -> list(activity, 1).getAdapter().getItemCount() == 2
				&& "Fiera di primavera".equals(firstTitle(list(activity, 1))));
		// The badge sits on the activity, not inside the tab, so it is looked up there.
		assertEquals("1", ((TextView) activity.findViewById(R.id.txt_badge)).getText().toString());
	}

	/**
	 * Lays the list out and reads row 0's title, returning null while no holder is bound, so it
	 * can sit inside a waitFor condition without throwing.
	 */
	private static String firstTitle(RecyclerView list) {
		list.measure(0, 0);
		list.layout(0, 0, 1000, 3000);
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
		return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.news_title)).getText().toString();
	}

	@Test
	public void tappingANewsCardOpensItsDetailAndRefreshReloads() {
		FollownewsHomeActivity activity = home();
		RecyclerView all = list(activity, 1);
		// With the public filter, this title is the first card.
		assertEquals("Concerto a Roma", firstTitle(all));
		// Row 0 is bound because firstTitle has just laid out the list.
		all.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsViewActivity.class.getName(), next.getComponent().getClassName());
		CXRDataBlock params = (CXRDataBlock) next.getSerializableExtra("params");
		assertEquals("3", params.getString("id_news"));
		// The detail is told it was opened from the home through activity_calling.
		assertEquals("home", params.getString("activity_calling"));

		// pull to refresh (the cache delete call is throttled by the app): page 0 again
		int lists = server.calls("cxr.follownews.lista.all");
		((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) tabs(activity).getItem(1).getView().findViewById(R.id.swipe_container)).setRefreshing(true);
		((it.isplus.isplus.view.news_hashtag.TabFragment) tabs(activity).getItem(1)).refresh();
		// Comparing with the count taken before the refresh proves a new list call was made,
		// however many loads the tab had already done.
		waitFor(() -> server.calls("cxr.follownews.lista.all") > lists);
	}

	@Test
	public void newsDetailShowsCommentsAndSendsANewOne() {
		// Opens the detail of news 1 directly, without going through the home.
		CXRDataBlock params = new CXRDataBlock();
		params.set("id_news", "1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsViewActivity.class).putExtra("params", params);
		NewsViewActivity activity = Robolectric.buildActivity(NewsViewActivity.class, intent).setup().get();
		RecyclerView comments = activity.findViewById(R.id.rv_comments);
		// The adapter is set once the detail call returns, so the title, comments and hashtags are
		// read only after this wait.
		waitFor(() -> comments.getAdapter() != null);
		assertEquals("Nuova mensa aziendale", ((TextView) activity.findViewById(R.id.news_title)).getText().toString());
		assertEquals(1, comments.getAdapter().getItemCount());
		assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_hashtag)).getAdapter().getItemCount());

		activity.findViewById(R.id.btn_send_comment).performClick();
		// The toast is read straight after the click, so the empty check runs on the main thread
		// before any call; the zero count confirms no insert was sent.
		assertEquals(activity.getString(R.string.label_empty_comment), lastToast());
		assertEquals(0, server.calls("cxr.follownews.comment.insert"));

		((EditText) activity.findViewById(R.id.edit_comment)).setText("Ottimo");
		activity.findViewById(R.id.btn_send_comment).performClick();
		// The wait ends once the list shows the new comment beside the existing one.
		waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_comments)).getAdapter().getItemCount() == 2);
	}

	@Test
	public void unknownNewsShowsTheServerError() {
		CXRDataBlock params = new CXRDataBlock();
		// No news with id 99 exists on the server, so the detail call fails.
		params.set("id_news", "99");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsViewActivity.class).putExtra("params", params);
		Robolectric.buildActivity(NewsViewActivity.class, intent).setup();
		waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
		// The toast text is the server's error message, not an app string.
		assertEquals("News non trovata", lastToast());
	}

	@Test
	public void writingANewsItemAddsItToItsHashtag() {
		// Params as if the editor were opened from the list of hashtag 2.
		CXRDataBlock params = new CXRDataBlock();
		params.set("activity_from", "list_news");
		params.set("id_hashtag", "2");
		params.set("name_hashtag", "eventi");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsModActivity.class).putExtra("params", params);
		ActivityController<NewsModActivity> controller = Robolectric.buildActivity(NewsModActivity.class, intent).setup();
		NewsModActivity activity = controller.get();

		activity.findViewById(R.id.btn_save_news).performClick();
		// Saving with no title stops at this toast, before anything is sent.
		assertEquals(activity.getString(R.string.label_empty_news_title), lastToast());

		((EditText) activity.findViewById(R.id.edit_news_title)).setText("Cena di Natale");
		activity.findViewById(R.id.btn_save_news).performClick();
		// The activity finishes only after the save succeeds, so this wait also waits for the
		// server call.
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(6, server.data().rows("news").size());
		// The new row must carry the hashtag name from params in its hashtags list.
		assertEquals("[eventi]", String.valueOf(server.data().find("news", "title", "Cena di Natale").get("hashtags")));
	}

	/** A server offering neither the hashtag list nor all news: one untitled home-news tab. */
	@RunWith(RobolectricTestRunner.class)
	public static class HomeNewsOnly extends NewsStandInTest {
		/**
		 * NewsStandInTest calls this before login, so the role already lacks these functions when
		 * the client logs in.
		 */
		@Override
		protected void adjustFunctions(StandInServer s) {
			revoke(s, "cxr.follownews.hashtag.lista.all", "cxr.follownews.lista.all", "cxr.follownews.insert");
		}

		@Test
		public void homeNewsTabListsTheHomeHashtagNews() {
			// home() is an instance method of the outer class, so this static nested class repeats
			// its steps; tabs() and list() are static and reused.
			FollownewsHomeActivity activity = Robolectric.buildActivity(FollownewsHomeActivity.class).setup().get();
			waitFor(() -> ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter() != null);
			assertEquals(1, tabs(activity).getCount());
			// The single tab has an empty title.
			assertEquals("", tabs(activity).getPageTitle(0));
			assertEquals(2, list(activity, 0).getAdapter().getItemCount());
			// With these functions revoked, the add button must not be visible.
			assertTrue(activity.findViewById(R.id.fab).getVisibility() != View.VISIBLE);
			assertNotNull(shadowOf(activity).getOptionsMenu());
		}
	}
}
