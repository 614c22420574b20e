/*
 * Adapts a code-to-label map for a Spinner. The constructor copies the map's keys and values into
 * two lists whose indexes match, so position i names the same entry in both. Labels are used for
 * getItem and for both the closed and the dropdown views. getKeySelected turns a spinner position
 * back into its code. Both view methods share bindView and differ only in the platform layout they
 * inflate. The lists are built once, so changes made to the map afterwards are not shown.
 */
package it.isplus.isplus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Spinner over a code → label map: shows the labels in the map's order, and gives back the code
 * of a position.
 */
public class SpinnerWithCodeAdapter extends BaseAdapter {
    private final ArrayList<String> mKeys;
    private final ArrayList<String> mLabels;

    /**
     * A LinkedHashMap iterates its keySet and values in the same insertion order, so the lists
     * line up. For example, {"A"→"Alpha", "B"→"Beta"} shows Beta at position 1, and
     * getKeySelected(1) returns "B".
     */
    public SpinnerWithCodeAdapter(LinkedHashMap<String, String> codeToLabel) {
        mKeys = new ArrayList<>(codeToLabel.keySet());
        mLabels = new ArrayList<>(codeToLabel.values());
    }

    /**
     * The position is the one the spinner reports as selected. One outside 0..getCount()-1 throws
     * IndexOutOfBoundsException from the list.
     */
    public String getKeySelected(int position) {
        return mKeys.get(position);
    }

    @Override
    public int getCount() {
        return mKeys.size();
    }

    @Override
    public String getItem(int position) {
        return mLabels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    /**
     * convertView is reused when present. Both platform layouts have a TextView as their root, so
     * the cast holds for either.
     */
    private View bindView(int layout, int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        ((TextView) view).setText(mLabels.get(position));
        return view;
    }
}
