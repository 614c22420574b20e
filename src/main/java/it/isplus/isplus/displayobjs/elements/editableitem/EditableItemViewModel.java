/*
 * Backs one editable form field with observable values that a data-binding layout reads: label,
 * placeholder, text, size, line count, keyboard input type, cursor position and error text. The
 * constructor derives all of them once from the section data. Fields of type "text" or "string"
 * take their input type from the text props, and other fields take it from the field type. In a
 * decimal field on a device that uses a comma separator, onTextChanged rewrites typed dots into
 * commas and afterTextChanged moves the cursor. On focus loss the listener turns commas back into
 * dots, checks the value against the props regex, stores it and may start a remote value check.
 */
package it.isplus.isplus.displayobjs.elements.editableitem;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.utility.SM;
import com.google.android.material.textfield.TextInputEditText;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.data.CGSectionDataActionCheckValue;
import it.isplus.isplus.data.CGSectionDataFieldProps;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.Util;

import java.text.NumberFormat;
import java.util.Locale;

public class EditableItemViewModel extends DisplayObjsItemViewModel {

    private static final String TAG = EditableItemViewModel.class.getCanonicalName();
    private final ObservableField<String> mString = new ObservableField<>();
    private final ObservableField<String> mPlaceholder = new ObservableField<>();
    private final ObservableField<String> mLabel = new ObservableField<>();
    private final ObservableField<Float> mSize = new ObservableField<>();
    /**
     * Error text for the field; null means no error is shown. It is set only by the focus
     * listener.
     */
    private final ObservableField<String> mErrorField = new ObservableField<>();
    private final ObservableField<Integer> mMaxLines = new ObservableField<>();
    private final ObservableField<Integer> mInputType = new ObservableField<>();   // tipo di input
    /**
     * Cursor position for the bound field: 0 when an initial value exists, later the value
     * computed in onTextChanged.
     */
    private final ObservableField<Integer> mPosition = new ObservableField<>();
    /**
     * Cursor position computed by onTextChanged and applied by afterTextChanged; null until the
     * first dot rewrite.
     */
    private Integer newPosition = null;
    /**
     * Set when onTextChanged rewrites the text itself, so the next call, which that rewrite
     * triggers, returns at once instead of processing its own output.
     */
    private boolean ignoreChange = false;

