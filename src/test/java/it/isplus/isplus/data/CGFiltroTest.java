/*
 * Checks how CGFiltro renumbers the c_n placeholders when conditions are merged.
 * generateFormulaConditions shifts each index by an offset, and merge joins the existing and
 * incoming formulas in parentheses with AND.
 */
package it.isplus.isplus.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Merging filters renumbers the merged formula's conditions after the existing ones. */
@RunWith(RobolectricTestRunner.class)
public class CGFiltroTest {

	@Test
	public void mergedFormulaIsShiftedByTheExistingConditions() {
		CGFiltro f = new CGFiltro();
		// Offset 2 maps c_0 to c_2 and c_1 to c_3, and the OR between them is kept as it is.
		assertEquals("{{ c_2 }} OR {{ c_3 }}", f.generateFormulaConditions("{{ c_0 }} OR {{ c_1 }}", 2, 2, "AND"));
		assertEquals("{{ c_10 }} AND {{ c_11 }}", f.generateFormulaConditions("{{ c_0 }} AND {{ c_1 }}", 10, 2, "AND"));
	}

	@Test
	public void mergingKeepsTheExistingFormula() {
		CGFiltro f = new CGFiltro();
		f.addConditionFields("citta", "=", "Milano");
		f.addConditionFields("citta", "=", "Roma");
		f.setFormulaConditions("{{ c_0 }} OR {{ c_1 }}");
		CGFiltro search = new CGFiltro();
		search.addConditionFields("nome", "LIKE", "Ros");
		f.merge(search);
		assertEquals("({{ c_0 }} OR {{ c_1 }}) AND ({{ c_2 }})", f.getFormulaConditions());
	}
}
