/*
 * Checks every change of the picker against the limits set by setMin and setMax, snapping back to
 * the limit crossed and showing its message if one was set. With no setter called the limits are
 * -1:-1 and 25:60, which no hour from 0 to 23 can cross.
 */
package it.isplus.isplus.utility;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;
import android.widget.Toast;

/**
 * Time picker that keeps the time between an optional minimum and maximum: a time outside is put
 * back to the limit and the limit's message is shown.
 */
public class RangeTimePickerDialog extends TimePickerDialog
{
	private int minHour = -1;
	private int minMinute = -1;
	private int maxHour = 25;
	private int maxMinute = 60;
	private String minMsg;
	private String maxMsg;

	private final Context mContext;

	public RangeTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
		super(context, callBack, hourOfDay, minute, is24HourView);
		mContext = context;
	}

	public void setMin(int hour, int minute) {
		minHour = hour;
		minMinute = minute;
	}

	public void setMax(int hour, int minute) {
		maxHour = hour;
		maxMinute = minute;
	}

	public void setMinMsg(String minMsg) {
		this.minMsg = minMsg;
	}

	public void setMaxMsg(String maxMsg) {
		this.maxMsg = maxMsg;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// Hours are compared first and minutes only on an equal hour; with a minimum of 9:30, 9:15
		// is below it and 10:05 is not.
		boolean belowMin = hourOfDay < minHour || (hourOfDay == minHour && minute < minMinute);
		boolean aboveMax = hourOfDay > maxHour || (hourOfDay == maxHour && minute > maxMinute);
		if (belowMin) {
			updateTime(minHour, minMinute);
			if (minMsg != null) Toast.makeText(mContext, minMsg, Toast.LENGTH_SHORT).show();
		} else if (aboveMax) {
			updateTime(maxHour, maxMinute);
			if (maxMsg != null) Toast.makeText(mContext, maxMsg, Toast.LENGTH_SHORT).show();
		} else {
			// Only times inside the range reach the superclass handling.
			super.onTimeChanged(view, hourOfDay, minute);
		}
	}
}
