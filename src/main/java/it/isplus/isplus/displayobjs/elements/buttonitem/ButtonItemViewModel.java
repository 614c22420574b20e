/*
 * Supplies a button's label and colours to its data-binding layout. The label is read once, when
 * the model is built. The background and text colours are read from the field style props each
 * time they are asked for. The two static setters apply a colour string to a Button and skip empty
 * values.
 */
package it.isplus.isplus.displayobjs.elements.buttonitem;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ButtonItemViewModel extends DisplayObjsItemViewModel {
    private final static String TAG = ButtonItemViewModel.class.getName();

    private final ObservableField<String> mLabel = new ObservableField<>();

    ButtonItemViewModel(Context context, DisplayObjsVMCallback DSOCallback, CGSectionData data) {
        super(context, DSOCallback, data);
        if (mSectionData != null) {
            // Any exception while reading the label is printed and swallowed. The label then stays
            // unset, and building the row does not fail.
            try {
                mLabel.set(mSectionData.getFieldLabel());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Bindable
    public ObservableField<String> getLabel() {
        return mLabel;
    }

    public String getBackgroundcolor() {
        // With no section data this returns null.
        if (mSectionData != null) {
            String backgroundcolor = mSectionData.getFieldStyleProps().getButtonColor();
            return backgroundcolor;
        }
        return null;
    }

    /**
     * Takes the target view first and then the colour string. The colour goes through
     * Color.parseColor, so "#FF0000" gives opaque red. Anything SM.isEmpty reports as empty leaves
     * the current background as it is.
     */
    public static void setBackground(Button view, String textcolor) {
        if (!SM.isEmpty(textcolor)) {
            view.setBackgroundColor(Color.parseColor(textcolor));
        }
    }

    public String getTextcolor() {
        if (mSectionData != null) {
            String textcolor = mSectionData.getFieldStyleProps().getTextColor();
            return textcolor;
        }
        return null;
    }

    /**
     * Works like setBackground, but sets the button's text colour instead of its background.
     */
    public static void setTextColor(Button view, String textcolor) {
        if (!SM.isEmpty(textcolor)) {
            view.setTextColor(Color.parseColor(textcolor));
        }
    }

}
