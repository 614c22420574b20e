package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

public class TMTaskPresenzeActivity extends TMTaskHomeActivity {

	private static final String TAG = TMTaskPresenzeActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setBeMethodDefault("cxr.tskpresenze.dynamic.detail");
		defaultTitle = getString(R.string.tm_task_presenze_title);
	
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskPresenzeActivity.class;
	}
}
