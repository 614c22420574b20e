/*
 * Turns a section's value object into a titled set of Material chips. The constructor reads the
 * title and the "tags" table once. Later, getDynamicViews builds one chip per usable row, and
 * createImproveView places a chip list into a ChipGroup. Clicking a chip sends that tag's own
 * section data back through the inherited mDso callback.
 */
package it.isplus.isplus.displayobjs.elements.tagsitem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.data.CGTag;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TagsItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = TagsItemViewModel.class.getCanonicalName();

    private final ObservableField<String> mTitle =  new ObservableField<>();
    private final ObservableField<Float> mTitlesize =  new ObservableField<>();
    private final ObservableField<Integer> mTitlealign =  new ObservableField<>();

    /**
     * Rows of the "tags" table from the value object. This stays null when there is no value
     * object, no such table, or the parsing throws.
     */
    private CXRDataTable mTags = null;

    TagsItemViewModel(Context context, DisplayObjsVMCallback callback, CGSectionData sectionData) {
        super(context, callback, sectionData);

        // Any exception below is only printed, so the model can end up with a title but no tags.
        if (mSectionData != null) {
            try {

                // Only a non-empty title gets the header size and left alignment; an empty title
                // leaves size and alignment unset.
                if (!SM.isEmpty(mSectionData.getFieldTitle())) {
                    mTitle.set(mSectionData.getFieldTitle());
                    mTitlesize.set(getDimensionFromStyle("header"));
                    mTitlealign.set(getTextAlignFromStyle("left"));
                } else {
                    mTitle.set(null);
                }

                if (mSectionData.getValueObject() != null) {
                    // The value object is cast to a raw HashMap, so a value of any other type
                    // throws here and is swallowed by the catch.
                    CXRDataBlock mianObj = new CXRDataBlock((HashMap)mSectionData.getValueObject());
                    if (mianObj.getCXRDataTable("tags") != null) {
                        mTags = mianObj.getCXRDataTable("tags");
                    }
                }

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
    public ObservableField<Integer> getTitlealign() {
        return mTitlealign;
    }

    @Bindable
    public ObservableField<Float> getTitlesize() {
        return mTitlesize;
    }

    /**
     * Builds new chips from mTags on each call and returns an empty list when there are no rows.
     * Rows with neither a title nor a code are skipped, so three rows with one blank row give two
     * chips.
     */
    public ArrayList getDynamicViews() {
        ArrayList chips = new ArrayList();

        if (mTags != null && mTags.getNumRows() > 0) {
            for (int i=0; i < mTags.getNumRows(); i++) {
                // Declared final so the click listener below can read this row's tag.
                final CGTag tag = new CGTag(mTags.getRow(i));

                Chip chip = new Chip(mContext);
                chip.setTextSize(12);
                chip.setHeight(10);
                chip.setWidth(10);
                // The title wins over the code; the code is only a fallback label.
                if (!SM.isEmpty(tag.getTitle())) {
                    chip.setText(tag.getTitle());
                } else {
                    if (!SM.isEmpty(tag.getCode())) {
                        chip.setText(tag.getCode());
                    } else {
                        continue;
                    }
                }
                if (!SM.isEmpty(tag.getColor())) {
                    // Color.parseColor throws IllegalArgumentException on a color string it cannot
                    // parse, and nothing here catches it.
                    chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor(tag.getColor())));
                }
                chip.setCloseIconVisible(false);
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click does nothing when there is no callback or the tag carries no
                        // display-object props. Otherwise the props become the field of a fresh
                        // CGSectionData that is handed to actionCallback.
                        if (mDso != null) {
                            CGSectionData sectionData = new CGSectionData();
                            CXRDataBlock dso = tag.getDsoPropsDbdField();
                            if (dso != null) {
                                sectionData.setField(dso);
                                mDso.actionCallback(sectionData);
                            }
                        }
                    }
                });
                chips.add(chip);
            }
        }

        return chips;
    }

    /**
     * Clears the group first, so repeated calls replace the chips rather than append to them, then
     * adds the chips in list order.
     */
    public static void createImproveView(ChipGroup chipGroup, List<Chip> chipList) {
        chipGroup.removeAllViews();

        for (Chip chip : chipList) {
            chipGroup.addView(chip);
        }
    }

}
