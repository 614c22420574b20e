package it.isplus.isplus.warehouse;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.isplus.isplus.R;
import it.isplus.isplus.view.magazzino.ListMovmagActivity;

/** WH-2: movement lists. */
public class WarehouseListsTest extends WhStandInTest {

	@Test
	public void movementListShowsTheMovements() throws Exception {
		ListMovmagActivity activity = Robolectric.buildActivity(ListMovmagActivity.class).setup().get();
		RecyclerView list = activity.findViewById(R.id.rv_product_list_mov_mag);
		await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
		assertEquals(4, list.getAdapter().getItemCount());
	}
}
