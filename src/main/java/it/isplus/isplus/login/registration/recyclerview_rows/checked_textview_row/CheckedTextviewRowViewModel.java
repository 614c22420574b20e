/*
 * Wraps one data row as an observable, checkable list item. The constructor takes the column names
 * for the id and the label, and each getter reads its column from the wrapped row on every call.
 * The checked flag starts false, and each change sends a property change so the bound checkbox
 * updates.
 */
package it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CheckedTextviewRowViewModel extends BaseObservable {

    private boolean mChecked = false;
    private String mIdentifier, mLabel;
    private CXRDataBlock mData;

    /**
     * The identifier and label arguments are column keys into the data block, not the values
     * themselves.
     */
    public CheckedTextviewRowViewModel(CXRDataBlock data, String identifier, String label) {
        mIdentifier = identifier;
        mLabel = label;
        mData = data;
    }

    @Bindable
    public boolean isChecked() {
        return mChecked;
    }

    @Bindable
    public String getLabel() {
        return mData.getString(mLabel);
    }
    public String getId(){
        return mData.getString(mIdentifier);
    }
    public CXRDataBlock getDataBlock(){
        return mData;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
        // generated data binding id of the "checked" property
        notifyPropertyChanged(29);
    }

    /**
     * Flips the checked state; going through setChecked makes sure the change is sent to bound
     * views.
     */
    public void onClickRow(){
        setChecked(!mChecked);
    }
}
