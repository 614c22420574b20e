/*
 * Drives the my-orders screen of HomeActivity against the test server set up by EcomStandInTest.
 * The list shows the single order, and tapping it opens its detail. The PDF menu item makes one
 * getpdf server call, and the detail's floating button puts the order back in the cart. Each test
 * starts the activity through myOrders, then waits on the main looper for the fragment and its
 * data, because server calls return on background threads.
 */
package it.isplus.isplus.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.documents.DocumentDetailFragment;
import it.isplus.isplus.ecommerce.documents.DocumentListFragment;
import it.isplus.isplus.ecommerce.home.HomeActivity;

/** ECOM-22, 23: my orders, an order's detail, its PDF and reordering it. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest extends EcomStandInTest {

	private static HomeActivity myOrders() {
		// The "fragment" extra set to "myorders" makes HomeActivity open on the order list;
		// started then waits until the toolbar menu has been built.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fragment", "myorders");
		return started(Robolectric.buildActivity(HomeActivity.class, intent).setup().get());
	}

	@Test
	public void myOrdersListsTheUsersOrders() {
		HomeActivity activity = myOrders();
		DocumentListFragment list = shown(activity, DocumentListFragment.class);
		RecyclerView rv = list.getView().findViewById(R.id.ecommerce_document_list_recycler);
		waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
		// The adapter can report one row before any view holder exists, so the list is laid out
		// before position 0 is read.
		laidOut(rv);
		assertEquals("WEB", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecommerce_document_item_serie)).getText().toString());
		assertEquals("Giulia Verdi", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecommerce_document_item_order_name)).getText().toString());
	}

	@Test
	public void anOrderDetailGivesItsPdfAndCanBeReordered() {
		HomeActivity activity = myOrders();
		RecyclerView rv = shown(activity, DocumentListFragment.class).getView().findViewById(R.id.ecommerce_document_list_recycler);
		waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
		laidOut(rv).findViewHolderForAdapterPosition(0).itemView.performClick();
		DocumentDetailFragment detail = shown(activity, DocumentDetailFragment.class);
		TextView number = detail.getView().findViewById(R.id.ecommerce_document_detail_number);
		// The number is filled in once the detail call returns, so an empty label means the data
		// has not arrived yet.
		waitFor(() -> number.getText().length() > 0);
		assertEquals("WEB/1", number.getText().toString());
		assertEquals("Ordine_1", activity.getSupportActionBar().getTitle().toString());

		clickMenu(activity, R.id.menu_pdf_item);
		waitFor(() -> server.calls("com.britevo.clacgest.ecommerce.ordine.getpdf") == 1);

		detail.getView().findViewById(R.id.ecommerce_document_detail_fab).performClick();
		assertEquals(2, cart().getNumMovimenti());
		assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
