/*
 * Opens three warehouse screens built from display objects against seeded data and checks which
 * rows appear. containing searches the view tree depth first for the first TextView whose text
 * includes a fragment, and root gives the window's decor view to start from. Each test awaits one
 * row that should be there, then checks that text belonging to other data is absent.
 */
package it.isplus.isplus.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import org.robolectric.RuntimeEnvironment;

import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;
import it.isplus.isplus.documento.view.DSOWHLoadActivity;
import it.isplus.isplus.purchaseorder.views.PurchaseOrderProductsActivity;
import it.isplus.isplus.documento.view.DSOWHUnloadMovementActivity;

/** WH-19, 20, 21: warehouse document, movement and purchase-order product screens built from display objects. */
public class WarehouseDocumentsTest extends WhStandInTest {

	/**
	 * Pre-order search: a match on this view wins before its children are looked at, and null
	 * comes back when nothing matches. Because the match is on a substring, "0.12" also finds "€
	 * 0.12".
	 */
	private static TextView containing(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = containing(((ViewGroup) v).getChildAt(i), text);
				if (t != null)
					return t;
			}
		return null;
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	@Test
	public void loadScreenListsTheLoads() throws Exception {
		DSOWHLoadActivity activity = Robolectric.buildActivity(DSOWHLoadActivity.class).setup().get();
		await(() -> containing(root(activity), "Olio idraulico 5 litri") != null);
		assertEquals("Carichi", activity.getSupportActionBar().getTitle().toString());
		// "100 pz" belongs to the unload rows, so it must not appear on the load screen.
		assertNull(containing(root(activity), "100 pz"));
	}

	@Test
	public void unloadMovementScreenListsTheUnloads() throws Exception {
		DSOWHUnloadMovementActivity activity = Robolectric.buildActivity(DSOWHUnloadMovementActivity.class).setup().get();
		await(() -> containing(root(activity), "100 pz - Centrale - Scaffale A") != null);
		assertNull(containing(root(activity), "Olio idraulico"));
	}

	@Test
	public void purchaseOrderProductsShowTheSuppliersArticles() throws Exception {
		// A key/val row with id_supplier = 1, passed in STATIC_PARAMS, limits the list to that
		// supplier's articles, so OLIO-5L must not be listed.
		CXRDataBlock supplier = new CXRDataBlock();
		supplier.set("key", "id_supplier");
		supplier.set("val", 1);
		CXRDataTable staticParams = new CXRDataTable();
		staticParams.addRow(supplier);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderProductsActivity.class)
				.putExtra(DisplayObjsActivity.STATIC_PARAMS, staticParams);
		PurchaseOrderProductsActivity activity = Robolectric.buildActivity(PurchaseOrderProductsActivity.class, intent).setup().get();
		await(() -> containing(root(activity), "VITE-M6 - Vite M6 zincata") != null);
		// The price is shown with the euro sign in front.
		assertEquals("€ 0.12", containing(root(activity), "0.12").getText().toString());
		assertNull(containing(root(activity), "OLIO-5L"));
	}
}
