/*
 * Adapts a list of registered card types for a spinner: each position's id is the type id and its
 * text is the type name. The closed spinner and its drop-down share one binding routine that
 * differs only in the platform layout it inflates.
 */
package it.isplus.isplus.fidygest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.isplus.isplus.fidygest.models.CardDefault;

import java.util.List;

/**
 * Card types to choose from when creating a card, shown by name.
 */
public class SpinnerAdapter extends BaseAdapter {

    private List<CardDefault.CardRegisteredType> types;

    public SpinnerAdapter(List<CardDefault.CardRegisteredType> types) {
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CardDefault.CardRegisteredType getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the type id here lets the spinner's getSelectedItemId return the chosen card type
        // directly.
        return types.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused as it is. Both platform layouts hold their text in
        // android.R.id.text1, so one lookup serves both.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return view;
    }
}
