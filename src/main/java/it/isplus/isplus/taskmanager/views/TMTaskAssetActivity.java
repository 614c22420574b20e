/*
 * Sets up the shared task detail screen for assets: the backend method name and title are set
 * before the parent onCreate, so its defaults are not applied.
 */
package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

public class TMTaskAssetActivity extends TMTaskHomeActivity {

	private static final String TAG = TMTaskAssetActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setBeMethodDefault("cxr.tskasset.dynamic.detail");
		defaultTitle = getString(R.string.tm_task_asset_title);
	
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskAssetActivity.class;
	}
}
