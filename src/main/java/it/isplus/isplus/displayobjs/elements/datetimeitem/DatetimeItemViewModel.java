/*
 * Backs a form row that shows a date, a time or both for one section field, and lets the user
 * change them through picker dialogs. The constructor reads the stored value and the optional
 * min_date/max_date props, clamps date-only values into that range, and splits the value into
 * observable date text (locale short format) and time text (HH:mm) for the layout to bind. The
 * field type string picks both the storage pattern (getFormat) and which parts are visible
 * (setVisibility). Picker callbacks write the display text first and then call updateValue, which
 * rebuilds the stored value from mDate and mTime, so both must be current before it runs.
 */
package it.isplus.isplus.displayobjs.elements.datetimeitem;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGData;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.RangeTimePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatetimeItemViewModel extends DisplayObjsItemViewModel {

    private static final String TAG = DatetimeItemViewModel.class.getCanonicalName();
    /**
     * Observable values read by the layout; mDate holds the locale's short date text rather than
     * the stored pattern, and updateValue converts it back.
     */
    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mDate = new ObservableField<>();
    private final ObservableField<String> mTime = new ObservableField<>();
    private final ObservableField<Boolean> mDateVisible = new ObservableField<>();
    private final ObservableField<Boolean> mTimeVisible = new ObservableField<>();
    /**
     * Raw limit strings from the field props, left null when there are no props; date limits are
     * read as yyyy-MM-dd, time limits with getFormat().
     */
    private String maxDate = null;
    private String minDate = null;

    DatetimeItemViewModel(Context context, DisplayObjsVMCallback dataItemVMCallback, CGSectionData data) {
        super(context, dataItemVMCallback, data);

        // Without section data every observable stays unset (null).
        if (mSectionData != null) {
            try {
                this.mTitle.set(mSectionData.getFieldTitle());
                /* Max and min date */
                CGData range = mSectionData.getFieldProps();
                if (range != null) {
                    range.setCxr(IsApplication.getInstance().getCXR());

                    this.maxDate = range.getString("max_date");
                    this.minDate = range.getString("min_date");
                }

                // A value that is not a String throws here and lands in the catch below, so
                // nothing is stored and visibility is never set.
                String data_value = (String) mSectionData.getValueObject();

                // An empty value only sets visibility; the date and time text stay null.
                if (SM.isEmpty(data_value)) {
                    setVisibility();
                    return;
                }

                // The clamp runs before storing, so the stored value and the displayed text both
                // show the clamped date.
                data_value = this.validateMinMaxDate(data_value);

                this.setValueEditableField(data_value);
                this.writeDate(data_value);
                this.writeTime(data_value);
                setVisibility();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Bindable
    public ObservableField<String> getDate() {
        return mDate;
    }

    @Bindable
    public ObservableField<String> getTime() {
        return mTime;
    }

    @Bindable
    public ObservableField<Boolean> getDateVisible() {
        return mDateVisible;
    }

    @Bindable
    public ObservableField<Boolean> getTimeVisible() {
        return mTimeVisible;
    }

    /**
     * SimpleDateFormat.parse(String) reads only the leading yyyy-MM-dd and ignores trailing text,
     * so a datetime value also yields its day; a time-only value such as 09:15 fails and leaves
     * the date text empty.
     */
    private void writeDate(String data_value) {
        try {
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            Date data_valueDate = (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).parse(data_value);
            this.mDate.set(dateFormat.format(data_valueDate));
        } catch (ParseException e) {
            this.mDate.set("");
            Log.v("Exception", e.getLocalizedMessage());
        }
    }

    /**
     * Derives the HH:mm text from a stored value according to getFormat(); any parse failure, or a
     * date-only field, leaves the time text as an empty string.
     */
    private void writeTime(String data_value) {

        Date data_valueTime;
        try {
            if ("yyyy-MM-dd HH:mm".equalsIgnoreCase(this.getFormat())) {
                data_valueTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())).parse(data_value);
                String time = (new SimpleDateFormat("HH:mm", Locale.getDefault())).format(data_valueTime);
                this.mTime.set(time);
            } else if ("HH:mm".equalsIgnoreCase(this.getFormat())) {

                // A time field may still hold a full datetime: yyyy-MM-dd HH:mm is 16 characters
                // against 5 for HH:mm, so anything longer is parsed as a datetime and cut down to
                // its time.
                if (data_value.length() > 5) {
                    data_valueTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())).parse(data_value);
                    data_value = (new SimpleDateFormat("HH:mm", Locale.getDefault())).format(data_valueTime);
                }

                this.mTime.set(data_value);
            } else {
                this.mTime.set("");
            }


        } catch (Exception e) {
            // A null value on a time field throws at length() and ends here, giving empty time
            // text.
            this.mTime.set("");
            Log.d("Exception", e.getLocalizedMessage());
        }
    }

    /**
     * Type names match case-insensitively; any type other than the four listed, including
     * datetime, shows both parts.
     */
    public void setVisibility() {
        if ("date".equalsIgnoreCase(mSectionData.getFieldType()) || "dateeditable".equalsIgnoreCase(mSectionData.getFieldType())) {
            this.mDateVisible.set(true);
            this.mTimeVisible.set(false);
        } else if ("time".equalsIgnoreCase(mSectionData.getFieldType()) || "timeeditable".equalsIgnoreCase(mSectionData.getFieldType())) {
            this.mDateVisible.set(false);
            this.mTimeVisible.set(true);
        } else {
            this.mDateVisible.set(true);
            this.mTimeVisible.set(true);
        }
    }

    /**
     * writeTime, validateMinMaxDate and updateValue compare against these exact pattern strings,
     * so changing one here changes which of their branches run.
     */
    public String getFormat() {
        if ("date".equalsIgnoreCase(mSectionData.getFieldType()) || "dateeditable".equalsIgnoreCase(mSectionData.getFieldType())) {
            return "yyyy-MM-dd";
        } else if ("time".equalsIgnoreCase(mSectionData.getFieldType()) || "timeeditable".equalsIgnoreCase(mSectionData.getFieldType())) {
            return "HH:mm";
        }

        return "yyyy-MM-dd HH:mm";
    }

    /* Clamps a date-only value into the configured min/max range */
    private String validateMinMaxDate (String value) {
        // The value is returned unchanged unless it falls outside a configured limit, in which
        // case the limit string itself is returned.
        try {
            // Time and datetime values are never clamped here.
            if (!"yyyy-MM-dd".equalsIgnoreCase(this.getFormat())) {
                return value;
            }

            Date data_valueDate = (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).parse(value);

            if (!SM.isEmpty(this.minDate)) {
                Date minDateValue = (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).parse(this.minDate);

                // A value earlier than min_date becomes the min_date string verbatim.
                if (minDateValue != null && data_valueDate != null && data_valueDate.before(minDateValue)) {
                    value = this.minDate;
                }
            }

            if (!SM.isEmpty(this.maxDate)) {
                Date maxDateValue = (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).parse(this.maxDate);

                // This check uses the originally parsed value, not one already replaced by
                // min_date.
                if (maxDateValue != null && data_valueDate != null && data_valueDate.after(maxDateValue)) {
                    value = this.maxDate;
                }
            }
        } catch (Exception e){
            // On a parse failure the value reached so far is returned, including a min clamp
            // already applied.
            e.printStackTrace();
        }

        return value;
    }

    public void onSelectDateItem() {
        // Read-only or non-editable fields ignore the tap entirely.
        if (!(mSectionData.isReadonly()) && mSectionData.isFieldStyleEditable()) {
            // The picker opens on today unless the stored value parses; the prefix parse also
            // accepts a datetime value.
            final Calendar c = Calendar.getInstance();

            String sectionObjValue = (String) mSectionData.getValueObject();

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (!SM.isEmpty(sectionObjValue)) {
                try {
                    c.setTime(format.parse(sectionObjValue));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Picker month is zero-based, as Calendar expects; the time of day comes
                        // from now but only the date is formatted.
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
                        mDate.set(dateFormat.format(c.getTime()));

                        // For a datetime field with no time text this returns null, and after a
                        // failure it returns an empty string.
                        String date = updateValue();

                        // The picker limits already restrict the choice; this clamp changes only
                        // date-only values.
                        if (!SM.isEmpty(minDate) || !SM.isEmpty(maxDate)) {
                            date = validateMinMaxDate(date);
                        }

                        // writeTime re-derives the time text from the rebuilt value, so a null
                        // result clears the time text too.
                        setValueEditableField(date);
                        writeTime(date);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

            if (!SM.isEmpty(minDate)) {
                try {
                    Date mindD = format.parse(minDate);
                    // The limit is the parsed day at midnight in the default time zone, in
                    // milliseconds.
                    datePickerDialog.getDatePicker().setMinDate(mindD.getTime());
                } catch (ParseException e) {
                    Log.v("Exception", e.getLocalizedMessage());
                }
            }
            if (!SM.isEmpty(maxDate)) {
                try {
                    Date maxD = format.parse(maxDate);
                    datePickerDialog.getDatePicker().setMaxDate(maxD.getTime());
                } catch (ParseException e) {
                    Log.v("Exception", e.getLocalizedMessage());
                }
            }

            // The Clear button is offered only on optional fields; it empties both the date text
            // and the stored value.
            if (!mSectionData.isFieldRequired()) {
                datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, mContext.getResources().getString(R.string.tm_task_clear), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDate.set(null);
                        setValueEditableField(null);
                        writeTime(null);
                    }
                });
            }
            datePickerDialog.show();
        }
    }

    public void onSelectTimeItem() {
        if (!(mSectionData.isReadonly()) && mSectionData.isFieldStyleEditable()) {
            final Calendar c = Calendar.getInstance();

            // Seeds from the displayed time text, not the stored value; empty text opens on the
            // current time.
            if (!SM.isEmpty(mTime.get())) {
                try {
                    String sectionObjValue = mTime.get();
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    c.setTime(format.parse(sectionObjValue));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            RangeTimePickerDialog tpd = new RangeTimePickerDialog(mContext,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);
                        // mTime must be set before updateValue, which combines it with the
                        // existing date text.
                        mTime.set(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(c.getTime()));
                        updateValue();
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);

            // The time limits apply only to time fields, or to datetime fields on the limit day
            if (!SM.isEmpty(minDate)) {
                try {
                    boolean isEquals = false;
                    // Only the exact type time gets the limit unconditionally; timeeditable never
                    // gets one.
                    if ("time".equalsIgnoreCase(mSectionData.getFieldType())) {
                        isEquals = true;
                    } else if ("datetime".equalsIgnoreCase(mSectionData.getFieldType())) {
                        if(mSectionData.getValueObject() != null) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date minDataObj = format.parse(minDate);
                            // Both strings are parsed only up to their day, so a limit and a value
                            // on the same day compare equal whatever their times.
                            Date valueObj = format.parse((String) mSectionData.getValueObject());
                            if (minDataObj.equals(valueObj)) {
                                isEquals = true;
                            }
                        }
                    }
                    if (isEquals) {
                        // Parsed with getFormat(), so a time field needs an HH:mm limit and a
                        // datetime field a yyyy-MM-dd HH:mm one; a datetime limit without a time
                        // fails and no minimum is set.
                        Date date = (new SimpleDateFormat(getFormat(), Locale.getDefault())).parse(minDate);

                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        tpd.setMin(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                        tpd.setMinMsg(mContext.getResources().getString(R.string.tm_task_orario_minimo));
                    }
                } catch (Exception e) {
                    Log.v("Exception", e.getLocalizedMessage());
                }
            }
            if (!SM.isEmpty(maxDate)) {
                try {
                    boolean isEquals = false;
                    if ("time".equalsIgnoreCase(mSectionData.getFieldType())) {
                        isEquals = true;
                    } else if ("datetime".equalsIgnoreCase(mSectionData.getFieldType())) {
                        if (mSectionData.getValueObject() != null) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date maxDataObj = format.parse(maxDate);
                            Date valueObj = format.parse((String) mSectionData.getValueObject());
                            if (maxDataObj.equals(valueObj)) {
                                isEquals = true;
                            }
                        }
                    }
                    if (isEquals) {
                        // Same pattern rule as the minimum: the limit must match getFormat() or no
                        // maximum is set.
                        Date date = (new SimpleDateFormat(getFormat(), Locale.getDefault())).parse(maxDate);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        tpd.setMax(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                        tpd.setMaxMsg(mContext.getResources().getString(R.string.tm_task_orario_massimo));
                    }
                } catch (ParseException e) {
                    Log.v("Exception", e.getLocalizedMessage());
                }
            }
            if (!mSectionData.isFieldRequired()) {
                tpd.setButton(DialogInterface.BUTTON_NEUTRAL, mContext.getResources().getString(R.string.tm_task_clear), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing mTime first makes updateValue see an empty time; the stored
                        // value is then set to null regardless.
                        mTime.set(null);
                        updateValue();
                        setValueEditableField(null);
                    }
                });
            }

            tpd.show();
        }
    }

    /**
     * Rebuilds the stored value from the display text according to field type, stores it and calls
     * onSelectItem. It returns the stored string, null when no branch matches, or an empty string
     * after an exception.
     */
    private String updateValue() {

        try {
            String valueToSet = null;
            String date = this.mDate.get();
            String time = this.mTime.get();

            if (("date".equalsIgnoreCase(mSectionData.getFieldType()) || "dateeditable".equalsIgnoreCase(mSectionData.getFieldType())) && !SM.isEmpty(date)) {
                // DM.convert gets the locale's short date pattern as the source and yyyy-MM-dd as
                // the target; the cast requires the locale's DateFormat to be a SimpleDateFormat.
                valueToSet = DM.convert(date, ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())).toPattern(), this.getFormat());
                setValueEditableField(valueToSet);
                onSelectItem();
            } else if (("time".equalsIgnoreCase(mSectionData.getFieldType()) || "timeeditable".equalsIgnoreCase(mSectionData.getFieldType())) && !SM.isEmpty(time)) {
                // Parsing and reformatting normalises the text, so a lenient 9:05 becomes 09:05.
                Date timeDate = (new SimpleDateFormat(getFormat(), Locale.getDefault())).parse(time);
                valueToSet = (new SimpleDateFormat(getFormat(), Locale.getDefault())).format(timeDate);
                setValueEditableField(valueToSet);
                onSelectItem();

            } else if (!SM.isEmpty(date) && !SM.isEmpty(time)) {
                valueToSet = DM.convert(date, ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())).toPattern(), "yyyy-MM-dd");
                // The time text is appended as-is, so it must already be in HH:mm form.
                valueToSet = valueToSet + " " + time;
                setValueEditableField(valueToSet);
                onSelectItem();
            } else if (SM.isEmpty(date) && SM.isEmpty(time)) {
                setValueEditableField(null);
                onSelectItem();
            }
            return valueToSet;
        } catch (final ParseException e) {
            Log.d("Exception", e.getLocalizedMessage());
        } catch (Exception e) {
            Log.d("Exception", e.getLocalizedMessage());
        }
        return "";
    }
}
