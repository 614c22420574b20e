// Stand-in for the unserved library searchable-dialog (1.2.4): the dialog type handed to SearchResultListener.
package ir.mirrajabi.searchdialog.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public abstract class BaseSearchDialogCompat<T extends Searchable> extends AppCompatDialog {
    protected BaseSearchDialogCompat(Context context) {
        super(context);
    }
}
