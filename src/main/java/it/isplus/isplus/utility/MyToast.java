package it.isplus.isplus.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Toast whose view is inflated from the given layout; subclasses fill the views found in it.
 */
public class MyToast extends Toast
{
	private final View mView;

	public MyToast(Context context, int layout, int duration) {
		super(context);
		mView = LayoutInflater.from(context).inflate(layout, null);
		setView(mView);
		setDuration(duration);
	}

	public View findViewById(int id) {
		return mView.findViewById(id);
	}
}
