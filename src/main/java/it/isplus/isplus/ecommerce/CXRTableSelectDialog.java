/*
 * Wraps an AlertDialog that lists every row of a CXRDataTable, each row shown as the values under
 * the given keys, one per line. Tapping a row passes that row to the OnItemSelectedListener, and
 * setSelection puts a check mark on each row whose value under the selection key equals the
 * selected string. The adapter reads the listener and selection fields only when rows are clicked
 * or drawn, so setListener and setSelection can be called after construction and before show.
 */
package it.isplus.isplus.ecommerce;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class CXRTableSelectDialog {
  private AlertDialog dialog;
  private String selectedString;
  private String selectedKey;
  private OnItemSelectedListener listener;

  public interface OnItemSelectedListener {
    /**
     * Receives the whole data row that was tapped, not only its displayed text.
     */
    void onItemSelected(CXRDataBlock paymentData);
  }

  /**
   * The keys choose which columns make up each row's text; the adapter keeps them for getView.
   */
  public CXRTableSelectDialog(Activity activity, String title, final CXRDataTable table, final String... keys) {
    final List<String> list = new ArrayList<String>();
    dialog = new AlertDialog.Builder(activity).setTitle(title).setAdapter(new CXRTableAdapter(activity, table, keys), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The listener is read at click time; with none set the tap is ignored here.
        if (listener != null) {
          listener.onItemSelected(table.getRow(which));
        }
      }
    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).create();
  }

  public void setListener(OnItemSelectedListener listener) {
    this.listener = listener;
  }

  public void setSelection(String selectedString, String selectedKey) {
    this.selectedString = selectedString;
    this.selectedKey = selectedKey;
  }

  public void show() {
    dialog.show();
  }

  /**
   * Joins the values with newlines, adding a separator only after some text exists. Example:
   * values "Cash" and "Due now" give "Cash\nDue now"; if the first value is empty the result is
   * just "Due now" with no leading newline.
   */
  public String getRowText(CXRDataBlock dataBlock, String... keys) {
    String string = "";
    for (String key : keys) {
      String value = dataBlock.getString(key);
      string += (TextUtils.isEmpty(string) ? "" : "\n") + value;
    }
    return string;
  }

  private class CXRTableAdapter extends BaseAdapter {
    Context context;
    CXRDataTable dataTable;
    String[] keys;

    public CXRTableAdapter(Context context, CXRDataTable dataTable, String... keys) {
      this.context = context;
      this.dataTable = dataTable;
      this.keys = keys;
    }

    @Override
    public int getCount() {
      return dataTable.getNumRows();
    }

    @Override
    public CXRDataBlock getItem(int position) {
      return dataTable.getRow(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // Reuses the recycled row view when the list supplies one.
      if (view == null) {
        view = LayoutInflater.from(context).inflate(R.layout.ecommerce_payments_list_item, parent, false);
      }
      AppCompatCheckedTextView checkedTextView = (AppCompatCheckedTextView) view.findViewById(R.id.ecommerce_payment_name);
      String text = getRowText(getItem(position), keys);
      // Newlines become <br> because the text is rendered as HTML, so markup inside values is
      // interpreted too.
      checkedTextView.setText(Html.fromHtml(text.replace("\n", "<br>")));
      // No row is checked until setSelection gives a key; TextUtils.equals treats two nulls as
      // equal.
      checkedTextView.setChecked(selectedKey != null && TextUtils.equals(selectedString, getItem(position).getString(selectedKey)));
      return view;
    }
  }
}
