/*
 * Backs a list row for picking a contact. The constructor fills a title, a shown value and an
 * italic flag from the section data, and onSelectItem clears the chosen contact and passes the
 * section back through the callback. The value starts as a localized placeholder in italics. It
 * switches to the contact's name in upright text only when the stored value object yields a
 * non-empty name. Views read the observable label and value directly, while changes to the italic
 * flag are pushed to them through notifyPropertyChanged.
 */
package it.isplus.isplus.displayobjs.elements.chooselistitem.contatto;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;

public class ChooseListContattoItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = ChooseListContattoItemViewModel.class.getCanonicalName();

    private final ObservableField<String> mLabel = new ObservableField<>();
    private final ObservableField<String> mValue = new ObservableField<>();

    private Drawable mDrawableEnd;

    private boolean mTextStileItalic;

    ChooseListContattoItemViewModel(Context context, DisplayObjsVMCallback dso, CGSectionData sectionData) {
        super(context, dso, sectionData);
        // With null section data nothing is set, so the label, the value and the end drawable all
        // stay null.
        if(mSectionData != null){
            try {
                mLabel.set(mSectionData.getFieldTitle());

                // The placeholder and italics are set first, so every failure path below leaves
                // the row in its "nothing chosen" state.
                mValue.set(mContext.getString(R.string.select_contact));
                setTextStileItalic(true);

                // The stored value is cast to a HashMap of contact fields. A value of another
                // shape throws, the catch below only prints it, and the placeholder stays.
                if(mSectionData.getValueObject() != null){
                    // contatto

                    CGContatto contatto = new CGContatto(new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));
                    if(!SM.isEmpty(contatto.getDenominazione())){
                        mValue.set(contatto.getDenominazione());
                        setTextStileItalic(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set after the try, so the chevron appears even when reading the contact failed.
            mDrawableEnd = AppCompatResources.getDrawable(context, R.drawable.android_ic_chevron_right_black);
        }
    }

    @Bindable
    public Drawable getDrawableEnd() {
        return mDrawableEnd;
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
     * Applied to any view whose layout sets textStileBold. True gives bold italic and false gives
     * plain bold, so text set through this adapter is bold either way.
     */
    @BindingAdapter("textStileBold")
    public static void setBold(TextView textView, boolean bold) {
        if (bold) {
            textView.setTypeface(null, Typeface.BOLD_ITALIC);
        }
        else {
            textView.setTypeface(null, Typeface.BOLD);
        }
    }

    public void setTextStileItalic(boolean mTextStileItalic) {
        this.mTextStileItalic = mTextStileItalic;

        // The plain field is not observable, so this call with a fixed generated property id tells
        // data binding to re-read the flag.
        notifyPropertyChanged(194);
    }

    /**
     * Scans the field's list rows in order and returns the "label" of the first row whose
     * non-empty "key" equals the given key. It returns null when there is no list or no match, and
     * also when key is null.
     */
    public String getLabelFromKey(String key) {
        String toReturn = null;

        CXRDataTable dataTable = mSectionData.getFieldListValue();

        if(dataTable != null){
            for(CXRDataBlock dbItem : dataTable.getRows()){
                if(dbItem != null){
                    if(!SM.isEmpty(dbItem.getString("key")) && dbItem.getString("key").equals(key)){
                        toReturn = dbItem.getString("label");
                        break;
                    }
                }
            }
        }

        return toReturn;
    }


    @Override
    public void onSelectItem() {
        // A noFollow style makes the row inert: a tap changes nothing and reaches no callback.
        if(
                (mSectionData.getFieldStyleProps() != null) &&
                        (mSectionData.getFieldStyleProps().getNoFollow())
        ){
            return;
        }

        if(mDso == null) return;
        // The value is cleared before the callback, so the receiver gets the section with no
        // chosen contact. Afterwards the row goes back to the italic placeholder.
        mSectionData.setValueObject(null);
        mDso.actionCallback(mSectionData);
        mValue.set(mContext.getString(R.string.select_contact));
        setTextStileItalic(true);
    }
}
