/*
 * Backs a single-choice list field whose title, shown value and read-only flag come from the
 * section data and reach the layout through observable fields. The constructor resolves the shown
 * value in one of three ways: it maps a stored key back to a row label, or it takes the row the
 * section data marks as selected, or it falls back to a no-selection text in italic. openSelector
 * handles a tap and opens either a searchable dialog or a plain list dialog, depending on the
 * field style. Both dialogs update the shown label and the italic flag. They write the chosen key,
 * or null for the no-selection entry, through setValueEditableField and then pass the section data
 * to the callback.
 */
package it.isplus.isplus.displayobjs.elements.chooselistitem;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import it.isplus.isplus.BR;
import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.SearchModel;

import java.util.ArrayList;

public class ChooseListItemViewModel extends DisplayObjsItemViewModel
{
    private static final String TAG = ChooseListItemViewModel.class.getCanonicalName();

    /**
     * The field title, shown as the row label.
     */
    private final ObservableField<String> mLabel = new ObservableField<>();
    /**
     * Text shown as the current choice: either a row label or the no-selection string.
     */
    private final ObservableField<String> mValue = new ObservableField<>();
    /**
     * True when the section is read-only or its style is not editable; openSelector ignores taps
     * while it is set.
     */
    private final ObservableField<Boolean> mReadonly = new ObservableField<>();

    /**
     * True while the placeholder text is shown and false once a real label is shown; read through
     * isTextStileItalic.
     */
    private boolean mTextStileItalic;
    /**
     * Chevron for the end of the row; it stays null when there is no section data.
     */
    private Drawable mDrawableEnd;

    ChooseListItemViewModel(@NonNull Context context, DisplayObjsVMCallback v, CGSectionData data)
    {
        super(context, v, data);

        // Starts as false so the flag holds a value even when mSectionData is null and the block
        // below is skipped.
        mReadonly.set(false);

        if(mSectionData != null)
        {
            try
            {
                mLabel.set(mSectionData.getFieldTitle());

                // A value that is already stored takes priority: its key is mapped back to the
                // label of a matching row.
                if(mSectionData.getValueObject() != null)
                {
                    // The cast expects the stored value to be a String key. Any other type throws,
                    // the catch below handles it, and mValue is left unset.
                    String label = getLabelFromKey((String) mSectionData.getValueObject());
                    if(!SM.isEmpty(label))
                    {
                        mValue.set(label);
                        setTextStileItalic(false);
                    }
                    else
                    {
                        mValue.set(mContext.getString(R.string.ecommerce_payment_method_no_selection));
                        setTextStileItalic(true);
                    }
                }
                else
                {
                    // With no stored value, the row the section data marks as selected supplies
                    // the shown label. Its key is written back as the value, so later reads of the
                    // value object find it.
                    CXRDataBlock item = mSectionData.getFieldListValueItemSelected();
                    if(item != null)
                    {
                        mValue.set(item.getString("label"));
                        mSectionData.setValueObject(item.getString("key"));
                        setTextStileItalic(false);
                    }
                    else
                    {
                        mValue.set(mContext.getString(R.string.ecommerce_payment_method_no_selection));
                        setTextStileItalic(true);
                    }
                }
            }
            catch(Exception e)
            {
                // A failure leaves the label and value as far as they got. The read-only flag and
                // the drawable are still set, because they sit outside the try.
                e.printStackTrace();
            }

            // Either condition is enough; for example, a section that is not read-only but whose
            // style is not editable still ends up read-only.
            boolean readonly = mSectionData.isReadonly() || !mSectionData.isFieldStyleEditable();
            mReadonly.set(readonly);

            mDrawableEnd = AppCompatResources.getDrawable(context, R.drawable.android_ic_chevron_right_black);
        }
    }

    @Bindable
    public Drawable getDrawableEnd()
    {
        return mDrawableEnd;
    }

    @Bindable
    public ObservableField<Boolean> getReadonly()
    {
        return mReadonly;
    }

    @Bindable
    public ObservableField<String> getLabel()
    {
        return mLabel;
    }

    @Bindable
    public ObservableField<String> getValue()
    {
        return mValue;
    }

    @Bindable
    public boolean isTextStileItalic()
    {
        return mTextStileItalic;
    }

    /**
     * The text is bold in every case, and the flag only adds italic. Passing a null typeface keeps
     * the default family and changes just the style.
     */
    public static void setBold(TextView view, boolean isTextStileItalic)
    {
        if(isTextStileItalic)
            view.setTypeface(null, Typeface.BOLD_ITALIC);
        else
            view.setTypeface(null, Typeface.BOLD);
    }

    public void setTextStileItalic(boolean textStileItalic)
    {
        mTextStileItalic = textStileItalic;
        // Notifying BR.textStileItalic makes the binding read isTextStileItalic again and restyle
        // the value text.
        notifyPropertyChanged(BR.textStileItalic);
    }

    /**
     * Scans the field's rows in order and returns the label of the first row whose key matches
     * while ignoring case. For example, key "abc" matches a row keyed "ABC". Rows that are null or
     * have an empty key are skipped. It returns null for an empty key, a missing list or no match.
     */
    public String getLabelFromKey(String key)
    {
        if(SM.isEmpty(key))
            return null;

        String label = null;
        CXRDataTable cxrDataTables = mSectionData.getFieldListValue();
        if(cxrDataTables != null)
        {
            for(CXRDataBlock tab : cxrDataTables.getRows())
            {
                if(tab == null)
                    continue;

                String itemKey = tab.getString("key");
                if(SM.isEmpty(itemKey))
                    continue;

                if(key.equalsIgnoreCase(itemKey))
                {
                    label = tab.getString("label");
                    break;
                }
            }
        }
        return label;
    }

