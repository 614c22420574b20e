/*
 * Human resources variant of the request start screen: it sets its own backend method and title
 * unconditionally, and the parent's onCreate keeps them because it only fills values that are
 * still empty.
 */
package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

/**
 * Human resources request opened from a badge.
 */
public class TMStartRequestHumanResourceActivity extends TMStartRequestHomeActivity {

	private static final String TAG = TMStartRequestHumanResourceActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setBeMethodDefault("cxr.req.dynamic.detail.mybadge");
		defaultTitle = getString(R.string.tm_start_request_human_resource_title);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMStartRequestHumanResourceActivity.class;
	}
}
