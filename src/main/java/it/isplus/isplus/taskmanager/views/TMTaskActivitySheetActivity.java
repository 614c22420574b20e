/*
 * Sets up the shared task detail screen for activity sheets by choosing a backend method name and
 * a title before the parent onCreate runs, whose empty-checks then keep these values.
 */
package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

public class TMTaskActivitySheetActivity extends TMTaskHomeActivity {

	private static final String TAG = TMTaskActivitySheetActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setBeMethodDefault("cxr.tskactivitysheet.dynamic.detail");
		defaultTitle = getString(R.string.tm_task_activity_sheet_title);
	
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskActivitySheetActivity.class;
	}


}
