/*
 * Turns one section entry into observable fields for a comment row. The constructor reads the
 * section's field type, title, label and value map, and wraps the map in a CGFNWCommento. It then
 * stores the title, label, timestamp and text in fields that the layout reads through the bindable
 * getters. This class sets those fields only during construction.
 */
package it.isplus.isplus.displayobjs.elements.commentoitem;

import android.content.Context;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.data.CGFNWCommento;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;

public class CommentoItemViewModel extends DisplayObjsItemViewModel {


    private final static String TAG = CommentoItemViewModel.class.getName();


    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mLabel = new ObservableField<>();
    private final ObservableField<String> mTs = new ObservableField<>();
    private final ObservableField<String> mCommento = new ObservableField<>();
    /**
     * True only when the field type is chooselist_FNWCommento, compared ignoring case; exposed
     * through the overriding getFollow.
     */
    private final ObservableField<Boolean> mFollow = new ObservableField<>();


    CommentoItemViewModel(final Context context, final DisplayObjsVMCallback cb, final CGSectionData sectionData) {
        super(context, cb, sectionData);

        // With null section data no field is set, so every getter returns a field holding null.
        if (mSectionData != null) {
            // Any failure, such as a value object that is not a HashMap, is only printed. Fields
            // set before the failure keep their values and the rest stay null.
            try {
                //è di tipo "chooselist_FNWCommento" ?
                boolean isOfTypeChooseListFNWCommento = "chooselist_FNWCommento".equalsIgnoreCase(mSectionData.getFieldType());

                // For example a field type of "CHOOSELIST_FNWCOMMENTO" still matches and sets
                // true, while any other type sets false.
                if (isOfTypeChooseListFNWCommento) mFollow.set(true);
                else mFollow.set(false);

                CXRDataBlock commentoData = new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject());
                CGFNWCommento commentoObj = new CGFNWCommento();
                commentoObj.set("commento", commentoData);
                Log.d(TAG, "commento: " + commentoObj.toString());
                // Prefers the field title and falls back to the field label when SM.isEmpty
                // reports the title empty.
                String fieldTitle = (!SM.isEmpty(mSectionData.getFieldTitle())) ? mSectionData.getFieldTitle() : mSectionData.getFieldLabel();

                // Empty values are stored as null rather than as empty strings, here and for the
                // label, timestamp and text below.
                if (!SM.isEmpty(fieldTitle)) mTitle.set(fieldTitle);
                else mTitle.set(null);

                if (!SM.isEmpty(commentoObj.getLabel())) mLabel.set(commentoObj.getLabel());
                else mLabel.set(null);

                if (!SM.isEmpty(commentoObj.getTs())) mTs.set(commentoObj.getTs());
                else mTs.set(null);

                if (!SM.isEmpty(commentoObj.getText())) mCommento.set(commentoObj.getText());
                else mCommento.set(null);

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
    public ObservableField<String> getTs() {
        return mTs;
    }


    @Bindable
    public ObservableField<String> getCommento() {
        return mCommento;
    }


    @Override
    @Bindable
    public ObservableField<Boolean> getFollow() {
        return mFollow;
    }

}
