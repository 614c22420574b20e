/*
 * Collects barcodes typed or scanned into one input field, lists each distinct code as a tappable
 * row, and hands control to a subclass through onPostScan once enough codes are held. onCreateView
 * finds the views and lets the subclass run initialSetup. It then fills the barcode-type and
 * contact spinners from the default tables carried in the "data" argument, restoring the choices
 * saved in the "movmag" preferences under keys the subclass supplies. Spinner choices are written
 * back to those preferences at once, and the Enter handler and createArrayBarcode read them from
 * there, so the preferences, not the spinners, hold the shared state. scannedCode and mTextViews
 * stay in step: each accepted code has one list entry and one row view.
 */
package it.isplus.isplus.warehouse;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.SpinnerWithCodeAdapter;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class BarcodeScanAbstractFragment extends Fragment {

    private EditText mEtInputBarcode;
    private Spinner mSpinnerBarcodeType;
    private Spinner mSpinnerBarcodeContact;

    /**
     * Replaced in onCreate by the "data" parcelable argument, whose default value tables feed
     * loadSpinners.
     */
    protected MovMagInsertData mMovMagInsertData = new MovMagInsertData();

    /**
     * Flips on every Enter key event and selects which onKeyCodeEnter action runs next.
     */
    private boolean keyCodeReady = false;

    /**
     * Two actions keyed by keyCodeReady: the false entry only flips the flag, and the true entry
     * flips it back and processes the input.
     */
    private HashMap<Boolean, ReadyAction> onKeyCodeEnter = new HashMap<>();

    /**
     * Row view for each accepted code, keyed by the code text, so a row can be removed given only
     * its text.
     */
    private HashMap<String, View> mTextViews = new HashMap();
    /**
     * Accepted codes in scan order, trimmed and without duplicates; the Enter handler compares its
     * size to the configured barcode count.
     */
    private ArrayList<String> scannedCode = new ArrayList();

    private TextView mTextViewIntro;

    private LinearLayout mTextViewList;

    /**
     * Keys in the "movmag" preferences under which the chosen type and contact codes are stored;
     * subclasses must assign them in initialSetup because loadSpinners reads them right after it.
     */
    protected String mPreferenceForSpinnerType;
    protected String mPreferenceForSpinnerContact;

    protected ProgressDialog mPd;
    protected SharedPreferences sp;
    protected SharedPreferences gen_sp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding a "data" parcelable, or this line
        // fails.
        mMovMagInsertData = getArguments().getParcelable("data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mPd = new ProgressDialog(getActivity());
        mPd.setTitle(R.string.waiting_title);
        mPd.setMessage(getActivity().getString(R.string.loading));
        mPd.setCancelable(false);
        mPd.setIndeterminate(true);

        sp = getActivity().getSharedPreferences("movmag", Context.MODE_PRIVATE);
        gen_sp = PreferenceManager.getDefaultSharedPreferences(getActivity());

        View v = inflater.inflate(R.layout.fragment_warehouse_scan_barcodes, container, false);

        mTextViewIntro = (TextView) v.findViewById(R.id.txt_intro_barcode_scanner);

        mSpinnerBarcodeType = (Spinner) v.findViewById(R.id.spinner_barcode_type);

        mSpinnerBarcodeContact = (Spinner) v.findViewById(R.id.spinner_barcode_contact);

        mEtInputBarcode = (EditText) v.findViewById(R.id.et_input_barcode);
        mTextViewList = (LinearLayout) v.findViewById(R.id.ll_barcodes_scanned);


        // Runs before the spinners load so the subclass can set the preference keys they depend
        // on.
        initialSetup(v);

        // Fills the action map before editTextListener installs the key listener that looks
        // actions up in it.
        setupOnKeyCodeEnter();

        loadSpinners();
        spinnersListener();

        editTextListener();

        mEtInputBarcode.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted so it runs once the view is attached and has a window token, leaving focus on the
        // field with the soft keyboard hidden.
        v.post(() -> inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0));

        return v;
    }

    /**
     * Called from onCreateView after the views are found and before anything reads the preference
     * keys.
     */
    protected abstract void initialSetup(View view);

    private interface ReadyAction {
        void whatDoing();
    }

    private void setupOnKeyCodeEnter() {
        // The first Enter event of a pair only arms the flag; the second one does the work.
        onKeyCodeEnter.put(false, () -> keyCodeReady = !keyCodeReady);
        onKeyCodeEnter.put(true, () -> {
            Log.i("***********************", "lastbarcode: " +
                    mEtInputBarcode.getText().toString());

            keyCodeReady = !keyCodeReady;
            // Trimmed text is used both for the duplicate check and for storage, so " ab" and "ab"
            // count as one code; a repeat is dropped, but the field is still cleared below.
            if (!scannedCode.contains(mEtInputBarcode.getText().toString().trim())) {
                scannedCode.add(mEtInputBarcode.getText().toString().trim());

                loadTextView(mEtInputBarcode.getText().toString().trim());
            }

            mEtInputBarcode.setText("");
            // Continues only if SM.isEmpty is false for the stored type and, when that type is
            // gs1-128, also false for the stored contact; otherwise every scanned code is
            // discarded and an error toast is shown.
            if (!SM.isEmpty(sp.getString(mPreferenceForSpinnerType, null)) &&
                 !(SM.isEmpty(sp.getString(mPreferenceForSpinnerContact, null)) &&
                 "gs1-128".equals(sp.getString(mPreferenceForSpinnerType, null)))) {
                // For gs1-128 the fragment waits until exactly pref_numberOfBarcodes codes are
                // held, default "3": after the first and second distinct scans nothing happens,
                // and after the third the input hides and onPostScan runs. Any other type proceeds
                // after each accepted scan. The preference must parse as an integer, or
                // Integer.valueOf throws.
                if ("gs1-128".equals(sp.getString(mPreferenceForSpinnerType, null)) &&
                    !("gs1-128".equals(sp.getString(mPreferenceForSpinnerType, null)) &&
                    scannedCode.size() == Integer.valueOf(gen_sp.getString("pref_numberOfBarcodes", "3")))) {
                    // don't go further;
                } else {
                    // Hiding the field blocks further scans; removing a row in textViewListener or
                    // cleanBarcodes shows it again.
                    mEtInputBarcode.setVisibility(View.GONE);
                    onPostScan();
                }
            } else {
                cleanBarcodes();
                ImageToast.makeErrorText(getActivity(), R.string.select_barcode_type,
                                         Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadSpinners() {
        // If this table is missing, the spinner is left without an adapter.
        if (mMovMagInsertData.getDefaultValue().getTable("table_barcode") != null) {
            int spinnerCount = 0;
            LinkedHashMap<String, String> barcodeCodeMap = new LinkedHashMap<>();
            // Position 0 is a placeholder with an empty key, so table row i sits at spinner
            // position i + 1; with no stored match the placeholder stays selected.
            barcodeCodeMap.put("", getString(R.string.barcode_type));

            for (int index = 0; index < mMovMagInsertData.getDefaultValue()
                    .getTable("table_barcode").getNumRows(); index++) {

                barcodeCodeMap.put(mMovMagInsertData.getDefaultValue().getTable("table_barcode").
                                   getRow(index).getString("code"),
                                   mMovMagInsertData.getDefaultValue().getTable("table_barcode").
                                   getRow(index).getString("descrizione"));

                if (mMovMagInsertData.getDefaultValue().getTable("table_barcode").getRow(index)
                        .getString("code").equals(sp.getString(mPreferenceForSpinnerType,
                                                               null))) {
                    // Example: if the stored type matches the row at index 2, the spinner opens at
                    // position 3.
                    spinnerCount = index + 1;
                }
            }
            mSpinnerBarcodeType.setAdapter(new SpinnerWithCodeAdapter(barcodeCodeMap));
            mSpinnerBarcodeType.setSelection(spinnerCount);
        }

        if (mMovMagInsertData.getDefaultValue().getTable("barcode_contact_list_dt") != null) {
            int spinnerCount = 0;

            LinkedHashMap<String, String> barcodeContactMap = new LinkedHashMap<>();
            // Same layout as the type spinner: placeholder first, then rows keyed by id_contatto
            // and labelled by denominazione.
            barcodeContactMap.put("", getString(R.string.barcode_contact));

            for (int index = 0; index < mMovMagInsertData.getDefaultValue()
                    .getTable("barcode_contact_list_dt").getNumRows(); index++) {

                barcodeContactMap.put(mMovMagInsertData.getDefaultValue()
                             .getTable("barcode_contact_list_dt").getRow(index).getString(
                               "id_contatto"), mMovMagInsertData.getDefaultValue().getTable(
                               "barcode_contact_list_dt").getRow(index).getString(
                               "denominazione"));

                if (mMovMagInsertData.getDefaultValue().getTable("barcode_contact_list_dt").
                        getRow(index).getString("id_contatto").
                        equals(sp.getString(mPreferenceForSpinnerContact, null))) {
                    spinnerCount = index + 1;
                }
            }
            mSpinnerBarcodeContact.setAdapter(new SpinnerWithCodeAdapter(barcodeContactMap));
            mSpinnerBarcodeContact.setSelection(spinnerCount);
        }
    }

    protected void spinnersListener() {
        mSpinnerBarcodeType.setOnItemSelectedListener(new AdapterView.
                OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {

                Log.i("***********************", "barcode - type: " +
                        ((SpinnerWithCodeAdapter) mSpinnerBarcodeType.getAdapter()).
                                getKeySelected(position));

                // Stores the key of the chosen entry at once, which is where the Enter handler and
                // createArrayBarcode look for it.
                sp.edit().putString(mPreferenceForSpinnerType, ((SpinnerWithCodeAdapter)
                        mSpinnerBarcodeType.getAdapter()).getKeySelected(position)).apply();

                // The contact spinner is only offered for gs1-128, the one type whose scans
                // require a stored contact.
                if ("gs1-128".equals(((SpinnerWithCodeAdapter) mSpinnerBarcodeType.getAdapter()).
                        getKeySelected(position))) {
                    mSpinnerBarcodeContact.setVisibility(View.VISIBLE);
                } else {
                    mSpinnerBarcodeContact.setVisibility(View.GONE);
                }

                // Returns focus to the input so the next scan lands there.
                mEtInputBarcode.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
                Log.d("onNothingSelected", "onNothingSelected");
            }
        });

        mSpinnerBarcodeContact.setOnItemSelectedListener(new AdapterView.
                OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {

                Log.i("***********************", "barcode - contact: " +
                        ((SpinnerWithCodeAdapter) mSpinnerBarcodeContact.getAdapter()).
                                getKeySelected(position));

                sp.edit().putString(mPreferenceForSpinnerContact, ((SpinnerWithCodeAdapter)
                        mSpinnerBarcodeContact.getAdapter()).getKeySelected(position)).apply();

                mEtInputBarcode.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
                Log.d("onNothingSelected", "onNothingSelected");
            }
        });
    }

    private void editTextListener() {
        // Tapping the field would bring up the soft keyboard; this hides it again.
        mEtInputBarcode.setOnClickListener(v -> {
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mEtInputBarcode.getWindowToken(), 0);
        });

        mEtInputBarcode.setOnKeyListener((v, keyCode, event) -> {
            // The event action is not checked, so one Enter press delivers both a key-down and a
            // key-up here, and keyCodeReady makes them alternate so the input is processed once
            // per press. Returning false leaves the event to default handling.
            if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                Log.i("***********************",  "KEYCODE_ENTER");

                Log.i("***********************",  "keyCodeReady: " + keyCodeReady);
                onKeyCodeEnter.get(keyCodeReady).whatDoing();
            }
            return false;
        });
    }

    private void textViewListener(TextView textv) {
        textv.setOnClickListener(view -> {

            // The row text is the code itself, so it is the key into both scannedCode and
            // mTextViews.
            String nomr = ((TextView) view).getText().toString();
            scannedCode.remove(nomr);

            Log.w("***********************", "scannedCode after remove: " + scannedCode);

            mTextViewList.removeView(mTextViews.get(nomr));
            mTextViews.remove(nomr);

            // Shown again because the removal may undo the hide done after a completed scan.
            mEtInputBarcode.setVisibility(View.VISIBLE);
            mEtInputBarcode.requestFocus();

        });
    }

    private void loadTextView(final String tag) {
        // Builds one bold, centred row with a fixed height of 80 pixels and registers it under its
        // text; the caller has already checked that the code is new.
        TextView textv = new TextView(getActivity());
        textv.setText(tag);
        textv.setTextSize(18);
        textv.setTypeface(null, Typeface.BOLD);
        textv.setGravity(Gravity.CENTER);
        textv.setClickable(true);

        TableLayout.LayoutParams linear = new TableLayout.LayoutParams(
              TableLayout.LayoutParams.MATCH_PARENT, 80, 0);
        textv.setLayoutParams(linear);
        textViewListener(textv);

        mTextViewList.addView(textv);

        mTextViews.put(tag, textv);
    }

    /**
     * Turns the scanned codes into a table with one row per code holding tipo_code and valore. It
     * returns null if SM.isEmpty holds for the stored type and at least one code is held. With no
     * codes the loop never runs and an empty table comes back.
     */
    protected CXRDataTable createArrayBarcode() {
        CXRDataTable barcodeTable = new CXRDataTable();

        for (int index = 0; index < scannedCode.size(); index++) {
            CXRDataBlock barcodeRow = new CXRDataBlock();

            if (!(SM.isEmpty(sp.getString(mPreferenceForSpinnerType, null)))) {

                barcodeRow.set("tipo_code", sp.getString(mPreferenceForSpinnerType, null));
                barcodeRow.set("valore", scannedCode.get(index));

                // Adds id_contatto only when SM.isEmpty is false for the contact and the type is
                // gs1-128; for other types a stored contact is ignored.
                if (!(SM.isEmpty(sp.getString(mPreferenceForSpinnerContact, null)) ||
                     !("gs1-128".equals(sp.getString(mPreferenceForSpinnerType, null))))) {
                    barcodeRow.set("id_contatto", sp.getString(mPreferenceForSpinnerContact, null));
                }
            } else {
                barcodeTable = null;
                break;
            }
            barcodeTable.addRow(barcodeRow);
        }

        return barcodeTable;
    }

    protected void setTextIntro(String string) {
        mTextViewIntro.setText(string);
    }

    protected void cleanBarcodes() {
        // Walk backwards so removals do not skip entries
        for (int index = scannedCode.size() - 1; index >= 0; index--) {
            // Removing by value picks the entry at index because scannedCode holds no duplicates.
            String text = scannedCode.get(index);
            scannedCode.remove(text);

            mTextViewList.removeView(mTextViews.get(text));
            mTextViews.remove(text);

            // Sits inside the loop, so with no codes held the field's visibility is left
            // unchanged.
            mEtInputBarcode.setVisibility(View.VISIBLE);
            mEtInputBarcode.requestFocus();
        }
    }

    /**
     * Called from the Enter handler after the type, contact and count rules pass and the input has
     * been hidden; createArrayBarcode gives the codes in request form.
     */
    protected abstract void onPostScan();

}
