/*
 * Holds one row's data for a data-bound layout: a label, a drawable and a callback. Text and
 * drawable are exposed as bindable getters, and onSelect forwards a selection to the callback
 * given at construction.
 */
package it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class TextDrawableRightRowViewModel extends BaseObservable {

    private String mText;
    private Drawable mDrawable;
    private OnItemSelectedListener mItemSelectedListener;

    /**
     * All three values are fixed at construction and no setters exist, so the row never raises
     * change notifications.
     */
    public TextDrawableRightRowViewModel(String mText, Drawable mDrawable, OnItemSelectedListener mItemSelectedListener) {
        this.mText = mText;
        this.mDrawable = mDrawable;
        this.mItemSelectedListener = mItemSelectedListener;
    }

    @Bindable
    public String getText() {
        return mText;
    }

    @Bindable
    public Drawable getDrawable() {
        return mDrawable;
    }

    public void onSelect() {
        // A null listener makes a selection throw NullPointerException.
        mItemSelectedListener.onItemSelected();
    }

    public interface OnItemSelectedListener {
        void onItemSelected();
    }
}
