/*
 * Shows CGItemSelectedList items in a ListView with the platform's multiple-choice row layout.
 * Each row's text and check mark come from the item. The first time a position is shown in a
 * ListView, getView also copies the item's selection into that ListView with setItemChecked, and
 * mStateGiven records which positions have been copied. After that, the ListView's own checked
 * state is what user taps change; the items are never updated here.
 */
package it.isplus.isplus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import it.isplus.isplus.data.CGItemSelectedList;

import java.util.ArrayList;

/**
 * Multiple-choice list: one CheckedTextView per item, checked as the item says. The list view
 * keeps the check state once the user taps, so each item's initial state is handed to it once.
 */
public class MultiselectListAdapter extends BaseAdapter {
    private final ArrayList<CGItemSelectedList> mItems;
    private final Context mContext;
    /**
     * One flag per item, sized from the list at construction, so it covers only the positions that
     * existed then.
     */
    private final boolean[] mStateGiven;

    public MultiselectListAdapter(ArrayList<CGItemSelectedList> items, Context context) {
        mItems = items;
        mContext = context;
        mStateGiven = new boolean[items.size()];
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CGItemSelectedList getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        CGItemSelectedList item = mItems.get(position);
        // The cast holds because the root of the platform multiple-choice layout is a
        // CheckedTextView, and convertView is always a view inflated from that layout.
        CheckedTextView checkedTextView = (CheckedTextView) view;
        checkedTextView.setText(item.getTitle());
        checkedTextView.setChecked(item.isSelected());
        // Copied only once per position, so scrolling a row back into view does not overwrite a
        // choice the user made. When the parent is not a ListView, only the row's check mark is
        // set.
        if (!mStateGiven[position] && parent instanceof ListView) {
            mStateGiven[position] = true;
            ((ListView) parent).setItemChecked(position, item.isSelected());
        }
        return view;
    }
}
