/*
 * Checks the shop home built by HomeFragment. Its list holds a header, a row of category chips and
 * a row of cards, one per body filter, and a card's "Vedi tutti" button opens the product list.
 * The second test wraps the server's getdefault handler so that its reply loses the category
 * filters, then checks that the two cards still load.
 */
package it.isplus.isplus.ecommerce;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.ecommerce.home.HomeFragment;
import it.isplus.isplus.ecommerce.product.list.ProductsListFragment;
import standin.Method;
import standin.StandInServer;

/** ECOM-1: the shop home with header slider, chips and one card per body filter, each opening its full list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends EcomStandInTest {

	@Test
	public void homeShowsHeaderChipsAndFilterCards() {
		HomeActivity activity = home();
		HomeFragment fragment = shown(activity, HomeFragment.class);
		RecyclerView list = fragment.getView().findViewById(it.isplus.isplus.R.id.ecommerce_home_container_rv);
		waitFor(() -> list.getAdapter() != null);
		// header, chips, body filters
		assertEquals(3, list.getAdapter().getItemCount());
		laidOut(list);
		RecyclerView chips = list.findViewHolderForAdapterPosition(1).itemView.findViewById(it.isplus.isplus.R.id.ecommerce_home_filter_chips_list);
		assertEquals(2, chips.getAdapter().getItemCount());
		RecyclerView cards = (RecyclerView) list.findViewHolderForAdapterPosition(2).itemView;
		assertEquals(2, cards.getAdapter().getItemCount());
		// The third row's item view is itself the card list, so it is cast directly. It needs its
		// own layout pass before its first card can be clicked.
		laidOut(cards);
		it.isplus.isplus.login.DsoTestSupport.button(cards.findViewHolderForAdapterPosition(0).itemView, "Vedi tutti").performClick();
		shown(activity, ProductsListFragment.class);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void homeWithoutCategoryChipsStillShowsTheFilterCards() throws Exception {
		// The server keeps its handlers in a private methods map. Reading that map by reflection
		// gives the original getdefault handler, so the wrapper below can reuse its reply.
		Field field = StandInServer.class.getDeclaredField("methods");
		field.setAccessible(true);
		Map<String, Method> methods = (Map<String, Method>) field.get(server);
		String name = "com.britevo.clacgest.ecommerce.articolo.getdefault";
		Method getDefault = methods.get(name);
		server.register(name, c -> {
			Map<String, Object> reply = getDefault.call(c);
			// Only the filters_categorie key is removed, so every other part of the default reply
			// stays as the server built it.
			reply.remove("filters_categorie");
			return reply;
		});
		HomeActivity activity = home();
		HomeFragment fragment = shown(activity, HomeFragment.class);
		RecyclerView list = fragment.getView().findViewById(it.isplus.isplus.R.id.ecommerce_home_container_rv);
		waitFor(() -> list.getAdapter() != null);
		laidOut(list);
		RecyclerView cards = (RecyclerView) list.findViewHolderForAdapterPosition(2).itemView;
		assertEquals(2, cards.getAdapter().getItemCount());
	}
}