    /**
     * Apre il selettore, se il campo non è in sola lettura
     */
    public void openSelector()
    {
        if(mReadonly.get())
            return;

        // The field style's search flag decides which dialog opens.
        if(mSectionData.getFieldStyleProps().getDsoShowSearch())
            openSelectorSearchable();
        else
            openSelectorSimple();
    }

    /**
     * Esegue un dialog con una lista di scelta con la ricerca abilitata
     */
    public void openSelectorSearchable()
    {
        CXRDataTable cxrDataTables = mSectionData.getFieldListValue();
        if(cxrDataTables != null)
        {
            ArrayList<SearchModel> list = new ArrayList<>();

            // Optional fields get a leading entry carrying the sentinel key NULL|VALUE|SELECTED,
            // which onSelected checks in order to clear the value.
            if(!mSectionData.isFieldRequired())
                list.add(new SearchModel(mContext.getString(R.string.no_selection), "NULL|VALUE|SELECTED"));

            for(CXRDataBlock tab : cxrDataTables.getRows())
            {
                if(tab == null)
                    continue;

                // Null rows are skipped, so list positions may not line up with row indexes. The
                // selection is resolved from the entry's own key instead.
                list.add(new SearchModel(tab.getString("label"), tab.getString("key")));
            }

            // The style's dialog title is used when present; otherwise the field title is used.
            String title = mSectionData.getFieldStyleProps().getDsoTitle();
            if(SM.isEmpty(title))
                title = mSectionData.getFieldTitle();

            SimpleSearchDialogCompat dialog = new SimpleSearchDialogCompat(mContext, title, mContext.getString(R.string.cerca), null, list, new SearchResultListener<SearchModel>()
            {
                @Override
                public void onSelected(BaseSearchDialogCompat baseSearchDialogCompat, SearchModel searchModel, int i)
                {
                    String modelKey = searchModel.getKey();

                    // The sentinel entry resets the value to null, restores the italic
                    // placeholder, notifies the callback and closes the dialog.
                    if("NULL|VALUE|SELECTED".equals(modelKey))
                    {
                        mValue.set(mContext.getString(R.string.ecommerce_payment_method_no_selection));
                        setTextStileItalic(true);
                        setValueEditableField(null);
                        mDso.actionCallback(mSectionData);
                        baseSearchDialogCompat.dismiss();
                        return;
                    }

                    setTextStileItalic(false);
                    mValue.set(searchModel.getTitle());

                    Log.d(TAG, "VALORE SCELTO = " + modelKey);
                    // An entry with an empty key still updates the shown text. It stores nothing,
                    // skips the callback and leaves the dialog open.
                    if(SM.isEmpty(modelKey))
                        return;

                    setValueEditableField(modelKey);
                    mDso.actionCallback(mSectionData);

                    baseSearchDialogCompat.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Esegue un dialog con una lista di scelta senza abilitare la ricerca
     */
    public void openSelectorSimple()
    {
        CXRDataTable cxrDataTables = mSectionData.getFieldListValue();
        if(cxrDataTables != null)
        {
            int numeroElementi = cxrDataTables.getNumRows();

            // The array size is the row count, plus one for the leading no-selection entry when
            // the field is optional. For example, 3 rows give 4 entries.
            CharSequence[] list = new CharSequence[numeroElementi + (mSectionData.isFieldRequired() ? 0 : 1)];
            int i = 0;
            if(!mSectionData.isFieldRequired())
                list[i++] = mContext.getString(R.string.no_selection);

            for(CXRDataBlock tab : cxrDataTables.getRows())
            {
                // Null rows become a "-" placeholder, so each position past the optional leading
                // entry still matches its row index.
                if(tab != null)
                    list[i++] = tab.getString("label");
                else
                    list[i++] = "-";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mSectionData.getFieldTitle()).setItems(list, (dialogInterface, selectedItem) ->
            {
                // Position 0 is the no-selection entry only for optional fields; for required
                // fields it is row 0.
                if(!mSectionData.isFieldRequired() && (selectedItem == 0))
                {
                    Log.d(TAG, "DESELEZIONO ELEMENTO");
                    mValue.set(mContext.getString(R.string.ecommerce_payment_method_no_selection));
                    setTextStileItalic(true);
                    setValueEditableField(null);
                    mDso.actionCallback(mSectionData);
                    return;
                }

                // This shifts past the leading entry. With an optional field and 3 rows, tapping
                // position 2 selects row 1.
                if(!mSectionData.isFieldRequired() && selectedItem > 0)
                    selectedItem--;

                // Guards against a position beyond the table, for example if the rows changed
                // while the dialog was open.
                if(cxrDataTables.getNumRows() <= selectedItem)
                    return;

                CXRDataBlock item = cxrDataTables.getRow(selectedItem);
                if(item == null)
                    return;
                String mValueSelected = item.getString("key");
                mValue.set(item.getString("label"));
                setTextStileItalic(false);

                // An empty key still updates the shown label and style, but it stores nothing and
                // skips the callback.
                if(SM.isEmpty(mValueSelected))
                    return;

                Log.d(TAG, "VALORE SCELTO = " + mValueSelected);
                setValueEditableField(mValueSelected);
                mDso.actionCallback(mSectionData);
            }).show();
        }
    }

}
