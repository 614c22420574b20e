// Stand-in for the unserved library searchable-dialog (1.2.4): told which item the user picked.
package ir.mirrajabi.searchdialog.core;

public interface SearchResultListener<T> {
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
