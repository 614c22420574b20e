// Stand-in for the unserved library searchable-dialog (1.2.4): a dialog with a title, a search field and the list
// of item titles; typing keeps the titles that contain the text (any case); a tap reports the item (and its
// position in the given list) to the listener, which dismisses the dialog when it is done.
package ir.mirrajabi.searchdialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;
import java.util.Locale;

public class SimpleSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat<T> {
    private final ArrayList<T> items;
    private final ArrayList<T> shown = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public SimpleSearchDialogCompat(Context context, String title, String searchHint, Filter filter,
                                    ArrayList<T> items, SearchResultListener<T> listener) {
        super(context);
        this.items = items;
        setTitle(title);
        EditText search = new EditText(context);
        search.setHint(searchHint);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                listener.onSelected(this, shown.get(position), items.indexOf(shown.get(position))));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                show(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        setContentView(layout);
        show("");
    }

    private void show(String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (T item : items) {
            String title = item.getTitle() == null ? "" : item.getTitle();
            if (title.toLowerCase(Locale.ROOT).contains(needle)) {
                shown.add(item);
                adapter.add(title);
            }
        }
    }
}
