/*
 * Shows one section entry as a key and a formatted value in a data-bound row, with an optional
 * title above them. The constructor decides which text is the title and which is the key, and sets
 * the title style. It then calls getStringValueFormatted, which turns the raw value into display
 * text using the field type, the pre-value and the post-value. The layout reads the five fields
 * through the bindable getters.
 */
package it.isplus.isplus.displayobjs.elements.keyvalueitem;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.Locale;

public class KeyValueItemViewModel extends DisplayObjsItemViewModel {

    private static final String TAG = KeyValueItemViewModel.class.getName();

    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<Float> mTitlesize = new ObservableField<>();
    private final ObservableField<Integer> mTitlealign = new ObservableField<>();

    private final ObservableField<String> mKey = new ObservableField<>();
    private final ObservableField<String> mValue = new ObservableField<>();


    KeyValueItemViewModel(Context context, DisplayObjsVMCallback DsoFragmentCallback, CGSectionData sectionData) {
        super(context, DsoFragmentCallback, sectionData);

        // With no entry, all fields stay null.
        if (mSectionData == null) return;

        // A failure while formatting, such as a currency or double value that is not a number, is
        // printed and leaves the value unset, while the title and key are already filled.
        try {

            String label = mSectionData.getFieldTitle();
            String key = mSectionData.getFieldLabel();
            // without a distinct label the title is shown as the key
            if(SM.isEmpty(key) || (!SM.isEmpty(label) && label.equalsIgnoreCase(key))) {
                // Title "Total" with an empty label gives key "Total" and no title, and title
                // "Total" with label "total" gives the same result.
                key = label;
                label = null;
            }

            mTitlesize.set(getDimensionFromStyle("header"));
            mTitlealign.set(getTextAlignFromStyle("left"));

            mTitle.set(label);
            mKey.set(key);
            mValue.set(getStringValueFormatted());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Bindable
    public ObservableField<String> getKey() {
        return mKey;
    }

    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Bindable
    public ObservableField<String> getValue() {
        return mValue;
    }

    @Bindable
    public ObservableField<Float> getTitlesize() {
        return mTitlesize;
    }
    @Bindable
    public ObservableField<Integer> getTitlealign() {
        return mTitlealign;
    }


    /**
     * Builds the shown value: the raw value is formatted by field type, then the pre-value and
     * post-value are joined on each side with a space. An empty value, or a type outside the cases
     * below, leaves the formatted part empty, so only the pre-value and post-value remain.
     */
    private String getStringValueFormatted() {
        String formattedString = "";
        String prevalue = "";
        String postvalue = "";

        String value = "";
        if(mSectionData.getValueObject() != null)
            value = mSectionData.getValueObject().toString();
        if(!SM.isEmpty(mSectionData.getPreValue()))
            prevalue = mSectionData.getPreValue();
        if(!SM.isEmpty(mSectionData.getPostValue()))
            postvalue = mSectionData.getPostValue();
        String type = mSectionData.getFieldType();
        String typeformat = mSectionData.getFieldTypeFormat();
        String suffix = mSectionData.getFieldLabel();

        // A null field type makes the switch throw, and the constructor's catch absorbs it.
        if(!SM.isEmpty(value)) {
            switch (type) {
                case "currency":
                case "percent":
                case "temperature_celsius":
                    if (!SM.isEmpty(prevalue)) {
                        suffix = prevalue;
                    } else if (SM.isEmpty(suffix)) {
                        suffix = "EUR";
                    }

                    // Typeformat "0" gives the pattern " %.0f", and no typeformat gives " %.2f".
                    // The leading space and the default locale's decimal mark both appear in the
                    // result, so 12.5 prints " 12.50" in an English locale.
                    String format = " %.";
                    if (TextUtils.isEmpty(typeformat)) {
                        format += "2";
                    } else {
                        format += typeformat;
                    }
                    format += "f";
                    formattedString = String.format(Locale.getDefault(), format, Double.parseDouble(value));

                    // Currency with no pre-value and no label gets "EUR", so 12.5 becomes "EUR
                    // 12.50": one space is added here and one comes from the pattern. With
                    // pre-value "$" it becomes "$  12.50" through the step below.
                    if (type.equalsIgnoreCase("currency")) {
                        // a non-empty prevalue is prepended once below
                        if (SM.isEmpty(prevalue))
                            formattedString = suffix + " " + formattedString;
                    } else if (type.equalsIgnoreCase("percent"))
                        formattedString = formattedString + "%";
                    else if (type.equalsIgnoreCase("temperature_celsius"))
                        formattedString = formattedString + "\u00B0";

                    break;
                case "double":
                    String format1 = " %.";
                    if (TextUtils.isEmpty(typeformat)) {
                        format1 += "2";
                    } else {
                        format1 += typeformat;
                    }
                    format1 += "f";
                    formattedString = String.format(Locale.getDefault(), format1, Double.parseDouble(value));
                    break;
                case "integer":
                case "string":
                    formattedString = value;
                    break;
                case "boolean":
                    // "1" or "true" in any case maps to "true", and every other non-empty value
                    // maps to "false".
                    if("1".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value)){
                        formattedString = "true";
                    }else{
                        formattedString = "false";
                    }
                    break;
            }
        }

        // For example, an integer "3" with post-value "kg" ends as "3 kg".
        if(!SM.isEmpty(prevalue)){
            formattedString = prevalue + " " + formattedString;
        }
        if(!SM.isEmpty(postvalue)){
            formattedString = formattedString + " " + postvalue;
        }

        return formattedString;
    }

}
