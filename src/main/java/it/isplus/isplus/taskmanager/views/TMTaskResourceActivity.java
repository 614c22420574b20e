package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

public class TMTaskResourceActivity extends TMTaskHomeActivity {

	private static final String TAG = TMTaskResourceActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setBeMethodDefault("cxr.tskresource.dynamic.detail");
		defaultTitle = getString(R.string.tm_task_risorse_title);
	
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskResourceActivity.class;
	}
}
