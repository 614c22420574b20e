/*
 * View model for an account row that hands its context, callback and section data to
 * DisplayObjsItemViewModel and adds no bindable fields of its own.
 */
package it.isplus.isplus.displayobjs.elements.accountitem;

import android.content.Context;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class AccountItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = AccountItemViewModel.class.getCanonicalName();

    AccountItemViewModel(Context mContext, DisplayObjsVMCallback callback,CGSectionData sectionData) {
        super(mContext, callback, sectionData);

        // Reassigns the inherited mContext with the same context already given to super.
        this.mContext = mContext;

        if (mSectionData != null) {
            try {


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }
}
