/*
 * Turns one section's value map into a contact record and exposes its title, label, description,
 * type code, value and keyboard input type as observable fields for a layout. The constructor does
 * all the reading once: it wraps the map, picks texts with fallbacks and chooses the input type
 * from the record's code. Edits flow back through the focus-change listener. When the field loses
 * focus, its text is written into the record under the key held in the view's tag, and the record
 * is handed back to the section data. The static onFocusChange adapter attaches that listener to
 * an EditText from the layout.
 */
package it.isplus.isplus.displayobjs.elements.recapitoitem;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.material.textfield.TextInputEditText;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGRecapito;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;

public class RecapitoEditableItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = RecapitoEditableItemViewModel.class.getCanonicalName();

    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mLabel = new ObservableField<>();
    private final ObservableField<String> mDescrizione = new ObservableField<>();
    private final ObservableField<String> mTipo = new ObservableField<>();
    private final ObservableField<String> mRecapito = new ObservableField<>();
    private final ObservableField<Integer> mInputType = new ObservableField<>();

    /**
     * Parsed contact record. It stays null when the section data is null or parsing throws, and
     * the focus listener then writes nothing.
     */
    private CGRecapito recapito;

    RecapitoEditableItemViewModel(Context context, DisplayObjsVMCallback vmcallback, CGSectionData sectionData) {
        super(context, vmcallback, sectionData);

        if (mSectionData != null) {
            try {
                // The section's value object must be a HashMap here; any other type makes the cast
                // throw, and the catch below leaves every field unset.
                recapito = new CGRecapito(new CXRDataBlock((HashMap) mSectionData.getValueObject()));

                String fieldTitle = mSectionData.getFieldTitle();
                String fieldLabel = mSectionData.getFieldLabel();

                // The title falls back to the label. For example, an empty title with the label
                // "Email" gives the title "Email".
                mTitle.set(SM.isEmpty(fieldTitle) ? fieldLabel : fieldTitle);

                // The label falls back instead to the contact_recapito string resource, so a
                // section with no label still shows a caption.
                if (!SM.isEmpty(fieldLabel)) {
                    mLabel.set(fieldLabel);
                }
                else {
                    mLabel.set(context.getResources().getString(R.string.contact_recapito));
                }

                mDescrizione.set(recapito.getDescrizione());
                mTipo.set(recapito.getCode());
                mRecapito.set(recapito.getRecapito());

                // Codes map to keyboards ignoring case. EML or EML_PEC gives an email-address text
                // keyboard, and TEL, CEL or FAX gives a phone keyboard. An empty or any other code
                // gives plain text, so "tel" yields TYPE_CLASS_PHONE and "WEB" yields
                // TYPE_CLASS_TEXT.
                if (SM.isEmpty(recapito.getCode())) {
                    mInputType.set(InputType.TYPE_CLASS_TEXT);
                }
                else {
                    if (recapito.getCode().equalsIgnoreCase("EML")
                            || recapito.getCode().equalsIgnoreCase("EML_PEC")) {
                        mInputType.set(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }
                    else if (recapito.getCode().equalsIgnoreCase("TEL")
                            || recapito.getCode().equalsIgnoreCase("CEL")
                            || recapito.getCode().equalsIgnoreCase("FAX")) {
                        mInputType.set(InputType.TYPE_CLASS_PHONE);
                    }
                    else {
                        mInputType.set(InputType.TYPE_CLASS_TEXT);
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Bindable
    public ObservableField<String> getLabel() {
        return mLabel;
    }

    @Bindable
    public ObservableField<String> getDescrizione() {
        return mDescrizione;
    }

    @Bindable
    public ObservableField<String> getTipo() {
        return mTipo;
    }

    @Bindable
    public ObservableField<String> getRecapito() {
        return mRecapito;
    }

    @Bindable
    public ObservableField<Integer> getInputType() {
        return mInputType;
    }

    /**
     * Backs the onFocusChange layout attribute, so the listener from getOnFocusChangeListener is
     * set on the EditText by data binding.
     */
    @BindingAdapter("onFocusChange")
    public static void onFocusChange(EditText editText, View.OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Returns a new listener on each call. It acts only when focus is lost, so edits are committed
     * when the user leaves the field, not on each keystroke.
     */
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // The view's tag holds the recapito key to update
                    TextInputEditText text = (TextInputEditText) view;
                    if (text != null && recapito != null) {
                        if (text.getText() != null) {
                            String item = text.getText().toString();
                            String tag  = text.getTag().toString();
                            recapito.set(tag, item);
                            // Passes the updated record back to the section data, which outlives
                            // this view model, since the view model is rebuilt on every bind.
                            mSectionData.setValueObject(recapito);
                        }
                    }
                }
            }
        };
    }
}
