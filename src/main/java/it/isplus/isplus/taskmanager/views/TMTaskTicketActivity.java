package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import it.isplus.isplus.R;

public class TMTaskTicketActivity extends TMTaskHomeActivity {

	private static final String TAG = TMTaskTicketActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setBeMethodDefault("cxr.tskticket.dynamic.detail");
		defaultTitle = getString(R.string.tm_task_ticket_title);
	
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMTaskTicketActivity.class;
	}

}
