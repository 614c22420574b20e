package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

public class TMTaskProjectActivity extends TMTaskHomeActivity {

	private static final String TAG = TMTaskProjectActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setBeMethodDefault("cxr.tskproject.dynamic.detail");
		defaultTitle = getString(R.string.tm_task_project_title);
	
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskProjectActivity.class;
	}
}
