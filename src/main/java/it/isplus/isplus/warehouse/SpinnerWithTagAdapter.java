/*
 * Binds the rows of a CXRDataTable to a spinner. Both the closed view and the drop-down view go
 * through one private binder, which differs only in the platform layout it inflates and always
 * writes the row's "descrizione" into text1. Callers read the chosen row back by position with the
 * two getters, which turn any position outside the table into null.
 */
package it.isplus.isplus.warehouse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britevo.xmlrpc.data.CXRDataTable;

/**
 * Spinner over table rows: shows each row's descrizione and gives back its code (causali and
 * inhibition reasons are both keyed by code).
 */
public class SpinnerWithTagAdapter extends BaseAdapter {

    private final CXRDataTable mRows;

    public SpinnerWithTagAdapter(CXRDataTable rows) {
        // Replacing a null table with a new one means the later calls never dereference null.
        mRows = rows != null ? rows : new CXRDataTable();
    }

    public String getIdSelected(int position) {
        // A position outside the rows gives null instead of an exception. Examples are -1, the
        // value a spinner reports when nothing is selected, or 3 on a three-row table.
        return position < 0 || position >= getCount() ? null : mRows.getRow(position).getString("code");
    }

    public String getDescrizioneSelected(int position) {
        return position < 0 || position >= getCount() ? null : mRows.getRow(position).getString("descrizione");
    }

    @Override
    public int getCount() {
        return mRows.getNumRows();
    }

    @Override
    public Object getItem(int position) {
        return mRows.getRow(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View row(int position, View convertView, ViewGroup parent, int layout) {
        // Both platform layouts contain android.R.id.text1, which the cast and setText below rely
        // on, whichever layout was inflated or recycled.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getDescrizioneSelected(position));
        return view;
    }
}
