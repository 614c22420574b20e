/*
 * Sets up the base display-object screen for request types, filling in the default method and
 * title only where none is set yet, and tells the base which class it is.
 */
package it.isplus.isplus.taskmanager.views;

import android.os.Bundle;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Start a request: the request types screen. Sending goes through the sendRequest action.
 */
public class TMStartRequestHomeActivity extends DisplayObjsActivity {

	private static final String TAG = TMStartRequestHomeActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The empty checks keep a method or title that a subclass set before this onCreate runs.
		if (SM.isEmpty(getBeMethodDefault())) {
			setBeMethodDefault("cxr.req.dynamic.detail");
		}
		if (SM.isEmpty(defaultTitle)) {
			defaultTitle = getString(R.string.label_start_request_drawer);
		}
		setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("REQReqType")));

		super.onCreate(savedInstanceState);
	}

	@Override
	protected Class<?> getMyselfClass() {
		return TMStartRequestHomeActivity.class;
	}
}
