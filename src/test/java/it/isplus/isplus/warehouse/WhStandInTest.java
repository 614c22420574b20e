package it.isplus.isplus.warehouse;

import android.widget.TextView;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.CoreStandInTest;

/** Warehouse tests: the app's client logged in as "magazzino" (warehouse role) to the in-process stand-in. */
public abstract class WhStandInTest extends CoreStandInTest {

	@Before
	public void loginWarehouse() {
		login("magazzino");
	}

	/** Text of the last toast shown (the app's own toasts carry their text in a custom view). */
	protected static String lastToast() {
		if (ShadowToast.getLatestToast() == null)
			return "";
		if (ShadowToast.getLatestToast().getView() == null)
			return ShadowToast.getTextOfLatestToast();
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}
}
