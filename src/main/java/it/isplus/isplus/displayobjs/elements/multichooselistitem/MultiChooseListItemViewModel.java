/*
 * Presents a form field whose value is a set of choices from a list table, showing the chosen
 * labels joined by ", " or a placeholder when nothing is chosen. The constructor builds the
 * display text from the section data, and getLabelFromKey maps stored keys to labels. openSelector
 * is the entry point for editing: it opens either a searchable checklist dialog or a plain
 * multi-choice dialog. Both dialogs write the confirmed rows back through
 * setMultiValueEditableField and refresh mValue and the italic flag, which together drive the
 * bound view. openSelectorSearchable instead stores a single key and notifies the callback.
 */
package it.isplus.isplus.displayobjs.elements.multichooselistitem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.SearchModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiChooseListItemViewModel extends DisplayObjsItemViewModel  {
    private static final String TAG = MultiChooseListItemViewModel.class.getCanonicalName();

    private final ObservableField<String> mLabel = new ObservableField<>();
    private final ObservableField<String> mValue = new ObservableField<>();
    private final ObservableField<Boolean> mReadonly = new ObservableField<>();
    /**
     * Chevron shown at the end of the field; it stays null when the field is read-only, so
     * read-only fields show no chevron.
     */
    private Drawable mDrawableEnd;
    /**
     * True while mValue holds a "no selection" placeholder rather than real labels; the layout
     * uses it to style the placeholder differently.
     */
    private boolean mTextStileItalic;

    /**
     * The display value comes from the first source present: the multi-value table, then a single
     * value object, then the list of selected keys. Any exception while reading the section data
     * is printed and leaves the fields as set so far, but the chevron is still set afterwards
     * whenever the field is editable.
     */
    MultiChooseListItemViewModel(Context context, DisplayObjsVMCallback dso, CGSectionData sectionData) {
        super(context, dso, sectionData);
        mReadonly.set(false);
        if (mSectionData != null) {
            try {


                // The field counts as read-only if the section is read-only or its field style
                // does not allow editing.
                mReadonly.set(mSectionData.isReadonly() || !mSectionData.isFieldStyleEditable());
                mLabel.set(mSectionData.getFieldTitle());

                if (mSectionData.getMultiValue() != null && mSectionData.getMultiValue().getNumRows() > 0){
                    CXRDataTable tSelected = mSectionData.getMultiValue();
                    ArrayList<String> selectedLabels = new ArrayList<>();

                    for (int r = 0; r < tSelected.getNumRows(); r++) {
                        CXRDataBlock rSelectedo = tSelected.getRow(r);
                        // A row may carry its key under "value" instead of "key", so "value" is
                        // tried when "key" is empty.
                        String key = rSelectedo.getString("key");
                        if (SM.isEmpty(key)){
                            key = rSelectedo.getString("value");
                        }
                        if (! SM.isEmpty(key)){
                            String label = rSelectedo.getString("label");
                            // A label stored on the row wins. Otherwise it is looked up in the
                            // list table, and rows whose key is not found there are left out of
                            // the display.
                            if (SM.isEmpty(label)){
                                label = getLabelFromKey(key);
                            }
                            if (! SM.isEmpty(label))
                                selectedLabels.add(label);
                        }
                    }

                    if (!selectedLabels.isEmpty()) {
                        String labelsDisplay = String.join(", ", selectedLabels);
                        mValue.set(labelsDisplay);
                        setTextStileItalic(false);
                    } else {
                        // Nothing resolvable was selected, so a placeholder is shown. Its wording
                        // depends on whether the field can be edited.
                        mValue.set(mReadonly.get() ? mContext.getString(R.string.ecommerce_payment_method_no_selection_readonly) : mContext.getString(R.string.ecommerce_payment_method_no_selection));
                        setTextStileItalic(true);
                    }
                } else if (mSectionData.getValueObject() != null) {
                    // A single value object is taken as one key and shown as its label. An unknown
                    // key falls to the placeholder branch.
                    String labelFromKey = getLabelFromKey((String)(mSectionData.getValueObject()));
                    if (! SM.isEmpty(labelFromKey)){
                        mValue.set(labelFromKey);
                        setTextStileItalic(false);
                    } else {
                        mValue.set(mReadonly.get() ? mContext.getString(R.string.ecommerce_payment_method_no_selection_readonly) : mContext.getString(R.string.ecommerce_payment_method_no_selection));
                        setTextStileItalic(true);
                    }
                }else{
                    // The selected rows give keys; they are shown as their labels.
                    ArrayList<String> selectedLabels = new ArrayList<>();
                    for (String selectedKey : mSectionData.getFieldListValuesItemSelected()) {
                        String label = getLabelFromKey(selectedKey);
                        if (! SM.isEmpty(label))
                            selectedLabels.add(label);
                    }

                    // Keys that do not match any row of the list table are left out. For example,
                    // keys ["A","X"] where only "A" exists give the display "Label A".
                    if (selectedLabels != null && !selectedLabels.isEmpty()){
                        String labelsDisplay = String.join(", ", selectedLabels);
                        mValue.set(labelsDisplay);
                        setTextStileItalic(false);
                    }else{
                        mValue.set(mReadonly.get() ? mContext.getString(R.string.ecommerce_payment_method_no_selection_readonly) : mContext.getString(R.string.ecommerce_payment_method_no_selection));
                        setTextStileItalic(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!mReadonly.get()){
                mDrawableEnd = AppCompatResources.getDrawable(context,  R.drawable.android_ic_chevron_right_black);
            }
        }
    }

    @Bindable
    public Drawable getDrawableEnd() {
        return mDrawableEnd;
    }
    @Bindable
    public ObservableField<Boolean> getReadonly() {
        return mReadonly;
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
    public boolean isTextStileItalic() {
        return mTextStileItalic;
    }

    /**
     * Both branches make the text bold, and passing true also makes it italic, for example to mark
     * placeholder text.
     */
    public static void setBold(TextView textView, boolean bold) {
        if(bold) textView.setTypeface(null, Typeface.BOLD_ITALIC);
        else textView.setTypeface(null, Typeface.BOLD);
    }

    public void setTextStileItalic(boolean textStileItalic) {
        this.mTextStileItalic = textStileItalic;
        // generated binding id of the textStileItalic property
        notifyPropertyChanged(194);
    }

    /**
     *  KEY->LABEL
     */
    public String getLabelFromKey(String key){
        if(SM.isEmpty(key)) return null;
        CXRDataTable tList = mSectionData.getFieldListValue();
        String label = null;
        if (tList != null) {
            for (CXRDataBlock r : tList.getRows()) {
                if (r != null && !SM.isEmpty(r.getString("key")) && key.equalsIgnoreCase(r.getString("key"))) {
                    label = r.getString("label");
                    break;
                }
            }
        }

        return label;
    }

    /**
     * Does nothing for read-only fields. Otherwise the field style's show-search flag chooses the
     * dialog.
     */
    public void openSelector() {
        if(mReadonly.get()) return;

        if(mSectionData.getFieldStyleProps().getDsoShowSearch()){
            showSearchMultiChoiceDialog();
        }else {
            openSelectorSimple();
        }
    }

    private void showSearchMultiChoiceDialog() {
        CXRDataTable mTableElements = mSectionData.getFieldListValue();
        CXRDataTable selectedValueTable = mSectionData.getMultiValue();
        // checkedItems has one slot per row of the list table. Every later step, including the
        // confirm handler, indexes it by that row position.
        boolean[] checkedItems = new boolean[mTableElements != null ? mTableElements.getNumRows() : 0];

        // Used as a set of the keys already chosen. Only the "key" column of the multi-value rows
        // is read here.
        CXRDataBlock valueSelectedBlock = new CXRDataBlock();
        if (selectedValueTable != null) {
            for (int i = 0; i < selectedValueTable.getNumRows(); i++) {
                CXRDataBlock sel = selectedValueTable.getRow(i);
                String valueKey = sel.getString("key");

                if (!SM.isEmpty(valueKey)) {
                    valueSelectedBlock.set(valueKey, Boolean.TRUE);
                }
            }
        }

        if (mTableElements == null) {
            return;
        }

        // Rows that are null are shown as "-" and start unchecked.
        String[] mStrings = new String[mTableElements.getNumRows()];

        int countRow = 0;
        for (CXRDataBlock r : mTableElements.getRows()) {
            if (r != null) {
                mStrings[countRow] = r.getString("label");
            } else {
                mStrings[countRow] = "-";
            }
            checkedItems[countRow] = r != null && (valueSelectedBlock.get(r.getString("key")) != null);

            countRow++;
        }

        List<String> stringsList = Arrays.asList(mStrings);
        // The adapter gets its own copy of the list because filtering replaces the adapter's
        // contents.
        ArrayList<String> listStrings = new ArrayList<>(Arrays.asList(mStrings));

        View mView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_search_multichoice, null);
        ListView mListView = mView.findViewById(R.id.listViewMultiChoose);
        SearchView mSearchView = mView.findViewById(R.id.searchViewMultiChoose);
        // The adapter holds the same String objects as mStrings, and indexOfItem compares by
        // identity. This lets a position in the filtered view be traced back to its row in the
        // list table.
        ArrayAdapter mArrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice, listStrings);
        mListView.setAdapter(mArrayAdapter);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        for (int i = 0; i < mListView.getCount(); i++) {
            mListView.setItemChecked(i, checkedItems[i]);
        }

        // The ListView has already toggled its own check state on click, so that state is copied
        // into the row's slot in checkedItems.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            int idx = indexOfItem(mStrings, mArrayAdapter.getItem(position));
            if (idx >= 0) {
                checkedItems[idx] = mListView.isItemChecked(position);
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering changes which row sits at each position, so once the filter finishes
                // every visible position is re-checked from checkedItems. For example, with rows
                // [A,B,C] where C is checked, a filter leaving only C puts C at position 0 and
                // checks it there.
                mArrayAdapter.getFilter().filter(newText, count -> {
                    for (int i = 0; i < mArrayAdapter.getCount(); i++) {
                        int idx = indexOfItem(mStrings, mArrayAdapter.getItem(i));
                        mListView.setItemChecked(i, idx >= 0 && checkedItems[idx]);
                    }
                });
                return false;
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(mView);
        builder.setTitle("Select ITEMS");

        // Builds a fresh table from the checked rows, each with "key", "value" (both set to the
        // row's key) and "label". It replaces the stored multi-value in full, or replaces it with
        // an empty table when nothing is checked.
        builder.setPositiveButton("Conferma", (dialog, which) -> {
            CXRDataTable newSelectedTable = new CXRDataTable();

            ArrayList<String> selectedLabels = new ArrayList<>();

            for (int i = 0; i < checkedItems.length; i++) {
                // Check states are kept per row of the list table, so they are used as row
                // indexes into it.
                Log.d(TAG, "ELEMENTO:" + i + " selezionato? " + checkedItems[i]);

                if (checkedItems[i]) {
                    CXRDataBlock row = new CXRDataBlock();
                    row.set("key", mTableElements.getRow(i).get("key"));
                    row.set("value", mTableElements.getRow(i).get("key"));
                    row.set("label", mTableElements.getRow(i).get("label"));

                    newSelectedTable.addRow(row);

                    selectedLabels.add(mTableElements.getRow(i).getString("label"));
                }
            }

            Log.d(TAG, "ELEMENTO selezionati totali : " + selectedLabels.size());

            if (selectedLabels.size() > 0) {
                String labelsDisplay = String.join(", ", selectedLabels);
                mValue.set(labelsDisplay);
                setTextStileItalic(false);
                setMultiValueEditableField(newSelectedTable);

            } else {
                // The editable placeholder is used because this dialog only opens for fields that
                // are not read-only.
                mValue.set(mContext.getString(R.string.ecommerce_payment_method_no_selection));
                setTextStileItalic(true);
                setMultiValueEditableField(new CXRDataTable());
            }
        });
        builder.setNegativeButton("Cancel", null);
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Same preparation as the searchable dialog. The dialog's built-in multi-choice list shares
     * the checkedItems array, and the dialog cannot be dismissed by tapping outside.
     */
    public void openSelectorSimple() {
        CXRDataTable mTableElements = mSectionData.getFieldListValue();
        CXRDataTable selectedValueTable = mSectionData.getMultiValue();
        final boolean[] checkedItems = new boolean[mTableElements != null ? mTableElements.getNumRows() : 0];
        CXRDataBlock valueSelectedBlock = new CXRDataBlock();
        if (selectedValueTable != null) {
            for (int i = 0; i < selectedValueTable.getNumRows(); i++) {
                CXRDataBlock sel = selectedValueTable.getRow(i);
                String valueKey = sel.getString("key");

                if (!SM.isEmpty(valueKey)){
                    valueSelectedBlock.set(valueKey, Boolean.TRUE);
                }
            }
        }
        if (mTableElements != null) {
            String[] mStrings = new String[mTableElements.getNumRows()];

            int countRow = 0;
            for (CXRDataBlock r : mTableElements.getRows()) {
                if (r != null) {
                    mStrings[countRow] = r.getString("label");
                } else {
                    mStrings[countRow] = "-";
                }
                if (r != null && valueSelectedBlock.get(r.getString("key")) != null){
                    checkedItems[countRow] = true;
                }

                countRow++;
            }
            List<String> stringsList = Arrays.asList(mStrings);

            final AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle(mSectionData.getFieldTitle())
                    .setMultiChoiceItems(mStrings, checkedItems, (dialog12, which, isChecked) -> {
                        // Keeps checkedItems in step with each tap so the confirm handler and the
                        // "all" button see the current state.
                        checkedItems[which] = isChecked;

                        String snackbarMsg = stringsList.get(which);
                    })
                    .setCancelable(false)
                    .setPositiveButton(mContext.getString(R.string.confirm), (dialog1, which) -> {
                        CXRDataTable newSelectedTable = new CXRDataTable();

                        ArrayList<String> selectedLabels = new ArrayList<>();

                        for (int p = 0; p < checkedItems.length; p++) {
                            if (checkedItems[p]) {
                                // Confirmed rows are copied from the list table with cloneLight,
                                // so each copy keeps all of that row's columns.
                                newSelectedTable.addRow(mTableElements.getRow(p).cloneLight());
                                selectedLabels.add(mTableElements.getRow(p).getString("label"));
                            }
                        }

                        if (selectedLabels.size() > 0) {
                            String labelsDisplay = String.join(", ", selectedLabels);
                            mValue.set(labelsDisplay);
                            setTextStileItalic(false);
                            setMultiValueEditableField(newSelectedTable);
                        }else{
                            mValue.set(mContext.getString(R.string.ecommerce_payment_method_no_selection));
                            setTextStileItalic(true);
                            setMultiValueEditableField(new CXRDataTable());
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.cancel_dialog), (dialog13, which) -> {
                    })
                    .setNeutralButton(mContext.getString(R.string.all), null)
                    .show();

            // getButton returns the button only once the dialog has been shown, which is why this
            // runs after show().
            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ListView lv = dialog.getListView();
                    // checks every item if any is unchecked, otherwise unchecks them all
                    boolean checkedAll = false;
                    for (int i = 0; i < checkedItems.length; i++) {
                        if (checkedItems[i] == false){
                            checkedAll = true;
                            break;
                        }
                    }
                    // Both the visible list and checkedItems are updated, so the confirm handler
                    // sees the toggled state.
                    for (int i = 0; i < lv.getCount(); i++) {
                        lv.setItemChecked(i, checkedAll);
                        checkedItems[i] = checkedAll;
                    }
                }
            });
        }
    }

    /**
     * Compares by reference rather than equals. This returns the position of the exact String
     * object, or -1 when it is not in the array.
     */
    private static int indexOfItem(String[] items, Object item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == item) return i;
        }
        return -1;
    }

    /**
     * Single-choice picker: each non-null row becomes a searchable item of label and key, and
     * choosing one stores just that key.
     */
    public void openSelectorSearchable() {
        CXRDataTable mTableElements = mSectionData.getFieldListValue();
        if (mTableElements != null) {
            ArrayList<SearchModel> items= new ArrayList<>();

            for (CXRDataBlock r : mTableElements.getRows()) {
                if (r != null) {
                    SearchModel sModel = new SearchModel(r.getString("label"), r.getString("key"));
                    items.add(sModel);
                }
            }

            String dTitle = mSectionData.getFieldStyleProps().getDsoTitle();
            // The style's dialog title is used when set, and the field title otherwise.
            dTitle = SM.isEmpty(dTitle) ? mSectionData.getFieldTitle() : dTitle;
            new SimpleSearchDialogCompat<>(mContext, dTitle,
                    mContext.getString(R.string.cerca), null, items,
                    new SearchResultListener<SearchModel>() {
                        @Override
                        public void onSelected(BaseSearchDialogCompat dialog, SearchModel item, int position) {
                            String valueKey = item.getKey();

                            // The chosen label is shown before the key is checked, so an item with
                            // an empty key changes the display text but stores nothing and leaves
                            // the dialog open.
                            mValue.set(item.getTitle());
                            Log.d(TAG, "VALORE SCELTO = " + valueKey);

                            if (SM.isEmpty(valueKey)){
                                return;
                            }

                            setValueEditableField(valueKey);

                            // The callback is told of the change only after the key has been
                            // stored.
                            mDso.actionCallback(mSectionData);

                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
