package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

public class TMTaskInsolutoActivity extends TMTaskHomeActivity {

	private static final String TAG = TMTaskInsolutoActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setBeMethodDefault("cxr.tskinsoluto.dynamic.detail");
		defaultTitle = getString(R.string.tm_task_insoluto_title);
	
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskInsolutoActivity.class;
	}
}