    EditableItemViewModel(Context context, DisplayObjsVMCallback callback, CGSectionData sectionData) {
        super(context, callback, sectionData);

        // With no section data, every observable keeps its null initial value. Any exception below
        // stops the setup partway, and the remaining fields stay unset.
        if (mSectionData != null)
        try {

            if(!SM.isEmpty(mSectionData.getFieldLabel()))
                mLabel.set(mSectionData.getFieldLabel());
            else mLabel.set(null);

            if (mSectionData.getValueObject() != null) {
                // Decimal values are shown with the locale's comma, and the focus listener
                // converts them back to dots when it stores them.
                if ((isFieldDecimal() && Util.isDecimalSeparatorComma())) {
                    mString.set(getFormattedDecimal(mSectionData.getValueObject().toString()));
                } else
                    mString.set(mSectionData.getValueObject().toString());
                mPosition.set(0);
            } else
                mString.set("");


            // The placeholder is picked in rising priority: the explicit placeholder, otherwise
            // the message title, then overridden by a non-empty title, or failing that by a
            // non-empty label. Example: empty title, label "Name", placeholder "Type here" gives
            // "Name".
            String placeholder = "";
            if(!SM.isEmpty(mSectionData.getFieldPlaceholder()))
                placeholder = mSectionData.getFieldPlaceholder();
            else
                placeholder = mSectionData.getFieldTitleForMessage();

            if(!SM.isEmpty(mSectionData.getFieldTitle())) {
                placeholder = mSectionData.getFieldTitle();
            } else if(!SM.isEmpty(mSectionData.getFieldLabel())) {
                placeholder = mSectionData.getFieldLabel();
            }

            mPlaceholder.set(placeholder);

            // The text size comes from the field style.
            mSize.set(getDimensionFromStyle(mSectionData.getFieldStyle()));

            mCheckMsg.set(null);
            mIsCheckMsgError.set(false);


            // A "text" field (compared without regard to case) can grow to 4 lines, and every
            // other type stays on one line.
            if("text".equalsIgnoreCase(mSectionData.getFieldType())) // text a lineare
                mMaxLines.set(4);
            else mMaxLines.set(1);

            if("text".equalsIgnoreCase(mSectionData.getFieldType()) || "string".equalsIgnoreCase(mSectionData.getFieldType())) // se ci sono le props uso quelle
                setTypeInputByTextProps();

            else {
                setTypeInputByField();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for an available locale with a country whose name equals currentLocale, ignoring case.
     * Returns "" when none matches, so the field shows empty. A non-numeric value throws and is
     * caught by the constructor, leaving the text unset. Example: "1234.5678" in it_IT gives
     * "1234,5678", since grouping is off and all fraction digits are kept.
     */
    private String getFormattedDecimal(String number) {
        Locale[] locales = NumberFormat.getAvailableLocales();
        double myNumber = Double.parseDouble(number);
        String formattedNumber = "";

        for (int i = 0; i < locales.length; i++) {
            Locale loc = locales[i];

            if (loc.getCountry().length() == 0)
                continue; // Skip language-only locales

            // Locales with an empty country were skipped above, so a currentLocale that has only a
            // language never matches and yields "".
            if (currentLocale.toString().equalsIgnoreCase(loc.toString())) {
                NumberFormat nf = NumberFormat.getInstance(loc);
                // Grouping is turned off so a value like 1234567 is shown without thousands
                // separators. A grouped value would not survive the comma-to-dot conversion on
                // focus loss.
                nf.setGroupingUsed(false);
                nf.setMaximumFractionDigits(Integer.MAX_VALUE);
                formattedNumber = nf.format(myNumber);
                break;
            }
        }

        return formattedNumber;
    }

    @Bindable
    public ObservableField<String> getString() {
        return mString;
    }

    @Bindable
    public ObservableField<String> getLabel() {
        return mLabel;
    }

    @Bindable
    public ObservableField<Float> getSize() {
        return mSize;
    }

    @Bindable
    public ObservableField<String> getPlaceholder() {
        return mPlaceholder;
    }

    @Bindable
    public ObservableField<Integer> getMaxLines() {
        return mMaxLines;
    }

    @Bindable
    public ObservableField<Integer> getInputType() {
        return mInputType;
    }

    @Bindable
    public ObservableField<Integer> getPosition() {
        return mPosition;
    }

    @Bindable
    public ObservableField<String> getErrorField() {
        return mErrorField;
    }


    /**
     * Attaches the given listener to the EditText. It is paired with getOnFocusChangeListener,
     * whose listener casts the view to TextInputEditText.
     */
    public static void onFocusChange(EditText editText, View.OnFocusChangeListener focusChangeListener){
        editText.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Validation runs only when focus is lost, not on each keystroke.
     */
    public View.OnFocusChangeListener getOnFocusChangeListener() {

        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    TextInputEditText et = (TextInputEditText)v;
                    if(et != null && et.getText() != null) {
                        String fieldValue = et.getText().toString();

                        // The comma is turned back into a dot so that the regex and the stored
                        // value always use the dot form. Example: "3,5" is stored as "3.5".
                        if ((isFieldDecimal() && Util.isDecimalSeparatorComma())) {
                            fieldValue = fieldValue.replace(",", ".");
                        }

                        boolean checkOk = Util.checkRegex(fieldValue, mSectionData.getFieldProps().getTextPropsRegexToUse());
                        Log.d(TAG, "passato controllo :"+checkOk);

                        // There are three outcomes. A match stores the value and may call the
                        // remote check. A mismatch that has a warning message still stores the
                        // value but shows an alert. A mismatch without one shows an error, sets
                        // the error text and does not store the value.
                        if(checkOk) {
                            // Verifico se eseguire il checkValue remoto
                            setValueEditableField(fieldValue);
                            mErrorField.set(null);
                            if(mSectionData.getFieldAction() != null) {
                                CGSectionDataActionCheckValue accv = mSectionData.getFieldAction().getCheckValue();
                                // The remote check runs only when the field's action defines a
                                // check value that is not disabled.
                                if(accv != null && !accv.getDisabled()) {
                                    checkValueByBEMethod(mSectionData, fieldValue, true, mSectionData.getFieldKey(), null, false);
                                }
                            }
                        } else if(!SM.isEmpty(mSectionData.getFieldProps().getTextPropsRegexWarnMsg())) {
                            setValueEditableField(fieldValue);
                            mErrorField.set(null);
                            ImageToast.makeAllertText(mContext, mSectionData.getFieldProps().getTextPropsRegexWarnMsg(), 0).show();
                        } else {
                            String msg = "";
                            if(!SM.isEmpty(mSectionData.getFieldProps().getTextPropsRegexErrMsg()))
                                msg = mSectionData.getFieldProps().getTextPropsRegexErrMsg();
                            else msg = mContext.getString(R.string.error_field_not_correct) + ": "+mSectionData.getFieldTitle();
                            ImageToast.makeErrorText(mContext, msg , 0).show();
                            mErrorField.set(msg);
                        }

                    }
                }

            }
        };
    }


    /**
     * The base type is multi-line text; with no props it stays that way. The content type then
     * sets the class or variation, and the capitalization, correction and smart-insert flags are
     * ORed onto that result. Example: email_address with words gives TYPE_CLASS_TEXT |
     * TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS | TYPE_TEXT_FLAG_CAP_WORDS.
     */
    public void setTypeInputByTextProps() {
        mInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        CGSectionDataFieldProps props = mSectionData.getFieldProps();
        if(props != null) {

            switch (props.getContentType()) {
                case telephone_number:
                    mInputType.set(InputType.TYPE_CLASS_PHONE);
                    break;
                case password:
                // The password variations replace the base value, so password fields lose the
                // multi-line flag.
                case new_password:
                    mInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case email_address:
                    mInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
                    break;
                case url:
                    mInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                    break;
                default:
                    mInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    break;
            }

            switch (props.getCapitalization()) {
                case sentences:
                    mInputType.set(mInputType.get() | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    break;
                case words:
                    mInputType.set(mInputType.get() | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    break;
                case all_characters:
                    mInputType.set(mInputType.get() | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    break;
                default:
                    break;
            }

            switch (props.getCorrection()) {
                case value_yes:
                    mInputType.set(mInputType.get() | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
                    break;
                // value_no and any unlisted value both suppress suggestions, while value_default
                // adds nothing.
                case value_no:
                    mInputType.set(mInputType.get() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    break;
                case value_default:
                    break;
                default:
                    mInputType.set(mInputType.get() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    break;
            }

            switch (props.getSmartInsert()) {
                case value_yes:
                    mInputType.set(mInputType.get() | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                    break;
                case value_no:
                    break;
            }

        }

    }

    /**
     * The switch on the field type is case-sensitive, unlike isFieldDecimal. A null type throws,
     * and the constructor catches it.
     */
    public void setTypeInputByField() {
        switch(mSectionData.getFieldType()) {
            case "text":
                mInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case "currency":
            case "percent":
            case "double":
                // Currency, percent and double all share the numeric keyboard with a decimal
                // point.
                mInputType.set(InputType.TYPE_CLASS_NUMBER);
                mInputType.set(mInputType.get() | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "integer":
                mInputType.set(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                // Any other type gets 1, the value of TYPE_CLASS_TEXT, which is plain single-line
                // text.
                mInputType.set(1);
                break;
        }
    }

    /**
     * It returns true for "currency", "percent" or "double" in any case. This decides whether the
     * dot and comma rewriting runs while typing and on focus loss.
     */
    public boolean isFieldDecimal() {
        String ft = mSectionData.getFieldType();
        return (ft.equalsIgnoreCase("currency") || ft.equalsIgnoreCase("percent") || ft.equalsIgnoreCase("double"));
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.d(TAG, "HERE beforeTextChanged");

    }

    /**
     * After the text change completes, it pushes the cursor position computed by onTextChanged
     * into the bound position.
     */
    public void afterTextChanged(Editable s) {
        Log.d(TAG, "HERE afterTextChanged s : "+s.toString());
        if(newPosition != null) {
            mPosition.set(newPosition);
        }



    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d(TAG, "HERE onTextChanged s : "+s.toString());
        // Rewriting happens only for decimal fields on a device that uses a comma separator.
        if ((Util.isDecimalSeparatorComma() && isFieldDecimal())) {
            if (ignoreChange) {
                ignoreChange = false;
                return;
            } else {
                if (s != null) {
                    try {

                        // Processing text with comma
                        if (start + before < s.length()) {
                            // It checks the character at start+before; for a plain insertion
                            // (before 0) this is the character just typed. The length check above
                            // keeps this index in range when text was deleted at the end.
                            if (s.charAt(start + before) == '.') {
                                // There is already a comma, so the dot is dropped. Example: typing
                                // "." after "12,5" gives "12,5" with the cursor at 4.
                                if(s.toString().contains(",")) {
                                    mString.set(s.toString().replace(".","")); // remove the dot
                                    newPosition = start+before; // keep at the same position
                                    ignoreChange = true;
                                } else if(s.toString().length() == 1) {
                                    // A lone dot becomes "0," and the cursor is placed at 2, after
                                    // the comma.
                                    mString.set(s.toString().replace(".", "0,")); // replace with "0,"
                                    newPosition = 2; // keep after comma
                                    ignoreChange = true;
                                } else {
                                    // Otherwise the dot becomes a comma. Example: "12." becomes
                                    // "12," with the cursor at start+before+1 = 3.
                                    mString.set(s.toString().replace(".", ",")); // replace with comma
                                    newPosition = start+before+1; // keep after comma
                                    ignoreChange = true;
                                    Log.d(TAG, "INTERVENTO 3");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
