/*
 * Tests FilterDialogFragment's apply and clear buttons, and how it merges the condition tables of
 * the chosen filters. The conditions and filter helpers build filter rows in the shape the dialog
 * reads: an id, a title, a conditions table carrying its own formula, and empty statics, havings,
 * orders and groups tables. The Host activity counts filterSelected callbacks so the test can see
 * that apply reached it. The second test calls gestioneTableConditionsFromFiltro directly to check
 * how condition placeholders are renumbered.
 */
package it.isplus.isplus.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGDataForFilter;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FilterDialogFragmentTest {

	/**
	 * The host has to implement FilterResult for the dialog to call back. The AppCompat theme is
	 * set before super.onCreate, since AppCompatActivity refuses to start without one.
	 */
	public static class Host extends AppCompatActivity implements FilterDialogFragment.FilterResult {
		int calls;

		@Override
		protected void onCreate(android.os.Bundle savedInstanceState) {
			setTheme(R.style.AppTheme);
			super.onCreate(savedInstanceState);
		}

		@Override
		public void filterSelected() {
			calls++;
		}
	}

	/**
	 * Each field becomes one "field" condition row, and the formula is set on the table itself
	 * rather than on a row.
	 */
	private static CXRDataTable conditions(String formula, String... fields) {
		CXRDataTable t = new CXRDataTable();
		for (String f : fields)
			t.addRow(new CXRDataBlock().set("type", "field").set("field", f));
		t.set("formula", formula);
		return t;
	}

	private static CXRDataBlock filter(String id, String title, CXRDataTable conditions) {
		CXRDataBlock row = new CXRDataBlock().set("id", id).set("title", title);
		row.set("conditions", conditions);
		// The other parts are empty tables, so only the conditions show up in the merged request.
		for (String k : new String[]{"statics", "havings", "orders", "groups"})
			row.set(k, new CXRDataTable());
		return row;
	}

	@Test
	public void applyMergesTheTickedFiltersAndTellsTheHostClearKeepsTheDialogOpen() {
		CGDataForFilter data = new CGDataForFilter();
		CXRDataTable filtri = new CXRDataTable();
		filtri.addRow(filter("1", "Clienti", conditions("AND_ALL", "cli")));
		filtri.addRow(filter("2", "Milano o Roma", conditions("OR_ALL", "milano", "roma")));
		data.setFiltri(filtri);

		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// The dialog is shown through the framework fragment manager; idling runs the pending
		// show, so the tag lookup below finds the fragment.
		FilterDialogFragment.newInstance(data).show(host.getFragmentManager(), "filtri");
		shadowOf(Looper.getMainLooper()).idle();
		FilterDialogFragment f = (FilterDialogFragment) host.getFragmentManager().findFragmentByTag("filtri");
		AlertDialog dialog = (AlertDialog) f.getDialog();
		ListView list = dialog.findViewById(R.id.lista_filtri);
		// Without a measure and layout pass the ListView has no child rows, and getChildAt would
		// return null.
		list.measure(0, 0);
		list.layout(0, 0, 500, 500);

		// clear: nothing selected and the dialog stays
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Ticking the first filter and then pressing the negative button clears the selection; the
		// dialog stays open with no rows selected.
		dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
		assertTrue(dialog.isShowing());
		assertEquals(0, data.getFiltriSelezionati().getNumRows());

		// The list is looked up and laid out again so that the next clicks hit its current child
		// rows.
		list = dialog.findViewById(R.id.lista_filtri);
		list.measure(0, 0);
		list.layout(0, 0, 500, 500);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Position 1, id 1, is the "Milano o Roma" filter, so both filters end up ticked.
		list.performItemClick(list.getChildAt(1), 1, 1);
		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal and the host callback run before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		assertTrue(host.calls > 0);
		assertEquals(2, data.getNumFiltriSelected());
		CXRDataTable merged = data.getFiltriPerRequest().getTable("conditions");
		// One condition from the first filter plus two from the second gives 3 rows. The second
		// filter's c_0 and c_1 are shifted by one to c_1 and c_2, each filter's formula is wrapped
		// in parentheses, and the two are joined with AND.
		assertEquals(3, merged.getNumRows());
		assertEquals("(({{ c_0 }})) AND (({{ c_1 }}) OR ({{ c_2 }}))", merged.getString("formula"));
	}

	@Test
	public void aFilterWithItsOwnFormulaKeepsPointingAtItsOwnConditions() {
		// The merged table already holds one condition, so the incoming filter's c_0 becomes c_1
		// and its c_1 becomes c_2 in every place it appears. The two appended rows bring the table
		// to 3.
		CXRDataTable merged = conditions("", "cli");
		String formula = new FilterDialogFragment().gestioneTableConditionsFromFiltro(merged, "(({{ c_0 }}))",
				conditions("", "milano", "roma"), "({{ c_0 }}) OR ({{ c_0 }} AND {{ c_1 }})");
		assertEquals(3, merged.getNumRows());
		assertEquals("(({{ c_0 }})) AND (({{ c_1 }}) OR ({{ c_1 }} AND {{ c_2 }}))", formula);
	}
}
