/*
 * Turns one section's value map into display text for a hashtag chip and paints the chip's
 * background. The constructor fills four observable fields a single time, and the layout reads
 * them through the bindable getters. loadColor is a static helper that takes a view and a color
 * string and sets the fill and border of the view's GradientDrawable background.
 */
package it.isplus.isplus.displayobjs.elements.hashtagitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGHashtag;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;

public class HashtagItemViewModel extends DisplayObjsItemViewModel {

    private final static String TAG = HashtagItemViewModel.class.getName();

    private final ObservableField<String> mName = new ObservableField<>();
    private final ObservableField<String> mCount = new ObservableField<>();
    private final ObservableField<String> mColor = new ObservableField<>();
    private final ObservableField<Boolean> mFollow = new ObservableField<>();




    HashtagItemViewModel(Context context, DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        super(context, displayObjsVMCallback, sectionData);


        if (mSectionData != null) {


            try {


                // Follow is true only for the chooselist_FNWHashtag field type, compared ignoring
                // case. It is set before anything below that can throw.
                if (mSectionData != null && "chooselist_FNWHashtag".equalsIgnoreCase(mSectionData.getFieldType())) {
                    this.mFollow.set(true);
                } else {
                    this.mFollow.set(false);
                }

                CGHashtag hashtag = new CGHashtag();
                // The value object must be a HashMap. Any other type throws here, and the catch
                // then leaves name, count and color unset.
                hashtag.set("hashtag", new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));


                Log.d(TAG, "HASHTAG: " + hashtag.toString());

                String fullname_ht = hashtag.getFullname();

                // The name falls back from full name to label to plain name. With an empty full
                // name and the label "news", the name shown is "news".
                if(SM.isEmpty(fullname_ht)){
                    fullname_ht = hashtag.getLabel();
                }

                if(SM.isEmpty(fullname_ht)){
                    mName.set(hashtag.getName());
                }else{
                    mName.set(fullname_ht);
                }


                if (hashtag.getFollownewsNewsCount() != null) {

                    // The text is the localized label, a space and the number, for example the
                    // label followed by " 12". With no count it is an empty string, not null.
                    mCount.set(mContext.getString(R.string.label_news_number) + " " + hashtag.getFollownewsNewsCount().toString());
                } else {
                    mCount.set("");
                }

                mColor.set(hashtag.getColor());

            } catch (Exception e) {

                // Failures are only printed. The row still gets a view model that holds whatever
                // fields were set before the error.
                e.printStackTrace();
            }
        }
    }


    @Bindable
    public ObservableField<String> getName() {
        return mName;
    }

    @Bindable
    public ObservableField<String> getCount() {
        return mCount;
    }

    @Bindable
    public ObservableField<String> getColor() {
        return mColor;
    }

    @Override
    @Bindable
    public ObservableField<Boolean> getFollow() {
        return mFollow;
    }


    public static void loadColor(View view, @Nullable String color) {

        // The background must be a GradientDrawable or this cast fails. mutate() gives this view
        // its own drawable state, so changing its fill and stroke does not alter other views that
        // share the same background resource.
        GradientDrawable bgShape = (GradientDrawable) view.getBackground().mutate();

        if (SM.isEmpty(color)) {
            color = "#FFFFFF";
        }

        // A white background gets a thin black border to stay visible
        if ("#FFFFFF".equalsIgnoreCase(color)) {
            bgShape.setStroke(1, Color.BLACK);
        } else {
            bgShape.setStroke(0, Color.BLACK);
        }

        // parseColor throws IllegalArgumentException for a string it cannot parse. For example,
        // "#ff0000" gives a red fill with a zero-width stroke.
        bgShape.setColor(Color.parseColor(color));



    }


}
