/*
 * Tracks the password and repeat fields as the user types, through the two text-change handlers,
 * and checks them only when focus leaves a field. The focus listener decides between a mismatch
 * error, a regex error and storing the value with setValueEditableField.
 */
package it.isplus.isplus.displayobjs.elements.passworditem;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.Util;

/**
 * Password row with a repeat field. When either field loses focus and both are filled, the value
 * is stored only if they match and the field regex (if any) accepts it; otherwise the error shows.
 */
public class PasswordItemViewModel extends DisplayObjsItemViewModel {

    private final ObservableField<String> mString = new ObservableField<>();
    private final ObservableField<String> mErrorField = new ObservableField<>();
    /**
     * Both start empty, so the focus check does nothing until both fields hold text.
     */
    private String mPassword = "";
    private String mRepeat = "";

    PasswordItemViewModel(Context context, DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        super(context, displayObjsVMCallback, sectionData);
        if (mSectionData.getValueObject() instanceof String) {
            mPassword = (String) mSectionData.getValueObject();
            // The repeat copy is set equal to the stored password, so an existing value passes the
            // match check without being typed again.
            mRepeat = mPassword;
            mString.set(mPassword);
        }
    }

    @Bindable
    public ObservableField<String> getString() {
        return mString;
    }

    @Bindable
    public ObservableField<String> getErrorField() {
        return mErrorField;
    }

    /**
     * Only updates the local copy; nothing is stored until a field loses focus.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mPassword = s.toString();
    }

    public void onTextChangedRepeat(CharSequence s, int start, int before, int count) {
        mRepeat = s.toString();
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return (v, hasFocus) -> {
            // Gaining focus, or either field being empty, leaves the current error text as it is.
            if (hasFocus || SM.isEmpty(mPassword) || SM.isEmpty(mRepeat)) {
                return;
            }
            if (!mPassword.equals(mRepeat)) {
                mErrorField.set(mContext.getString(R.string.error_match));
            } else if (!Util.checkRegex(mPassword, mSectionData.getFieldProps().getTextPropsRegexToUse())) {
                String msg = mSectionData.getFieldProps().getTextPropsRegexErrMsg();
                mErrorField.set(SM.isEmpty(msg) ? mContext.getString(R.string.error_invalid_password) : msg);
            } else {
                // The error is cleared before the value is written to the field.
                mErrorField.set(null);
                setValueEditableField(mPassword);
            }
        };
    }
}
