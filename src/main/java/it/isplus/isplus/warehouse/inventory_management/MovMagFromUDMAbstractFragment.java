/*
 * Lets the user pick a date, time and reason for a warehouse movement, then hands the filled
 * MovMagInsertData to a subclass through loadFragment. Subclasses choose which reasons are offered
 * through movmagType, and they supply the success message and the next screen. mMovMagInsertData
 * and mShowSuccess come from saved state or fragment arguments in onCreate and are saved back in
 * onSaveInstanceState. The reason spinner is filled from the "causali_movmag" table of the default
 * values, and only when those values are present.
 */
package it.isplus.isplus.warehouse.inventory_management;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGMovimentoMagazzino;
import it.isplus.isplus.warehouse.SpinnerWithTagAdapter;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class MovMagFromUDMAbstractFragment extends Fragment {

	/**
	 * Shared with subclasses. It is replaced in onCreate by the parcel stored under "data"
	 * whenever saved state or arguments exist.
	 */
	protected MovMagInsertData mMovMagInsertData = new MovMagInsertData();
	/**
	 * Filled on each press of the scan button and then attached to mMovMagInsertData.
	 */
	private CGMovimentoMagazzino mMovMag = new CGMovimentoMagazzino();

	private Boolean mShowSuccess = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state wins over arguments, so a recreated fragment keeps the data and success flag
		// it last had rather than the ones it was first created with.
		if (savedInstanceState != null) {
			mMovMagInsertData  = savedInstanceState.getParcelable("data");
			mShowSuccess = savedInstanceState.getBoolean("success");
		} else if (getArguments() != null) {
			mMovMagInsertData  = getArguments().getParcelable("data");
			mShowSuccess = getArguments().getBoolean("success");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("data", mMovMagInsertData);
		outState.putBoolean("success", mShowSuccess);
		super.onSaveInstanceState(outState);
	}

	@Override
    public void onResume() {
		super.onResume();
		// loadSpinnerCausali sets the adapter only when getView() is not null, which holds here
		// because onCreateView has already returned.
		if (mMovMagInsertData.getDefaultValue() != null) {
			loadSpinnerCausali();
		}
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_warehouse_movmag_from_udm, container, false);
		if (mMovMagInsertData.getDefaultValue() != null) {
			loadSpinnerCausali();
		}
		// The flag is read from the "success" entry and not changed in this class, so the success
		// message is shown each time the view is built while the flag holds.
		if (mShowSuccess) {
			successToast();
		}

		// Both fields start at the current date and time, in the same formats that the scan button
		// parses back.
		final Calendar cal = Calendar.getInstance();

		((EditText)view.findViewById(R.id.txt_mov_mag_date)).setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(cal.getTime()));
		((EditText)view.findViewById(R.id.txt_mov_mag_hour)).setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(cal.getTime()));

		onClickBtnData(view, R.id.btn_mov_mag_date, R.id.txt_mov_mag_date);
		onClickBtnHour(view, R.id.btn_mov_mag_hour, R.id.txt_mov_mag_hour);

		view.findViewById(R.id.scan_udm_from_load_btn).setOnClickListener(v -> {

			try {
				// Date and time are parsed separately. A parse failure is logged and the movement
				// is not stored.
				mMovMag.setTimestampMovimento(
						new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(((EditText) view.findViewById(R.id.txt_mov_mag_date)).getText().toString()),
						new SimpleDateFormat("HH:mm:ss", Locale.ITALY).parse(((EditText) view.findViewById(R.id.txt_mov_mag_hour)).getText().toString()));
			} catch (ParseException e) {
				e.printStackTrace();
				return;
			}


			// The adapter maps the selected position to the reason id here and to its description
			// below, so both describe the same spinner row.
			mMovMag.setCausale(((SpinnerWithTagAdapter)((Spinner) view.findViewById(R.id.spinner_mov_mag_causal)).getAdapter()).getIdSelected(((Spinner) view.findViewById(R.id.spinner_mov_mag_causal)).getSelectedItemPosition()));

			mMovMagInsertData.setObjMovMag(mMovMag);
			mMovMagInsertData.setReasonCode(mMovMag.getCausale());
			mMovMagInsertData.setTimeStamp(mMovMag.getTimestampTsMovimento());
			Log.w("*********************", "reason id: " + mMovMagInsertData.getReasonCode());
			Log.w("*********************", "timestamp: " + mMovMagInsertData.getTimeStamp());
			mMovMagInsertData.setReasonName(((SpinnerWithTagAdapter)((Spinner) view.findViewById(R.id.spinner_mov_mag_causal)).getAdapter()).getDescrizioneSelected(((Spinner) view.findViewById(R.id.spinner_mov_mag_causal)).getSelectedItemPosition()));
			// At this point mMovMagInsertData holds the movement, reason id, reason name and
			// timestamp for the subclass to use.
			loadFragment();
		});

		((CheckBox)view.findViewById(R.id.ck_load_multi_add)).setChecked(mMovMagInsertData.getMultiInsert());
		view.findViewById(R.id.ck_load_multi_add).setOnClickListener(v -> {
			((CheckBox)view.findViewById(R.id.ck_load_multi_add)).setChecked(((CheckBox)view.findViewById(R.id.ck_load_multi_add)).isChecked());
			// Each click flips the stored flag. The box was set from that same flag above, so the
			// two start equal.
			mMovMagInsertData.setMultiInsert(!mMovMagInsertData.getMultiInsert());
		});

		return view;
	}

	private void onClickBtnData(View myView,int resView, final int idText){
		myView.findViewById(resView).setOnClickListener(v -> {

			DatePickerDialog dateD = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear,
									  int dayOfMonth) {
					Calendar c = Calendar.getInstance();
					// DatePicker months are zero-based like Calendar's, so they pass straight
					// through.
					c.set(year, monthOfYear, dayOfMonth);
					if(getView() != null)
						((EditText) getView().findViewById(idText)).setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(c.getTime()));
				}
			}, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
			dateD.show();
		});
	}

	private void onClickBtnHour(View myView,int resView, final int idText){
		myView.findViewById(resView).setOnClickListener(v -> {

			TimePickerDialog timeD = new TimePickerDialog(getActivity(), (timePicker, hourOfDay, minute) -> {
				Calendar c = Calendar.getInstance();
				// Only hour and minute are chosen, so the seconds keep the current time's value.
				// For example, picking 14:05 at a moment whose seconds are 37 shows "14:05:37".
				c.set(0, 0, 0, hourOfDay, minute);
				if(getView() != null)
					((EditText) getView().findViewById(idText)).setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(c.getTime()));
			}, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
			timeD.show();
		});
	}

	private void loadSpinnerCausali(){
		CXRDataTable causali = new CXRDataTable();
		Log.w("*****************+", "movmagType: " + movmagType());

		// Keeps only the rows whose "carico_scarico" value equals movmagType(), so each subclass
		// sees just its own reasons.
		for (int i = 0; i < mMovMagInsertData.getDefaultValue().getTable("causali_movmag").getNumRows(); i++){
			if (mMovMagInsertData.getDefaultValue().getTable("causali_movmag").getRow(i).getString("carico_scarico").equals(movmagType())){
				causali.addRow(mMovMagInsertData.getDefaultValue().getTable("causali_movmag").getRow(i));
			}
		}
		if(getView() != null)
			((Spinner)getView().findViewById(R.id.spinner_mov_mag_causal)).setAdapter(new SpinnerWithTagAdapter(causali));
	}

	protected abstract void successToast();

	protected abstract void loadFragment();

	/**
	 * This value is compared with the "carico_scarico" column of each reason row.
	 */
	protected abstract String movmagType();


}
