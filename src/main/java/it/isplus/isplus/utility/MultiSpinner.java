/*
 * Spinner whose click opens a check-box dialog over its item texts in place of the usual dropdown.
 * The dialog edits the selected array in place through onClick; OK then rebuilds a one-entry
 * adapter showing the chosen texts and calls the listener only when at least one item is checked.
 * setItems replaces the items, resets every check to false and refreshes the shown text.
 */
package it.isplus.isplus.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner that opens a list with check boxes. Its single shown item is the selected texts joined
 * by ",", or the given text while nothing is selected.
 */
public class MultiSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener
{
	public interface MultiSpinnerListener {
		void onItemsSelected(boolean[] selected);
	}

	private List<String> items = new ArrayList<>();
	private boolean[] selected = new boolean[0];
	private String defaultText;
	private MultiSpinnerListener listener;

	public MultiSpinner(Context context) {
		super(context);
	}

	public MultiSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// which is the item index, the same index used by items and by selected, whose length
		// setItems sets from the item list; a check made in the dialog is written here even if OK
		// is never pressed, while the shown text only changes on OK.
		selected[which] = isChecked;
	}

	@Override
	public boolean performClick() {
		new AlertDialog.Builder(getContext())
				.setMultiChoiceItems(items.toArray(new CharSequence[0]), selected, this)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						refresh();
						if (listener != null && hasSelection())
							listener.onItemsSelected(selected);
					}
				})
				.show();
		// The spinner's own performClick is never called, so its dropdown does not open; true
		// reports the click as handled.
		return true;
	}

	private boolean hasSelection() {
		for (boolean b : selected)
			if (b) return true;
		return false;
	}

	/**
	 * Example: items A, B, C with A and C checked give the single entry "A,C"; with nothing
	 * checked the entry is defaultText.
	 */
	private void refresh() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			if (selected[i]) {
				if (text.length() > 0) text.append(",");
				text.append(items.get(i));
			}
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
				new String[]{text.length() > 0 ? text.toString() : defaultText});
		setAdapter(adapter);
	}

	public void setItems(List<String> items, String allText, MultiSpinnerListener listener) {
		this.items = new ArrayList<>(items);
		this.defaultText = allText;
		this.listener = listener;
		// A fresh all-false array the size of the copied list keeps item and selection indexes
		// aligned.
		this.selected = new boolean[this.items.size()];
		refresh();
	}

	/**
	 * The texts are the given field of each row of the table (none when the table is null).
	 */
	public void setItems(CXRDataTable table, String allText, String field, MultiSpinnerListener listener) {
		List<String> texts = new ArrayList<>();
		if (table != null)
			for (int i = 0; i < table.getNumRows(); i++)
				texts.add(table.getRow(i).getString(field));
		setItems(texts, allText, listener);
	}
}
