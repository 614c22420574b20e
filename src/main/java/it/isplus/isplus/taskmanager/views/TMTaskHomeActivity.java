/*
 * Shows a task-style record through DisplayObjsActivity. It fills in a default backend method and
 * title only when a subclass has not set them, and limits the accepted record types to the eleven
 * task kinds listed. When initialDestinations has rows, its first row supplies the base filter.
 * Before the completeTask action goes on to the parent's required-field check,
 * isAllSonsTaskCompleted walks every section row of the main object and blocks completion while
 * any child task of a listed kind is not completed.
 */
package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSection;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.data.CGSectionDataAction;
import it.isplus.isplus.data.CGSectionDataActionDestination;
import it.isplus.isplus.data.CGTask;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;
import it.isplus.isplus.utility.ImageToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class TMTaskHomeActivity extends DisplayObjsActivity {

	private static final String TAG = TMTaskHomeActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Subclasses set the method and title before calling super, so these defaults apply only
		// when the screen is opened directly as the generic task home.
		if (SM.isEmpty(getBeMethodDefault())) {
			setBeMethodDefault("cxr.tsm.dynamic.detail");
		}
		if (SM.isEmpty(defaultTitle)) {
			defaultTitle = getString(R.string.tm_task_title);
		}
		// Copied into a new ArrayList so the list handed over is resizable rather than the
		// fixed-size view Arrays.asList returns.
		setAcceptedCXRClassType(new ArrayList<>(Arrays.asList(
				"CXRTask",
				"TSKProject",
				"TSKActivitySheet",
				"TSKTicket",
				"TSKCV",
				"TSKCVSkill",
				"TSKAsset",
				"TSKProd",
				"TSKInsoluto",
				"TSKPresenze",
				"TSKResource"
		)));

		// The parent onCreate runs last so it can read the method, title and accepted types set
		// above.
		super.onCreate(savedInstanceState);

	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskHomeActivity.class;
	}

	@Override
	protected void manageInitialDestinations(){
		// Only row 0 is used, so any further destination rows are ignored; with a null or empty
		// table the base filter stays as the parent left it.
		if (initialDestinations != null && initialDestinations.getNumRows() > 0){
			CGSectionDataActionDestination cgsdad = new CGSectionDataActionDestination();
			cgsdad.setDataBlock(initialDestinations.getRow(0));
			setFilterBase(cgsdad.getDestinationBaseFilter());
			Log.d(TAG, "MI STAMPO IL destination :" +cgsdad);
		}
	};

	/*
			On click complete task - check if all sub tasks are completed
	 */
	@Override
	protected boolean checkFieldsRequired(CGSectionDataAction.SectionDataActionCode actionCode, Boolean explainDenided, Boolean showError) {
		// CHECK REQUIRED
		if (actionCode != null && actionCode == CGSectionDataAction.SectionDataActionCode.completeTask) {
			// CONTROLLARE TUTTE LE ATTIVITà
			if (!isAllSonsTaskCompleted()) {
				// The toast is shown whatever showError says, and returning false here skips the
				// parent's own required-field checks.
				ImageToast.makeErrorText(this, getString(R.string.tm_task_sub_tasks_not_completed), Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		// Every other action, and completeTask once all children are done, falls through to the
		// parent's validation.
		return super.checkFieldsRequired(actionCode, explainDenided, showError);
	}

	// check dsoDisplayobjs
	protected boolean isAllSonsTaskCompleted() {
		// tutti displayobjs
		CXRDataTable dsoDisplayobjs = getMainObject().getDsoDisplayobjs();

		// A null table or one with no rows leaves nothing to check, so the method returns true.
		if (dsoDisplayobjs != null) {
			for (int section = 0; section < dsoDisplayobjs.getNumRows(); section++) {
				CGSection cgSection = new CGSection();
				cgSection.setDataBlock(dsoDisplayobjs.getRow(section));

				// Each section's data table holds the rows whose field types are tested below; a
				// null or empty table skips the section.
				CXRDataTable data = cgSection.getData();

				// se data è vuota salta
				if (data != null && data.getNumRows() > 0) {
					for (int ss=0; ss<data.getNumRows(); ss++) {
						CGSectionData cgSectionData = new CGSectionData();
						cgSectionData.setDataBlock(data.getRow(ss));

						// se trovo un tipo compatibile... lo converto in CGTask...
						if (
								(
									cgSectionData.getFieldType() != null
									&& (
										cgSectionData.getFieldType().equalsIgnoreCase(CGSectionData.SectionDataType.CXRTask.toString())
										|| cgSectionData.getFieldType().equalsIgnoreCase(CGSectionData.SectionDataType.TSKProject.toString())
										|| cgSectionData.getFieldType().equalsIgnoreCase(CGSectionData.SectionDataType.TSKProd.toString())
										|| cgSectionData.getFieldType().equalsIgnoreCase(CGSectionData.SectionDataType.TSKActivitySheet.toString())
										|| cgSectionData.getFieldType().equalsIgnoreCase(CGSectionData.SectionDataType.TSKTicket.toString())
										|| cgSectionData.getFieldType().equalsIgnoreCase(CGSectionData.SectionDataType.TSKCV.toString())
										|| cgSectionData.getFieldType().equalsIgnoreCase(CGSectionData.SectionDataType.TSKCVSkill.toString())
										|| cgSectionData.getFieldType().equalsIgnoreCase(CGSectionData.SectionDataType.TSKAsset.toString())
										|| cgSectionData.getFieldType().equalsIgnoreCase("TSKInsoluto")
										|| cgSectionData.getFieldType().equalsIgnoreCase("TSKPresenze")
										|| cgSectionData.getFieldType().equalsIgnoreCase("TSKResource")
									)
								)

								&& cgSectionData.getValueObject() != null
								) {
							// Only rows of a listed kind with a non-null value get here, and the
							// value must be a HashMap of the task's fields for the cast to
							// succeed. Example: with sections A and B, where B holds a TSKTicket
							// whose isCompleted() is false, the loop returns false at that row
							// without looking further.
							CGTask task = new CGTask(new CXRDataBlock((HashMap) cgSectionData.getValueObject()));

							// check dello stato
							if (!task.isCompleted()) return false;
						}
					}
				}
			}
		}

		// Reached only when no checked row was incomplete, including when no row matched any
		// listed kind.
		return true;
	}

}
