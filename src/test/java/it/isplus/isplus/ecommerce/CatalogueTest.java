/*
 * Robolectric tests of the e-commerce catalogue screens hosted by HomeActivity. They cover product
 * search, the category grid and subcategory tree, the product list with its layout toggle and
 * paging, and the product sheet with prices, attributes and the buy action. They also cover the
 * components screen, which calculates a kit's components per version and moves them into the local
 * cart. The tests open fragments through the toolbar, through Utility.runNewFragment or through
 * Category.loadCategoryScheda. They wait with `waitFor` on adapter counts, shown texts and the
 * refresh state. They assert prices and server call counts by method name, plus the movements in
 * `cart()`.
 */
package it.isplus.isplus.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.cart.CartFragment;
import it.isplus.isplus.ecommerce.category.root_list.CategoriesListFragment;
import it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.ecommerce.product.list.ProductsListFragment;
import it.isplus.isplus.ecommerce.product.scheda.ProductSchedaFragment;
import it.isplus.isplus.ecommerce.product_components.ProductComponentsFragment;
import it.isplus.isplus.utility.IsplusRecyclerView;

/** ECOM-2..9: search, categories, subcategories, product list, product sheet, attributes, cart adds, components. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends EcomStandInTest {

	/**
	 * Waits until the adapter holds exactly count items, then lays the list out so rows exist as
	 * child views and can be clicked.
	 */
	private static RecyclerView products(HomeActivity activity, int count) {
		ProductsListFragment list = shown(activity, ProductsListFragment.class);
		IsplusRecyclerView rv = list.getView().findViewById(R.id.products_list_recycler_view);
		waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
		return laidOut(rv);
	}

	/** The sheet of an article, once its name is shown. */
	private static ProductSchedaFragment sheet(HomeActivity activity, String id, String name) {
		// Opens the sheet in layout_ecommerce and returns only once the article name is shown, so
		// the tests start with the sheet's data loaded.
		Utility.runNewFragment(activity, R.id.layout_ecommerce, ProductSchedaFragment.newInstance(id), null);
		ProductSchedaFragment sheet = shown(activity, ProductSchedaFragment.class);
		waitFor(() -> withText(sheet.getView(), name) != null);
		return sheet;
	}

	private static void click(View root, String text) {
		View v = withText(root, text);
		// The text doubles as the failure message, so a missing button names itself in the report.
		assertNotNull(text, v);
		v.performClick();
	}

	@Test
	public void searchListsTheMatchingProducts() {
		HomeActivity activity = home();
		SearchView search = (SearchView) menu(activity).findItem(R.id.menu_search_item).getActionView();
		search.setQuery("maglietta", true);
		RecyclerView list = products(activity, 2);
		assertEquals("Maglietta Basic", ((TextView) withText(list, "Maglietta Basic")).getText().toString());
	}

	@Test
	public void categoriesLeadToSubcategoriesAndProductsOrSayEmpty() {
		HomeActivity activity = home();
		Utility.runNewFragment(activity, R.id.layout_ecommerce, CategoriesListFragment.newInstance(), null);
		CategoriesListFragment grid = shown(activity, CategoriesListFragment.class);
		// The grid's RecyclerView is taken as the fragment root's first child.
		RecyclerView rv = (RecyclerView) ((android.view.ViewGroup) grid.getView()).getChildAt(0);
		waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
		laidOut(rv);
		// Outlet has neither subcategories nor articles
		((View) withText(rv, "Outlet").getParent()).performClick();
		assertEquals("Categoria senza articoli", lastToast());
		laidOut(rv);
		((View) withText(rv, "Abbigliamento").getParent()).performClick();
		SubCategoriesContainerFragment tree = shown(activity, SubCategoriesContainerFragment.class);
		waitFor(() -> withText(tree.getView(), "Magliette") != null);
		((View) withText(tree.getView(), "Magliette").getParent()).performClick();
		// a leaf with articles opens its products
		products(activity, 2);
	}

	@Test
	public void productListSwitchesLayoutAndOpensASheet() {
		HomeActivity activity = home();
		CXRDataBlock row = new CXRDataBlock();
		row.set("id", "20");
		row.set("flag_tipo", 1);
		// Loading category 20 with flag_tipo 1 opens its product list directly; three products are
		// expected.
		new Category(activity, row).loadCategoryScheda();
		RecyclerView list = products(activity, 3);
		// Before the toggle, the first item's view type is 0.
		assertEquals(0, list.getAdapter().getItemViewType(0));
		ProductsListFragment fragment = shown(activity, ProductsListFragment.class);
		// second toggle: list layout
		((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildAt(1).performClick();
		// GridLayoutManager extends LinearLayoutManager, so the second clause is what separates
		// the list layout from the grid.
		waitFor(() -> list.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager
				&& !(list.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager));
		laidOut(list);
		list.findViewHolderForAdapterPosition(1).itemView.performClick();
		shown(activity, ProductSchedaFragment.class);
		// The sheet opened from position 1 carries the article id "5" in its arguments.
		assertEquals("5", shown(activity, ProductSchedaFragment.class).getArguments().getString("id"));
	}

	@Test
	public void afterSwitchingTheLayoutScrollingToTheEndLoadsEveryNextPage() {
		for (int i = 100; i < 157; i++) { // with the 3 seeded ones, 60 products: four pages of 15
			// Copying article 4's row into a new map leaves the seeded row unchanged while the id
			// and name are replaced.
			Map<String, Object> a = new HashMap<>(server.data().find("ecom_articoli", "id", "4"));
			a.put("id", String.valueOf(i));
			a.put("nome", "Articolo " + i);
			server.data().rows("ecom_articoli").add(a);
		}
		HomeActivity activity = home();
		CXRDataBlock row = new CXRDataBlock();
		row.set("id", "20");
		row.set("flag_tipo", 1);
		new Category(activity, row).loadCategoryScheda();
		ProductsListFragment fragment = shown(activity, ProductsListFragment.class);
		RecyclerView list = fragment.getView().findViewById(R.id.products_list_recycler_view);
		// At least the first page of 15 must have arrived before the layout is switched.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 15);
		// second toggle: list layout
		((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildAt(1).performClick();
		// Each poll scrolls to the current last item, which asks for the next page. The count
		// grows 15, 30, 45, 60, and the wait ends at all 60.
		waitFor(() -> {
			laidOut(list).scrollToPosition(list.getAdapter().getItemCount() - 1);
			return list.getAdapter().getItemCount() == 60;
		});
	}

	@Test
	public void sheetShowsProductDataAndSharing() {
		HomeActivity activity = home();
		ProductSchedaFragment sheet = sheet(activity, "5", "Borsa");
		assertNotNull(withText(sheet.getView(), "Viaggio"));
		// 30 less the shop user's 10% discount, with VAT: list price 36.60, price 32.94
		waitFor(() -> withText(sheet.getView(), String.format("€ %.2f", 32.94)) != null);
		assertNotNull(withText(sheet.getView(), String.format("€ %.2f", 36.60)));
		// The share item is visible on the sheet.
		assertTrue(menu(activity).findItem(R.id.menu_share_item).isVisible());
	}

	@Test
	public void choosingEveryDistinctiveAttributeRecalculatesThePrice() {
		HomeActivity activity = home();
		ProductSchedaFragment sheet = sheet(activity, "1", "Maglietta Basic");
		waitFor(() -> withText(sheet.getView(), "Taglia: Scegli") != null);
		// The attribute rows' RecyclerView is the label's grandparent. It is laid out first so the
		// row views can take the click.
		laidOut((RecyclerView) withText(sheet.getView(), "Taglia: Scegli").getParent().getParent());
		((View) withText(sheet.getView(), "Taglia: Scegli").getParent()).performClick();
		// pickInDialog chooses by index in the open dialog's list. Index 2 is the size that the
		// price comment calls L.
		pickInDialog(2);
		// one attribute still open: no price request yet
		assertEquals(0, server.calls("com.britevo.clacgest.ecommerce.articolo.calcolaprezzo"));
		((View) withText(sheet.getView(), "Colore: Scegli").getParent()).performClick();
		pickInDialog(1);
		// 20 + 2 (L) + 1 (Nero) = 23, less 10%, with VAT
		waitFor(() -> withText(sheet.getView(), String.format("€ %.2f", 25.25)) != null);
		// Exactly one price request means the price is asked only once every distinctive attribute
		// is chosen.
		assertEquals(1, server.calls("com.britevo.clacgest.ecommerce.articolo.calcolaprezzo"));
	}

	@Test
	public void buyAddsTheArticleOnceToTheLocalCart() {
		HomeActivity activity = home();
		ProductSchedaFragment sheet = sheet(activity, "3", "Felpa Zip");
		// A second buy leaves a single movement, and neither buy asks the server to recalculate.
		click(sheet.getView(), "Aggiungi al carrello");
		assertEquals(1, cart().getNumMovimenti());
		assertEquals("3", cart().getMovimento(0).getString("id_art"));
		click(sheet.getView(), "Aggiungi al carrello");
		assertEquals(1, cart().getNumMovimenti());
		assertEquals(0, server.calls("com.britevo.clacgest.ecommerce.doc.recalculate"));
	}

	/** The components screen of the seeded kit (product 6), opened from its sheet. */
	private static ProductComponentsFragment components(HomeActivity activity) {
		// Opens the kit's sheet, then its "Componenti" button, and returns the components screen.
		click(sheet(activity, "6", "Kit Regalo").getView(), "Componenti");
		return shown(activity, ProductComponentsFragment.class);
	}

	@Test
	public void componentsAreCalculatedPerVersionAndMovedToTheCart() {
		HomeActivity activity = home();
		ProductComponentsFragment components = components(activity);
		RecyclerView rows = components.getView().findViewById(R.id.ecommerce_product_components_recycler);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
		// a quantity not yet calculated is refused
		((TextView) components.getView().findViewById(R.id.ecommerce_product_components_quantity)).setText("3");
		components.getView().findViewById(R.id.ecommerce_product_components_btn_move_to_cart).performClick();
		assertEquals("Ricalcola i componenti prima di aggiungerli", lastToast());
		// The refused move leaves the local cart empty.
		assertEquals(0, cart().getNumMovimenti());
		// the version spinner may ask again on its first layout: let that call end first
		androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = components.getView()
				.findViewById(R.id.ecommerce_product_components_refresh_layout);
		waitFor(() -> !refresh.isRefreshing());
		// The count is taken first, so the wait sees exactly one new components request after
		// pressing recalculate.
		int calls = server.calls("com.britevo.clacgest.ecommerce.distintabase.movimenti");
		components.getView().findViewById(R.id.ecommerce_product_components_btn_recalculate).performClick();
		waitFor(() -> server.calls("com.britevo.clacgest.ecommerce.distintabase.movimenti") == calls + 1 && !refresh.isRefreshing());
		laidOut(rows); // the mug has no image
		components.getView().findViewById(R.id.ecommerce_product_components_btn_move_to_cart).performClick();
		assertEquals(2, cart().getNumMovimenti());
		// Both components are moved, and the first carries the typed quantity 3.
		assertEquals(3.0, cart().getMovimento(0).getDouble("quantita"), 0.001);

		menu(activity).findItem(R.id.menu_cart_item).getActionView().performClick();
		CartFragment cartScreen = shown(activity, CartFragment.class);
		RecyclerView cartRows = cartScreen.getView().findViewById(R.id.ecommerce_cart_recycler);
		waitFor(() -> cartRows.getAdapter() != null && cartRows.getAdapter().getItemCount() == 2);
		laidOut(cartRows);
		// The cart screen opened from the toolbar lists both moved rows, one of them "Tazza".
		assertNotNull(it.isplus.isplus.login.DsoTestSupport.firstWithText(cartRows, "Tazza"));
	}

	@Test
	public void componentsAskedForAVersionLeftBeforeTheyArriveAreNotMovedToTheCart() {
		ProductComponentsFragment components = components(home());
		RecyclerView rows = components.getView().findViewById(R.id.ecommerce_product_components_recycler);
		SwipeRefreshLayout refresh = components.getView().findViewById(R.id.ecommerce_product_components_refresh_layout);
		Spinner versions = components.getView().findViewById(R.id.ecommerce_product_components_list_spinner);
		// the version spinner reports its first selection on its first layout: let that pass first
		waitFor(() -> versions.getWidth() > 0 && rows.getAdapter() != null && !refresh.isRefreshing());
		// The listener is called directly, which simulates selections without touching the
		// spinner. The view is null and the id equals the position.
		AdapterView.OnItemSelectedListener pick = versions.getOnItemSelectedListener();
		pick.onItemSelected(versions, null, 1, 1); // V2 calculated
		// Position 1 is V2. Its rows must come back before V1 is picked.
		waitFor(() -> !refresh.isRefreshing());
		// V1 picked, then V2 again before the rows of V1 arrive
		pick.onItemSelected(versions, null, 0, 0);
		pick.onItemSelected(versions, null, 1, 1);
		waitFor(() -> !refresh.isRefreshing());
		components.getView().findViewById(R.id.ecommerce_product_components_btn_move_to_cart).performClick();
		// After the quick V1-then-V2 switch, the components shown do not count as calculated, so
		// the move is refused and the cart stays empty.
		assertEquals("Ricalcola i componenti prima di aggiungerli", lastToast());
		assertEquals(0, cart().getNumMovimenti());
	}
}
