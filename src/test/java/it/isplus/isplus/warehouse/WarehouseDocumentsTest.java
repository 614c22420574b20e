package it.isplus.isplus.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.isplus.isplus.documento.view.DSOWHLoadActivity;
import it.isplus.isplus.documento.view.DSOWHUnloadMovementActivity;

/** WH-19, 20: warehouse document and movement screens built from the server's display objects. */
public class WarehouseDocumentsTest extends WhStandInTest {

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
		assertNull(containing(root(activity), "100 pz"));
	}

	@Test
	public void unloadMovementScreenListsTheUnloads() throws Exception {
		DSOWHUnloadMovementActivity activity = Robolectric.buildActivity(DSOWHUnloadMovementActivity.class).setup().get();
		await(() -> containing(root(activity), "100 pz - Centrale - Scaffale A") != null);
		assertNull(containing(root(activity), "Olio idraulico"));
	}
}
