/*
 * Prepares a styled text cell by reading the section's title, description, string value and style
 * properties once in the constructor. It exposes text, sizes, alignments, height and a title flag
 * as observable fields. Inherited helpers turn style names and values into sizes, alignments and
 * height. getBackgroundcolor hands the style's colour string to the cellBackground adapter, which
 * paints the row.
 */
package it.isplus.isplus.displayobjs.elements.stringitem;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class StringItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = StringItemViewModel.class.getCanonicalName();

    private final ObservableField<String> mString = new ObservableField<>();
    private final ObservableField<Float> mSize = new ObservableField<>();
    private final ObservableField<Boolean> mIsTypeTitle = new ObservableField<>();
    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<Float> mTitlesize = new ObservableField<>();
    private final ObservableField<Integer> mTitlealign = new ObservableField<>();
    private final ObservableField<Integer> mAlign = new ObservableField<>();
    private final ObservableField<Float> mHeightsize = new ObservableField<>();
    private final ObservableField<String> mDescription = new ObservableField<>();

    StringItemViewModel(Context context, DisplayObjsVMCallback vmcallback, CGSectionData sectionData) {
        super(context, vmcallback, sectionData);

        if (mSectionData != null) {
            try {
                // Height is set first, from the cell-height style property, so it is in place even
                // when the value turns out to be empty.
                mHeightsize.set(getHeightFromValue(mSectionData.getFieldStyleProps().getCellHeight()));

                // A non-empty title always uses the "header" size and "left" alignment, whatever
                // the field style. An empty title is set to null, so the layout can treat it as
                // absent.
                if (!SM.isEmpty(mSectionData.getFieldTitle())) {
                    mTitle.set(mSectionData.getFieldTitle());
                    mTitlesize.set(getDimensionFromStyle("header"));
                    mTitlealign.set(getTextAlignFromStyle("left"));
                }
                else {
                    mTitle.set(null);
                }

                if (!SM.isEmpty(mSectionData.getFieldDescr())) {
                    mDescription.set(mSectionData.getFieldDescr());
                }
                else {
                    mDescription.set(null);
                }

                // The value object is cast to String, so a non-string value throws. The catch then
                // keeps only the fields already set above.
                if (!SM.isEmpty((String) mSectionData.getValueObject())) {
                    mString.set((String) mSectionData.getValueObject());
                    mSize.set(getDimensionFromStyle(mSectionData.getFieldStyle()));
                    // The flag is true only when the field style equals "title", ignoring case.
                    mIsTypeTitle.set("title".equalsIgnoreCase(mSectionData.getFieldStyle()));

                    // Alignment follows the style's align property only when there is no title and
                    // the style is not "singlelabel". For example, no title, style "body" and
                    // align "center" passes "center", while any title forces "left".
                    if (SM.isEmpty(mSectionData.getFieldTitle()) && !"singlelabel".equalsIgnoreCase(mSectionData.getFieldStyle())) {
                        mAlign.set(getTextAlignFromStyle(mSectionData.getFieldStyleProps().getAlign()));
                    }
                    else {
                        mAlign.set(getTextAlignFromStyle("left"));
                    }
                }
                else {
                    // With no value, size and alignment stay unset, and the title flag is false
                    // rather than null.
                    mString.set(null);
                    mIsTypeTitle.set(false);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Bindable
    public ObservableField<String> getString() {
        return mString;
    }

    @Bindable
    public ObservableField<Boolean> getIsTypeTitle() {
        return mIsTypeTitle;
    }

    @Bindable
    public ObservableField<String> getDescription() {
        return mDescription;
    }

    @Bindable
    public ObservableField<Integer> getAlign() {
        return mAlign;
    }

    @Bindable
    public ObservableField<Float> getSize() {
        return mSize;
    }

    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Bindable
    public ObservableField<Integer> getTitlealign() {
        return mTitlealign;
    }

    @Bindable
    public ObservableField<Float> getTitlesize() {
        return mTitlesize;
    }

    @Bindable
    public ObservableField<Float> getHeightsize() {
        return mHeightsize;
    }

    /**
     * A plain getter, not observable, so the layout reads it when it binds. It returns null
     * without section data.
     */
    public String getBackgroundcolor() {
        if (mSectionData != null) {
            return mSectionData.getFieldStyleProps().getBackgroundColor();
        }

        return null;
    }

    /**
     * Empty colours are skipped, so the layout's own background remains. Color.parseColor accepts
     * "#RRGGBB", "#AARRGGBB" or a colour name it knows.
     */
    @BindingAdapter("cellBackground")
    public static void setBackground(LinearLayout linearLayout, String cellBackground) {
        if (!SM.isEmpty(cellBackground)) {
            linearLayout.setBackgroundColor(Color.parseColor(cellBackground));
        }
    }
}
