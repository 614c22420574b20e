/*
 * Sets up the shared task detail screen for CV skills: the backend method name and title are set
 * before the parent onCreate, so its defaults stay unused.
 */
package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

public class TMTaskCvSkillActivity extends TMTaskHomeActivity {

	private static final String TAG = TMTaskCvSkillActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setBeMethodDefault("cxr.tskcvskill.dynamic.detail");
		defaultTitle = getString(R.string.tm_task_cv_skill_title);
	
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskCvSkillActivity.class;
	}
}
