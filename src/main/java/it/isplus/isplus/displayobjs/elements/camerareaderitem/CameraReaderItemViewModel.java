/*
 * Backs a field whose value comes either from a barcode scan or from manual typing. The
 * constructor fills the title, placeholder, icon, visibility, editability and any preset value
 * from the section data. onTextChanged keeps the textEdited flag and the icon in step with the
 * typed text, and only when the field has an action. onSelectItem reads that flag: edited text
 * fires the action callback, otherwise a scan starts. The Done key on the keyboard also stores the
 * text and fires the action.
 */
package it.isplus.isplus.displayobjs.elements.camerareaderitem;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.utility.SM;
import com.google.zxing.integration.android.IntentIntegrator;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.data.CGSectionDataFieldStyleProps;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class CameraReaderItemViewModel extends DisplayObjsItemViewModel {
    private final static String TAG = CameraReaderItemViewModel.class.getName();

    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mLabel = new ObservableField<>();
    private final ObservableField<String> mValue = new ObservableField<>();
    /**
     * Visible is the inverse of the style's valueNotVisible flag. Editable comes from its
     * manualEntry flag.
     */
    private final ObservableField<Boolean> mTextVisible = new ObservableField<>();
    private final ObservableField<Boolean> mTextEditable = new ObservableField<>();
    private final ObservableField<Integer> mIcon = new ObservableField<>();

    /**
     * True only while the field has an action and its text is non-empty. That switches selection
     * from scanning to sending.
     */
    private boolean textEdited = false;

    CameraReaderItemViewModel(Context context, DisplayObjsVMCallback DSOCallback, CGSectionData data) {
        super(context, DSOCallback, data);
        Log.d(TAG, "CAMERA READER DRAWING");
        if (mSectionData != null) {
            try {
                mTitle.set(mSectionData.getFieldTitle());
                mLabel.set(mSectionData.getFieldPlaceholder());
                // The card icon is the "scan" state. onTextChanged swaps it for the send icon
                // while typed text can be sent.
                mIcon.set(R.drawable.fidygest_my_cards_menu);

                CGSectionDataFieldStyleProps fieldStyleProps = mSectionData.getFieldStyleProps();

                mTextVisible.set(!fieldStyleProps.getValueNotVisible());
                mTextEditable.set(fieldStyleProps.getManualEntry());

                // The preset value is cast to String, so a value object of another type throws and
                // is swallowed by the catch below. That leaves the remaining setup of this block
                // undone.
                if (mSectionData.getValueObject() != null) {
                    Log.d(TAG, "CAMERA READER IMPOSTO VALORE PASSATO: " + (String) mSectionData.getValueObject());
                    mValue.set((String) mSectionData.getValueObject());
                }

                if (mSectionData.getFieldAction() != null) {
                    SM.isEmpty(mSectionData.getFieldAction().getActionCode());
                }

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
    public ObservableField<String> getLabel() {
        return mLabel;
    }

    @Bindable
    public ObservableField<String> getValue() {
        return mValue;
    }

    @Bindable
    public ObservableField<Boolean> getTextVisible() {
        return mTextVisible;
    }

    @Bindable
    public ObservableField<Boolean> getTextEditable() {
        return mTextEditable;
    }

    @Bindable
    public ObservableField<Integer> getIcon() {
        return mIcon;
    }

    @Override
    public void onSelectItem() {
        Log.d(TAG, "CAMERA READER onSelectItem");
        if (textEdited)
            mDso.actionCallback(mSectionData);
        else
            startCamera();
    }

    private void startCamera() {
        Log.d(TAG, "CAMERA READER startCamera");
        // The context must be an Activity for this cast. The scan result comes back to that
        // Activity under request code 1002.
        IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
        integrator.setPrompt("");
        integrator.setOrientationLocked(false);
        integrator.setRequestCode(1002);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The field key is saved under camera_reader_key in the default SharedPreferences before
        // the scan starts. apply writes it asynchronously.
        if (sp != null)
            sp.edit().putString("camera_reader_key", mSectionData.getFieldKey()).apply();

        integrator.initiateScan();
    }

    /**
     * Static with the view first, so a layout can attach the listener supplied by
     * getOnEditorActionListener.
     */
    public static void onEditorActionListener(EditText editText, TextView.OnEditorActionListener listener) {
        Log.d(TAG, "CAMERA READER onEditorActionListener");
        editText.setOnEditorActionListener(listener);
    }

    public TextView.OnEditorActionListener getOnEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG, "CAMERA READER onEditorAction");
                // Only the Done action stores the text and fires the action callback. Both
                // branches return false, so the event is not consumed and the editor's default
                // Done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE && v.getText() != null) {
                    setValueEditableField(v.getText().toString());
                    mDso.actionCallback(mSectionData);
                    Log.d(TAG, "PASSO QUI");
                    return false;
                } else {
                    Log.d(TAG, "PASSO QUA");
                    return false;
                }
            }
        };
    }

    public static void onFocusChange(EditText editText, View.OnFocusChangeListener listener) {
        Log.d(TAG, "CAMERA READER onFocusChange");
        editText.setOnFocusChangeListener(listener);
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "CAMERA READER onFocusChange isFocussed: " + hasFocus);
            }
        };
    }

    /**
     * Example: the field has an action code and the user types "AB", so textEdited becomes true,
     * the value is stored and the send icon shows. Deleting back to "" sets textEdited to false
     * and restores the card icon. Without an action code and without sendAndReload, typing never
     * sets textEdited, so selection always opens the camera.
     */
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        Log.d(TAG, "CAMERA READER onTextChanged");
        if (mSectionData.getFieldAction() != null && (!SM.isEmpty(mSectionData.getFieldAction().getActionCode()) || mSectionData.getFieldAction().getSendAndReload())) {
            textEdited = sequence.length() > 0;
            if (textEdited) {
                setValueEditableField(sequence);
                mIcon.set(R.drawable.badgestamping_ic_send);
            } else {
                mIcon.set(R.drawable.fidygest_my_cards_menu);
            }
        } else {
            textEdited = false;
            mIcon.set(R.drawable.fidygest_my_cards_menu);
        }
    }


}
