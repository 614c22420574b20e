/*
 * Base view model for one item backed by a CGSectionData. The constructor decides whether the item
 * follows an action, and onSelectItem passes taps on to the DisplayObjsVMCallback. Helper methods
 * turn style strings and numeric values into dimensions and text alignment for the layout. Edits
 * are stored on the section data first and then copied into a named field of either
 * MyApplication.getCGFatturaAcq() or the callback's main object, as the field action selects.
 * checkValueByBEMethod calls a backend method off the main thread and reports the outcome through
 * mCheckMsg, mIsCheckMsgError and the check icon, not through its return value.
 */
package it.isplus.isplus.displayobjs;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.data.CGSectionDataActionCheckValue;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.utility.CallableRequestManager;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class DisplayObjsItemViewModel extends BaseObservable {
	
	protected CGSectionData 	      mSectionData;
	protected Context       	      mContext;
	protected DisplayObjsVMCallback   mDso;
	private Drawable mCheckDrawableIcon;
	private static final String TAG = DisplayObjsItemViewModel.class.getName();

	/**
	 * Read once, at construction, from the context's configuration.
	 */
	protected final Locale currentLocale;

	/**
	 * Filled only by the response handler in checkValueByBEMethod; a null message means there is
	 * nothing to show.
	 */
	public final ObservableField<String> 	mCheckMsg 	 	   = new ObservableField<>();
	public final ObservableField<Boolean>   mIsCheckMsgError   = new ObservableField<>();

	/**
	 * This class sets it only in the constructor.
	 */
	protected final ObservableField<Boolean> mFollow = new ObservableField<>();

	protected DisplayObjsItemViewModel(Context context, DisplayObjsVMCallback dso,
									   CGSectionData sectionData) {
		this.mContext    	   = context;
		this.mDso 			   = dso;
		this.mSectionData      = sectionData;

		currentLocale = context.getResources().getConfiguration().locale;

		// No-follow takes precedence over an action: a field that has an action but also has
		// noFollow set gets false. Otherwise the item follows only when a field action exists.
		if(mSectionData.getFieldStyleProps().getNoFollow()) {
			mFollow.set(false);
		}
		else {
			if(!mSectionData.hasFieldAction()) {
				mFollow.set(false);
			}
			else {
				mFollow.set(true);
			}
		}
	}
	
	public CGSectionData getSectionData() {
		return mSectionData;
	}

	public DisplayObjsVMCallback getDso() {
		return mDso;
	}

	@Bindable
	public ObservableField<String> getCheckMsg() {
		return mCheckMsg;
	}

	@Bindable
	public ObservableField<Boolean> getIsCheckMsgError() {
		return mIsCheckMsgError;
	}

	@Bindable
	public Drawable getCheckDrawableIcon() {
		return mCheckDrawableIcon;
	}

	@Bindable
	public ObservableField<Boolean> getFollow() {
		return mFollow;
	}

	public void onSelectItem() {
		// Style props may be null here; in that case the tap is passed on without the no-follow
		// test.
		if(mSectionData.getFieldStyleProps() != null) {
			if(mSectionData.getFieldStyleProps().getNoFollow()) {
				return;
			}
		}

		if(mDso != null) {
			// Without a callback the tap is dropped silently.
			mDso.actionCallback(mSectionData);
		}
	}
	
	public Float getDimensionFromStyle(String style) {
		Float result;

		// Matching ignores case, so "HEADER" gives dso_style_header; an empty or unknown style
		// falls back to dso_style_normal_plus.
		if (SM.isEmpty(style)) {
			result = mContext.getResources().getDimension(R.dimen.dso_style_normal_plus);
		}
		else if ("title".equalsIgnoreCase(style)) {
			result = mContext.getResources().getDimension(R.dimen.dso_style_title);
		}
		else if ("header".equalsIgnoreCase(style)) {
			result = mContext.getResources().getDimension(R.dimen.dso_style_header);
		}
		else if ("sub_title".equalsIgnoreCase(style)) {
			result = mContext.getResources().getDimension(R.dimen.dso_style_sub_title);
		}
		else if ("normal_plus".equalsIgnoreCase(style)) {
			result = mContext.getResources().getDimension(R.dimen.dso_style_normal_plus);
		}
		else if ("normal".equalsIgnoreCase(style)) {
			result = mContext.getResources().getDimension(R.dimen.dso_style_normal);
		}
		else if ("low".equalsIgnoreCase(style)) {
			result = mContext.getResources().getDimension(R.dimen.dso_style_low);
		}
		else if ("very_low".equalsIgnoreCase(style)) {
			result = mContext.getResources().getDimension(R.dimen.dso_style_very_low);
		}
		else {
			result = mContext.getResources().getDimension(R.dimen.dso_style_normal_plus);
		}

		return result;
	}

	public Float getHeightFromValue(Integer s2g) {
		// Each band's upper bound is inclusive: 90 gives very_low, 100 gives low, and 241 or more
		// gives title; null gives dso_style_minimal.
		if (s2g == null) {
			return mContext.getResources().getDimension(R.dimen.dso_style_minimal);
		}
		else if (s2g <= 90) {
			return mContext.getResources().getDimension(R.dimen.dso_style_very_low);
		}
		else if (s2g <= 120) {
			return mContext.getResources().getDimension(R.dimen.dso_style_low);
		}
		else if (s2g <= 150) {
			return mContext.getResources().getDimension(R.dimen.dso_style_normal);
		}
		else if (s2g <= 180) {
			return mContext.getResources().getDimension(R.dimen.dso_style_normal_plus);
		}
		else if (s2g <= 210) {
			return mContext.getResources().getDimension(R.dimen.dso_style_sub_title);
		}
		else if (s2g <= 240) {
			return mContext.getResources().getDimension(R.dimen.dso_style_header);
		}
		else {
			return mContext.getResources().getDimension(R.dimen.dso_style_title);
		}
	}

	public Integer getTextAlignFromStyle(String style) {
		Integer result;

		// Empty and unknown values center the text. Left and right map to VIEW_START and VIEW_END,
		// which follow the layout direction, so they swap in right-to-left layouts.
		if (SM.isEmpty(style)) {
			result = View.TEXT_ALIGNMENT_CENTER;
		}
		else if ("left".equalsIgnoreCase(style)) {
			result = View.TEXT_ALIGNMENT_VIEW_START;
		}
		else if ("center".equalsIgnoreCase(style)) {
			result = View.TEXT_ALIGNMENT_CENTER;
		}
		else if ("right".equalsIgnoreCase(style)) {
			result = View.TEXT_ALIGNMENT_VIEW_END;
		}
		else {
			result = View.TEXT_ALIGNMENT_CENTER;
		}

		return result;
	}

	public void setValueEditableField(Object value) {

		// A non-editable field ignores the value entirely, including the local copy.
		if(!mSectionData.isFieldStyleEditable()) {
			return;
		}

		// The value is kept on the section data even when no target field is configured below.
		mSectionData.setValueObject(value);

		if(mSectionData.getFieldAction() == null) {
			return;
		}

		String obj = mSectionData.getFieldAction().getUpdateObjField();

		if(SM.isEmpty(obj)) {
			return;
		}

		String act = mSectionData.getFieldAction().getActionUseDefinedObject();

		// Only "ACQ_CART" selects the application-wide object; any other non-empty name, like an
		// empty one, writes to the callback's main object.
		if(!SM.isEmpty(act)) {
			switch (act) {
				case "ACQ_CART":
					MyApplication.getCGFatturaAcq().set(obj, value);
					break;
				default:
					mDso.getMainObject().set(obj, value);
					break;
			}
		}
		else {
			mDso.getMainObject().set(obj, value);
		}
	}

	public void setMultiValueEditableField(CXRDataTable tValue) {

		if(!mSectionData.isFieldStyleEditable()) {
			return;
		}

		// The single value is cleared so that the section data holds only the table; the routing
		// that follows is the same as in setValueEditableField.
		mSectionData.setMultiValue(tValue);
		mSectionData.setValueObject(null);

		if(mSectionData.getFieldAction() == null) {
			return;
		}

		String obj = mSectionData.getFieldAction().getUpdateObjField();

		if(SM.isEmpty(obj)) {
			return;
		}

		String act = mSectionData.getFieldAction().getActionUseDefinedObject();

		if(!SM.isEmpty(act)) {
			switch (act) {
				case "ACQ_CART":
					MyApplication.getCGFatturaAcq().set(obj, tValue);
					break;
				default:
					mDso.getMainObject().set(obj, tValue);
					break;
			}
		}
		else {
			mDso.getMainObject().set(obj, tValue);
		}
	}

	public void showDecimalInputDialog(final String title, final int precision,
									   final BaseEcommerceFragment.OnDecimalInputDialogListener listener,
									   Double value) {
		final LayoutInflater inflater = LayoutInflater.from(mContext);
		final View input_view = inflater.inflate(R.layout.ecommerce_quantity_item,null,false);
		final EditText editText = input_view.findViewById(R.id.ecommere_quantity_edit);

		final Double displayValue;

		// Without a starting value, the dialog opens with 1.
		if(value == null) {
			displayValue = 1d;
		}
		else {
			displayValue = value;
		}

		String newVal;

		if(precision > 0) {

			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			editText.setFilters(new InputFilter[]{new BaseEcommerceFragment.DecimalFilter(precision)});
			// The pattern has one zero per decimal place: precision 2 gives "#.00", so 3.5 shows
			// as "3.50". Locale.US keeps a dot as the separator, matching what Double.valueOf
			// parses on confirm.
			final StringBuilder pattern = new StringBuilder("#.");

			for(int i=0; i<precision; i++){
				pattern.append("0");
			}

			newVal = new DecimalFormat(pattern.toString(),
					DecimalFormatSymbols.getInstance(Locale.US)).format(displayValue);
		}
		else {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			editText.setFilters(new InputFilter[]{});
			// Whole-number mode truncates the fraction, so 2.7 shows as 2.
			newVal = String.valueOf(displayValue.intValue());
		}

		editText.setText(newVal);

		final AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

		alert.setView(input_view).setTitle(title)
				.setPositiveButton(listener.getConfirmTitle(), (dialog, whichButton) -> {
					dialog.dismiss();

					try {
						Double newQta = Double.valueOf(editText.getText().toString());
						listener.onValueConfirmed(newQta);
					}
					catch (NumberFormatException e) {
						e.printStackTrace();
						ImageToast.makeErrorText(mContext, R.string.errore,
								Toast.LENGTH_SHORT).show();
						// When parsing fails, for example on an empty field, a new dialog opens
						// seeded with the original value rather than the typed text.
						showDecimalInputDialog(title, precision, listener, value);
					}
				})
				.setNegativeButton(listener.getCancelTitle(), (dialog, whichButton) -> dialog.dismiss())
				.show();
	}

	public CXRDataBlock checkValueByBEMethod(final CGSectionData mSectionData, final String sValue,
											 final Boolean isEditing,
											 final String defaultMethod,
											 final String defaultValueName,
											 final Boolean editAlways) {
		// result is never assigned, so every path returns null; the outcome of the check arrives
		// later through the observable fields and the icon.
		CXRDataBlock result = null;

		if(SM.isEmpty(sValue)) {
			return null;
		}

		final CGSectionDataActionCheckValue checkVal = mSectionData.getFieldAction().getCheckValue();

		if(checkVal.getDisabled()) {
			return result;
		}

		final Boolean checkWhileEdit = checkVal.getCheckWhileEdit();

		// While editing, a check flagged checkWhileEdit returns here without calling the backend.
		if (isEditing) {
			if (checkWhileEdit) {
				return result;
			}
		}

		final String bemethod = checkVal.getBeMethod();

		if(SM.isEmpty(bemethod)) {
			return result;
		}

		final String valueName = checkVal.getValueName();
		final String valueMessageName = checkVal.getValueMessageName();
		final String valueResultName = checkVal.getValueResultName();
		final Integer minchars = checkVal.getCheckWhileEditMinChars();

		// Values shorter than the configured minimum are not sent; for example, a minchars of 3
		// skips "ab".
		if(sValue.length() < minchars) {
			return result;
		}

		final CXRRequest cxrrequest = new CXRRequest();
		cxrrequest.set(valueName, sValue);

		// If the backend does not offer the method, nothing is shown and the previous check state
		// is left as it is.
		if(IsApplication.getInstance().getCXR().isFunctionAvailable(bemethod)) {
			// The non-cancelable progress dialog blocks input until doOnTerminate dismisses it, on
			// either success or error.
			final ProgressDialog progressDialog = new ProgressDialog(mContext);
			progressDialog.setTitle(R.string.waiting_title);
			progressDialog.setMessage(mContext.getString(R.string.loading));
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();

			// The request runs on an io thread, and the response is handled on the main thread,
			// where the UI state is updated.
			Observable
					.fromCallable(() -> CallableRequestManager.newInstance().launchMethod(bemethod, cxrrequest))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnTerminate(progressDialog::dismiss)
					.subscribe(response -> {
								if (response != null) {
									if (response.isWarning()) {
										ImageToast.makeAllertText(mContext,
												response.getResultMessage(), Toast.LENGTH_LONG).show();
									}

									// A missing or false result flag counts as a failure, which
									// also clears the section data's value.
									if (response.get(valueResultName) != null && response.getBoolean(valueResultName)) {
										mIsCheckMsgError.set(false);
										mCheckDrawableIcon = AppCompatResources.getDrawable
												(mContext, R.drawable.android_ic_check_green);
									}
									else {
										mIsCheckMsgError.set(true);
										mCheckDrawableIcon = AppCompatResources.getDrawable
												(mContext, R.drawable.isplus_ic_close_red);
										mSectionData.setValueObject(null);
									}

									// mCheckDrawableIcon is a plain field with no notification of
									// its own, unlike the ObservableFields that are set around it.
									notifyPropertyChanged(27);

									// An empty message clears any earlier text.
									if (!SM.isEmpty(response.getString(valueMessageName))) {
										mCheckMsg.set(response.getString(valueMessageName));
									} else {
										mCheckMsg.set(null);
									}
								}
							},
							error -> ImageToast.makeErrorText(mContext, error.getMessage(), Toast.LENGTH_LONG).show());
		}

		return result;

	}
}
