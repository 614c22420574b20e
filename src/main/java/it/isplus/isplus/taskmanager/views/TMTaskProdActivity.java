package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

public class TMTaskProdActivity extends TMTaskHomeActivity {

	private static final String TAG = TMTaskProdActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setBeMethodDefault("com.britevo.clacgest.prod.dynamic.detail");
		defaultTitle = getString(R.string.tm_task_prod_title);
	
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskProdActivity.class;
	}
}
