/*
 * View model for a checkbox row. The constructor copies the section's title, label, stored value
 * and editability into observable fields that the layout binds to. onCheckboxChanged writes each
 * toggle back through setValueEditableField and then notifies the callback.
 */
package it.isplus.isplus.displayobjs.elements.checkboxitem;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class CheckboxItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = CheckboxItemViewModel.class.getName();

    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mText = new ObservableField<>();

    private final ObservableField<Boolean> mEnabled = new ObservableField<>();
    private final ObservableField<Boolean> mChecked = new ObservableField<>();

    CheckboxItemViewModel(Context context, DisplayObjsVMCallback del, CGSectionData sectionData) {
        super(context, del, sectionData);
        if (mSectionData != null) {
            try {
                // When SM.isEmpty reports the title empty, null is stored instead of the title.
                if (!SM.isEmpty(mSectionData.getFieldTitle())) {
                    mTitle.set(mSectionData.getFieldTitle());
                } else {
                    mTitle.set(null);
                }

                mText.set(mSectionData.getFieldLabel());

                // A missing value means unchecked. A non-Boolean value throws on the cast and is
                // caught below, which also leaves mEnabled unset.
                if (mSectionData.getValueObject() != null) {
                    mChecked.set((Boolean) mSectionData.getValueObject());
                } else {
                    mChecked.set(false);
                }

                mEnabled.set(mSectionData.isFieldStyleEditable());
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
    public ObservableField<String> getText() {
        return mText;
    }

    @Bindable
    public ObservableField<Boolean> getChecked() {
        return mChecked;
    }

    @Bindable
    public ObservableField<Boolean> getEnabled() {
        return mEnabled;
    }

    /**
     * Runs for every toggle the binding reports: it passes the new state on first, then hands the
     * section data to the callback.
     */
    public void onCheckboxChanged(CompoundButton view, Boolean isChecked) {
        setValueEditableField(isChecked);
        mDso.actionCallback(mSectionData);
    }
}
